/*
 * Resolves the single activity_feature layout to ActivityFeatureBinding and lists the other
 * mappers the data binding library should also consult. The static table first turns a layout id
 * into a local number. The root view's tag must then read "layout/activity_feature_0", and
 * getLayoutId maps that tag back to the resource id. Ids and tags from other modules give null or
 * 0.
 */
package ai.prinolix.editor.feature;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import databinding.ActivityFeatureBinding;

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
     * Holds one entry, R.layout.activity_feature to 1. A missing key reads as 0 from
     * SparseIntArray.get, which getDataBinder takes to mean the layout is not this module's.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(R.layout.activity_feature, 1);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 8 equals the eight mappers added. This list includes share, solmevia and
        // tutorial, which the home mapper leaves out.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
        result.add(new ai.prinolix.ads.DataBinderMapperImpl());
        result.add(new ai.prinolix.editor.framework.DataBinderMapperImpl());
        result.add(new ai.prinolix.editor.share.DataBinderMapperImpl());
        result.add(new ai.prinolix.photoeditor.DataBinderMapperImpl());
        result.add(new ai.prinolix.photoeditor.core.DataBinderMapperImpl());
        result.add(new ai.prinolix.solmevia.DataBinderMapperImpl());
        result.add(new ai.prinolix.tutorial.DataBinderMapperImpl());
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Example: R.layout.activity_feature gives 1, and a view tagged
        // "layout/activity_feature_0" yields a new ActivityFeatureBinding. The same id with any
        // other non-null tag throws IllegalArgumentException, and a view with no tag throws
        // RuntimeException.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1: {
                    if ("layout/activity_feature_0".equals(tag)) {
                        return new ActivityFeatureBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_feature is invalid. Received: ", tag));
                }
            }
        }
        // Reached for ids outside the table, which leaves the lookup to another mapper.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
                                         int layoutId) {
        // Returns null in every case. The table lookup and the tag check serve only to throw when
        // the first view of this module's layout has no tag.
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
      case "layout/activity_feature_0": return R.layout.activity_feature;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // These layouts have no variables that are set by id.
    return null;
  }
}
