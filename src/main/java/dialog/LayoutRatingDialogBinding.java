/*
 * Binds the rating dialog's layout, exposing its rating bar and its rate and later buttons. The
 * public constructor collects the views by id into a four-slot array, and the private one casts
 * slots 1 to 3 into final fields. Because nothing is bound to variables, the binding-cycle
 * overrides do nothing and hasPendingBindings always returns false.
 */
package dialog;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mirator.skychanger.R;

/**
 * Binding of layout_rating_dialog: the rating dialog. It binds no variables; its views
 * are found by id.
 */
public final class LayoutRatingDialogBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final RatingBar ratingBar;
    public final AppCompatButton rateButton;
    public final AppCompatButton laterButton;

    static {
        // Array slots: rating bar 1, rate button 2, later button 3. No id takes slot 0, and the
        // array is sized 4 to fit index 3.
        sViewsWithIds.put(R.id.ratingBar, 1);
        sViewsWithIds.put(R.id.rateButton, 2);
        sViewsWithIds.put(R.id.laterButton, 3);
    }

    public LayoutRatingDialogBinding(final DataBindingComponent component, final View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, sViewsWithIds));
    }

    private LayoutRatingDialogBinding(final DataBindingComponent component, final View root, final Object[] bindings) {
        super(component, root, 0);
        this.ratingBar = (RatingBar) bindings[1];
        this.rateButton = (AppCompatButton) bindings[2];
        this.laterButton = (AppCompatButton) bindings[3];
        root.setTag(null);
        // With this tag on the root, DataBindingUtil can return this binding for the view.
        root.setTag(R.id.dataBinding, this);
        // invalidateAll is overridden as empty, so nothing is scheduled here.
        invalidateAll();
    }

    public static LayoutRatingDialogBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_rating_dialog, parent, attachToParent);
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
