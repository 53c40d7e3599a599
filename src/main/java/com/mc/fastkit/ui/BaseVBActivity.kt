/*
 * Builds the activity's view binding by reflection and makes its root the content view.
 * createBinding walks up the generic superclasses to the first parameterized one, takes its first
 * type argument, and invokes that class's static inflate(LayoutInflater). The lazy delegate runs
 * this only once, on first access.
 */
package com.mc.fastkit.ui

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Desc:    封装ViewBinding.封装了一些常用扩展方法和成员
 *
 * <p>
 * 支持使用ViewBinding来获取视图实例：<br>
 * val textView =  binding.textView
 * <p>
 * 代替了：<br>
 * val textView =  findViewById<TextView>(R.id.textView)
 */
open class BaseVBActivity<T : ViewBinding> : BaseActivity() {
    /**
     * Public Lazy, so callers can test isInitialized() without forcing the reflective inflate.
     */
    val viewBindingLazy = lazy { createBinding() }

    val binding: T by viewBindingLazy

    @Suppress("UNCHECKED_CAST")
    open fun createBinding(): T {
        //通过反射+泛型的方式获取ViewBinding实例
        val viewBinding: T
        //javaClass.genericSuperclass:返回直接超类的类型,genericSuperclass可以返回包含泛型参数的超类
        var type = javaClass.genericSuperclass
        //循环找到带有泛型的父类,用来解决多层继承
        while (type !is ParameterizedType) {
            // Climbs one level per pass; some superclass in the chain must pass a concrete binding
            // class as its first type argument.
            type = (type as Class<*>).genericSuperclass
        }
        //获取 <>里面的泛型
        val actualTypeArguments = (type as ParameterizedType).actualTypeArguments
        //getMethod取一个方法 ,此处执行的是 BaseVBActivity<T : ViewBinding>中T的inflate
        // (具体可以看具体的实现类,比如MainActivity中ActivityMainBinding的inflate),不同的地方不同
        val method = (actualTypeArguments[0] as Class<*>).getMethod("inflate", LayoutInflater::class.java)
        //执行对应的inflate获取binding
        // inflate(LayoutInflater inflater),所以第一个参数是实例,后面的才是参数

        viewBinding = method.invoke(null, layoutInflater) as T

        return viewBinding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // First read of binding, which runs createBinding once BaseActivity setup in
        // super.onCreate is done.
        setContentView(binding.root)
    }
}
