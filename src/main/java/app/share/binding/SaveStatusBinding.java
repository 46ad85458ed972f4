/*
 * Declares the views of a save-format row and its three bindable values: icon, loading flag and
 * text resource. A concrete binding turns these values into view state. The abstract setters are
 * the only write path the rest of the code uses, and ShareLayoutBindingImpl calls them on its two
 * included rows.
 */
package app.share.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SaveStatusBinding extends ViewDataBinding {
    public final AppCompatImageView iconView;
    public final AppCompatImageView checkView;
    public final ProgressBar loadingSpinner;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView labelView;
    public final AppCompatTextView saveTextView;
    /**
     * Hold the last values passed to the setters; the concrete executeBindings reads these fields,
     * not the setter arguments.
     */
    public Drawable icon;
    public Boolean loading;
    public int textRes;

    public abstract void setIcon(Drawable icon);

    public abstract void setLoading(Boolean loading);

    public abstract void setTextRes(int textRes);

    public SaveStatusBinding(final Object component, final View root, final AppCompatImageView iconView, final AppCompatImageView checkView, final ProgressBar loadingSpinner, final ConstraintLayout rootLayout, final AppCompatTextView labelView, final AppCompatTextView saveTextView) {
        // Zero local field observers, so this binding watches no observable fields of its own.
        super(component, root, 0);
        this.iconView = iconView;
        this.checkView = checkView;
        this.loadingSpinner = loadingSpinner;
        this.rootLayout = rootLayout;
        this.labelView = labelView;
        this.saveTextView = saveTextView;
    }
}
