/*
 * Holds the application and retained components from construction, takes a SavedStateHandle and a
 * ViewModelLifecycle through chained setters, and on build returns a new ViewModelFactory as the
 * ViewModelComponent.
 */
package app.di2;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;

import memory.MemoryModule;

/**
 * Builds the per-view-model component. savedStateHandle and viewModelLifecycle are null until they
 * are assigned after construction.
 */
public final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder
{

    public ViewModelComponentBuilder(ApplicationComponentImpl applicationComponent,
                                  ActivityRetainedComponentImpl retainedComponent) {
        this.applicationComponent = applicationComponent;
        this.retainedComponent = retainedComponent;
    }

    /**
     * Stores the handle and returns this builder for chaining; a later call replaces the earlier
     * handle.
     */
    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = handle;
        return this;
    }

    /**
     * Stores the lifecycle and returns this builder for chaining; a later call replaces the
     * earlier lifecycle.
     */
    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        this.viewModelLifecycle = viewModelLifecycle;
        return this;
    }

    @Override
    public ViewModelComponent build() {
        // Each build gets a fresh MemoryModule, so no MemoryModule instance is shared between
        // factories.
        return new ViewModelFactory(applicationComponent, retainedComponent, new MemoryModule());
    }

    /**
     * Null until the matching setter runs.
     */
    public SavedStateHandle savedStateHandle;
    public ViewModelLifecycle viewModelLifecycle;
    public final ApplicationComponentImpl applicationComponent;
    public final ActivityRetainedComponentImpl retainedComponent;
}
