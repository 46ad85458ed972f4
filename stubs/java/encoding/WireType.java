// Stand-in for the Wire runtime's FieldEncoding.rawProtoAdapter under the name UserProfile uses
// (Tapjoy SDK internal, shrunk).
package encoding;

import app.ads2.ProtoAdapter;

public final class WireType {
    private WireType() {
    }

    public static ProtoAdapter rawAdapter(int fieldEncoding) {
        return ProtoAdapter.raw(fieldEncoding);
    }
}
