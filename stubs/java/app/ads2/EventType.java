// Stand-in for the Tapjoy SDK's event type enum (protobuf enum, not in the first commit): only the
// APP type that the event classes name; other numbers fail to decode.
package app.ads2;

public enum EventType {
    APP(0);

    public static final ProtoAdapter<EventType> ADAPTER = new ProtoAdapter<EventType>(1, EventType.class) {
        @Override
        public int encodedSize(EventType value) {
            return output.ProtoWriter.varint64Size(value.value);
        }

        @Override
        public EventType decode(ProtoReader reader) {
            int value = reader.readVarint32();
            for (EventType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            throw new ProtoAdapter.DecodeException(value, EventType.class);
        }

        @Override
        public void encode(output.ProtoWriter writer, EventType value) {
            writer.writeVarint32(value.value);
        }
    };

    public final int value;

    EventType(int value) {
        this.value = value;
    }
}
