/*
 * Resolves this module's six ad layouts to their binding classes for the data binding library. A
 * static table turns a global layout resource id into a local number from 1 to 6. getDataBinder
 * switches on that number and checks the root view's tag before it builds the binding, and
 * getLayoutId goes the other way, from a tag string to the resource id. Layouts missing from the
 * table give null or 0, so another mapper can answer, and collectDependencies names one further
 * mapper.
 */
package ai.prinolix.ads;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adbinding.AdsBannerLayoutBinding;
import adbinding.MediumNativeAdLayoutBinding;
import adbinding.NativeAdLayoutBinding;
import adbinding.NativeAdLayoutForProcessingDialogBinding;
import adbinding.NativeAdLayoutForSaveDialogBinding;

import kotlin.jvm.internal.Intrinsics;

import ui.databinding.AdBindingImpl;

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
     * Keys are R.layout ids and values are local numbers 1 to 6, in alphabetical order of layout
     * name. 0 is never stored, because SparseIntArray.get returns 0 for a missing key. The
     * capacity of 6 equals the number of entries put below.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(6);

    static {
        layoutIds.put(R.layout.ads_banner_layout, 1);
        layoutIds.put(R.layout.medium_native_ad_layout, 2);
        layoutIds.put(R.layout.native_ad_dialog_layout, 3);
        layoutIds.put(R.layout.native_ad_layout, 4);
        layoutIds.put(R.layout.native_ad_layout_for_processing_dialog, 5);
        layoutIds.put(R.layout.native_ad_layout_for_save_dialog, 6);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Each call builds a new one-element list with a new base adapters mapper, which is the
        // only dependency this module names.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A layout id missing from the table reads as 0, so the > 0 test skips the tag check and
        // falls through to return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // For a layout in the table, an untagged view is an error and not a miss, so the
            // method throws instead of returning null.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Example: R.layout.native_ad_layout maps to 4, so case 4 needs the tag
            // "layout/native_ad_layout_0" and builds NativeAdLayoutBinding. Any other tag throws
            // IllegalArgumentException, with the received tag in the message.
            switch (localizedLayoutId) {
                case 1: {
                    if ("layout/ads_banner_layout_0".equals(tag)) {
                        return new AdsBannerLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for ads_banner_layout is invalid. Received: ", tag));
                }
                case 2: {
                    if ("layout/medium_native_ad_layout_0".equals(tag)) {
                        return new MediumNativeAdLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for medium_native_ad_layout is invalid. Received: ", tag));
                }
                // native_ad_dialog_layout is bound by AdBindingImpl, whose name does not follow
                // the layout name, so renaming either side means editing this case.
                case 3: {
                    if ("layout/native_ad_dialog_layout_0".equals(tag)) {
                        return new AdBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for native_ad_dialog_layout is invalid. Received: ", tag));
                }
                case 4: {
                    if ("layout/native_ad_layout_0".equals(tag)) {
                        return new NativeAdLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for native_ad_layout is invalid. Received: ", tag));
                }
                case 5: {
                    if ("layout/native_ad_layout_for_processing_dialog_0".equals(tag)) {
                        return new NativeAdLayoutForProcessingDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for native_ad_layout_for_processing_dialog is invalid. Received: ", tag));
                }
                case 6: {
                    if ("layout/native_ad_layout_for_save_dialog_0".equals(tag)) {
                        return new NativeAdLayoutForSaveDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for native_ad_layout_for_save_dialog is invalid. Received: ", tag));
                }
            }
        }
        // Only ids missing from the table reach here, since every stored number from 1 to 6 has a
        // case that returns or throws.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
                                         int layoutId) {
        // Returns null in every path. An empty array returns before the lookup, and for a layout
        // of this module the method only throws when the first view has no tag.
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

    /**
     * Layout id for a root tag "layout/<name>_0" of this mapper's layouts; 0 for any other tag.
     */
    @Override
    public final int getLayoutId(String tag) {
        // A null tag gives 0 here, since the String switch below would throw NullPointerException
        // on null.
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/ads_banner_layout_0":
                return R.layout.ads_banner_layout;
            case "layout/medium_native_ad_layout_0":
                return R.layout.medium_native_ad_layout;
            case "layout/native_ad_dialog_layout_0":
                return R.layout.native_ad_dialog_layout;
            case "layout/native_ad_layout_0":
                return R.layout.native_ad_layout;
            case "layout/native_ad_layout_for_processing_dialog_0":
                return R.layout.native_ad_layout_for_processing_dialog;
            case "layout/native_ad_layout_for_save_dialog_0":
                return R.layout.native_ad_layout_for_save_dialog;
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
}
