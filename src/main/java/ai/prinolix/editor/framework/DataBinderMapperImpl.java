/*
 * Resolves two layouts, layout_card_progress and layout_feature_task_bar, to their binding classes
 * and names five other mappers to consult. getDataBinder turns the layout id into local number 1
 * or 2 through the static table, checks that the root view's tag matches "layout/<name>_0" and
 * builds the binding. getLayoutId maps those tags back to resource ids. Ids and tags this module
 * does not own give null or 0.
 */
package ai.prinolix.editor.framework;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.LayoutCardProgressBinding;
import binding.LayoutFeatureTaskBarBinding;

import kotlin.jvm.internal.Intrinsics;

import com.mirator.skychanger.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps this module's layout ids to their generated {@link ViewDataBinding} classes.
 *
 * @see DataBinderMapper
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps R.layout ids to local numbers 1 and 2. 0 is never stored, so it marks a miss from
     * SparseIntArray.get.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(2);

    static {
        layoutIds.put(R.layout.layout_card_progress, 1);
        layoutIds.put(R.layout.layout_feature_task_bar, 2);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 5 matches the five mappers added. Unlike the feature mapper's list, this
        // one has no share or solmevia mapper.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new ai.prinolix.ads.DataBinderMapperImpl());
        result.add(new ai.prinolix.photoeditor.DataBinderMapperImpl());
        result.add(new ai.prinolix.photoeditor.core.DataBinderMapperImpl());
        result.add(new ai.prinolix.tutorial.DataBinderMapperImpl());
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Example: R.layout.layout_feature_task_bar gives 2, so the tag must be
            // "layout/layout_feature_task_bar_0" to build LayoutFeatureTaskBarBinding. A
            // mismatched tag throws IllegalArgumentException, and the message names the received
            // tag.
            switch (localizedLayoutId) {
                case 1: {
                    if ("layout/layout_card_progress_0".equals(tag)) {
                        return new LayoutCardProgressBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_card_progress is invalid. Received: ", tag));
                }
                case 2: {
                    if ("layout/layout_feature_task_bar_0".equals(tag)) {
                        return new LayoutFeatureTaskBarBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_feature_task_bar is invalid. Received: ", tag));
                }
            }
        }
        // Only ids missing from the table reach here, as both stored numbers have a case that
        // returns or throws.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
                                         int layoutId) {
        // Gives null in every path. An empty array returns before the lookup, so views[0] is read
        // only when it exists, and the tag check can only throw.
        if (views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

  @Override
  public int getLayoutId(String tag) {
    // The root tag of an inflated layout is "layout/<name>_0"; other modules' tags give 0.
    if (tag == null) {
      return 0;
    }
    switch (tag) {
      case "layout/layout_card_progress_0": return R.layout.layout_card_progress;
      case "layout/layout_feature_task_bar_0": return R.layout.layout_feature_task_bar;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // These layouts have no variables that are set by id.
    return null;
  }
}
