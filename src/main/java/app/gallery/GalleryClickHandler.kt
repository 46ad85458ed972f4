/*
 * Handles clicks for three fragment types, chosen by kind. Kind 0 toggles an album popup under the
 * gallery toolbar, listing the view model's albums. Kind 1 reports false to a discard dialog's
 * callback and closes it. Any other kind opens a terms page from a purchase screen.
 */
package app.gallery

import ai.prinolix.editor.home.ui.gallery.ExtendedGalleryFragment
import ai.prinolix.photoeditor.ui.detail.PurchaseFragment
import android.transition.TransitionInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.fragment.base.DiscardDialogFragment
import com.mirator.skychanger.R
import media.items
import ui.gallery.AlbumAdapter
import util.PixelUtils

class GalleryClickHandler(private val fragment: Fragment, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // Each branch casts the fragment, so a kind that does not match the fragment's type throws
        // ClassCastException on the first click.
        when (kind) {
            0 -> with(fragment as ExtendedGalleryFragment) {
                if (popupWindow?.isShowing == true) {
                    dismissPopup()
                } else {
                    val result = viewModel.albums.value
                    val popupContentView = layoutInflater.inflate(
                        R.layout.albums_layout,
                        binding?.root?.rootView as ViewGroup,
                        false
                    )

                    val rvAlbums: RecyclerView = popupContentView.findViewById(R.id.rvAlbums)
                    val albumAdapter = AlbumAdapter(AlbumSelectionListener(this))
                    // A missing albums result shows an empty list rather than failing.
                    albumAdapter.submitList(result?.run { items } ?: emptyList())
                    rvAlbums.adapter = albumAdapter
                    val windowHeight = binding?.root?.height
                    val galleryToolbarHeight = binding?.toolbar?.height
                    // Fill the space below the toolbar when both heights are known
                    val popupHeight = if (windowHeight != null && galleryToolbarHeight != null)
                        windowHeight - galleryToolbarHeight
                    else
                        ViewGroup.LayoutParams.WRAP_CONTENT

                    val popupWindow =
                        PopupWindow(popupContentView, ViewGroup.LayoutParams.MATCH_PARENT, popupHeight)
                    popupWindow.isOutsideTouchable = false
                    // Focusable lets the popup take key input, so the back key can close it.
                    popupWindow.isFocusable = true
                    popupWindow.enterTransition = TransitionInflater.from(requireContext())
                        .inflateTransition(android.R.transition.slide_top)
                    popupWindow.exitTransition = TransitionInflater.from(requireContext())
                        .inflateTransition(android.R.transition.slide_top)

                    popupWindow.setOnDismissListener(GalleryDismissListener(this))

                    val yOffset: Int? = binding?.toolbar?.y?.toInt()
                    // The popup hangs below the clicked view, shifted down by the toolbar's y
                    // position.
                    popupWindow.showAsDropDown(v, 0, yOffset!!, 0)
                    // Keeping the window on the fragment lets the next click see isShowing and
                    // close it instead of opening another one.
                    this.popupWindow = popupWindow

                    // The button stays in its selected state while the popup is open.
                    binding?.button?.isSelected = true
                }
            }
            1 -> with(fragment as DiscardDialogFragment) {
                // The callback is given false before the dialog is dismissed.
                onResult?.invoke(false)
                dismiss()
            }
            else -> with(fragment as PurchaseFragment) {
                val link = "https://terms.example/tos.html"
                PixelUtils.openUrl(requireActivity(), link)
            }

        }
    }
}
