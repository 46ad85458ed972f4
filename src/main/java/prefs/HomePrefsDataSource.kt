package prefs

/**
 * The app's name for the data store of the editor hints' preferences.
 */
typealias HomePrefsDataSource = hint.HintDataSource
