/*
 * Draws a sky or tone row. AssetRowBinding decides when to rebind and then calls bind. bind sets
 * the title, selection, lock badge and spinner straight away, then loads the thumbnail in a
 * coroutine. Before starting, it cancels the load begun by the previous bind, so an older image
 * cannot land on a recycled row.
 */
package app.ui.item

import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import app.model.AssetItemState
import app.view.ViewSelector
import app.view.setAssetItemImage
import asset.EffectMetadata
import com.mirator.skychanger.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Binding of item_asset (a sky or a tone): thumbnail, name, a lock badge while the item is locked
 * and a progress spinner while its download runs (applied).
 */
class ItemAssetBinding private constructor(
    bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
) : AssetRowBinding(bindingComponent, root, true) {

    val thumbnailView = bindings[1] as AppCompatImageView
    val titleView = bindings[2] as AppCompatTextView
    val lockView = bindings[3] as AppCompatImageView
    val progressView = bindings[4] as ProgressBar
    private var imageJob: Job? = null

    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null))

    init {
        // Clears the layout tags that data binding used to find the views; every one of the five
        // slots must be a View, or this cast fails.
        bindings.forEach { (it as View).tag = null }
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun bind(item: AssetItemState) {
        titleView.text = item.asset.title
        ViewSelector.setViewSelected(root, item.selected)
        lockView.visibility = if ((item.asset.source as? EffectMetadata)?.isLocked() == true) View.VISIBLE else View.GONE
        progressView.visibility = if (item.applied) View.VISIBLE else View.GONE
        imageJob?.cancel()
        // Main.immediate starts the load at once when bind already runs on the main thread; the
        // scope has no lifecycle, so only the cancel above stops it.
        imageJob = CoroutineScope(Dispatchers.Main.immediate).launch { setAssetItemImage(item, thumbnailView) }
    }
}
