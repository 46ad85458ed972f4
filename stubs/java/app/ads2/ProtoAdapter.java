// Stand-in for the Wire runtime's ProtoAdapter (Tapjoy SDK, shrunk): sizes, encodes and decodes one
// protobuf value; the scalar adapters, repeated fields and raw unknown-field values.
package app.ads2;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

public abstract class ProtoAdapter<E> {
    /** 1 varint, 2 fixed64, 3 length-delimited, 4 fixed32. */
    public final int fieldEncoding;
    public final Class<?> javaType;

    public ProtoAdapter(int fieldEncoding, Class<?> javaType) {
        this.fieldEncoding = fieldEncoding;
        this.javaType = javaType;
    }

    public abstract int encodedSize(E value);

    public abstract E decode(ProtoReader reader);

    /** Adapters override this one or the protowriter.ProtoWriter one; every writer is the latter. */
    public void encode(output.ProtoWriter writer, E value) {
        encode((protowriter.ProtoWriter) writer, value);
    }

    public void encode(protowriter.ProtoWriter writer, E value) {
        throw new UnsupportedOperationException(getClass().getName() + " has no encoder");
    }

    public int encodedSizeWithTag(int tag, E value) {
        if (value == null) {
            return 0;
        }
        int size = encodedSize(value);
        if (fieldEncoding == 3) {
            size += output.ProtoWriter.varint64Size(size);
        }
        return size + output.ProtoWriter.varint64Size(tag << 3);
    }

    public void encodeWithTag(output.ProtoWriter writer, int tag, E value) {
        if (value == null) {
            return;
        }
        writer.writeTag(tag, fieldEncoding);
        if (fieldEncoding == 3) {
            writer.writeVarint32(encodedSize(value));
        }
        encode(writer, value);
    }

    public final byte[] encode(E value) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        encode(new protowriter.ProtoWriter(out), value);
        return out.toByteArray();
    }

    public final E decode(byte[] bytes) {
        return decode(new ProtoReader(bytes));
    }

    public final ProtoAdapter<List<E>> asRepeated() {
        final ProtoAdapter<E> element = this;
        return new ProtoAdapter<List<E>>(fieldEncoding, List.class) {
            @Override
            public int encodedSize(List<E> value) {
                throw new UnsupportedOperationException("Repeated values are sized with their tag");
            }

            @Override
            public List<E> decode(ProtoReader reader) {
                // Wire's repeated adapter decodes one element into a one-item list, but this stub
                // throws, so a repeated field has to be decoded with its element adapter.
                throw new UnsupportedOperationException("Repeated values are decoded one at a time");
            }

            @Override
            public int encodedSizeWithTag(int tag, List<E> value) {
                int size = 0;
                for (E e : value) size += element.encodedSizeWithTag(tag, e);
                return size;
            }

            @Override
            public void encodeWithTag(output.ProtoWriter writer, int tag, List<E> value) {
                for (E e : value) element.encodeWithTag(writer, tag, e);
            }
        };
    }

    public final ProtoAdapter<List<E>> repeated() {
        return asRepeated();
    }

    /** Thrown for an enum value this build does not know; [value] is the number read. */
    public static final class DecodeException extends IllegalArgumentException {
        public final int value;

        public DecodeException(int value, Class<?> type) {
            super("Unknown enum tag " + value + " for " + type.getName());
            this.value = value;
        }
    }

    public static final ProtoAdapter<Long> INT64 = new ProtoAdapter<Long>(1, Long.class) {
        @Override public int encodedSize(Long value) { return output.ProtoWriter.varint64Size(value); }
        @Override public Long decode(ProtoReader reader) { return reader.readVarint64(); }
        @Override public void encode(output.ProtoWriter writer, Long value) { writer.writeVarint64(value); }
    };

    public static final ProtoAdapter<Integer> INT32 = new ProtoAdapter<Integer>(1, Integer.class) {
        @Override public int encodedSize(Integer value) { return output.ProtoWriter.varint64Size(value.longValue()); }
        @Override public Integer decode(ProtoReader reader) { return reader.readVarint32(); }
        @Override public void encode(output.ProtoWriter writer, Integer value) { writer.writeVarint64(value.longValue()); }
    };

    public static final ProtoAdapter<Integer> UINT32 = new ProtoAdapter<Integer>(1, Integer.class) {
        @Override public int encodedSize(Integer value) { return output.ProtoWriter.varint64Size(value & 0xFFFFFFFFL); }
        @Override public Integer decode(ProtoReader reader) { return reader.readVarint32(); }
        @Override public void encode(output.ProtoWriter writer, Integer value) { writer.writeVarint32(value); }
    };

    public static final ProtoAdapter<Boolean> BOOL = new ProtoAdapter<Boolean>(1, Boolean.class) {
        @Override public int encodedSize(Boolean value) { return 1; }
        // Wire's BOOL throws on any value other than 0 or 1, but here every nonzero varint reads
        // as true.
        @Override public Boolean decode(ProtoReader reader) { return reader.readVarint32() != 0; }
        @Override public void encode(output.ProtoWriter writer, Boolean value) { writer.writeVarint32(value ? 1 : 0); }
    };

    public static final ProtoAdapter<Double> DOUBLE = new ProtoAdapter<Double>(2, Double.class) {
        @Override public int encodedSize(Double value) { return 8; }
        @Override public Double decode(ProtoReader reader) { return Double.longBitsToDouble(reader.readFixed64()); }
        @Override public void encode(output.ProtoWriter writer, Double value) { writer.writeFixed64(Double.doubleToLongBits(value)); }
    };

    public static final ProtoAdapter<String> STRING = new ProtoAdapter<String>(3, String.class) {
        @Override public int encodedSize(String value) { return value.getBytes(StandardCharsets.UTF_8).length; }
        @Override public String decode(ProtoReader reader) { return new String(reader.readBytes(), StandardCharsets.UTF_8); }
        @Override public void encode(output.ProtoWriter writer, String value) { writer.writeBytes(new ByteString(value.getBytes(StandardCharsets.UTF_8))); }
    };

    public static final ProtoAdapter<ByteString> BYTES = new ProtoAdapter<ByteString>(3, ByteString.class) {
        @Override public int encodedSize(ByteString value) { return value.size(); }
        @Override public ByteString decode(ProtoReader reader) { return new ByteString(reader.readBytes()); }
        @Override public void encode(output.ProtoWriter writer, ByteString value) { writer.writeBytes(value); }
    };

    private static final ProtoAdapter<Integer> FIXED32 = new ProtoAdapter<Integer>(4, Integer.class) {
        @Override public int encodedSize(Integer value) { return 4; }
        @Override public Integer decode(ProtoReader reader) { return reader.readFixed32(); }
        @Override public void encode(output.ProtoWriter writer, Integer value) { writer.writeFixed32(value); }
    };

    private static final ProtoAdapter<Long> FIXED64 = new ProtoAdapter<Long>(2, Long.class) {
        @Override public int encodedSize(Long value) { return 8; }
        @Override public Long decode(ProtoReader reader) { return reader.readFixed64(); }
        @Override public void encode(output.ProtoWriter writer, Long value) { writer.writeFixed64(value); }
    };

    /** The adapter for an unknown field's raw value of the given field encoding. */
    public static ProtoAdapter raw(int fieldEncoding) {
        switch (fieldEncoding) {
            case 1: return INT64;
            case 2: return FIXED64;
            case 3: return BYTES;
            case 4: return FIXED32;
            default: throw new IllegalArgumentException("field encoding " + fieldEncoding);
        }
    }
}
