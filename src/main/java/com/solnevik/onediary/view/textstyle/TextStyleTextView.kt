/*
 * Applies the TextStyler title style to a read-only TextView, keeping the recorded flags in step
 * with the typeface, paint, color and size. Values from a DiaryTitleBean flow in through the style
 * setter, which runs applyStyle, and reading style packs the current state back into a bean. The
 * class is open, so subclasses inherit these overrides.
 */
package com.solnevik.onediary.view.textstyle

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.solnevik.onediary.bean.DiaryTitleBean
import com.solnevik.onediary.widget.AppSettings
import com.solnevik.richeditor.IRichEditor

open class TextStyleTextView
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr), TextStyler {
    /**
     * 标题类型  需要初始默认值
     */
    override var textSize: Int = 1

    /**
     * 标题颜色  需要初始默认值
     */
    override var textColor: String = "#444444"

    /**
     * 标题是否有下划线
     */
    override var underline: Boolean = false

    /**
     * 标题是否有删除线
     */
    override var strike: Boolean = false

    /**
     * 标题是否是斜体
     */
    override var italic: Boolean = false

    /**
     * 标题是否是粗体
     */
    override var bold: Boolean = true

    /**
     * 一级标题
     */
    private val heading1Default by lazy {
        // Read lazily once per instance; 15 is used when AppSettings gives no value.
        AppSettings.getInitConfig()?.h1 ?: 15
    }

    /**
     * 二级标题
     */
    private val heading2Default by lazy {
        AppSettings.getInitConfig()?.h2 ?: 16
    }

    /**
     * 三级标题
     */
    private val heading3Default by lazy {
        AppSettings.getInitConfig()?.h3 ?: 17
    }

    private val h1
        get() = heading1Default

    private val h2
        get() = heading2Default

    private val h3
        get() = heading3Default

    private fun updateTypeface() {
        // The style is chosen from both flags, so turning italic off while bold stays on leaves
        // BOLD.
        typeface =
            Typeface.create(typeface, if (bold and italic) Typeface.BOLD_ITALIC else if (italic) Typeface.ITALIC else if (bold) Typeface.BOLD else Typeface.NORMAL)
    }

    var style: DiaryTitleBean
        get() {
            // Gravity is compared by equality, so a value such as CENTER_VERTICAL or START falls
            // through to Left.
            val textAlign = when (gravity) {
                Gravity.CENTER -> IRichEditor.TextAlign.Center.name
                Gravity.END -> IRichEditor.TextAlign.Right.name
                else -> IRichEditor.TextAlign.Left.name
            }
            return DiaryTitleBean(
                text.toString(),
                textAlign,
                bold,
                italic,
                underline,
                strike,
                textColor,
                textSize
            )
        }
        set(value) {
            value.apply {
                // The bean's alignment is not read; the setters run before the title text is set.
                applyStyle(this)
                setText(title)
                invalidate()
            }
        }

    override fun withBold(value: Boolean): TextStyleTextView {
        bold = value
        updateTypeface()
        return this
    }

    override fun withItalic(value: Boolean): TextStyleTextView {
        italic = value
        updateTypeface()
        return this
    }

    override fun withStrike(value: Boolean): TextStyleTextView {
        strike = value
        paint.isStrikeThruText = strike
        // Setting a different color first makes the following setTextColor count as a change,
        // which redraws the text with the updated strike paint flag.
        setTextColor(Color.BLACK)
        setTextColor(Color.parseColor(this.textColor))
        return this
    }

    override fun withTextColor(textColor: String): TextStyleTextView {
        this.textColor = textColor
        // Unparseable color strings make parseColor throw after the field is updated.
        setTextColor(Color.parseColor(this.textColor))
        return this
    }

    override fun withTextSize(size: Int): TextStyleTextView {
        // The stored value is the heading index; the sp size comes from the mapping below, e.g.
        // index 0 with no config gives 15.
        textSize = size
        val textSize = when (size) {
            0 -> h1
            1 -> h2
            else -> h3
        }
        setTextSize(
            textSize.toFloat()
        )
        return this
    }

    override fun withUnderline(value: Boolean): TextStyleTextView {
        underline = value
        // Same black-then-real color step as withStrike, so the underline shows without waiting
        // for another redraw.
        paint.isUnderlineText = underline
        setTextColor(Color.BLACK)
        setTextColor(Color.parseColor(this.textColor))
        return this
    }
}
