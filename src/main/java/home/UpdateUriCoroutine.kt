package home

import ai.prinolix.editor.home.ui.editor.EditorHomeViewModel
import android.net.Uri
import app.core.throttle.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun EditorHomeViewModel.updateUri(uri: Uri) {
    loadingEvent.value = Event(true)
    // If initSession throws, loading stays true and uriEvent is never set.
    withContext(Dispatchers.IO) { session.initSession(uri) }
    loadingEvent.value = Event(false)
    uriEvent.value = Event(uri)
}
