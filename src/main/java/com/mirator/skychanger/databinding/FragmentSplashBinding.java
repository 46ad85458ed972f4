/*
 * Holds the splash layout's binding: a view model slot and a dirty flag that the binding cycle
 * sets and clears. The constructor marks the binding dirty and asks for a rebind. executeBindings
 * only clears the flag, since no view is bound to anything.
 */
package com.mirator.skychanger.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mirator.skychanger.ui.splash.SplashViewModel;

/**
 * Binding of fragment_splash (tag layout/fragment_splash_0). The viewModel variable has no
 * expressions.
 */
public class FragmentSplashBinding extends ViewDataBinding {

    @Nullable
    protected SplashViewModel mViewModel;

    /**
     * Starts with all bits set. invalidateAll narrows it to 1, executeBindings resets it to 0, and
     * hasPendingBindings reports any nonzero value as pending.
     */
    private long mDirtyFlags = -1L;

    public FragmentSplashBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Nullable
    public SplashViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(@Nullable SplashViewModel viewModel) {
        // The view model is only stored: no flag is set and no rebind is requested, because no
        // expression reads it.
        this.mViewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 22: the app's BR id of "viewModel".
        if (variableId == 22) {
            setViewModel((SplashViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
