package ai.prinolix.solmevia.ui.features.sky

import ai.prinolix.solmevia.ui.SkyViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.throttle.EventObserver
import skyfeature.ItemsHandler
import skyfeature.MessageHandler
import skyfeature.SelectionHandler
import skyfeature.SelectionStateHandler
import skyfeature.SkyBaseFragment
import skyfeature.SkyFeatureArgs
import app.ui.adapter.ItemStrokeDecoration
import app.ui.adapter.SelectionAdapter
import app.ui.adapter.SpacingDecoration
import ui.databinding.RecyclerBinding

/**
 * Fragment to display Sky Feature options.
 */
class SkyFeatureFragment: SkyBaseFragment() {

    private val navArgs by navArgs<SkyFeatureArgs>()

    private var binding: RecyclerBinding? = null

    internal lateinit var listAdapter: SelectionAdapter

    /** The shared view model, owned by the parent of the parent fragment. */
    internal val skyViewModel: SkyViewModel by viewModels(ownerProducer = { requireParentFragment().requireParentFragment() })

    /** The `SkyFeatureViewModel` to control this fragment and its dependent views. */
    private val featureViewModel: SkyFeatureViewModel by viewModels()

    /**
     * Inflates the layout of [SkyFeatureFragment] and binds this `SkyFeatureFragment` to the
     * binding. Finally returns the [SkyFeatureFragment] Layout's root view (typically a ViewGroup).
     *
     * @see Fragment.onCreateView
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val binding = RecyclerBinding.inflate(layoutInflater, container, false)
        // Binding expressions observe LiveData through the view's lifecycle, so they stop when the
        // view is destroyed rather than the fragment.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.also { this.binding = it }
        // The third argument false leaves attaching the root to the fragment manager.
        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to avoid holding
        // destroyed views; it is only non-null between onCreateView and onDestroyView.
        binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup the RecyclerView and the Selection Adapter.
        listAdapter = SelectionAdapter(featureViewModel)
        binding?.featuresList?.run {

            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            isNestedScrollingEnabled = false
            addItemDecoration(SpacingDecoration())
            addItemDecoration(ItemStrokeDecoration())

            itemAnimator = null
            // Prevent scroll to be restored when empty.
            listAdapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
            adapter = listAdapter
        }

        // Setup observers on the ViewModel's observables.
        featureViewModel.items.observe(viewLifecycleOwner, EventObserver(ItemsHandler(this)))
        // Observers are tied to viewLifecycleOwner, so they are removed in onDestroyView and added
        // again on the next view without duplicates.
        featureViewModel.selection.observe(viewLifecycleOwner, Observer(SelectionHandler(this)))
        // The selection state comes from the shared view model, so it is the same across sibling
        // fragments under that grandparent.
        skyViewModel.selectionState.observe(viewLifecycleOwner, Observer(SelectionStateHandler(this)))
        featureViewModel.message.observe(viewLifecycleOwner, EventObserver(MessageHandler(this)))
        navArgs.featureTag?.let(featureViewModel::loadFeatures)
    }

    companion object{
        const val NONE_FLAG = 0
    }
}
