/*
 * Draws a category label row, which ignores clicks; bind sets the title over the category's
 * gradient. toDrawable, which turns a Gradient into a background, is also used by the None row.
 */
package app.ui.item

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import app.effect.source.EffectStyleWrapper
import app.model.AssetItemState
import app.model.Gradient
import com.mirator.skychanger.R

/** Binding of item_label: a category's name on the category's gradient. */
class ItemLabelBinding private constructor(
    bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
) : AssetRowBinding(bindingComponent, root, false) {

    /**
     * The single mapped view, slot 0, is the title view that bind writes to.
     */
    val titleView = bindings[0] as AppCompatTextView

    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null))

    init {
        root.tag = null
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun bind(item: AssetItemState) {
        titleView.text = item.asset.title
        // A source that is not an EffectStyleWrapper, or that has no gradient, sets the background
        // to null and clears any earlier one.
        titleView.background = (item.asset.source as? EffectStyleWrapper)?.gradient?.toDrawable()
    }
}

/** The gradient as a left-to-right drawable; its colours are hex strings with or without "#". */
internal fun Gradient.toDrawable() = GradientDrawable(
    GradientDrawable.Orientation.LEFT_RIGHT,
    intArrayOf(Color.parseColor("#" + startColor.removePrefix("#")), Color.parseColor("#" + endColor.removePrefix("#")))
)
