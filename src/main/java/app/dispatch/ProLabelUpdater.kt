/*
 * Updates the settings header for the pro state. For pro users it picks a badge by subscription
 * type, shows or hides the logo, disables the action button and hides the content layout. For
 * non-pro users it enables the button and shows the content again. Both branches do nothing when
 * binding or settingsInclude is null.
 */
package app.dispatch

import ai.prinolix.editor.home.ui.container.HomeContainerFragment
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.mirator.skychanger.R
import paywall.PackageKey as SubscriptionType

class ProLabelUpdater(private val fragment: HomeContainerFragment) : (Boolean) -> Unit {
    override fun invoke(isPro: Boolean) {
        if (isPro) {
            fragment.binding?.settingsInclude?.let { settingsIncludeBinding ->
                val drawable = when (fragment.settingViewModel.subscriptionType.value) {
                    SubscriptionType.WEEKLY_KEY, SubscriptionType.YEARLY_KEY -> {
                        ResourcesCompat.getDrawable(
                            fragment.resources,
                            R.drawable.ic_pro_label,
                            null
                        )
                    }
                    SubscriptionType.LIFETIME_KEY -> {
                        ResourcesCompat.getDrawable(
                            fragment.resources,
                            R.drawable.ic_lifetime_pro_label,
                            null
                        )
                    }
                    else -> {
                        null
                    }
                }

                // Hiding the logo when there is no drawable keeps an earlier badge from staying on
                // screen.
                if (drawable == null)
                    settingsIncludeBinding.headerInclude.logoImage.visibility = View.GONE
                else {
                    settingsIncludeBinding.headerInclude.logoImage.setImageDrawable(drawable)
                    settingsIncludeBinding.headerInclude.logoImage.visibility = View.VISIBLE
                }

                // INVISIBLE instead of GONE keeps the button's space in the header layout while it
                // cannot be seen or pressed.
                settingsIncludeBinding.headerInclude.actionButton.visibility = View.INVISIBLE
                settingsIncludeBinding.headerInclude.actionButton.isEnabled = false
                settingsIncludeBinding.contentLayout.visibility = View.GONE
            }

        } else {
            // This branch leaves the logo alone, so a badge set by an earlier pro call keeps its
            // state.
            fragment.binding?.settingsInclude?.let { settingsIncludeBinding ->
                settingsIncludeBinding.headerInclude.actionButton.visibility = View.VISIBLE
                settingsIncludeBinding.headerInclude.actionButton.isEnabled = true
                settingsIncludeBinding.contentLayout.visibility = View.VISIBLE
            }
        }
    }
}
