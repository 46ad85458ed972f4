/*
 * Draws the None row. AssetRowBinding triggers bind, which sets the title. Only when the source is
 * an EffectStyle does bind also set the background colour, the tile gradient and the selected
 * state.
 */
package app.ui.item

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import app.effect.source.EffectStyle
import app.model.AssetItemState
import com.mirator.skychanger.R

/**
 * Binding of item_none (the "None" choice): its tile shows the style's start gradient, or its end
 * gradient while selected, on the style's background colour.
 */
class ItemNoneBinding private constructor(
    bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
) : AssetRowBinding(bindingComponent, root, true) {

    val tileView = bindings[1] as View
    val titleView = bindings[2] as AppCompatTextView

    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null))

    init {
        bindings.forEach { (it as View).tag = null }
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun bind(item: AssetItemState) {
        titleView.text = item.asset.title
        // Any other source stops here, so the colour, tile and selection stay as the recycled row
        // last had them.
        val style = item.asset.source as? EffectStyle ?: return
        root.setBackgroundColor(style.backgroundColor)
        // A selected row shows gradientEnd and an unselected one gradientStart, through toDrawable
        // from ItemLabelBinding's file.
        tileView.background = (if (item.selected) style.gradientEnd else style.gradientStart).toDrawable()
        root.isSelected = item.selected
    }
}
