/*
 * Rebuilds the language picker each time the view model emits a list. It clears the container,
 * then builds one RadioButton per LanguageItem, with its margin, colours, background, label and
 * flag chosen from that item, and adds it. The checked state comes from isSelected, and changes go
 * to a CheckedChangeListener built from the fragment, the item and 1. collect suspends the caller
 * until the flow completes or the coroutine is cancelled.
 */
package language

import android.content.res.ColorStateList
import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import app.dispatch.CheckedChangeListener
import app.language.Language
import app.language.LanguageItem
import com.mirator.skychanger.R
import com.mirator.skychanger.ui.language.LanguageFragment

suspend fun LanguageFragment.collectLanguageList() {
    viewModel.languageListState.collect { languages ->
        binding?.languageContainer?.removeAllViews()
        // Buttons are appended in list order, so the container shows the languages in the order
        // they were emitted.
        languages.forEach { language: LanguageItem ->
            val radioButton = RadioButton(requireContext()).apply {
                val layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // The bottom margin is 10dp turned into pixels using the system screen density: at
                // 480 dpi, 10 * 480 / 160 = 30 px.
                layoutParams.setMargins(
                    0,
                    0,
                    0,
                    (10 * (Resources.getSystem().displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)).toInt()
                )
                this.layoutParams = layoutParams
                // The checked state is set before the listener is attached at the end of this
                // block, so setting it here does not fire a change callback.
                isChecked = language.isSelected
                // Every row starts with bg_radio, and the checked branch below replaces it.
                background =
                    ContextCompat.getDrawable(requireActivity(), R.drawable.bg_radio)
                // This branch follows the isSelected value just copied into isChecked, so exactly
                // the selected rows get the highlight.
                if (isChecked) {
                    setTextColor(resources.getColor(R.color.primary_blue, activity?.theme))
                    background = ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.bg_radio_selected
                    )
                    // Disabled and enabled states map to the same colour, so the radio tint stays
                    // primary_blue whether or not the button is enabled.
                    val colorStates = arrayOf(
                        intArrayOf(-android.R.attr.state_enabled),  // Disabled state
                        intArrayOf(android.R.attr.state_enabled)    // Enabled state
                    )
                    val colors = intArrayOf(
                        resources.getColor(R.color.primary_blue, activity?.theme),
                        resources.getColor(R.color.primary_blue, activity?.theme)
                    )
                    val colorStateList = ColorStateList(colorStates, colors)
                    buttonTintList = colorStateList

                } else {
                    // Unchecked rows use primary_text for both the label and the radio tint, and
                    // keep the plain bg_radio background.
                    setTextColor(resources.getColor(R.color.primary_text, activity?.theme))
                    // As in the checked branch, both states get one colour, so the tint does not
                    // change with the enabled state.
                    val colorStates = arrayOf(
                        intArrayOf(-android.R.attr.state_enabled),  // Disabled state
                        intArrayOf(android.R.attr.state_enabled)    // Enabled state
                    )
                    val colors = intArrayOf(
                        resources.getColor(R.color.primary_text, activity?.theme),
                        resources.getColor(R.color.primary_text, activity?.theme)
                    )
                    val colorStateList = ColorStateList(colorStates, colors)
                    buttonTintList = colorStateList
                }
                // Each language sets its string label and a flag in the end drawable slot, which
                // is on the right in left-to-right layouts and on the left in right-to-left ones.
                when (language.language) {
                    Language.ENGLISH -> {
                        setText(R.string.english)
                        setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_flag_us, 0)
                    }

                    Language.ARABIC -> {
                        setText(R.string.arabic)
                        setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.ic_flag_ae,
                            0
                        )
                    }

                    Language.SPANISH -> {
                        setText(R.string.spanish)
                        setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.ic_flag_es,
                            0
                        )
                    }

                    Language.PORTUGUESE -> {
                        setText(R.string.portuguese)
                        setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.ic_flag_pt,
                            0
                        )
                    }

                    Language.FRENCH -> {
                        setText(R.string.french)
                        setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.ic_flag_fr,
                            0
                        )
                    }

                    Language.INDONESIAN -> {
                        setText(R.string.indonesian)
                        setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.ic_flag_id,
                            0
                        )
                    }
                }
                // Fires on both check and uncheck; either way the app switches to this row's
                // language and the view model's new emission redraws the list.
                setOnCheckedChangeListener(CheckedChangeListener(this@collectLanguageList, language, 1))
            }
            // The button is added only after all of its styling, label and listener are set.
            binding?.languageContainer?.addView(radioButton)
        }
    }
}
