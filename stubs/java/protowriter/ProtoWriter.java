// Stand-in for the protobuf writer of the Wire runtime that the Tapjoy SDK carries (the name Event
// uses; UserProfile names its base output.ProtoWriter): the writer every encode is given.
package protowriter;

import java.io.ByteArrayOutputStream;

public final class ProtoWriter extends output.ProtoWriter {
    public ProtoWriter(ByteArrayOutputStream out) {
        super(out);
    }
}
