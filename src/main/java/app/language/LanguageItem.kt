package app.language

/** One row of the language list: a language and whether it is the chosen one. */
data class LanguageItem(@JvmField val language: Language, @JvmField val selected: Boolean) {

    val isSelected: Boolean get() = selected

    companion object {
        @JvmStatic
        fun withSelected(item: LanguageItem, selected: Boolean) = item.copy(selected = selected)
    }
}
