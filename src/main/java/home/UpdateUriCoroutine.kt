package home

import ai.prinolix.editor.home.ui.editor.EditorHomeViewModel
import android.net.Uri
import app.core.throttle.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun EditorHomeViewModel.updateUri(uri: Uri) {
    isLoading.value = true
    // If initSession throws, loading stays true and shareLink is never set.
    withContext(Dispatchers.IO) { session.initSession(uri) }
    isLoading.value = false
    shareLink.value = Event(uri)
}
