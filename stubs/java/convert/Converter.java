// Stand-in for the Tapjoy SDK's extras converter (shrunk): an ad action's string extras as a Bundle.
package convert;

import android.os.Bundle;
import java.util.Map;

public final class Converter {
    private Converter() {
    }

    public static Bundle convert(Map<String, String> extras) {
        Bundle bundle = new Bundle();
        if (extras != null) {
            for (Map.Entry<String, String> entry : extras.entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue());
            }
        }
        return bundle;
    }
}
