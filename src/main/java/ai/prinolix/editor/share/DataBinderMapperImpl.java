/*
 * Looks up data-binding classes for the three sharing layouts. getDataBinder turns a layout
 * resource id into a local code through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's
 * "layout/<name>_0" tag, and builds the matching binding class. getLayoutId maps such a tag back
 * to the resource id. Anything this mapper does not own gets null or 0, and the mappers from
 * collectDependencies cover the other modules.
 */
package ai.prinolix.editor.share;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ads.LogUtils;
import app.share.binding.SaveStatusBindingImpl;
import app.share.binding.ShareItemBindingImpl;
import app.share.binding.ShareLayoutBindingImpl;

import com.mirator.skychanger.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The codes begin at 1 so they never collide with the 0 that SparseIntArray.get returns for a
   * missing key.
   */
  private static final int LAYOUT_ITEMSHAREOPTION = 1;

  private static final int LAYOUT_LAYOUTSAVEAS = 2;

  private static final int LAYOUT_SHAREFRAGMENT = 3;

  /**
   * Holds the three layout-to-code entries from the static block below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_share_option, LAYOUT_ITEMSHAREOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_save_as, LAYOUT_LAYOUTSAVEAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_fragment, LAYOUT_SHAREFRAGMENT);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.share_fragment gives 3, so the tag must be "layout/share_fragment_0". An
    // id that is not in the table gives 0 and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view without a tag cannot be matched to a layout, so it fails before the switch.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMSHAREOPTION: {
          if ("layout/item_share_option_0".equals(tag)) {
            return new ShareItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogUtils.append("The tag for item_share_option is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTSAVEAS: {
          if ("layout/layout_save_as_0".equals(tag)) {
            // The binding class names do not follow the layout names: layout_save_as builds
            // SaveStatusBindingImpl, item_share_option builds ShareItemBindingImpl, and
            // share_fragment builds ShareLayoutBindingImpl.
            return new SaveStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogUtils.append("The tag for layout_save_as is invalid. Received: ", tag));
        }
        case  LAYOUT_SHAREFRAGMENT: {
          if ("layout/share_fragment_0".equals(tag)) {
            return new ShareLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogUtils.append("The tag for share_fragment is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns early for an empty array so views[0] is never read out of bounds.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and every path then returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Layout id for a root tag "layout/<name>_0" of this mapper's layouts; 0 for any other tag.
   */
  @Override
  public final int getLayoutId(String tag) {
    // A switch on a null String throws NullPointerException, so null must return here first.
    if (tag == null) {
      return 0;
    }
    switch (tag) {
      case "layout/item_share_option_0":
        return R.layout.item_share_option;
      case "layout/layout_save_as_0":
        return R.layout.layout_save_as;
      case "layout/share_fragment_0":
        return R.layout.share_fragment;
      default:
        return 0;
    }
  }

  /**
   * This mapper keeps no names of binding variables.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 equals the number of mappers added. The list covers the other modules
    // whose layouts this mapper leaves to them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new ai.prinolix.ads.DataBinderMapperImpl());
    result.add(new ai.prinolix.editor.framework.DataBinderMapperImpl());
    result.add(new ai.prinolix.photoeditor.DataBinderMapperImpl());
    result.add(new ai.prinolix.photoeditor.core.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
