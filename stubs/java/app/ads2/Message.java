// Stand-in for the Wire runtime's Message and Message.Builder (Tapjoy SDK, shrunk): a protobuf message
// keeps the fields it does not model as unknown-field bytes.
package app.ads2;

import java.io.ByteArrayOutputStream;

public abstract class Message<M, B> {
    public final transient ProtoAdapter adapter;
    private final ByteString unknownFields;
    protected transient int cachedHashCode;
    protected transient int memoizedHash;

    protected Message(ProtoAdapter adapter, ByteString unknownFields) {
        this.adapter = adapter;
        // Wire's Message rejects a null unknownFields, but this stub substitutes ByteString.EMPTY.
        this.unknownFields = unknownFields == null ? ByteString.EMPTY : unknownFields;
    }

    public final ByteString unknownFields() {
        return unknownFields;
    }

    public abstract static class Builder<M, B> {
        private ByteArrayOutputStream unknownBytes;
        private protowriter.ProtoWriter unknownWriter;

        public final Builder<M, B> addUnknownField(int tag, int fieldEncoding, Object value) {
            if (unknownWriter == null) {
                unknownBytes = new ByteArrayOutputStream();
                unknownWriter = new protowriter.ProtoWriter(unknownBytes);
            }
            ProtoAdapter.raw(fieldEncoding).encodeWithTag(unknownWriter, tag, value);
            return this;
        }

        public final ByteString buildUnknownFields() {
            return unknownBytes == null ? ByteString.EMPTY : new ByteString(unknownBytes.toByteArray());
        }
    }

    public abstract static class MessageBuilder<M, B> extends Builder<M, B> {
        public final ByteString unknownFields() {
            return buildUnknownFields();
        }
    }
}
