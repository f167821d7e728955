package startup

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** Reports whether the in-app Remote Config defaults were set. */
class DefaultsCompleteListener(private val remoteConfig: FirebaseRemoteConfig) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        println("remote config defaults set: ${task.isSuccessful}")
    }
}

/** Reports the Remote Config fetch; a successful result tells whether new values were activated. */
class FetchCompleteListener(private val remoteConfig: FirebaseRemoteConfig) : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        // result is read only on success, since a failed task's result throws.
        println("remote config fetched: ${task.isSuccessful}, activated: ${task.isSuccessful && task.result}")
    }
}
