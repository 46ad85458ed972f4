/*
 * Hosts a feature screen: onCreate inflates the data-bound layout and subscribes handlers to four
 * event streams of the shared FeatureViewModel, each through EventObserver. onResume reloads data
 * on a background dispatcher whenever the view model's ready flag is set. The navigation
 * controller is looked up from the bound layout on each access, so it is null until onCreate has
 * set the binding.
 */
package ai.prinolix.editor.feature

import ai.prinolix.editor.framework.FeatureViewModel
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.base.BackPressHandler
import app.base.FeatureExitHandler
import app.base.InjectableActivity
import app.base.PremiumOriginHandler
import app.base.ShareUriHandler
import com.mirator.skychanger.R
import databinding.ActivityFeatureBinding
import app.core.throttle.EventObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.rating.RatingPrompt

class FeatureActivity : InjectableActivity() {

    /**
     * Null until onCreate sets the content view, which lets findNavController return null before
     * then.
     */
    private var binding: ActivityFeatureBinding? = null

    lateinit var ratingPrompt: RatingPrompt

    val viewModel by viewModels<FeatureViewModel>()

    val navController: NavController?
        get() = findNavController(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feature)

        viewModel.apply {
            resetEvents.observe(
                this@FeatureActivity, EventObserver(FeatureExitHandler(this@FeatureActivity))
            )
            messageEvents.observe(this@FeatureActivity, EventObserver(BackPressHandler(this@FeatureActivity)))
            stringEvents.observe(this@FeatureActivity, EventObserver(PremiumOriginHandler(this@FeatureActivity)))
            uriEvents.observe(this@FeatureActivity, EventObserver(ShareUriHandler(this@FeatureActivity)))
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before the reload starts, so a later resume reloads again only if
        // ready is set anew.
        if (viewModel.ready) {
            viewModel.ready = false
            refreshData()
        }
    }

    fun refreshData() {
        // viewModelScope ties the load to the view model's lifetime rather than the activity's, so
        // it keeps running across a configuration change.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.loadData()
        }
    }

    companion object {
        // Looks up the nav host inside the activity's bound layout, if any.
        @JvmStatic
        fun findNavController(activity: FeatureActivity): NavController? {
            val view = activity.binding?.root?.run {
                findViewById<View>(R.id.feature_nav_host_fragment)
            }
            return if (view != null) view.findNavController()
            else null
        }
    }
}
