package app.model

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.mirator.skychanger.R

/**
 * The kind of a row in a selection list; its ordinal is the adapter's view type and its layout
 * the row's data binding layout.
 */
enum class AssetItemType(private val layoutId: Int) {
    None(R.layout.item_none),
    Label(R.layout.item_label),
    Header(R.layout.item_label),
    StartAsset(R.layout.item_asset),
    Asset(R.layout.item_asset),
    EndAsset(R.layout.item_asset),
    OptionCard(R.layout.item_option);

    fun inflate(parent: ViewGroup): ViewDataBinding =
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId, parent, false)
}
