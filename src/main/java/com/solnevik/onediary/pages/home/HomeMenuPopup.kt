package com.solnevik.onediary.pages.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.viewbinding.ViewBinding
import app.ext.setClickListener
import app.ext.setDrawableTop
import app.ext.showShort
import com.lxj.xpopup.core.AttachPopupView
import com.solnevik.onediary.R
import com.solnevik.onediary.databinding.LayoutHomeMenuBinding
import com.solnevik.onediary.widget.AppSettings

/**
 * 首页的三个点菜单弹窗
 */
class HomeMenuPopup(
    context: Context,
    private val clickSort: () -> Unit,
    private val clickTheme: () -> Unit,
) : AttachPopupView(context) {

    /**
     * Inflated while the popup is being constructed, so attachPopupContainer must already exist when this initializer
     * runs.
     */
    val binding: LayoutHomeMenuBinding = getViewBinding()

    override fun onCreate() {
        super.onCreate()
        with(binding){
            with(binding.tvSort) {
                // The label names the order a tap will switch to. For example, with 0 stored it
                // shows "oldest", and tapping stores 1.
                if (AppSettings.getHomeListSort() == 0) {
                    text = context.getString(R.string.sort_by_oldest)
                    setDrawableTop(AppCompatResources.getDrawable(context, R.mipmap.ic_menu_sort_oldest))
                } else {
                    text = context.getString(R.string.sort_by_latest)
                    setDrawableTop(AppCompatResources.getDrawable(context, R.mipmap.ic_menu_sort_latest))
                }
            }
            tvTheme.setClickListener {
                clickTheme()
                dismiss()
            }
            tvSort.setClickListener {
                // Toggles between 0 and 1. Any stored value other than 0 becomes 0.
                if (AppSettings.getHomeListSort() == 0) {
                    AppSettings.setHomeListSort(1)
                    context.getString(R.string.sort_by_oldest).showShort()
                } else {
                    AppSettings.setHomeListSort(0)
                    context.getString(R.string.sort_by_latest).showShort()
                }
                // Called after AppSettings is updated, so clickSort reads the new order.
                clickSort()
                dismiss()
            }
        }
    }

    /**
     * The root was inflated with attachPopupContainer as its parent but not attached, so it is added here.
     */
    override fun addInnerContent() {
        attachPopupContainer.addView(binding.root)
    }

    // Inflates the binding type T through its static inflate(LayoutInflater, ViewGroup, boolean) method
    internal inline fun <reified T : ViewBinding> getViewBinding(): T {
        // Boolean::class.java is the primitive boolean class, which matches the generated static
        // inflate signature. A binding type without this method throws NoSuchMethodException.
        val method = T::class.java.getDeclaredMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )
        method.isAccessible = true
        // The receiver is null because inflate is static. Passing false leaves attaching to addInnerContent().
        return method.invoke(null, LayoutInflater.from(context), attachPopupContainer, false) as T
    }
}
