/*
 * Builds a dialog whose content comes from a ViewBinding inflated by reflection, created on first
 * read of binding. onCreateContent sets the binding root as the content view and then calls
 * initViews, so subclasses can use binding there with its views already attached.
 */
package com.mc.fastkit.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class BindingDialog<V : ViewBinding, T : BindingDialog<V, T>>(context: Context) :
    SimpleDialog<T>(context) {

    @Suppress("UNCHECKED_CAST")
    val binding: V by lazy { createBinding() as V }

    override fun onCreateContent() {
        // Reading binding here inflates it if nothing has read it before.
        setContentView(binding.root)
        initViews()
    }

    /**
     * Inflates the binding class given as the first type argument of the nearest
     * parameterized superclass via its static `inflate` method.
     */
    open fun createBinding(): ViewBinding {
        var type: Type = this::class.java.genericSuperclass
        // Walks up through non-generic subclasses until a parameterized superclass is found,
        // casting each step to Class.
        while (type !is ParameterizedType) {
            type = (type as Class<*>).genericSuperclass
        }
        // For a subclass of BindingDialog<FooBinding, X>, this yields FooBinding.
        val bindingClass = type.actualTypeArguments[0]
        val viewBindingInflater = (bindingClass as Class<*>)
            .getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.java
            )
        // Null receiver because inflate is static; false keeps the root detached from container
        // until setContentView adds it.
        return (
            viewBindingInflater.invoke(
                null,
                LayoutInflater.from(context),
                container,
                false
            )!!
        ) as ViewBinding
    }

    abstract fun initViews()

}
