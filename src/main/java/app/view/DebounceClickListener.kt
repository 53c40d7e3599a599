/*
 * Ignores clicks that arrive within intervalMs of the last handled click on the same view. That
 * time is kept as a view tag, so each view debounces on its own.
 */
package app.view

import android.view.View

abstract class DebounceClickListener(val intervalMs: Long) : View.OnClickListener {

    override fun onClick(v: View) {
        val now: Long = System.currentTimeMillis()
        val lastClickTime: Long? = v.getTag(TAG_LAST_CLICK_TIME) as Long?
        if (lastClickTime != null) {
            val elapsedTime: Long = now - lastClickTime
            if (elapsedTime < intervalMs) {
                return
            }
        }
        onClicked(v)
        // The time is stored after onClicked returns, so the interval counts from the end of the
        // handler; if onClicked throws, no time is stored.
        v.setTag(TAG_LAST_CLICK_TIME, System.currentTimeMillis())
    }

    abstract fun onClicked(v: View)

    companion object {
        // View tag key holding the time of the last handled click
        private const val TAG_LAST_CLICK_TIME: Int = 2147482646
    }

}
