/*
 * Forwards each item selected in a SelectionAdapter to the fragment's SkyViewModel; a null item
 * fails the parameter check before the view model is reached.
 */
package app.dispatch2;

import ai.prinolix.solmevia.ui.SkyFragment;

import app.ui.adapter.SelectionAdapter;

import app.model.AssetItemState;

import kotlin.jvm.internal.Intrinsics;

public final class ModelForwardingListener implements SelectionAdapter.SelectionListener {
    public final SkyFragment fragment;

    public ModelForwardingListener(SkyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSelect(AssetItemState it) {
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        fragment.getSkyViewModel().onSelect(it);
    }
}
