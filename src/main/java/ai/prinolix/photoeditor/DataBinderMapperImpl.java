/*
 * Looks up data-binding classes for the seven trial, carousel, package-card and purchase layouts.
 * getDataBinder turns a layout resource id into a local code from 1 to 7 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then requires the root view's tag to equal that layout's
 * "layout/<name>_0" string before it builds the binding. getLayoutId maps a tag back to the
 * resource id. Unknown ids and tags get null or 0, and the mappers listed in collectDependencies
 * handle other modules.
 */
package ai.prinolix.photoeditor;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.Intrinsics;
import ui.detail.binding.FragmentPurchaseBinding;
import ui.detail.binding.FragmentTrialInfoBinding;
import ui.detail.binding.ItemImageCarouselBinding;
import ui.detail.binding.ItemStripSamplesBinding;
import ui.detail.binding.LayoutPackageLongCardBinding;
import ui.detail.binding.LayoutPackageShortCardBinding;
import ui.detail.binding.PurchaseNavBinding;

import com.mirator.skychanger.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run from 1 to 7. None is 0, because SparseIntArray.get returns 0 to mean the key
   * is missing.
   */
  private static final int LAYOUT_FRAGMENTTRIALINFO = 1;

  private static final int LAYOUT_ITEMIMAGECAROUSEL = 2;

  private static final int LAYOUT_ITEMSTRIPSAMPLES = 3;

  private static final int LAYOUT_LAYOUTPACKAGELONGCARD = 4;

  private static final int LAYOUT_LAYOUTPACKAGESHORTCARD = 5;

  private static final int LAYOUT_PURCHASEFRAGMENT = 6;

  private static final int LAYOUT_PURCHASEPARENTFRAGMENT = 7;

  /**
   * Sized for the seven entries that the static block puts in when the class loads.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trial_info, LAYOUT_FRAGMENTTRIALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image_carousel, LAYOUT_ITEMIMAGECAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_strip_samples, LAYOUT_ITEMSTRIPSAMPLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_package_long_card, LAYOUT_LAYOUTPACKAGELONGCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_package_short_card, LAYOUT_LAYOUTPACKAGESHORTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.purchase_fragment, LAYOUT_PURCHASEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.purchase_parent_fragment, LAYOUT_PURCHASEPARENTFRAGMENT);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.layout_package_short_card gives 5 and reaches the short-card branch. A
    // layout id owned by another module gives 0, skips the whole block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Without a tag the view cannot be checked against any layout, so it fails before the
      // switch.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTTRIALINFO: {
          if ("layout/fragment_trial_info_0".equals(tag)) {
            return new FragmentTrialInfoBinding(component, view);
          }
          // Intrinsics.stringPlus joins the message prefix with the tag's string form. The thrown
          // message then names the unexpected tag, for example "layout/item_strip_samples_0"
          // passed with fragment_trial_info's id.
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_trial_info is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMIMAGECAROUSEL: {
          if ("layout/item_image_carousel_0".equals(tag)) {
            return new ItemImageCarouselBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for item_image_carousel is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMSTRIPSAMPLES: {
          if ("layout/item_strip_samples_0".equals(tag)) {
            return new ItemStripSamplesBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for item_strip_samples is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTPACKAGELONGCARD: {
          if ("layout/layout_package_long_card_0".equals(tag)) {
            return new LayoutPackageLongCardBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_package_long_card is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTPACKAGESHORTCARD: {
          if ("layout/layout_package_short_card_0".equals(tag)) {
            return new LayoutPackageShortCardBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_package_short_card is invalid. Received: ", tag));
        }
        case  LAYOUT_PURCHASEFRAGMENT: {
          if ("layout/purchase_fragment_0".equals(tag)) {
            // The class names do not follow the layout names here: purchase_fragment builds
            // FragmentPurchaseBinding.
            return new FragmentPurchaseBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for purchase_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_PURCHASEPARENTFRAGMENT: {
          if ("layout/purchase_parent_fragment_0".equals(tag)) {
            // purchase_parent_fragment builds PurchaseNavBinding, not a class named after the
            // layout.
            return new PurchaseNavBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for purchase_parent_fragment is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before views[0] is read.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. For every layout id, known or not, the method ends
      // with null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // Null must return here, because a switch on a null String throws NullPointerException.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/item_image_carousel_0" returns R.layout.item_image_carousel. A tag such as
    // "layout/share_fragment_0" from another module reaches the default and returns 0.
    switch (tag) {
      case "layout/fragment_trial_info_0":
        return R.layout.fragment_trial_info;
      case "layout/item_image_carousel_0":
        return R.layout.item_image_carousel;
      case "layout/item_strip_samples_0":
        return R.layout.item_strip_samples;
      case "layout/layout_package_long_card_0":
        return R.layout.layout_package_long_card;
      case "layout/layout_package_short_card_0":
        return R.layout.layout_package_short_card;
      case "layout/purchase_fragment_0":
        return R.layout.purchase_fragment;
      case "layout/purchase_parent_fragment_0":
        return R.layout.purchase_parent_fragment;
      default:
        return 0;
    }
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // Returns null for every id, so no variable name can be resolved through this mapper.
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added. The last one comes from the data-binding
    // library itself.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new ai.prinolix.ads.DataBinderMapperImpl());
    result.add(new ai.prinolix.photoeditor.core.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
