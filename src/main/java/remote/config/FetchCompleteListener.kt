package remote.config

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Told when the fetch of [remoteConfig] (RemoteConfigManager2) ends: logs whether new values were
 * activated; after a failed fetch the defaults (or the values activated before) stay in force.
 */
class FetchCompleteListener(val remoteConfig: FirebaseRemoteConfig) : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        if (task.isSuccessful) {
            Log.d("RemoteConfig", "Fetched; new values activated: ${task.result}")
        } else {
            Log.d("RemoteConfig", "Fetch failed, the current values stay", task.exception)
        }
    }
}
