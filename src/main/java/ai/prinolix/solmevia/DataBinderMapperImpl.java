/*
 * Looks up data-binding classes for four layouts: adjustments, a native-ad dialog and two sky
 * fragments. getDataBinder turns a layout resource id into a local code through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's "layout/<name>_0" tag, and builds the binding.
 * getLayoutId maps a tag back to an id, and convertBrIdToString names one variable id.
 * collectDependencies lists eight mappers, including the listing, editor and photoeditor mappers,
 * and they cover layouts this one returns null or 0 for.
 */
package ai.prinolix.solmevia;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ads.LogUtils;

import com.mirator.skychanger.R;

import ui.databinding.AdBindingImpl;
import ui.databinding.EraseDrawBindingImpl;
import ui.databinding.FeaturesBindingImpl;
import ui.databinding.RecyclerBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes start at 1 so that 0 stays free to mean a missing SparseIntArray key.
   */
  private static final int LAYOUT_FRAGMENTADJUSTMENTS = 1;

  private static final int LAYOUT_NATIVEADDIALOGLAYOUT = 2;

  private static final int LAYOUT_SKYFEATUREFRAGMENT = 3;

  private static final int LAYOUT_SKYFRAGMENT = 4;

  /**
   * Sized for the four entries that the static block puts in when the class loads.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_adjustments, LAYOUT_FRAGMENTADJUSTMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.native_ad_dialog_layout, LAYOUT_NATIVEADDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sky_feature_fragment, LAYOUT_SKYFEATUREFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sky_fragment, LAYOUT_SKYFRAGMENT);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.sky_fragment gives 4 and reaches the last branch. An id from another
    // module gives 0 and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view without a tag cannot be matched to a layout, so it is rejected before the switch.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTADJUSTMENTS: {
          if ("layout/fragment_adjustments_0".equals(tag)) {
            // The binding class names do not follow the layout names: fragment_adjustments builds
            // EraseDrawBindingImpl, and native_ad_dialog_layout builds AdBindingImpl.
            return new EraseDrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogUtils.append("The tag for fragment_adjustments is invalid. Received: ", tag));
        }
        case  LAYOUT_NATIVEADDIALOGLAYOUT: {
          if ("layout/native_ad_dialog_layout_0".equals(tag)) {
            return new AdBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogUtils.append("The tag for native_ad_dialog_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_SKYFEATUREFRAGMENT: {
          if ("layout/sky_feature_fragment_0".equals(tag)) {
            // sky_feature_fragment builds RecyclerBindingImpl, while sky_fragment below builds
            // FeaturesBindingImpl.
            return new RecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogUtils.append("The tag for sky_feature_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_SKYFRAGMENT: {
          if ("layout/sky_fragment_0".equals(tag)) {
            return new FeaturesBindingImpl(component, view);
          }
          throw new IllegalArgumentException(LogUtils.append("The tag for sky_fragment is invalid. Received: ", tag));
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
      // Only the first view's tag is checked, and null is returned afterwards for every layout id.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 8 matches the eight mappers added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new ai.prinolix.ads.DataBinderMapperImpl());
    result.add(new ai.prinolix.editor.download.DataBinderMapperImpl());
    result.add(new ai.prinolix.editor.framework.DataBinderMapperImpl());
    result.add(new ai.prinolix.editor.listing.DataBinderMapperImpl());
    result.add(new ai.prinolix.photoeditor.DataBinderMapperImpl());
    result.add(new ai.prinolix.photoeditor.core.DataBinderMapperImpl());
    result.add(new ai.prinolix.tutorial.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public int getLayoutId(String tag) {
    // The root tag of an inflated layout is "layout/<name>_0"; other modules' tags give 0.
    if (tag == null) {
      // A switch on a null String throws NullPointerException, so null must return before it.
      return 0;
    }
    switch (tag) {
      case "layout/fragment_adjustments_0": return R.layout.fragment_adjustments;
      case "layout/native_ad_dialog_layout_0": return R.layout.native_ad_dialog_layout;
      case "layout/sky_feature_fragment_0": return R.layout.sky_feature_fragment;
      case "layout/sky_fragment_0": return R.layout.sky_fragment;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Any id other than 22 falls through to null.
    switch (localId) {
      case 22: return "viewModel";
    }
    return null;
  }
}
