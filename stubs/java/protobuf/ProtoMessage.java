// Stand-in for a protobuf-lite message builder (merged in by the shrinker under a project-like name).
package protobuf;

public final class ProtoMessage {

    private ProtoMessage() {
    }

    public interface Builder {
        Object build();
    }
}
