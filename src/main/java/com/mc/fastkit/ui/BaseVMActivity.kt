/*
 * Adds a ViewModel to the binding activity. createViewModel takes the second type argument of the
 * nearest parameterized superclass and gets that class from a ViewModelProvider scoped to this
 * activity. onCreate then registers the ViewModel as an observer of the activity lifecycle, after
 * the binding content is set.
 */
package com.mc.fastkit.ui

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.ext.cast
import java.lang.reflect.ParameterizedType

/**
 * Desc:    封装ViewModel
 *
 */
open class BaseVMActivity<T : ViewBinding, V : BaseViewModel> : BaseVBActivity<T>() {

    private val viewModelLazy = lazy { createViewModel() }

    open val viewModel: V by viewModelLazy

    /**
     * 通过反射+泛型的方式获取ViewModel实例
     * @return VM
     */
    open fun createViewModel(): V {
        var type = javaClass.genericSuperclass
        while (type !is ParameterizedType) {
            type = (type as Class<*>).genericSuperclass
        }
        // Index 1 needs that superclass to declare both the binding and the ViewModel arguments.
        val vmArgument = (type as ParameterizedType).actualTypeArguments[1]
        val vmClass = vmArgument.cast<Class<V>>()
        return ViewModelProvider(this).get(vmClass)
    }

    /**
     * 添加页面加载控制函数遍历
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //添加页面加载控制函数遍历
        lifecycle.addObserver(viewModel)
    }
}
