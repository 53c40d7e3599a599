/*
 * Adds a ViewModel to the binding fragment, resolved from the second type argument of the nearest
 * parameterized superclass. When isUseActivityScope is true, the instance comes from the host
 * activity's provider, so it is shared with the activity and other fragments requesting that
 * class. Otherwise it comes from the fragment's own provider. onCreateView registers it on the
 * fragment lifecycle before the binding is inflated.
 */
package com.mc.fastkit.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.ext.cast
import java.lang.reflect.ParameterizedType

/**
 * Desc:    封装ViewModel
 *
 */
open class BaseVMFragment<T : ViewBinding, VM : BaseViewModel> : BaseVBFragment<T>() {

    private val viewModelLazy = lazy { createViewModel() }

    open val viewModel: VM by viewModelLazy

    /**
     * 是否从Activity作用域获取ViewModel（与Activity及其他Fragment共享），默认为true。<p>
     * 返回false时使用Fragment自身作用域
     */
    open val isUseActivityScope = true

    /**
     * 通过反射+泛型的方式获取ViewModel实例
     * @return VM
     */
    open fun createViewModel(): VM {
        var type = javaClass.genericSuperclass
        while (type !is ParameterizedType) {
            type = (type as Class<*>).genericSuperclass
        }
        val vmArgument = (type as ParameterizedType).actualTypeArguments[1]
        val vmClass = vmArgument.cast<Class<VM>>()
        // isUseActivityScope is read only at the first access of viewModel, so changing it
        // afterwards has no effect.
        return if (isUseActivityScope)
            ViewModelProvider(requireActivity(), defaultViewModelProviderFactory).get(vmClass)
        else
            ViewModelProvider(this).get(vmClass)
    }

    /**
     * 添加页面加载控制函数遍历
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        //添加页面加载控制函数遍历
        lifecycle.addObserver(viewModel)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

}
