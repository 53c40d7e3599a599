package com.solnevik.onediary.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.mc.fastkit.dialog.BottomSheetDialog
import java.lang.reflect.ParameterizedType

abstract class BindingBottomSheetDialog<V: ViewBinding,T:
BindingBottomSheetDialog<V, T>>(context: Context):BottomSheetDialog<T>(context){

    /**
     * Created on first access of binding, so createBinding runs at most once per dialog.
     */
    private val bindingLazy: Lazy<V> = lazy { createBinding() as V }
    val binding: V
        get() = bindingLazy.value

    override fun onCreateContent() {
        // Hand the binding's root view to the dialog
        setContentView(binding.root)

        // Perform additional setup if needed
        setupContent()
    }

    abstract fun setupContent()

    open fun createBinding(): ViewBinding {
        // Use reflection to get the ViewBinding class and inflate method dynamically
        var superClass = javaClass.genericSuperclass
        // Walks up to the first parameterized superclass, whose first type argument must be the
        // ViewBinding class. With no generic ancestor, the cast throws.
        while (superClass !is ParameterizedType) {
            superClass = (superClass as Class<*>).genericSuperclass
        }

        val parameterizedType = superClass as ParameterizedType
        val genericReturnType = parameterizedType.actualTypeArguments[0] as Class<*>
        val inflateMethod = genericReturnType.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )

        // false keeps the root unattached; onCreateContent() hands it to setContentView itself.
        return (
            inflateMethod.invoke(
                null,
                LayoutInflater.from(context),
                container,
                false
            )!!
        ) as ViewBinding
    }

}
