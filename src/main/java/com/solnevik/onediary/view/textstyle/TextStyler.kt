/*
 * Declares the title style fields that styled text views share, plus default with* setters that
 * only record a value and return the receiver for chaining. applyStyle copies a DiaryTitleBean
 * field by field through those setters, so implementations that override them also render each
 * change.
 */
package com.solnevik.onediary.view.textstyle

import com.solnevik.onediary.bean.DiaryTitleBean

/**
 * 标题样式设置
 */
interface TextStyler {

    //标题类型  需要初始默认值
    var textSize: Int

    //标题颜色  需要初始默认值
    var textColor: String

    //标题是否有下划线
    var underline: Boolean

    //标题是否有删除线
    var strike: Boolean

    //标题是否是斜体
    var italic: Boolean

    //标题是否是粗体
    var bold: Boolean

    fun withTextSize(size: Int): TextStyler {
        textSize = size
        return this
    }

    fun withTextColor(textColor: String): TextStyler {
        this.textColor = textColor
        return this
    }

    fun withUnderline(value: Boolean): TextStyler {
        underline = value
        return this
    }

    fun withStrike(value: Boolean): TextStyler {
        strike = value
        return this
    }

    fun withItalic(value: Boolean): TextStyler {
        italic = value
        return this
    }

    fun withBold(value: Boolean): TextStyler {
        bold = value
        return this
    }

    /**
     * Runs in this order: bold, italic, underline, strike, color, size; the bean's alignment and
     * title text are not used here.
     */
    fun applyStyle(style: DiaryTitleBean) {
        withBold(style.isBold)
        withItalic(style.isItalic)
        withUnderline(style.isUnderline)
        withStrike(style.isStrike)
        withTextColor(style.textColor)
        withTextSize(style.textSize)
    }
}
