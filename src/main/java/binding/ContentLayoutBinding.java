/*
 * Gives the language screen typed access to its three views. The layout has no expressions, so
 * executeBindings only clears the dirty flag, and viewModel is just stored for callers.
 */
package binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.mirator.skychanger.R;
import com.mirator.skychanger.ui.language.LanguageViewModel;

/**
 * Binding of fragment_language (tag layout/fragment_language_0): the language list container, the
 * native-ad slot and the continue button. The viewModel variable has no expressions.
 */
public class ContentLayoutBinding extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills, matching the indices the
     * constructor reads.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.language_container, 1);
        sViewsWithIds.put(R.id.ad_container, 2);
        sViewsWithIds.put(R.id.language_button, 3);
    }

    public final LinearLayout languageContainer;
    public final FrameLayout adContainer;
    public final MaterialButton languageButton;

    @Nullable
    protected LanguageViewModel mViewModel;

    /**
     * Starts with all bits set, so a binding counts as pending before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ContentLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ContentLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.languageContainer = (LinearLayout) bindings[1];
        this.adContainer = (FrameLayout) bindings[2];
        this.languageButton = (MaterialButton) bindings[3];
        // Clears the root's layout tag; setRootTag then stores this binding on the root so it can
        // be found from the view.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Inflates with no parent and without attaching to one.
     */
    public static ContentLayoutBinding inflate(LayoutInflater inflater) {
        return inflateInternal(inflater, R.layout.fragment_language, null, false, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public LanguageViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(@Nullable LanguageViewModel viewModel) {
        // No rebind is requested here, because nothing in the layout reads viewModel.
        this.mViewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 22: the app's BR id of "viewModel".
        if (variableId == 22) {
            setViewModel((LanguageViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is this binding's only flag.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to apply; clearing the flag only makes hasPendingBindings return false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
