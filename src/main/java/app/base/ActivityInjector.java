/*
 * Implemented by the activity component; ActivityContextListener casts to it to inject a
 * FeatureActivity.
 */
package app.base;

import ai.prinolix.editor.feature.FeatureActivity;

public interface ActivityInjector {
    void inject(FeatureActivity activity);

}
