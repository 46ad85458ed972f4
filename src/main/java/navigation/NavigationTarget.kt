package navigation

/**
 * Where the sky editor asks to go: ask first whether to drop the edit, or leave at once.
 */
enum class NavigationTarget {
    ShowWarningDialog,
    ForceNavigateBack
}
