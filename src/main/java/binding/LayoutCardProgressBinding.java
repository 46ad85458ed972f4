/*
 * Shows progress text on a card. setProgressText stores the text and requests a rebind.
 * executeBindings then writes the text to the label whenever any dirty bit is set. The progress
 * animation is only exposed, for callers to drive.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.mirator.skychanger.R;

/**
 * Binding of layout_card_progress: a card with a progress animation and the text of progressText.
 */
public class LayoutCardProgressBinding extends ViewDataBinding {
    /**
     * Only the animation is looked up by id; the container and label are found through their
     * layout tags, which the constructor then clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.progressAnimation, 2);
    }

    public final View progressContainer;
    public final LottieAnimationView progressAnimation;
    public final TextView progressLabel;
    private String progressText;
    /**
     * Starts with all bits set, so the first executeBindings writes the text even if no setter has
     * run.
     */
    private long dirtyFlags = -1L;

    public LayoutCardProgressBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private LayoutCardProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        progressContainer = (View) bindings[0];
        progressAnimation = (LottieAnimationView) bindings[2];
        progressLabel = (TextView) bindings[1];
        progressContainer.setTag(null);
        progressLabel.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public void setProgressText(String progressText) {
        this.progressText = progressText;
        synchronized (this) {
            // Bit 1 marks the text as changed.
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public String getProgressText() {
        return progressText;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // Any set bit, including 0x2 from invalidateAll, makes the label show the current text
        // again.
        if (flags != 0) {
            TextViewBindingAdapter.setText(progressLabel, progressText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 stands for everything; the assignment drops bit 1, but any nonzero value still
            // rewrites the label.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted; progressText changes only through its setter.
        return false;
    }
}
