package app.fragment.options

import androidx.fragment.app.DialogFragment

/**
 * A dialog of options: its confirm button (ViewClickListener type 3) hands [selectedOption] to
 * [listener] and closes the dialog.
 */
class OptionsDialogFragment : DialogFragment() {
    @JvmField
    var listener: (Int) -> Unit = {}

    @JvmField
    var selectedOption: Int = 0
}
