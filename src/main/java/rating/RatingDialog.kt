package rating

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import dialog.LayoutRatingDialogBinding

/**
 * Asks for a star rating. Rate hands the chosen stars to callbackRate; Later, back or a tap
 * outside cancels the dialog and calls callbackDismiss.
 */
class RatingDialog(
    context: Context,
    private val callbackDismiss: () -> Unit,
    private val callbackRate: (Number) -> Unit
) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding = LayoutRatingDialogBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        setOnCancelListener { callbackDismiss() }
        binding.laterButton.setOnClickListener { cancel() }
        binding.rateButton.setOnClickListener {
            val rating = binding.ratingBar.rating
            // Without a star chosen there is no answer to hand on yet.
            if (rating > 0f) {
                dismiss()
                callbackRate(rating)
            }
        }
    }
}
