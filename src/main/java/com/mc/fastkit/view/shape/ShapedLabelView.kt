/*
 * A horizontal, vertically centred ShapedLinearLayout that makes its own icon and text children.
 * It fills them from the ShapedLabelView attributes (src, text, text colour and size, icon size
 * and spacing), and its setters change them later. The shape itself comes from the parent class.
 */
package com.mc.fastkit.view.shape

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.mc.fastkit.R

/** A shaped label: an icon ([imageView]) and a text ([textView]) side by side. */
open class ShapedLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ShapedLinearLayout(context, attrs, defStyle) {

    /**
     * Declared above init, so both children exist before init adds and styles them.
     */
    val imageView: ImageView = ImageView(context)
    val textView: TextView = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // The icon is added first, so it sits at the start, before the text.
        addView(imageView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        val a = context.obtainStyledAttributes(attrs, R.styleable.ShapedLabelView)
        a.getDrawable(R.styleable.ShapedLabelView_android_src)?.let { imageView.setImageDrawable(it) }
        textView.text = a.getText(R.styleable.ShapedLabelView_android_text)
        if (a.hasValue(R.styleable.ShapedLabelView_android_textColor)) {
            textView.setTextColor(a.getColorStateList(R.styleable.ShapedLabelView_android_textColor))
        }
        if (a.hasValue(R.styleable.ShapedLabelView_android_textSize)) {
            // Unit 0 is pixels, matching the pixel value getDimension returns.
            textView.setTextSize(0, a.getDimension(R.styleable.ShapedLabelView_android_textSize, 0f))
        }
        // -1 marks the size as absent, so a size of 0 still applies.
        val size = a.getDimensionPixelSize(R.styleable.ShapedLabelView_label_iconSize, -1)
        if (size >= 0) setIconSize(size, size)
        setIconSpacing(a.getDimensionPixelSize(R.styleable.ShapedLabelView_label_iconSpacing, 0))
        a.recycle()
    }

    fun setText(text: CharSequence?) {
        textView.text = text
    }

    fun setIcon(@DrawableRes resId: Int) {
        imageView.setImageResource(resId)
    }

    fun setIconSize(width: Int, height: Int) {
        // The cast holds because init added the icon with LinearLayout params; reassigning the
        // params lays it out again.
        imageView.layoutParams = (imageView.layoutParams as LinearLayout.LayoutParams).also {
            it.width = width
            it.height = height
        }
    }

    /** The gap between the icon and the text, in px. */
    fun setIconSpacing(spacing: Int) {
        // A start margin on the text, so the gap follows the layout direction.
        textView.layoutParams = (textView.layoutParams as LinearLayout.LayoutParams).also { it.marginStart = spacing }
    }
}
