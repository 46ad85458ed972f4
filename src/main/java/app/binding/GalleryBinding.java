/*
 * Abstract data-binding class for the extended_gallery_fragment layout. It exposes the layout's
 * text, button, image views, native ad container, root layout, two recycler views and toolbar. It
 * also holds three variables the implementation reads when binding: a view model, a media item
 * listener and a click handler. The constructor passes 4 to ViewDataBinding as the number of
 * observed local fields, one per watched LiveData. Change the variables through the abstract
 * setters, which mark them dirty and request a rebind; assigning the public fields directly does
 * neither.
 */
package app.binding;

import ai.prinolix.editor.home.ui.gallery.GalleryViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mirator.skychanger.R;

import listener.MediaItemListener;

public abstract class GalleryBinding extends ViewDataBinding {
    public final AppCompatTextView demoText;
    public final AppCompatButton button;
    public final ImageView imageView;
    public final AppCompatImageView editImage;
    public final FrameLayout nativeAdContainer;
    public final ConstraintLayout rootLayout;
    public final RecyclerView mediaRecycler;
    public final RecyclerView secondRecycler;
    public final Toolbar toolbar;
    public GalleryViewModel viewModel;
    public MediaItemListener listener;
    public Runnable clickHandler;

    public GalleryBinding(Object _bindingComponent, View _root, AppCompatTextView demoText, AppCompatButton button, ImageView imageView, AppCompatImageView editImage, FrameLayout nativeAdContainer, ConstraintLayout rootLayout, RecyclerView mediaRecycler, RecyclerView secondRecycler, Toolbar toolbar) {
        super(_bindingComponent, _root, 4);
        this.demoText = demoText;
        this.button = button;
        this.imageView = imageView;
        this.editImage = editImage;
        this.nativeAdContainer = nativeAdContainer;
        this.rootLayout = rootLayout;
        this.mediaRecycler = mediaRecycler;
        this.secondRecycler = secondRecycler;
        this.toolbar = toolbar;
    }

    public static final int BINDING_FLAG;

    static {
        BINDING_FLAG = 0;
    }

    public static GalleryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // This inflates into root with the caller's attach choice, through the default binding
        // component.
        return ViewDataBinding.inflateInternal(inflater, R.layout.extended_gallery_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(GalleryViewModel viewModel);

    public abstract void setListener(MediaItemListener listener);

    public abstract void setClickHandler(Runnable clickHandler);
}
