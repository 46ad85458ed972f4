// Stand-in for Firebase Performance's device cache (Firebase is not served): its shared preferences,
// opened on first use.
package perfconfig;

import android.content.SharedPreferences;

public final class PreferenceStore {

    public SharedPreferences preferences;
}
