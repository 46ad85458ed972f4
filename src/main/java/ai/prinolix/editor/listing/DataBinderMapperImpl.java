/*
 * Looks up data-binding classes for four list-item layouts. A layout resource id is first turned
 * into a local code from 1 to 4 through INTERNAL_LAYOUT_ID_LOOKUP. That code picks a switch
 * branch, and the branch checks the root view's tag before it builds the binding. getLayoutId goes
 * the other way, from a tag to a resource id. Layouts this mapper does not own get null or 0,
 * which leaves them to the mappers returned by collectDependencies.
 */
package ai.prinolix.editor.listing;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ads.LogUtils;
import app.ui.item.ImageItemBinding;
import app.ui.item.ItemAssetBinding;
import app.ui.item.ItemLabelBinding;
import app.ui.item.ItemNoneBinding;

import com.mirator.skychanger.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean the layout is not one of this mapper's.
   */
  private static final int LAYOUT_ITEMASSET = 1;

  private static final int LAYOUT_ITEMLABEL = 2;

  private static final int LAYOUT_ITEMNONE = 3;

  private static final int LAYOUT_ITEMOPTION = 4;

  /**
   * Maps a layout resource id to its local code. It is sized for the four entries and filled once,
   * when the class loads.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_asset, LAYOUT_ITEMASSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_label, LAYOUT_ITEMLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_none, LAYOUT_ITEMNONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_option, LAYOUT_ITEMOPTION);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.item_label gives 2 and reaches the item_label branch, while a layout id
    // from another module gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is the only thing that shows which layout the view came from, so a view without
      // one fails before any branch is tried.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMASSET: {
          // The tag must match the layout id; for example, a view tagged "layout/item_none_0"
          // passed with item_asset's id throws instead of being bound with the wrong class.
          if ("layout/item_asset_0".equals(tag)) {
            return new ItemAssetBinding(component, view);
          }
          throw new IllegalArgumentException(LogUtils.append("The tag for item_asset is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMLABEL: {
          if ("layout/item_label_0".equals(tag)) {
            return new ItemLabelBinding(component, view);
          }
          throw new IllegalArgumentException(LogUtils.append("The tag for item_label is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMNONE: {
          if ("layout/item_none_0".equals(tag)) {
            return new ItemNoneBinding(component, view);
          }
          throw new IllegalArgumentException(LogUtils.append("The tag for item_none is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMOPTION: {
          if ("layout/item_option_0".equals(tag)) {
            // Here the binding class name does not follow the layout name: item_option is bound
            // with ImageItemBinding.
            return new ImageItemBinding(component, view);
          }
          throw new IllegalArgumentException(LogUtils.append("The tag for item_option is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null here, before views[0] is read and could throw.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and the method returns null afterwards for every
      // layout id.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // The root tag of an inflated layout is "layout/<name>_0"; other modules' tags give 0.
    if (tag == null) {
      // A switch on a null String throws NullPointerException, so a null tag has to be answered
      // before the switch.
      return 0;
    }
    switch (tag) {
      case "layout/item_asset_0": return R.layout.item_asset;
      case "layout/item_label_0": return R.layout.item_label;
      case "layout/item_none_0": return R.layout.item_none;
      case "layout/item_option_0": return R.layout.item_option;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The variables of these layouts: 11 is the item, 20 the selection listener.
    switch (localId) {
      case 11: return "item";
      case 20: return "listener";
    }
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new ai.prinolix.ads.DataBinderMapperImpl());
    result.add(new ai.prinolix.editor.download.DataBinderMapperImpl());
    result.add(new ai.prinolix.photoeditor.core.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
