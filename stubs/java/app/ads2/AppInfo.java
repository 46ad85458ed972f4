// Stand-in for a protobuf message of the Tapjoy SDK (not in the first commit) that the event classes
// name; see OpaqueMessage.
package app.ads2;

public final class AppInfo extends OpaqueMessage<AppInfo> {
    public static final ProtoAdapter<AppInfo> ADAPTER = new OpaqueMessage.Adapter<AppInfo>(AppInfo.class, AppInfo::new);

    public AppInfo(ByteString bytes) {
        super(ADAPTER, bytes);
    }
}
