package app.ui.item

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.model.AssetItemState
import app.ui.adapter.SelectionAdapter

/**
 * Base of the item_asset, item_label and item_none bindings: variable 11 is the item and 20 the
 * selection listener. On a clickable row, a click on the root hands the current item to the current
 * listener (a category label is not clickable).
 */
abstract class AssetRowBinding(bindingComponent: DataBindingComponent?, root: View, clickable: Boolean) :
    ViewDataBinding(bindingComponent, root, 0) {

    var item: AssetItemState? = null
        private set
    var listener: SelectionAdapter.SelectionListener? = null
        private set
    private var dirty = true

    init {
        if (clickable) root.setOnClickListener { item?.let { listener?.onSelect(it) } }
    }

    /** Shows the item on the row's views. */
    protected abstract fun bind(item: AssetItemState)

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        when (variableId) {
            11 -> {
                item = value as AssetItemState?
                invalidateAll()
            }
            20 -> listener = value as SelectionAdapter.SelectionListener?
            else -> return false
        }
        return true
    }

    override fun executeBindings() {
        val changed = synchronized(this) { dirty.also { dirty = false } }
        val item = item
        if (changed && item != null) bind(item)
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirty }

    override fun invalidateAll() {
        synchronized(this) { dirty = true }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
