package app.dispatch2;

import ai.prinolix.solmevia.ui.SkyFragment;

import app.ui.adapter.SelectionAdapter;

import assets.AssetItemState;

import yd.i0_2;

public final class ModelForwardingListener implements SelectionAdapter.SelectionListener {
    public final SkyFragment fragment;

    public ModelForwardingListener(SkyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSelect(AssetItemState it) {
        int i = SkyFragment.DEFAULT_INDEX;
        i0_2.n(this.fragment, "this$0");
        i0_2.n(it, "it");
        // Each selection goes straight to the view model, and this listener keeps no state.
        fragment.getSkyViewModel().onSelect(it);
    }
}
