// Stand-in for a protobuf message of the Tapjoy SDK (not in the first commit) that the event classes
// name; see OpaqueMessage.
package app.ads2;

public final class Purchase2 extends OpaqueMessage<Purchase2> {
    public static final ProtoAdapter<Purchase2> ADAPTER = new OpaqueMessage.Adapter<Purchase2>(Purchase2.class, Purchase2::new);

    public Purchase2(ByteString bytes) {
        super(ADAPTER, bytes);
    }
}
