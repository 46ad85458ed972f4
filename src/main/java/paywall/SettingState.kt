package paywall

/**
 * The paywall's word to the settings drawer (SettingViewModel.settingState, set by
 * SettingStateObserver); the drawer reads nothing from it yet.
 */
class SettingState
