/*
 * Links the editing task bar to two TaskbarControllers. The binding observes model's LiveData of
 * taskbar state, so each change runs executeBindings again and updates whether undo, redo and the
 * slider are enabled. function receives undo and redo clicks through two ClickCallbacks.
 */
package binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.taskbar.TaskbarController;
import app.taskbar.TaskbarState;
import callback.ClickCallback;

import com.google.android.material.slider.Slider;
import com.mirator.skychanger.R;

/**
 * Binding of layout_feature_task_bar: undo and redo go to function, and model's taskbar state
 * enables them and the slider.
 */
public class LayoutFeatureTaskBarBinding extends ViewDataBinding implements ClickCallback.Listener {
    public final View taskBar;
    public final Button btnUndo;
    public final Button btnRedo;
    public final Slider slider;
    private TaskbarController model;
    private TaskbarController function;
    /**
     * The ids 1 and 2 let onCallbackClick tell the two buttons apart.
     */
    private final ClickCallback undoCallback = new ClickCallback(this, 1);
    private final ClickCallback redoCallback = new ClickCallback(this, 2);
    /**
     * Starts with all bits set, so the first pass both attaches listeners and reads the state.
     */
    private long dirtyFlags = -1L;

    public LayoutFeatureTaskBarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private LayoutFeatureTaskBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the model's taskbar state.
        super(bindingComponent, root, 1);
        taskBar = (View) bindings[0];
        btnUndo = (Button) bindings[1];
        btnRedo = (Button) bindings[2];
        slider = (Slider) bindings[3];
        taskBar.setTag(null);
        btnUndo.setTag(null);
        btnRedo.setTag(null);
        slider.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public void setModel(TaskbarController model) {
        this.model = model;
        synchronized (this) {
            // Bit 2 marks the model as changed; the next pass registers the new model's LiveData.
            dirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    public void setFunction(TaskbarController function) {
        this.function = function;
        synchronized (this) {
            // Bit 4 marks function as changed, and only this bit causes the click listeners to be
            // attached again.
            dirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // The state is read on every pass, whatever the flags; the registration at slot 0 follows
        // the current LiveData and is dropped when the model or its LiveData is null.
        LiveData<TaskbarState> stateData = model == null ? null : model.getToolbarState();
        updateLiveDataRegistration(0, stateData);
        TaskbarState state = stateData == null ? null : stateData.getValue();
        // With no model, or no value yet, all three controls are disabled.
        btnUndo.setEnabled(state != null && state.getUndoEnabled());
        btnRedo.setEnabled(state != null && state.getRedoEnabled());
        slider.setEnabled(state != null && state.getSliderEnabled());
        if ((flags & 0x4L) != 0) {
            // A null function removes the listeners rather than leaving callbacks attached that
            // would do nothing.
            btnUndo.setOnClickListener(function == null ? null : undoCallback);
            btnRedo.setOnClickListener(function == null ? null : redoCallback);
        }
    }

    @Override
    public void onCallbackClick(int sourceId, View view) {
        // The local copy makes the null check and the call use the same controller; any id other
        // than 1 counts as redo.
        TaskbarController handler = function;
        if (handler == null) return;
        if (sourceId == 1) {
            handler.onUndoClick(view);
        } else {
            handler.onRedoClick(view);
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
            // Sets the everything, function and model bits; bit 1 is left for state changes.
            dirtyFlags = 0x8L | 0x4L | 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the state LiveData; a change sets bit 1, and returning true asks for a rebind.
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // model and function are set only through their setters.
        return false;
    }
}
