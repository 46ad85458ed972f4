/*
 * Collects flow values into settingState; nulls are skipped, keeping the last state, and
 * non-SettingState values make the cast throw.
 */
package ai.prinolix.editor.home.ui.container

import kotlinx.coroutines.flow.FlowCollector
import paywall.SettingState

class SettingStateObserver<T>(
    private val model: SettingViewModel
): FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        (value as SettingState?)?.let { model.settingState.value = it }
    }
}
