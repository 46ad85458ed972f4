// Stand-in for the Wire runtime's FieldEncoding.rawProtoAdapter (Tapjoy SDK internal, shrunk): the
// adapter that reads or writes an unknown field's raw value for its encoding.
package protoencoding;

import app.ads2.ProtoAdapter;

public final class FieldEncodings {
    private FieldEncodings() {
    }

    public static ProtoAdapter adapterFor(int fieldEncoding) {
        return ProtoAdapter.raw(fieldEncoding);
    }
}
