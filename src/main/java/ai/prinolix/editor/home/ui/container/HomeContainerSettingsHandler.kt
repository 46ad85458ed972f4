/*
 * Dispatches a tapped settings option to an action run through the owning HomeContainerFragment:
 * opening the gallery, showing a rating dialog, composing a feedback email, or opening one of
 * several links taken from StringConstants. The handler is itself a function of SettingOption, so
 * it can be passed wherever such a callback is expected. Each call needs the fragment attached,
 * since most branches call requireContext.
 */
package ai.prinolix.editor.home.ui.container

import android.content.Intent
import android.net.Uri
import util.showToast
import ai.prinolix.editor.home.ui.container.SettingViewModel.SettingOption
import app.secrets.StringConstants
import links.LinkUtils
import rating.RatingDialog
import rating.RatingDialogConfig
import rating.RatingDialogListener

class HomeContainerSettingsHandler(private val fragment: HomeContainerFragment) : (SettingOption) -> Unit {

    /**
     * Ordinal 0 and any ordinal above 9 reach the else branch and do nothing, so reordering
     * SettingOption changes which action each option runs.
     */
    override fun invoke(option: SettingOption) {
        // Options are matched by their position in SettingOption.
        when (option.ordinal) {
            1 -> {
                fragment.openGalleryOrPrompt()
            }

            2 -> {
                fragment.run {
                    val context = requireContext()
                    val rateDialog = RatingDialog(context, RatingDialogConfig, RatingDialogListener(context))
                    rateDialog.show()
                }
            }

            3 -> {
                fragment.run { LinkUtils.openLink(requireContext(), StringConstants.stringSix) }
            }

            4 -> {
                fragment.run {
                    val context = requireContext()
                    val email = StringConstants.stringFour
                    try {
                        // ACTION_SENDTO with a bare mailto: URI resolves only to apps that handle
                        // mailto links, and EXTRA_EMAIL takes the address as a one-element String
                        // array.
                        val intent = Intent(Intent.ACTION_SENDTO).apply {
                            data = Uri.parse("mailto:")
                            putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
                            putExtra(Intent.EXTRA_SUBJECT, "PhotoShot feedback")
                        }
                        // When no app handles the intent, startActivity throws, and the catch
                        // turns that into a toast instead of a crash.
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        showToast(context, "Failed to find suitable application for opening link")
                    }
                }
            }

            5 -> {
                fragment.run { LinkUtils.openLink(requireContext(), StringConstants.stringOne) }
            }

            6 -> {
                fragment.run { LinkUtils.openLink(requireContext(), StringConstants.stringFive) }
            }

            7 -> {
                fragment.run { LinkUtils.openLink(requireContext(), StringConstants.stringEight) }
            }

            8 -> {
                fragment.run { LinkUtils.openLink(requireContext(), StringConstants.stringNine) }
            }

            9 -> {
                fragment.run { LinkUtils.openLink(requireContext(), StringConstants.stringSixteen) }
            }

            else -> Unit
        }
    }

}
