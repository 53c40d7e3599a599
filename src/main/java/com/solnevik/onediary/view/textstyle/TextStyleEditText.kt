/*
 * Gives an EditText the TextStyler title style, so each with* call records a flag and also pushes
 * it onto the view's typeface, paint, color or size. The style property swaps data with
 * DiaryTitleBean: reading it takes a snapshot of the text, the alignment and the recorded fields,
 * and writing it runs applyStyle and then sets the title text.
 */
package com.solnevik.onediary.view.textstyle

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatEditText
import com.solnevik.onediary.bean.DiaryTitleBean
import com.solnevik.onediary.widget.AppSettings
import com.solnevik.richeditor.IRichEditor

class TextStyleEditText
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatEditText(context, attrs, defStyleAttr), TextStyler {

    //标题类型  需要初始默认值
    override var textSize: Int = 1

    //标题颜色  需要初始默认值
    override var textColor: String = "#444444"

    //标题是否有下划线
    override var underline: Boolean = false

    //标题是否有删除线
    override var strike: Boolean = false

    //标题是否是斜体
    override var italic: Boolean = false

    //标题是否是粗体
    override var bold: Boolean = true

    /**
     * 一级标题
     */
    private val heading1Default by lazy {
        // Computed on first access and cached for this view; falls back to 15 whenever the config
        // chain yields null.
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

    // The narrower return type lets calls chain into EditText methods; the typeface is rebuilt
    // from both the bold and italic flags.
    override fun withBold(value: Boolean): TextStyleEditText {
        bold = value
        updateTypeface()
        return this
    }

    var style: DiaryTitleBean
        get() {
            // Only an exact CENTER or END gravity maps to Center or Right; any other value,
            // combined flags included, reads as Left.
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
                // applyStyle sets the flags, color and size first, then the title replaces the
                // current content.
                applyStyle(this)
                setText(title)
                invalidate()
            }
        }


    private fun updateTypeface() {
        // Typeface.create keeps the current family and swaps only its style, e.g. bold true and
        // italic false gives BOLD, and both true gives BOLD_ITALIC.
        typeface =
            Typeface.create(typeface, if (bold and italic) Typeface.BOLD_ITALIC else if (italic) Typeface.ITALIC else if (bold) Typeface.BOLD else Typeface.NORMAL)
    }

    override fun withItalic(value: Boolean): TextStyleEditText {
        italic = value
        updateTypeface()
        return this
    }

    override fun withStrike(value: Boolean): TextStyleEditText {
        strike = value
        paint.isStrikeThruText = strike
        // TextView redraws on setTextColor only when the color changes, so switching to black and
        // back forces a redraw with the new strike flag.
        setTextColor(Color.BLACK)
        setTextColor(Color.parseColor(this.textColor))
        return this
    }

    override fun withTextColor(textColor: String): TextStyleEditText {
        this.textColor = textColor
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, after
        // textColor has already been stored.
        setTextColor(Color.parseColor(this.textColor))
        return this
    }

    override fun withTextSize(size: Int): TextStyleEditText {
        // The property keeps the heading index, not a point size; the local below shadows it.
        textSize = size
        // the config is read, but the sizes come from the cached heading defaults
        AppSettings.getInitConfig()
        // Index 0 and 1 pick h1 and h2, and any other value picks h3, e.g. size 1 with no config
        // gives 16, which setTextSize treats as sp.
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

    override fun withUnderline(value: Boolean): TextStyleEditText {
        underline = value
        paint.isUnderlineText = underline
        setTextColor(Color.BLACK)
        setTextColor(Color.parseColor(this.textColor))
        return this
    }
}
