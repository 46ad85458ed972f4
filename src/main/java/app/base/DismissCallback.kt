/*
 * Refreshes the activity's data; passed as the rating dialog's dismiss callback.
 */
package app.base

import ai.prinolix.editor.feature.FeatureActivity

internal class DismissCallback(private val activity: FeatureActivity) : () -> Unit {
    override fun invoke() {
        activity.refreshData()
    }
}
