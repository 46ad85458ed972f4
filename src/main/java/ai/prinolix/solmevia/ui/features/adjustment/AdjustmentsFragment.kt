/*
 * Shows the draw/erase adjustment panel, a data-bound layout whose toggle group starts on draw. On
 * teardown it switches off drawEraseState in a SkyViewModel shared with the grandparent fragment.
 */
package ai.prinolix.solmevia.ui.features.adjustment

import app.adjustment.ui.AdjustmentsBaseFragment
import app.adjustment.ui.ButtonCheckedListener
import ai.prinolix.solmevia.ui.SkyViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.mirator.skychanger.R
import ui.databinding.EraseDrawBinding

class AdjustmentsFragment : AdjustmentsBaseFragment() {

    /**
     * Holds a value only between onCreateView and onDestroyView.
     */
    @JvmField var binding: EraseDrawBinding? = null

    // Shared with the grandparent fragment that hosts the sky editor.
    val viewModel: SkyViewModel by viewModels(
        ownerProducer = { requireParentFragment().requireParentFragment() }
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = DataBindingUtil.inflate<EraseDrawBinding>(
        layoutInflater,
        R.layout.fragment_adjustments, container, false
    ).apply {
        // Ties bound LiveData to the view's lifecycle rather than the fragment's.
        lifecycleOwner = viewLifecycleOwner
        binding = this
    }.root

    override fun onDestroyView() {
        // Disables drawing before the view goes away; a null state stays null.
        viewModel.drawEraseState.value = viewModel.drawEraseState.value?.copy(enabled = false)
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered before check so the initial selection of btnDraw also reaches the listener.
        binding?.toggleGroup?.addOnButtonCheckedListener(ButtonCheckedListener(this))
        binding?.toggleGroup?.check(R.id.btnDraw)
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
