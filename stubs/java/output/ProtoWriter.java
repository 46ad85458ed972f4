// Stand-in for the protobuf writer of the Wire runtime that the Tapjoy SDK carries (shrunk, no public
// counterpart with these members): writes tags, varints and fixed values into a byte array.
package output;

import app.ads2.ByteString;
import java.io.ByteArrayOutputStream;

public abstract class ProtoWriter {
    public final ByteArrayOutputStream out;

    protected ProtoWriter(ByteArrayOutputStream out) {
        this.out = out;
    }

    /** fieldEncoding: 1 varint, 2 fixed64, 3 length-delimited, 4 fixed32. */
    public final void writeTag(int tag, int fieldEncoding) {
        writeVarint32((tag << 3) | wireType(fieldEncoding));
    }

    public static int wireType(int fieldEncoding) {
        switch (fieldEncoding) {
            case 1: return 0;
            case 2: return 1;
            case 3: return 2;
            case 4: return 5;
            default: throw new IllegalArgumentException("field encoding " + fieldEncoding);
        }
    }

    public final void writeVarint32(int value) {
        writeVarint64(value & 0xFFFFFFFFL);
    }

    public final void writeVarint64(long value) {
        while ((value & ~0x7FL) != 0L) {
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }

    public final void writeFixed32(int value) {
        for (int i = 0; i < 4; i++) out.write(value >>> (8 * i));
    }

    public final void writeFixed64(long value) {
        for (int i = 0; i < 8; i++) out.write((int) (value >>> (8 * i)));
    }

    public final void writeBytes(ByteString bytes) {
        byte[] data = bytes.toByteArray();
        out.write(data, 0, data.length);
    }

    public static int varint64Size(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0L) {
            size++;
            value >>>= 7;
        }
        return size;
    }
}
