package remote.config

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import logging.Logging

/**
 * Logs how the remote config fetch ended. Either way [remoteConfig] keeps serving the values it has:
 * the fetched ones once activated, the app's defaults otherwise.
 */
class FetchCompleteListener(private val remoteConfig: FirebaseRemoteConfig) : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        if (task.isSuccessful) {
            Logging.log("Remote config fetched and activated: ${task.result}")
        } else {
            Logging.log("Remote config fetch failed: ${task.exception}")
        }
    }
}
