// Stand-in for a protobuf message of the Tapjoy SDK (not in the first commit) that the event classes
// name; see OpaqueMessage.
package app.ads2;

public final class Value extends OpaqueMessage<Value> {
    public static final ProtoAdapter<Value> ADAPTER = new OpaqueMessage.Adapter<Value>(Value.class, Value::new);

    public Value(ByteString bytes) {
        super(ADAPTER, bytes);
    }
}
