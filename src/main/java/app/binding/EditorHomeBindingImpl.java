/*
 * Data binding for the editor home screen. Changes arrive as dirty bits: 1 when the view model's
 * secondaryButtonHidden LiveData changes, 2 when a view model is set, and 4 from invalidateAll.
 * executeBindings takes and clears these bits under lock, then applies the parts they select.
 * Click listeners and the banner image are set only on a full bind, while the secondary button's
 * visibility is set on any change. Clicks return through onCallbackClick with one id per view and
 * become events on the view model.
 */
package app.binding;

import ai.prinolix.editor.home.ui.editor.EditorHomeViewModel;

import android.content.Context;
import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.core.throttle.Event;

import callback.ClickCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.mirator.skychanger.R;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class EditorHomeBindingImpl extends EditorHomeBinding implements ClickCallback.Listener {
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Views with an id but no binding expression get fixed slots 5 and 6 in the array that
        // mapBindings fills.
        viewIdMap.put(R.id.nativeAd, 5);
        viewIdMap.put(R.id.tvEditPhoto, 6);
    }

    public final ClickCallback primaryClickCallback;
    public final ClickCallback secondaryClickCallback;
    public final ClickCallback cardClickCallback;
    /**
     * The field starts with every bit set; invalidateAll in the constructor replaces that with 4.
     */
    public long dirtyFlags = -1L;

    public EditorHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 7 slots, 0 to 6, which the private constructor casts to the view
        // types; slot 0 is the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    private EditorHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root,
                (MaterialButton) views[4],
                (AppCompatButton) views[2],
                (CardView) views[3],
                (ImageView) views[1],
                (FrameLayout) views[5]);
        MaterialTextView tvEditPhoto = (MaterialTextView) views[6];
        // This clears the binding tags that mapBindings used to locate the views.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.bannerCard.setTag(null);
        this.bannerImage.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        // Storing this binding on the root lets the data-binding library find it from the view
        // later.
        root.setTag(R.id.dataBinding, this);
        // The number is the id that onCallbackClick receives: 3 for the primary button, 1 for the
        // secondary button and 2 for the banner card.
        this.primaryClickCallback = new ClickCallback(this, 3);
        this.secondaryClickCallback = new ClickCallback(this, 1);
        this.cardClickCallback = new ClickCallback(this, 2);
        // This sets bit 4 and requests the first full bind.
        invalidateAll();
    }

    @Override
    public void onCallbackClick(int sourceId, View v) {
        boolean flag = false;
        // Ids 2 and 3 do the same thing: they post an editPhotoEvent when a view model is present.
        // Id 1 opens settings unless secondaryButtonDisabled holds TRUE; null and FALSE both count
        // as enabled. A null view model makes every click do nothing.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    EditorHomeViewModel it = this.viewModel;
                    if (it != null) flag = true;
                    if (flag) {
                        // postValue delivers on the main thread later. The settings branch below
                        // uses setValue instead, which dispatches at once and must run on the main
                        // thread.
                        it.editPhotoEvent.postValue(new Event<>(Unit.INSTANCE));
                    }
                }
                return;
            }
            EditorHomeViewModel it = this.viewModel;
            if (it != null) flag = true;
            if (flag)
                it.editPhotoEvent.postValue(new Event<>(Unit.INSTANCE));
            return;
        }
        EditorHomeViewModel it = this.viewModel;
        if (it != null) {
            flag = true;
        }
        if (flag) {
            boolean flag2 = false;
            Object disabled = it.secondaryButtonDisabled.getValue();
            if (!Intrinsics.areEqual(disabled, Boolean.TRUE)) {
                flag2 = true;
            }
            if (flag2) {
                it.getOpenSettings().setValue(new Event<>(Unit.INSTANCE));
            }
        }
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        // Taking and zeroing the flags under lock means a change during binding sets a fresh bit,
        // which triggers another pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        final EditorHomeViewModel editorHomeViewModel = this.viewModel;
        int drawableRes = 0;
        if ((mDirtyFlags & 4) != 0L) {

            // Only a full bind assigns this drawable id, and only the same full-bind branch reads
            // it for the banner image.
            drawableRes = 2131231060;
        }
        int visibility;
        // 0b111 covers bits 1, 2 and 4, so any LiveData change, new view model or full bind
        // recomputes visibility.
        if ((mDirtyFlags & 0b111) != 0L) {

            LiveData it;
            if (editorHomeViewModel != null) {

                it = editorHomeViewModel.secondaryButtonHidden;
            } else it = null;

            // This registers an observer on local field 0 and replaces any earlier LiveData,
            // including clearing it when the view model is null. Later changes come back through
            // onFieldChange as bit 1.
            updateLiveDataRegistration(0, it);

            Boolean data;
            if (it != null) {

                data = (Boolean) it.getValue();
            } else data = null;

            // true when the secondary button should be shown
            final boolean safeUnbox = !safeUnbox(data);

            if ((mDirtyFlags & 0b111) != 0L) {


                mDirtyFlags |= safeUnbox ? 0b10000 : 0b01000;
            }

            // A hidden value of TRUE gives GONE (8). FALSE gives VISIBLE (0), and so does null,
            // because safeUnbox maps null to false.
            visibility = safeUnbox ? 0b0 : 8;
        } else {
            visibility = 0;
        }

        // This branch runs only on a full bind, so listeners and the banner load happen once per
        // invalidateAll, not on each LiveData change.
        if ((mDirtyFlags & 4) != 0L) {

            this.primaryButton.setOnClickListener(this.primaryClickCallback);

            this.secondaryButton.setOnClickListener(this.secondaryClickCallback);

            CardView it = this.bannerCard;
            it.setOnClickListener(this.cardClickCallback);

            ImageView imageView = this.bannerImage;

            Intrinsics.checkNotNullParameter(imageView, "<this>");

            Resources res = imageView.getResources();
            int id = R.dimen.banner_corner_radius;
            // This is the corner radius in pixels. Glide center-crops the image first and then
            // rounds its corners, so the corners follow the cropped bounds.
            int dimensionPixelSize = res.getDimensionPixelSize(id);
            Context ctx = imageView.getContext();

            ((RequestBuilder) Glide.with(ctx).load(drawableRes)
                    .transform(new CenterCrop(), new RoundedCorners(dimensionPixelSize))).into(imageView);
        }

        if ((mDirtyFlags & 7) != 0L) {
            this.secondaryButton.setVisibility(visibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // This assigns rather than ORs, dropping any pending bits 1 and 2. Bit 4 alone still
            // passes every mask in executeBindings.
            this.dirtyFlags = 4;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object any, int fieldId) {
        // Only local field 0 (the secondaryButtonHidden LiveData) with field id 0 marks a change.
        // Returning true lets the caller schedule the rebind.
        if (localFieldId != 0) {
            return false;
        }
        LiveData data = (LiveData) any;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {

            dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        boolean flag;
        // Variable id 22 is the view model; any other id is reported as not handled.
        if (22 == variableId) {
            setViewModel((EditorHomeViewModel) variable);
            flag = true;
        } else {
            flag = false;
        }
        return flag;
    }

    @Override
    public void setViewModel(EditorHomeViewModel viewModel) {

        this.viewModel = viewModel;

        int count = 2;
        synchronized (this) {
            dirtyFlags |= count;
        }

        int countHax = 22;
        // This notifies observers of property 22, the same id setVariable maps to the view model.
        notifyPropertyChanged(countHax);

        requestRebind();
    }
}
