/*
 * Collects flow values into settingFlag; a null or non-Boolean value makes the cast throw.
 */
package ai.prinolix.editor.home.ui.container

import kotlinx.coroutines.flow.FlowCollector

class SettingFlagObserver<T>(
    private val model: SettingViewModel
): FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        model.settingFlag.value = value as Boolean
    }
}
