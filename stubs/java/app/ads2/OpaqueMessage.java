// Stand-in base for the Tapjoy SDK's nested protobuf messages that Event and UserProfile name but the
// first commit does not hold (EventInfo, AppInfo, EventPrev, Purchase2, EventMeta, Value, PushRecord):
// their fields are kept whole as bytes, so a decoded message encodes back unchanged.
package app.ads2;

public abstract class OpaqueMessage<M extends OpaqueMessage<M>> extends Message<M, Void> {
    protected OpaqueMessage(ProtoAdapter adapter, ByteString bytes) {
        super(adapter, bytes);
    }

    @Override
    public boolean equals(Object other) {
        return other != null && other.getClass() == getClass() && unknownFields().equals(((OpaqueMessage<?>) other).unknownFields());
    }

    @Override
    public int hashCode() {
        return unknownFields().hashCode();
    }

    public interface Factory<M> {
        M create(ByteString bytes);
    }

    public static final class Adapter<M extends OpaqueMessage<M>> extends ProtoAdapter<M> {
        private final Factory<M> factory;

        public Adapter(Class<M> type, Factory<M> factory) {
            super(3, type);
            this.factory = factory;
        }

        @Override
        public int encodedSize(M value) {
            return value.unknownFields().size();
        }

        @Override
        public M decode(ProtoReader reader) {
            return factory.create(new ByteString(reader.readBytes()));
        }

        @Override
        public void encode(output.ProtoWriter writer, M value) {
            writer.writeBytes(value.unknownFields());
        }
    }
}
