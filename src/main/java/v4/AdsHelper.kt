package v4

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/** Runs the screens' native ad refresh loops. */
object AdsHelper {

    /**
     * Runs [block] while [fragment]'s view is started: it is cancelled when the view stops and
     * started again when it starts; returns once the view is destroyed. Call it after the view
     * exists (from onViewCreated on).
     */
    suspend fun runRecursive(fragment: Fragment, block: suspend CoroutineScope.() -> Unit) {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, block)
    }
}
