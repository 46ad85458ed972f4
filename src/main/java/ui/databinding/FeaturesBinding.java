/*
 * Abstract binding for the sky feature screen. It exposes the toolbar, the GL view and its parent,
 * the feature list, the sub-feature container and the included task bar and progress card
 * bindings. It also holds a view model that setViewModel stores. The getters return the same
 * objects as the public fields under other names.
 */
package ui.databinding;

import ai.prinolix.photoeditor.glengine.view.GLView;
import ai.prinolix.solmevia.ui.SkyViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import binding.LayoutCardProgressBinding;
import binding.LayoutFeatureTaskBarBinding;

import com.mirator.skychanger.R;

public abstract class FeaturesBinding extends ViewDataBinding {
  public static final int UNSET;

  public final View bgRvFeatures;

  public final FragmentContainerView fcSubFeatures;

  public final FrameLayout taskBarLayout;

  public final FrameLayout glParent;

  public final GLView glView;

  public final LayoutFeatureTaskBarBinding taskBarBinding;

  public final LayoutCardProgressBinding progressBinding;

  /**
   * Not final, unlike the views: it starts null, and FeaturesBindingImpl.setViewModel assigns it
   * and marks it dirty.
   */
  public SkyViewModel viewModel;

  public final RecyclerView rvFeatures;

  public final Toolbar toolbar;

  static {
    UNSET = 0;
  }

  public FeaturesBinding(Object _bindingComponent,
    View _root,
    View bgRvFeatures,
    FragmentContainerView fcSubFeatures,
    FrameLayout taskBarLayout,
    FrameLayout glParent,
    GLView glView,
    LayoutFeatureTaskBarBinding taskBarBinding,
    LayoutCardProgressBinding progressBinding,
    RecyclerView rvFeatures,
    Toolbar toolbar) {
    // Two observed local fields, the two included bindings; FeaturesBindingImpl.onFieldChange handles ids 0
    // and 1.
    super(_bindingComponent, _root, 2);
    this.bgRvFeatures = bgRvFeatures;
    this.fcSubFeatures = fcSubFeatures;
    this.taskBarLayout = taskBarLayout;
    this.glParent = glParent;
    this.glView = glView;
    this.taskBarBinding = taskBarBinding;
    this.progressBinding = progressBinding;
    this.rvFeatures = rvFeatures;
    this.toolbar = toolbar;
  }
    /**
     * FeaturesBindingImpl's version also flags the model dirty and requests a rebind, which pushes
     * the model into the task bar binding.
     */
    public abstract void setViewModel(SkyViewModel viewModel);


    public static FeaturesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The result is typed through the generic DataBindingUtil.inflate, so the instance is
        // whichever binding the library maps to sky_fragment.
        return DataBindingUtil.inflate(inflater, R.layout.sky_fragment, root, attachToRoot);
    }

    /**
     * The box of the sub-feature screens, which grows when a labelled list is shown.
     */
    public View getFeatureContainer() {
        return fcSubFeatures;
    }

    public LayoutCardProgressBinding getProgressLayout() {
        return progressBinding;
    }

    /**
     * Covers the screen while a loader blocks clicks.
     */
    public View getLoadingOverlay() {
        return taskBarLayout;
    }
}
