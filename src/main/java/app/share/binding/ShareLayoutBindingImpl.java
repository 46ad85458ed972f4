/*
 * Binds the share sheet, where a ShareViewModel drives the save button and two nested save-format
 * rows for PNG and PDF. Clicks arrive through three ClickCallback objects and onCallbackClick,
 * which either sets a view-model event or launches a save coroutine, depending on the isSaving
 * value. executeBindings sets each row's text, icon and click listener on a full rebind. It
 * observes the view model's isSavingData LiveData, pushes its value into both rows' loading state,
 * then runs the rows' own pending bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner all reach into both nested rows, so the rows rebind and observe together with
 * this layout.
 */
package app.share.binding;

import ai.prinolix.editor.share.CreatePdfContinuation;
import ai.prinolix.editor.share.SaveAsPngCoroutine;
import ai.prinolix.editor.share.ShareViewModel;

import android.os.Build;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.mirator.skychanger.R;

import app.core.throttle.Event;
import callback.ClickCallback;

import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class ShareLayoutBindingImpl extends ShareLayoutBinding implements ClickCallback.Listener
{
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ClickCallback mCallback16;
    public final ClickCallback mCallback17;
    public final ClickCallback mCallback18;
    public long mDirtyFlags;
    
    static {
        // There are ten mapped slots; the entries below say which are found by view id and which
        // two are included layouts.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        (sViewsWithIds = new SparseIntArray()).put(R.id.dragView, 4);
        ShareLayoutBindingImpl.sViewsWithIds.put(R.id.saveAnimation, 5);
        ShareLayoutBindingImpl.sViewsWithIds.put(R.id.saveStatus, 6);
        ShareLayoutBindingImpl.sViewsWithIds.put(R.id.vLine, 7);
        ShareLayoutBindingImpl.sViewsWithIds.put(R.id.ivPreviewTitle, 8);
        ShareLayoutBindingImpl.sViewsWithIds.put(R.id.rvShareOptions, 9);
        // Both included rows use layout_save_as, sit inside slot 0 and fill slots 2 and 3.
        ShareLayoutBindingImpl.sIncludes.setIncludes(0, new String[] { "layout_save_as", "layout_save_as" }, new int[] { 2, 3 }, new int[] { R.layout.layout_save_as, R.layout.layout_save_as });
    }
    
    public ShareLayoutBindingImpl(final DataBindingComponent component, final View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 10, ShareLayoutBindingImpl.sIncludes, ShareLayoutBindingImpl.sViewsWithIds));
    }

    private ShareLayoutBindingImpl(final DataBindingComponent component, final View view, final Object[] bindings) {
        // Slot 3 becomes pdfOption and slot 2 becomes pngOption; executeBindings attaches the
        // source-id-2 callback to the PDF row and the source-id-1 callback to the PNG row.
        super(component, view, (AppCompatButton)bindings[1], (View)bindings[4], (RecyclerView)bindings[9], (LottieAnimationView)bindings[5], (SaveStatusBinding)bindings[3], (SaveStatusBinding)bindings[2], (ConstraintLayout)bindings[0], (View)bindings[7]);
        this.mDirtyFlags = -1L;
        this.saveButton.setTag(null);
        final ViewDataBinding pdfOption = this.pdfOption;
        if (pdfOption != null) {
            // setContainedBinding links each row to this binding so that the row's rebinds are
            // driven from here.
            setContainedBinding(pdfOption);
        }
        final ViewDataBinding pngOption = this.pngOption;
        if (pngOption != null) {
            setContainedBinding(pngOption);
        }
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Source ids are 3 for the save button, 1 for the PNG row and 2 for the PDF row.
        // executeBindings attaches them on a full rebind.
        this.mCallback16 = new ClickCallback(this, 3);
        this.mCallback17 = new ClickCallback(this, 1);
        this.mCallback18 = new ClickCallback(this, 2);
        this.invalidateAll();
    }
    
    @Override
    public final void onCallbackClick(final int sourceId, final View view) {
        boolean hasViewModel = false;
        switch (sourceId) {
            case 3: {
                // For the save button, a present view model gets finishEvent set to a new Event
                // wrapping Unit; setValue delivers synchronously, which suits a click handled on
                // the main thread.
                final ShareViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    viewModel.finishEvent.setValue(new Event<>(Unit.INSTANCE));
                    break;
                }
                break;
            }
            case 2: {
                final ShareViewModel viewModel2 = this.viewModel;
                if (viewModel2 != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    // Only a value equal to Boolean.TRUE goes on to saving; null or false posts
                    // the toast text "PDF" instead. areEqual also accepts a null from getValue.
                    if (Intrinsics.areEqual(viewModel2.isSaving.getValue(), Boolean.TRUE)) {
                        // Below API 29 a PDF coroutine is launched. From 29 on, the document
                        // picker is asked for, with a name built from the current time in
                        // milliseconds.
                        if (Build.VERSION.SDK_INT < 29) {
                            // The coroutine runs on the IO dispatcher inside the view model's
                            // scope, so it is cancelled when that scope is.
                            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel2), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new CreatePdfContinuation(viewModel2));
                            break;
                        }
                        // Example: at 123456 ms the requested name is PhotoStudio_123456.pdf.
                        viewModel2.requestEvent.setValue(new Event<>(new StringBuilder().append("PhotoStudio_").append(System.currentTimeMillis()).append(".pdf").toString()));
                        break;
                    }
                    else {
                        viewModel2.toastText.postValue(new Event<>("PDF"));
                        break;
                    }
                }
                break;
            }
            case 1: {
                final ShareViewModel viewModel3 = this.viewModel;
                if (viewModel3 != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    Log.d("ShareViewModel", "saveAsPng: ");
                    if (Intrinsics.areEqual(viewModel3.isSaving.getValue(), Boolean.TRUE)) {
                        // PNG saving has no API-level branch: it launches its coroutine whenever
                        // isSaving is TRUE and otherwise posts "PNG".
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel3), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new SaveAsPngCoroutine(viewModel3));
                        break;
                    }
                    viewModel3.toastText.postValue(new Event<>("PNG"));
                    break;
                }
                break;
            }
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in either nested row also counts, so the framework calls this
        // executeBindings, which then executes the rows.
        if ((this.pngOption).hasPendingBindings()) {
            return true;
        }
        if ((this.pdfOption).hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The rows are invalidated as well, so the next pass rewrites their icon, text and
            // check visibility along with this layout's own bindings.
            this.mDirtyFlags = 16L;
        }
        (this.pngOption).invalidateAll();
        (this.pdfOption).invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field 0 is isSavingData, registered in executeBindings. Only fieldId 0, meaning the whole
        // value changed, sets a bit; any other fieldId returns false.
        boolean changed = false;
        switch (localFieldId) {
            case 2: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x4L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 0: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
        }
        return false;
    }
    
    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        // Both rows receive the same owner, so anything they observe follows this layout's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        (this.pngOption).setLifecycleOwner(lifecycleOwner);
        (this.pdfOption).setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public final void setViewModel(final ShareViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x8 is part of the savingChanged mask, so a new view model gets its isSavingData
            // registered and read on the next pass.
            this.mDirtyFlags |= 0x8L;
        }
        // 22 is the variable id that setVariable accepts for the view model.
        this.notifyPropertyChanged(22);
        this.requestRebind();
    }
    
    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean handled = true;
        if (22 == variableId) {
            this.setViewModel((ShareViewModel)variable);
        }
        else {
            handled = false;
        }
        return handled;
    }
    
    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ShareViewModel viewModel = this.viewModel;
        // Flag 0x10 marks a full rebind; 0x1 the saving state, 0x8 the view model.
        final long fullRebind = 0x10L & mDirtyFlags;
        int pngText;
        int pdfText;
        // Text resources are needed only on a full rebind; otherwise they stay 0 and go unused,
        // because the row setters below are skipped too.
        if (fullRebind != 0L) {
            pngText = R.string.png_format;
            pdfText = R.string.pdf_format;
        }
        else {
            pngText = 0;
            pdfText = 0;
        }
        final long savingChanged = mDirtyFlags & 0x19L;
        Boolean isSaving = null;
        if (savingChanged != 0L) {
            // Without a view model the registration is cleared with null and isSaving stays null,
            // which the rows unbox as not loading.
            final LiveData isSavingData = (viewModel != null) ? viewModel.isSavingData : null;
            // Registered again on each such pass, so id 0 follows the current view model's
            // LiveData; onFieldChange turns its changes into bit 0x1.
            this.updateLiveDataRegistration(0, isSavingData);
            if (isSavingData != null) {
                isSaving = (Boolean) isSavingData.getValue();
            }
        }
        if (fullRebind != 0L) {
            // Listeners, texts and icons are set only on a full rebind; they do not depend on the
            // view model, so a view model change leaves them alone.
            this.saveButton.setOnClickListener(this.mCallback16);
            final SaveStatusBinding pdfOption = this.pdfOption;
            pdfOption.setTextRes(pdfText);
            pdfOption.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.ic_save_pdf));
            pdfOption.getRoot().setOnClickListener(this.mCallback18);
            final SaveStatusBinding pngOption = this.pngOption;
            pngOption.setTextRes(pngText);
            pngOption.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.ic_save_png));
            pngOption.getRoot().setOnClickListener(this.mCallback17);
        }
        if (savingChanged != 0L) {
            // Trace: isSavingData emits true, onFieldChange sets 0x1, and this pass sees
            // savingChanged 0x1, reads true and sets loading on both rows. In their own pass the
            // rows then hide their check icons with GONE.
            this.pdfOption.setLoading(isSaving);
            this.pngOption.setLoading(isSaving);
        }
        // This runs after the values above are pushed, so each row applies them in this same pass
        // rather than waiting for a rebind of its own.
        executeBindingsOn(this.pngOption);
        executeBindingsOn(this.pdfOption);
    }
}
