/*
 * Adapts a Kotlin function to a LiveData Observer and casts each value to T without a check.
 * Equality and hash follow the wrapped function, so two wrappers of the same function count as one
 * observer.
 */
package com.solnevik.onediary.pages.diary

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(val function: (T) -> Unit) : Observer<Any?>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*>
        = function

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }

        return functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        function(value as T)
    }
}
