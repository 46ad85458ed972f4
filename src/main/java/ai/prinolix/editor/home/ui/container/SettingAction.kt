package ai.prinolix.editor.home.ui.container

/** A screen the settings drawer opens. */
sealed class SettingAction {
    object Feedback : SettingAction()
    object Upgrade : SettingAction()
    object Review : SettingAction()
}
