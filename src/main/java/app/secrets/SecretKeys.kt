package app.secrets

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import models.Resource
import java.net.URL

/**
 * The app's cipher set-up (CipherInitializer for App, ViewModelInitializer for the splash): App
 * starts it once per process and the splash waits on [dataSource] until it reports Success or
 * Error. It makes StringConstants ready; the strings themselves come from settings (see there).
 */
class SecretKeys {

    private val state = MutableStateFlow<Resource<Unit>>(Resource.Loading())

    val dataSource: StateFlow<Resource<Unit>> get() = state

    /**
     * Reports Success once the server setting holds a usable URL, else Error. [keySet] is what App
     * passes (3); with nothing to decode here it is not used.
     */
    @Suppress("UNUSED_PARAMETER")
    fun initialize(keySet: Int) {
        state.value = try {
            URL(StringConstants.serverUrl)
            Resource.Success(Unit)
        } catch (e: Exception) {
            Resource.Error(e.message)
        }
    }
}

typealias ViewModelInitializer = SecretKeys
