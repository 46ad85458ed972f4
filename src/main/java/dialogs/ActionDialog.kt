package dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.mirator.skychanger.R

/**
 * Asks the user to rate the app: the action button runs listener, then dismisses; "Not now" or
 * dismissing it otherwise runs onDismissed.
 */
class ActionDialog(
    context: Context,
    private val onDismissed: () -> Unit,
    action: Listener
) : Dialog(context) {

    interface Listener {
        fun onAction()
    }

    private var acted = false

    /**
     * The action, noted as taken so that the dismissal that follows doesn't run onDismissed too.
     */
    @JvmField
    val listener: Listener = object : Listener {
        override fun onAction() {
            acted = true
            action.onAction()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply { setText(R.string.action_dialog_message) })
            addView(Button(context).apply {
                setText(R.string.action_dialog_rate)
                setOnClickListener {
                    listener.onAction()
                    dismiss()
                }
            })
            addView(Button(context).apply {
                setText(R.string.not_now)
                setOnClickListener { dismiss() }
            })
        })
        setOnDismissListener { if (!acted) onDismissed() }
    }

    companion object
}
