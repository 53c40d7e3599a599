/*
 * Declares the contract for a rich text editor that runs inside an Android WebView, which
 * bindWebView supplies. Command methods like setBold or indent return nothing, while suspend or
 * callback methods read back contents, text, length, format, selection and bounds. The nested
 * sealed classes hold the string name for each option, and the data classes hold values read back
 * from the editor.
 */
package com.solnevik.richeditor

import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.annotation.Keep

/**
 * 本类管理富文本编辑器
 */
interface IRichEditor {
    /**
     * 获取内容
     * @param range 需要拿到哪部分的内容
     */
    suspend fun getContents(range: Selection? = null): Any?

    /**
     * 选中指定范围
     * @param index 选中的起始位置
     * @param length 选中的文本的长度  0表示插入到指定位置
     */
    fun setSelection(index: Int, length: Int = 0)

    fun bindWebView(webView: WebView)
    fun setBold(enabled: Boolean)
    fun setItalic(enabled: Boolean)
    fun setUnderline(enabled: Boolean)
    fun setStrikethrough(enabled: Boolean)
    fun removeFontSize()
    fun removeTextColor()
    fun focusEditor()
    fun blurEditor()
    fun redo()
    fun undo()
    fun clearFormat()
    fun outdent()
    fun indent()
    fun setRichText(value: String)
    fun setAlignment(align: TextAlign)
    fun setEditable(enabled: Boolean)
    fun setContents(contents: String)
    fun insertImage(imageId: Int, url: String)
    fun setFormat(list: ListType)
    fun setTextColor(color: String)
    fun setFontSize(size: String)
    /**
     * The callback has the ValueCallback<String> type that WebView.evaluateJavascript uses, and it
     * is nullable, so a caller may drop the result.
     */
    fun runScript(action: String, callback: ValueCallback<String>?)
    /**
     * Returns Any?, so callers must check or cast whatever type the script yields.
     */
    suspend fun evaluateForResult(script: String): Any?
    fun getContentsAsync(callback: (String) -> Unit)
    suspend fun getText(): String
    suspend fun getFormat(): Format
    /**
     * Returns Any?, while getLengthAsync hands back an Int, so the two length paths give different
     * result types.
     */
    suspend fun getLength(): Any?
    fun getLengthAsync(callback: (Int) -> Unit)
    suspend fun getSelection(): Selection
    suspend fun getBounds(): Bounds

    /**
     * Each name is a lowercase attribute key, and Format has a field named after each of these
     * except list.
     */
    sealed class Attribute(val name: String) {
        data object Bold : Attribute("bold")
        data object Italic : Attribute("italic")
        data object Underline : Attribute("underline")
        data object Strike : Attribute("strike")
        data object Size : Attribute("size")
        data object Align : Attribute("align")
        data object Color : Attribute("color")
        data object List : Attribute("list")
    }

    sealed class TextAlign(val name: String) {
        data object Left : TextAlign("")
        data object Center : TextAlign("center")
        data object Right : TextAlign("right")
        data object Justify : TextAlign("justify")
    }

    sealed class ListType(val name: String) {
        data object Ordered : ListType("ordered")
        data object Bullet : ListType("bullet")
        data object Unchecked : ListType("unchecked")
    }

    /**
     * Header levels use size names rather than numbers, so H1 maps to "huge" and H3 to "normal".
     */
    sealed class HeaderLevel(val name: String) {
        data object H1 : HeaderLevel("huge")
        data object H2 : HeaderLevel("large")
        data object H3 : HeaderLevel("normal")
    }

    /** 选择范围*/
    @Keep
    data class Bounds(
        val left: Float,
        val top: Float,
        val right: Float,
        val bottom: Float,
        val width: Float,
        val height: Float,
    )



    /**
     * 更新的属性
     */
    @Keep
    data class Format(
        val bold: Boolean? = null,
        val color: String? = null,
        val italic: Boolean? = null,
        val strike: Boolean? = null,
        val underline: Boolean? = null,
        val size: String? = null,
        val align: String? = null,
    )

    /** 选择范围*/
    data class Selection(val index: Int, val length: Int)

}
