package home

import ai.prinolix.editor.home.ui.editor.EditorHomeFragment

/**
 * Can be passed wherever a no-argument () -> Unit callback is expected.
 */
class FragmentLambda(val fragment: EditorHomeFragment) : (() -> Unit) {
    // Only captures the fragment; invoking it does no further work.
    override fun invoke() {
    }
}
