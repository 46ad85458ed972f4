// Stand-in for a protobuf message of the Tapjoy SDK (not in the first commit) that the event classes
// name; see OpaqueMessage.
package app.ads2;

public final class PushRecord extends OpaqueMessage<PushRecord> {
    public static final ProtoAdapter<PushRecord> ADAPTER = new OpaqueMessage.Adapter<PushRecord>(PushRecord.class, PushRecord::new);

    public PushRecord(ByteString bytes) {
        super(ADAPTER, bytes);
    }
}
