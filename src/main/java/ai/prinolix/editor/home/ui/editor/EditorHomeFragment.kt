/*
 * Shows the editor home screen, bound through data binding to an EditorHomeViewModel that is
 * scoped to the parent fragment rather than to this one. Once the view exists, it reacts to two
 * signals: a rating event, which navigates the parent to the rating screen only while the network
 * is connected, and the loading flag, which starts showRecursiveAds whenever it turns false. The
 * binding exists only between onCreateView and onDestroyView.
 */
package ai.prinolix.editor.home.ui.editor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ads.AdProvider
import com.google.android.gms.ads.nativead.NativeAd
import app.binding.EditorHomeBinding
import dialogs.DialogHelper
import app.core.throttle.EventObserver
import home.BaseInjectFragment
import javax.inject.Inject
import home.showRecursiveAds
import kotlinx.coroutines.launch
import navigation.RatingDirection
import com.google.android.material.transition.MaterialFadeThrough
import util.NetworkChecker
import util.navigate

class EditorHomeFragment : BaseInjectFragment() {

    var binding: EditorHomeBinding? = null
    private val viewModel: EditorHomeViewModel by viewModels({ requireParentFragment() })

    @Inject
    lateinit var googleManager: AdProvider

    var nativeAd: NativeAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enterTransition = MaterialFadeThrough()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = EditorHomeBinding.inflate(inflater)

        binding?.viewModel = viewModel

        // Using the view's lifecycle stops the layout's LiveData bindings when the view is
        // destroyed, even if the fragment itself lives on.
        binding?.lifecycleOwner = viewLifecycleOwner

        // The binding was assigned a few lines above on the same thread, so the !! cannot fail
        // here.
        return binding?.root!!
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.showRatingEvent.observe(viewLifecycleOwner, EventObserver {
            val context = requireContext()
            if (NetworkChecker.isConnected(context)) {
                val parent = requireParentFragment()
                parent.navigate(RatingDirection())
            } else {
                DialogHelper.createNetworkErrorDialog(requireContext()) { }.show()
            }
        })
        viewModel.isLoading.observe(viewLifecycleOwner) { isVisible ->
            if (!isVisible) {
                // Each false value delivered launches a new coroutine in the fragment's
                // lifecycleScope, which is cancelled only when the fragment is destroyed.
                lifecycleScope.launch { showRecursiveAds() }
            }
        }
    }
}
