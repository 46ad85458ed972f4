/*
 * Maps this module's three data-binding layouts to their binding classes and back. layoutIds turns
 * a resource layout id into a local number from 1 to 3. getDataBinder uses that number to pick a
 * binding class after checking the root view's tag. getLayoutId maps a tag back to its resource
 * id. collectDependencies lists other modules' mappers alongside this one.
 */
package com.mirator.skychanger;

import adbinding.MediumNativeAdLayoutBinding;
import binding.ContentLayoutBinding;
import com.mirator.skychanger.databinding.FragmentSplashBinding;

import kotlin.jvm.internal.Intrinsics;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * SparseIntArray returns 0 for an id it does not hold, and getDataBinder treats 0 as a layout
     * not handled here.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(3);

    static {
        layoutIds.put(R.layout.fragment_language, 1);
        layoutIds.put(R.layout.fragment_splash, 2);
        layoutIds.put(R.layout.medium_native_ad_layout, 3);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 6 matches the six mappers added: five from other app modules and the
        // base-adapters mapper from the data-binding library.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<DataBinderMapper>(6);
        arrayList.add(new ai.prinolix.ads.DataBinderMapperImpl());
        arrayList.add(new ai.prinolix.editor.home.DataBinderMapperImpl());
        arrayList.add(new ai.prinolix.photoeditor.DataBinderMapperImpl());
        arrayList.add(new ai.prinolix.photoeditor.core.DataBinderMapperImpl());
        arrayList.add(new ai.prinolix.solmevia.DataBinderMapperImpl());
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, the fragment_splash resource id yields 2, so the tag must equal
        // "layout/fragment_splash_0" and a FragmentSplashBinding is built. An id not in the table
        // yields 0, and the method returns null.
        int localId = layoutIds.get(layoutId);
        if (localId > 0) {
            Object tag = view.getTag();
            // For a known layout, a root view with no tag is an error rather than a null result,
            // because the tag comparisons below need a value.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (localId == 1) {
                // The fragment_language layout is bound with ContentLayoutBinding. Any other tag
                // text throws, with the received tag appended to the message.
                if ("layout/fragment_language_0".equals(tag)) {
                    return new ContentLayoutBinding(component, view);
                }
                throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_language is invalid. Received: ", tag));
            }
            if (localId == 2) {
                if ("layout/fragment_splash_0".equals(tag)) {
                    return new FragmentSplashBinding(component, view);
                }
                throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_splash is invalid. Received: ", tag));
            }
            if (localId == 3) {
                if ("layout/medium_native_ad_layout_0".equals(tag)) {
                    return new MediumNativeAdLayoutBinding(component, view);
                }
                throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for medium_native_ad_layout is invalid. Received: ", tag));
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] viewArray, int layoutId) {
        // For a multi-view root, only the first view's tag is checked, and only for the three
        // known layouts. No binding is built, so every call that does not throw returns null.
        if (viewArray.length != 0 && layoutIds.get(layoutId) > 0 && viewArray[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // A null tag gives 0, the same result as an unknown tag.
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/fragment_language_0":
                return R.layout.fragment_language;
            case "layout/fragment_splash_0":
                return R.layout.fragment_splash;
            case "layout/medium_native_ad_layout_0":
                return R.layout.medium_native_ad_layout;
            default:
                return 0;
        }
    }

    /** The app's bindings take their variables by id; no id is looked up by name. */
    @Override
    public final String convertBrIdToString(int localId) {
        return null;
    }
}
