// Stand-in for a protobuf message of the Tapjoy SDK (not in the first commit) that the event classes
// name; see OpaqueMessage.
package app.ads2;

public final class EventPrev extends OpaqueMessage<EventPrev> {
    public static final ProtoAdapter<EventPrev> ADAPTER = new OpaqueMessage.Adapter<EventPrev>(EventPrev.class, EventPrev::new);

    public EventPrev(ByteString bytes) {
        super(ADAPTER, bytes);
    }
}
