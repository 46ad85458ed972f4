/*
 * Looks up data-binding classes for four dialog layouts: discard, processing, save and rating.
 * getDataBinder turns a layout resource id into a local code through INTERNAL_LAYOUT_ID_LOOKUP. It
 * then checks that the root view's tag is that layout's "layout/<name>_0" string and builds the
 * binding. getLayoutId does the reverse lookup from tag to id. Layouts outside this set get null
 * or 0 and are left to the two mappers from collectDependencies.
 */
package ai.prinolix.photoeditor.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ads.LogUtils;
import dialog.DialogDiscardEditBinding;
import dialog.DialogProcessingBinding;
import dialog.DialogSaveEditBinding;
import dialog.LayoutRatingDialogBinding;

import com.mirator.skychanger.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes start at 1 so that 0, which SparseIntArray.get returns for a missing key, can only mean
   * the layout is not one of this mapper's.
   */
  private static final int LAYOUT_DIALOGDISCARDEDIT = 1;

  private static final int LAYOUT_DIALOGPROCESSING = 2;

  private static final int LAYOUT_DIALOGSAVEEDIT = 3;

  private static final int LAYOUT_LAYOUTRATINGDIALOG = 4;

  /**
   * Sized for the four dialog entries that are put in once by the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_discard_edit, LAYOUT_DIALOGDISCARDEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_processing, LAYOUT_DIALOGPROCESSING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_save_edit, LAYOUT_DIALOGSAVEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_rating_dialog, LAYOUT_LAYOUTRATINGDIALOG);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.dialog_processing gives 2, so only the tag "layout/dialog_processing_0"
    // builds DialogProcessingBinding. Any other id gives 0 and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // An untagged view cannot be tied to a layout, so it fails before the switch.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGDISCARDEDIT: {
          // A mismatched tag throws rather than returning null. Example: a view tagged
          // "layout/dialog_save_edit_0" but passed with dialog_discard_edit's id ends in
          // IllegalArgumentException.
          if ("layout/dialog_discard_edit_0".equals(tag)) {
            return new DialogDiscardEditBinding(component, view);
          }
          throw new IllegalArgumentException(LogUtils.append("The tag for dialog_discard_edit is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGPROCESSING: {
          if ("layout/dialog_processing_0".equals(tag)) {
            return new DialogProcessingBinding(component, view);
          }
          throw new IllegalArgumentException(LogUtils.append("The tag for dialog_processing is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGSAVEEDIT: {
          if ("layout/dialog_save_edit_0".equals(tag)) {
            return new DialogSaveEditBinding(component, view);
          }
          throw new IllegalArgumentException(LogUtils.append("The tag for dialog_save_edit is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTRATINGDIALOG: {
          if ("layout/layout_rating_dialog_0".equals(tag)) {
            return new LayoutRatingDialogBinding(component, view);
          }
          throw new IllegalArgumentException(LogUtils.append("The tag for layout_rating_dialog is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns early for an empty array so views[0] cannot go out of bounds.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and the method always returns null afterwards.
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
    // A switch on a null String throws NullPointerException, so null returns 0 first.
    if (tag == null) {
      return 0;
    }
    switch (tag) {
      case "layout/dialog_discard_edit_0":
        return R.layout.dialog_discard_edit;
      case "layout/dialog_processing_0":
        return R.layout.dialog_processing;
      case "layout/dialog_save_edit_0":
        return R.layout.dialog_save_edit;
      case "layout/layout_rating_dialog_0":
        return R.layout.layout_rating_dialog;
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
    // The capacity of 2 matches the two mappers added. This mapper has fewer dependencies than the
    // other mappers here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new ai.prinolix.ads.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
