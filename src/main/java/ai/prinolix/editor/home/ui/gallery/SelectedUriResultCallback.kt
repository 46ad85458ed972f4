package ai.prinolix.editor.home.ui.gallery

import android.net.Uri
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController

/**
 * Returns the selected URI as the extended gallery result and navigates up.
 *
 * @param image The URI of the selected image.
 */
class SelectedUriResultCallback(
    private val extendedGalleryFragment: ExtendedGalleryFragment,
    private val image: Uri
) : (Boolean) -> Unit {
    /**
     * The ad outcome is ignored. The result is set and navigation happens on every path, shown ad
     * or not.
     */
    override fun invoke(@Suppress("UNUSED_PARAMETER") adResult: Boolean) {
        extendedGalleryFragment.apply {
            // The receiving side must listen on this request key and read the "selectedUri" bundle
            // key.
            setFragmentResult(
                "extendedGalleryResultKey",
                bundleOf("selectedUri" to image)
            )
            findNavController().navigateUp()
        }
    }
}
