/*
 * The constructor maps the layout's views by id, gives the two buttons ClickCallback listeners
 * that come back to onCallbackClick with their source ids, and marks the binding dirty. The
 * data-binding framework then runs executeBindings, which observes the view model's state LiveData
 * and sets the spinner, the button and the text from its current value. Each change of that
 * LiveData reaches onFieldChange, which marks the binding dirty and asks for another pass. The
 * dirty flag is read and written under synchronized(this).
 */
package ui.detail.binding;

import ai.prinolix.photoeditor.ui.trial.TrialInfoViewModel;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.mirator.skychanger.R;

import app.trial.PurchaseContinuation;
import app.trial.state.TrialInfoUiState;
import callback.ClickCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Binding of fragment_trial_info: follows the view model's state (spinner while loading, the trial
 * explanation once loaded); the close button runs onClose, the start button starts the purchase of
 * the loaded package.
 */
public class FragmentTrialInfoBinding extends ViewDataBinding implements ClickCallback.Listener {
    /**
     * Maps each view id to its slot in the array that mapBindings fills; the constructor reads
     * slots 1 to 5 back out by these indexes.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.startTrialButton, 2);
        sViewsWithIds.put(R.id.continueBtn, 3);
        sViewsWithIds.put(R.id.trialProgress, 4);
        sViewsWithIds.put(R.id.tvTrialExplanation, 5);
    }

    public final ImageView close;
    public final AppCompatButton startTrialButton;
    public final TextView continueBtn;
    public final ProgressBar progress;
    public final TextView explanation;
    @Nullable
    private TrialInfoViewModel viewModel;
    @Nullable
    private Function0<Unit> onClose;
    private boolean dirty;

    public FragmentTrialInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's hierarchy once and fills an array of six slots using
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentTrialInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // local field 0: the view model's state LiveData
        super(bindingComponent, root, 1);
        this.close = (ImageView) bindings[1];
        this.startTrialButton = (AppCompatButton) bindings[2];
        this.continueBtn = (TextView) bindings[3];
        this.progress = (ProgressBar) bindings[4];
        this.explanation = (TextView) bindings[5];
        // Tagging the root lets DataBindingUtil.getBinding(root) return this binding later.
        root.setTag(R.id.dataBinding, this);
        // Source ids 1 and 2 select the branches of onCallbackClick; any id other than 1 takes the
        // purchase branch.
        this.close.setOnClickListener(new ClickCallback(this, 1));
        this.startTrialButton.setOnClickListener(new ClickCallback(this, 2));
        // Forces a first pass: with no view model yet, the spinner shows, the button is disabled
        // and the text is cleared.
        invalidateAll();
    }

    @NonNull
    public static FragmentTrialInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_trial_info, root, attachToRoot);
    }

    @Nullable
    public TrialInfoViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(@Nullable TrialInfoViewModel viewModel) {
        this.viewModel = viewModel;
        // A new view model needs a rebind to move the LiveData observation; setOnClose skips this
        // because onClose is read only at click time.
        invalidateAll();
    }

    @Nullable
    public Function0<Unit> getOnClose() {
        return onClose;
    }

    public void setOnClose(@Nullable Function0<Unit> onClose) {
        this.onClose = onClose;
    }

    @Override
    public void onCallbackClick(int sourceId, View view) {
        if (sourceId == 1) {
            if (onClose != null) {
                onClose.invoke();
            }
        } else if (viewModel != null) {
            // A purchase starts only once the package is loaded.
            Object state = viewModel.getUiStateLiveData().getValue();
            // A null, Loading or other non-Loaded state ignores the click; executeBindings also
            // disables the button until Loaded, and this check covers a click handled before that
            // rebind runs.
            if (state instanceof TrialInfoUiState.Loaded) {
                new PurchaseContinuation(viewModel, (TrialInfoUiState.Loaded) state).purchase();
            }
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before reading state, so a change arriving during this pass sets dirty again
            // and triggers another pass rather than being lost.
            dirty = false;
        }
        LiveData<TrialInfoUiState> stateLiveData = viewModel == null ? null : viewModel.getUiStateLiveData();
        // Moves the observation to the current view model's LiveData, or drops it when null; its
        // changes then arrive in onFieldChange as local field 0.
        updateLiveDataRegistration(0, stateLiveData);
        TrialInfoUiState state = stateLiveData == null ? null : stateLiveData.getValue();
        TrialInfoUiState.Loaded loaded = state instanceof TrialInfoUiState.Loaded ? (TrialInfoUiState.Loaded) state : null;
        // For example, no view model or no value yet (null) and Loading show the spinner; Loaded
        // and any other state hide it with GONE.
        progress.setVisibility(state == null || state instanceof TrialInfoUiState.Loading ? View.VISIBLE : View.GONE);
        startTrialButton.setEnabled(loaded != null);
        // A null text clears the view; otherwise the explanation is formatted with the root view's
        // context.
        explanation.setText(loaded == null || loaded.getExplanationText() == null ? null
                : loaded.getExplanationText().format(getRoot().getContext()));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only the dirty flag counts, since this binding has no child bindings to check.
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
        // LiveData changes are reported with fieldId 0; returning true makes the framework
        // schedule executeBindings.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                dirty = true;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so variables can be set only through the typed setters
        // above.
        return false;
    }
}
