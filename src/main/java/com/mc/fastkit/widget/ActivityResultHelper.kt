/*
 * Lets each launch through a single ActivityResultLauncher carry its own callback.
 * registerActivity or registerFragment must run before launch, because they set the launcher and
 * host that launch uses. launch tags the intent with a nanoTime string under callbackFlagKey and
 * stores the callback under that tag. The contract keeps the last intent it was given and returns
 * it with the result, and dispatchResult reads the tag back to find, invoke and remove the
 * matching callback.
 */
package com.mc.fastkit.widget

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment

/**
 * 封装activity registerforresult 解耦
 */
class ActivityResultHelper() {
    private lateinit var hostActivity: Activity
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    /**
     * Keyed by tag; a result whose request intent carries no tag looks up the null key, which
     * launch never fills, so no callback runs.
     */
    private val pendingCallbacks = linkedMapOf<String?, (ActivityResult) -> Unit>()
    private val callbackFlagKey = "callbackFlag"

    /**
     * 初始化ActivityResult
     * @param activity ComponentActivity
     */
    fun registerActivity(activity: ComponentActivity) {
        hostActivity = activity
        // AndroidX requires registerForActivityResult before the host reaches STARTED, so call
        // this early, such as in onCreate.
        activityResultLauncher =
            activity.registerForActivityResult(ActivityForContract()) { dispatchResult(it) }
    }

    /**
     * 初始化Fragment
     * @param fragment Fragment
     */
    fun registerFragment(fragment: Fragment) {
        hostActivity = fragment.requireActivity()
        activityResultLauncher =
            fragment.registerForActivityResult(ActivityForContract()) {
                dispatchResult(it)
            }
    }

    /**
     * 发起result请求
     * @param intent Intent
     * @param options ActivityOptionsCompat?
     * @param callback [ActivityResult]
     */
    fun launch(
        intent: Intent,
        options: ActivityOptionsCompat?,
        callback: (ActivityResult) -> Unit
    ) {
        // The nanoTime string is the lookup key; a launch reusing an existing tag would replace
        // the stored callback.
        val flag = System.nanoTime().toString()
        // The extra is written into the caller's own Intent object, which the contract then hands
        // on unchanged.
        intent.putExtra(callbackFlagKey, flag)
        pendingCallbacks[flag] = callback
        activityResultLauncher.launch(intent, options)
    }

    private fun dispatchResult(result: ActivityResultCallback) {
        // requestIntent is the intent most recently passed through createIntent, so the tag read
        // is that of the latest launch.
        val flag = result.requestIntent?.getStringExtra(callbackFlagKey)
        // Invoked before removal; a launch made inside the callback stores a new tag and is not
        // affected by the remove.
        pendingCallbacks[flag]?.invoke(ActivityResult(result.resultCode, result.resultIntent))
        pendingCallbacks.remove(flag)
    }

    private open class ActivityForContract : ActivityResultContract<Intent, ActivityResultCallback>() {

        /**
         * Set in createIntent and read in parseResult; while still null, requestIntent is null and
         * no callback is found.
         */
        private var lastInput: Intent? = null

        override fun createIntent(context: Context, input: Intent): Intent {
            lastInput = input
            return input
        }

        override fun parseResult(resultCode: Int, intent: Intent?): ActivityResultCallback {
            return ActivityResultCallback(resultCode, lastInput, intent)
        }

    }

    private open class ActivityResultCallback(
        val resultCode: Int, val requestIntent: Intent?, val resultIntent: Intent?
    ) :
        Parcelable {
        /**
         * Java 填充 CREATOR
         */
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ActivityResultCallback> = object : Parcelable.Creator<ActivityResultCallback> {

                override fun createFromParcel(parcel: Parcel): ActivityResultCallback {
                    // Read order must match writeToParcel: the int code, then the request intent,
                    // then the result intent.
                    return ActivityResultCallback(
                        parcel.readInt(),
                        parcel.readParcelable(ActivityResultCallback::class.java.classLoader),
                        parcel.readParcelable(ActivityResultCallback::class.java.classLoader),
                    )
                }

                override fun newArray(size: Int): Array<ActivityResultCallback?> {
                    return arrayOfNulls(size)
                }
            }
        }
        override fun describeContents(): Int {
            return 0
        }
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(resultCode)
            dest.writeParcelable(requestIntent,flags)
            dest.writeParcelable(resultIntent,flags)
        }
    }

}
