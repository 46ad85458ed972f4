/*
 * Resolves ten home and gallery layouts to their binding classes, names the other mappers to
 * consult and maps binding variable ids to names. A static table turns a global layout id into a
 * local number from 1 to 10. getDataBinder switches on that number, requires the root view's tag
 * "layout/<name>_0" and builds the binding. getLayoutId goes from that tag back to the resource
 * id, and convertBrIdToString goes from a variable id to its name. Ids and tags from other modules
 * give null or 0, which leaves them to another mapper.
 */
package ai.prinolix.editor.home;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.AlbumItemBindingImpl;
import app.binding.EditorHomeBindingImpl;
import app.binding.GalleryBindingImpl;
import app.binding.GeneralSettingsBindingImpl;
import app.binding.ItemGalleryMediaBinding;
import app.binding.MainDrawerBindingImpl;
import app.binding.NativeAdBannerLayoutBinding;
import app.binding.NativeAdSmallLayoutBinding;
import app.binding.PhotoItemBindingImpl;
import app.binding.PlanHeaderBindingImpl;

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
     * Values 1 to 10 follow the alphabetical order of the layout names and match the switch cases
     * in getDataBinder. The capacity of 10 equals the ten puts. 0 is kept free for the result
     * SparseIntArray.get gives on a missing key.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(10);

    static {
        layoutIds.put(R.layout.extended_gallery_fragment, 1);
        layoutIds.put(R.layout.fragment_editor_home, 2);
        layoutIds.put(R.layout.fragment_home_container, 3);
        layoutIds.put(R.layout.general_settings, 4);
        layoutIds.put(R.layout.header_navigation_drawer, 5);
        layoutIds.put(R.layout.item_gallery_album, 6);
        layoutIds.put(R.layout.item_gallery_extended_media, 7);
        layoutIds.put(R.layout.item_gallery_media, 8);
        layoutIds.put(R.layout.native_ad_banner_layout, 9);
        layoutIds.put(R.layout.native_ad_small_layout, 10);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 6 matches the six mappers added. Share, solmevia and tutorial are not
        // listed here directly; the feature mapper's list contains them.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
        // Each call builds a new list with new mapper instances.
        result.add(new ai.prinolix.ads.DataBinderMapperImpl());
        result.add(new ai.prinolix.editor.feature.DataBinderMapperImpl());
        result.add(new ai.prinolix.editor.framework.DataBinderMapperImpl());
        result.add(new ai.prinolix.photoeditor.DataBinderMapperImpl());
        result.add(new ai.prinolix.photoeditor.core.DataBinderMapperImpl());
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A layout from another module reads as 0 here and goes straight to return null without
        // touching the view's tag.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is checked before the switch, so an untagged view fails with
            // RuntimeException for every layout in the table.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Several bindings are not named after their layouts. extended_gallery_fragment uses
            // GalleryBindingImpl, fragment_home_container uses MainDrawerBindingImpl,
            // header_navigation_drawer uses PlanHeaderBindingImpl and item_gallery_extended_media
            // uses PhotoItemBindingImpl, so each case must match both the layout name and the
            // class.
            switch (localizedLayoutId) {
                // Example: R.layout.extended_gallery_fragment gives 1, and a view tagged
                // "layout/extended_gallery_fragment_0" yields GalleryBindingImpl. A view tagged
                // "layout/item_gallery_media_0" under the same id throws IllegalArgumentException.
                case 1: {
                    if ("layout/extended_gallery_fragment_0".equals(tag)) {
                        return new GalleryBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for extended_gallery_fragment is invalid. Received: ", tag));
                }
                case 2: {
                    if ("layout/fragment_editor_home_0".equals(tag)) {
                        return new EditorHomeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_editor_home is invalid. Received: ", tag));
                }
                case 3: {
                    if ("layout/fragment_home_container_0".equals(tag)) {
                        return new MainDrawerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_home_container is invalid. Received: ", tag));
                }
                case 4: {
                    if ("layout/general_settings_0".equals(tag)) {
                        return new GeneralSettingsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for general_settings is invalid. Received: ", tag));
                }
                case 5: {
                    if ("layout/header_navigation_drawer_0".equals(tag)) {
                        return new PlanHeaderBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for header_navigation_drawer is invalid. Received: ", tag));
                }
                case 6: {
                    if ("layout/item_gallery_album_0".equals(tag)) {
                        return new AlbumItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for item_gallery_album is invalid. Received: ", tag));
                }
                case 7: {
                    if ("layout/item_gallery_extended_media_0".equals(tag)) {
                        return new PhotoItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for item_gallery_extended_media is invalid. Received: ", tag));
                }
                // item_gallery_media and item_gallery_extended_media are separate layouts with
                // separate tags, and each tag matches only its own case.
                case 8: {
                    if ("layout/item_gallery_media_0".equals(tag)) {
                        return new ItemGalleryMediaBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for item_gallery_media is invalid. Received: ", tag));
                }
                case 9: {
                    if ("layout/native_ad_banner_layout_0".equals(tag)) {
                        return new NativeAdBannerLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for native_ad_banner_layout is invalid. Received: ", tag));
                }
                case 10: {
                    if ("layout/native_ad_small_layout_0".equals(tag)) {
                        return new NativeAdSmallLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for native_ad_small_layout is invalid. Received: ", tag));
                }
            }
        }
        // Only ids outside the table reach here, since every number from 1 to 10 has a case that
        // returns or throws.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
                                         int layoutId) {
        // Returns null in every path. An empty array exits before views[0] is read, and otherwise
        // the method only throws RuntimeException when the first view of one of these layouts has
        // no tag.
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
        // The tags getDataBinder expects; 0 for a tag of another module.
        if (tag == null) {
            // This guard is needed because the String switch below would throw
            // NullPointerException on a null tag.
            return 0;
        }
        // Each case reverses the tag test in getDataBinder. For example,
        // "layout/general_settings_0" gives R.layout.general_settings, the key the table stores
        // with 4.
        switch (tag) {
            case "layout/extended_gallery_fragment_0":
                return R.layout.extended_gallery_fragment;
            case "layout/fragment_editor_home_0":
                return R.layout.fragment_editor_home;
            case "layout/fragment_home_container_0":
                return R.layout.fragment_home_container;
            case "layout/general_settings_0":
                return R.layout.general_settings;
            case "layout/header_navigation_drawer_0":
                return R.layout.header_navigation_drawer;
            case "layout/item_gallery_album_0":
                return R.layout.item_gallery_album;
            case "layout/item_gallery_extended_media_0":
                return R.layout.item_gallery_extended_media;
            case "layout/item_gallery_media_0":
                return R.layout.item_gallery_media;
            case "layout/native_ad_banner_layout_0":
                return R.layout.native_ad_banner_layout;
            case "layout/native_ad_small_layout_0":
                return R.layout.native_ad_small_layout;
            default:
                return 0;
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        // The names of the variables these bindings set through setVariable.
        switch (localId) {
            // Only eight ids have names. Gaps such as 1, 5 or 20, and any id above 22, fall to
            // default and give null. Example: 22 gives "viewModel" and 18 gives "settings".
            case 2:
                return "album";
            case 3:
                return "clickHandler";
            case 4:
                return "photoListener";
            case 9:
                return "listener";
            case 11:
                return "photo";
            case 18:
                return "settings";
            case 19:
                return "albumListener";
            case 22:
                return "viewModel";
            default:
                return null;
        }
    }
}
