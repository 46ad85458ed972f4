// Stand-in for an ExoPlayer UI class the shrinker named c_2 (its public counterpart is not known):
// c() is the hide action its controls post; it hides the view.
package com.google.android.exoplayer2.ui;

import android.view.View;

public final class c_2 {

    public final View view;

    public c_2(View view) {
        this.view = view;
    }

    public void c() {
        view.setVisibility(View.GONE);
    }
}
