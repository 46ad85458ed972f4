package emoji

/**
 * The app's name for the sky editor's hint preferences (which tool hints were shown).
 */
typealias EditTextEmojiHelperImpl = hint.HintPreferences
