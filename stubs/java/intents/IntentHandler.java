// Stand-in for a library activity-result handler (a case the shrinker merged into
// app/compare/MultiTask hands it an Intent): nothing is started here, so nothing is handled.
package intents;

import android.content.Intent;

public final class IntentHandler {

    public void handleIntent(Intent intent) {
    }
}
