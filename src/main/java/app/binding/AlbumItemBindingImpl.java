/*
 * Binds an album item to its row. The setters record what changed as bits in dirtyFlags and
 * request a rebind. executeBindings later reads and clears those bits, loads the first photo as a
 * rounded, center-cropped cover with Glide, and fills in the title and the photo count. One
 * ClickCallback on the root layout routes taps to onCallbackClick, which hands the album to the
 * listener. The flag mapping at the end of the class names each bit.
 */
package app.binding;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.mirator.skychanger.R;

import java.util.List;

import callback.ClickCallback;
import listeners.AlbumListener;
import model.Album;
import model.AlbumItem;
import model.Photo;

public final class AlbumItemBindingImpl extends AlbumItemBinding implements ClickCallback.Listener {

    /**
     * Click handler with source id 1; it is attached to the root layout only during a
     * full-invalidation pass.
     */
    public final ClickCallback clickHandler;
    public final ConstraintLayout rootLayout;
    /**
     * Pending-change bits, named in the flag mapping at the end. Setters set them and
     * executeBindings resets them, both under this object's lock, so a bit set during a pass is
     * kept for the next one.
     */
    public long dirtyFlags = -1L;

    public AlbumItemBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        // mapBindings collects the 4 tagged views into an array by position: 0 is the root layout,
        // 1 the image, 2 the title and 3 the count.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 4, null, null));
    }

    private AlbumItemBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        super(_bindingComponent, _root, (AppCompatImageView) _bindings[1]
                , (AppCompatTextView) _bindings[2]
                , (AppCompatTextView) _bindings[3]
        );
        this.albumImage.setTag(null);
        this.rootLayout = (ConstraintLayout) _bindings[0];
        this.rootLayout.setTag(null);
        this.albumTitle.setTag(null);
        this.albumCount.setTag(null);
        // Tags the root view with this binding so the data binding runtime can find the binding
        // from the view.
        _root.setTag(R.id.dataBinding, this);
        // listeners
        this.clickHandler = new ClickCallback(this, 1);
        // Sets the full-invalidation bit and schedules the first pass, which attaches the click
        // handler.
        invalidateAll();
    }

    @Override
    public void onCallbackClick(int sourceId, View view) {
        AlbumListener callback = this.albumListener;
        AlbumItem data = this.album;

        boolean dataNotNull = (data != null);


        // The listener and the item must both be present, so a tap before both setAlbum and
        // setAlbumListener have run does nothing.
        if (callback != null && dataNotNull) {
            callback.onAlbumClick(data.album);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear in one locked step, so a setter running meanwhile sets its bit either
        // before the snapshot (handled now) or after it (kept for the next pass).
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        AlbumItem data = this.album;
        // 0x5 is the album bit 0x1 plus the full-invalidation bit 0x4, so the views refresh when
        // either is set; a change to the listener alone (0x2) skips them.
        long albumFlags = dirtyFlags & 0x5L;

        Uri imageCoverPath = null;
        String albumName;
        Album album;

        if (albumFlags != 0) {
            album = data != null ? data.album : null;
            List<Photo> photos;
            if (album != null) {
                photos = album.photos;
                albumName = album.name;
            } else {
                photos = null;
                albumName = null;
            }
            // the first photo of the album serves as its cover
            Photo cover;
            if (photos != null) {
                // An empty photo list is treated like a missing one, so the cover and
                // imageCoverPath stay null.
                cover = photos.size() <= 0 ? null : photos.get(0);
            } else {
                cover = null;
            }
            if (cover != null) {
                imageCoverPath = cover.uri;
            }
        } else {
            album = null;
            albumName = null;
        }

        if (albumFlags != 0) {
            AppCompatImageView imageView = this.albumImage;
            // The corner radius comes from a dimension resource, converted to whole pixels for the
            // RoundedCorners transform.
            int albumImageRadius = imageView.getResources().getDimensionPixelSize(R.dimen.album_item_image_radius);

            ((RequestBuilder) Glide
                    .with(imageView.getContext())
                    .asBitmap()
                    .load(imageCoverPath)
                    .transform(new CenterCrop(), new RoundedCorners(albumImageRadius)))
                    .into(imageView);

            TextViewBindingAdapter.setText(this.albumTitle, albumName);

            TextView tv_album_count = this.albumCount;
            // The count shows the list size as text, e.g. 12 photos gives "12"; an empty list, or
            // no album yet, gives "0".
            if (album != null && !album.photos.isEmpty()) {

                tv_album_count.setText(String.valueOf(album.photos.size()));
            } else {

                tv_album_count.setText("0");
            }
        }

        // The click handler never changes after construction, so it is attached only on a full
        // pass.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(this.clickHandler);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops earlier bits, but 0x4 alone refreshes every view,
            // because both masks in executeBindings include it.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * The base constructor registered no observed fields, so no field change is ever reported as
     * handled.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 2 and 19 select album and albumListener; any other id returns false to show it was
        // not handled.
        switch (variableId) {
            case 2:
                setAlbum((AlbumItem) variable);
                return true;
            case 19:
                setAlbumListener((AlbumListener) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setAlbumListener(AlbumListener albumListener) {
        super.albumListener = albumListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Notifies property observers with the same id 19 that setVariable routes here.
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public void setAlbum(AlbumItem album) {
        this.album = album;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies with id 2, the id setVariable uses for the album.
        notifyPropertyChanged(2);
        requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): album
        flag 1 (0x2L): albumListener
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
