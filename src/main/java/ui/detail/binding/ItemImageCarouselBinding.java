/*
 * Binds one carousel page to its views. setCarousel stores the page and marks the binding dirty,
 * and requestRebind later runs executeBindings, which clears the flag and writes the page's tag,
 * tag colour, title and text. The constructor finds the four views through the id-to-slot table
 * and binds once before any page is set, so the views start empty. The dirty flag is guarded by
 * the binding's own lock and shared by the setter, invalidateAll and hasPendingBindings.
 */
package ui.detail.binding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mirator.skychanger.R;

import carousel.Carousel;

/**
 * Binding of item_image_carousel, one page of the paywall carousel: its tag in the tag colour, its
 * title and text; the adapter puts the before/after comparison into compareFrame.
 */
public class ItemImageCarouselBinding extends ViewDataBinding {
    /**
     * Maps each view id to the slot where mapBindings returns that view; the constructor casts
     * slots 1 to 4, so these numbers must match those casts.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.compareFrame, 1);
        sViewsWithIds.put(R.id.tvCarouselTag, 2);
        sViewsWithIds.put(R.id.tvCarouselTitle, 3);
        sViewsWithIds.put(R.id.tvCarouselText, 4);
    }

    public final FrameLayout compareFrame;
    public final TextView tag;
    public final TextView title;
    public final TextView text;
    @Nullable
    private Carousel carousel;
    private boolean dirty;

    public ItemImageCarouselBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are asked for so that index 4, the highest in the table, fits.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ItemImageCarouselBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.compareFrame = (FrameLayout) bindings[1];
        this.tag = (TextView) bindings[2];
        this.title = (TextView) bindings[3];
        this.text = (TextView) bindings[4];
        // Tagging the root with this binding lets DataBindingUtil.getBinding find it from the
        // view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @NonNull
    public static ItemImageCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_image_carousel, root, attachToRoot);
    }

    public void setCarousel(@Nullable Carousel carousel) {
        this.carousel = carousel;
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before the page is read, so a setCarousel that lands during
            // binding sets it again and gets its own rebind.
            dirty = false;
        }
        Carousel page = carousel;
        Context context = getRoot().getContext();
        // A string resource id of 0 counts as no text, so the view is cleared instead of calling
        // getString(0).
        tag.setText(page == null || page.getTag() == 0 ? null : context.getString(page.getTag()));
        // Colour 0 is fully transparent and is used when no page is set.
        tag.setBackgroundColor(page == null ? 0 : page.getTagColor());
        title.setText(page == null || page.getTitle() == 0 ? null : context.getString(page.getTitle()));
        text.setText(page == null || page.getCarouselText() == 0 ? null : context.getString(page.getCarouselText()));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No variable is bound by id; pages arrive only through setCarousel.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
