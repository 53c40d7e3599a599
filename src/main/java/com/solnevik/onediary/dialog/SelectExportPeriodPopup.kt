/*
 * A bottom popup that lets the user pick an export period on a wheel and passes the chosen
 * ExportPeriodBean to clickOk. The binding is inflated by reflection while the popup is
 * constructed, with bottomPopupContainer as its parent. onCreate wires the close and confirm
 * buttons and preselects the wheel row whose value equals period. addInnerContent then adds the
 * inflated root to that container.
 */
package com.solnevik.onediary.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ext.setClickListener
import com.lxj.xpopup.core.BottomPopupView
import com.solnevik.onediary.bean.ExportPeriodBean
import com.solnevik.onediary.bean.exportPeriodBeans
import com.solnevik.onediary.databinding.LayoutPopSelectExportPeriodBinding

// 导出数据选择时间周期
@SuppressLint("ViewConstructor")
class SelectExportPeriodPopup(
    context: Context,
    private val period:Int,
    val clickOk: (ExportPeriodBean) -> Unit
) : BottomPopupView(context) {


    val binding = getViewBinding<LayoutPopSelectExportPeriodBinding>()

    override fun onCreate() {
        super.onCreate()
        binding.ivDownPop.setClickListener { dismiss() }
        binding.ivOk.setClickListener {
            // The wheel index can be used directly on exportPeriodBeans because PeriodWheelAdapter
            // reads the same list in the same order.
            clickOk(exportPeriodBeans[binding.wheelPeriod.currentItem])
            dismiss()
        }

        binding.wheelPeriod.adapter = PeriodWheelAdapter()
        // indexOfLast gives -1 when no bean's value equals period, and picks the last match when
        // values repeat.
        binding.wheelPeriod.currentItem = exportPeriodBeans.indexOfLast { it.value == period }
    }

    override fun addInnerContent() {
        // 将自定义View添加到弹窗视图容器
        bottomPopupContainer.addView(binding.root)
    }

    // 通过反射调用 ViewBinding 的 inflate 方法，父布局为弹窗容器
    internal inline fun <reified T : ViewBinding> getViewBinding(): T {
        // Finds the generated static inflate(LayoutInflater, ViewGroup, boolean);
        // Boolean::class.java resolves to the primitive boolean, which that signature needs.
        val method = T::class.java.getDeclaredMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )
        method.isAccessible = true
        // The receiver is null because inflate is static, and attachToParent is false, so the root
        // is only added later in addInnerContent.
        return method.invoke(null, LayoutInflater.from(context), bottomPopupContainer, false) as T
    }

}
