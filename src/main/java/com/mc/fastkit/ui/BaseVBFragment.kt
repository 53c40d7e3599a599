/*
 * Supplies the fragment's view from a binding built by reflection. inflateView returns
 * binding.root, so BaseFragment.onCreateView triggers createBinding. That method finds the first
 * type argument of the nearest parameterized superclass and calls its static
 * inflate(LayoutInflater).
 */
package com.mc.fastkit.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * FragmentBase.封装了一些常用扩展方法和成员、初始化操作定义。
 */
open class BaseVBFragment<T : ViewBinding> : BaseFragment() {
    val viewBindingLazy = lazy { createBinding() }

    /**
     * Cached for the fragment instance's lifetime, so a later onCreateView gets the same root
     * view.
     */
    val binding: T by viewBindingLazy

    /**
     * Invoked during the layout inflation phase.
     */
    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): View? = binding.root

    /**
     * Invoked during the view binding creation phase.
     */
    @Suppress("UNCHECKED_CAST")
    open fun createBinding(): T {
        // 通过反射+泛型的方式获取ViewBinding实例
        var type = javaClass.genericSuperclass
        while (type !is ParameterizedType) {
            type = (type as Class<*>).genericSuperclass
        }
        val vbClass = (type as ParameterizedType).actualTypeArguments[0] as Class<*>
        return vbClass.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as T
    }
}
