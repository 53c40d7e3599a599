/*
 * Adapts a function into a LiveData Observer whose identity, through FunctionAdapter, follows the
 * wrapped function.
 */
package com.solnevik.onediary.pages.home

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// 把函数适配为 LiveData 的 Observer
internal class FunctionObserver(private val function: (Any?) -> Any?) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): kotlin.Function<*> {
        return function
    }

    /**
     * Any two wrappers of the same function are equal, so a fresh wrapper can match one that is
     * already registered.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter
                && this.getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(p: Any?) {
        function.invoke(p)
    }

}
