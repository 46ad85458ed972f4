package support

/**
 * The settings TutorialViewModel is built with; it reads none of them.
 */
class AppSettings
