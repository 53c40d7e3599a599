/*
 * Drives a Quill editor running inside an Android WebView by building JavaScript statements and
 * sending them through evaluateJavascript. Commands that need an answer either take a
 * ValueCallback or suspend a coroutine until the WebView delivers the script's return value as
 * JSON text. That text is then parsed with Gson. Formatting calls first read the current
 * selection, then choose between formatting at the cursor and formatting over the selected range.
 */
package com.solnevik.richeditor

import android.util.Log
import android.webkit.ValueCallback
import android.webkit.WebView
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class WebRichEditor {
    /**
     * bindWebView must run before any command, or the lateinit access throws.
     */
    private lateinit var webView: WebView
    /**
     * Logs every script before running it. A null callback means the script's result is discarded.
     */
    fun evaluate(action: String, callback: ValueCallback<String>?) {
        Log.i(WebRichEditor::class.java.simpleName, "command:$action")
        webView.evaluateJavascript(action, callback)
    }

    /**
     * Suspends until the WebView calls back. The result is JSON-encoded, so a string comes back
     * wrapped in quotes.
     */
    suspend fun evaluateForResult(script: String) = suspendCoroutine<String> { cont ->
        evaluate(script, ResumeCallback(cont))
    }

    /**
     * Gson emits a quoted, escaped JSON string literal, which is also a valid JavaScript string,
     * so "red" becomes "\"red\"".
     */
    private fun jsString(value: String): String = Gson().toJson(value)


    fun blur() = evaluate("quill.blur();", null)
    fun focus() = evaluate("quill.focus();", null)
    fun setEnabled(enable: Boolean) {
        if (enable) {
            evaluate("quill.enable()", null)
        } else {
            evaluate("quill.disable()", null)
        }
    }
    fun bindWebView(webView: WebView) {
        this.webView = webView
    }
    fun redo() = evaluate("quill.history.redo();", null)
    fun undo() = evaluate("quill.history.undo();", null)

    fun setBold(bold: Boolean) = applyFormat(IRichEditor.Attribute.Bold, bold)

    fun setItalic(italic: Boolean) = applyFormat(IRichEditor.Attribute.Italic, italic)

    fun setStrike(strike: Boolean) = applyFormat(IRichEditor.Attribute.Strike, strike)

    fun setUnderline(underline: Boolean) = applyFormat(IRichEditor.Attribute.Underline, underline)

    /**
     * The enum name is inserted between single quotes as JavaScript source, with no escaping.
     */
    fun applyListType(style: IRichEditor.ListType) = applyFormat(IRichEditor.Attribute.List, "'${style.name}'")

    fun formatList(list: String) = evaluate("quill.format('list',${jsString(list)});", null)


    fun setFontSize(size: String) = applyFormat(IRichEditor.Attribute.Size, jsString(size))

    /**
     * Passing false removes the size format instead of setting one.
     */
    fun clearFontSize() = applyFormat(IRichEditor.Attribute.Size, false)

    fun clearColor() = applyFormat(IRichEditor.Attribute.Color, false)

    fun setColor(color: String) = applyFormat(IRichEditor.Attribute.Color, jsString(color))

    fun setAlignment(align: IRichEditor.TextAlign) = applyFormat(IRichEditor.Attribute.Align, "'${align.name}'")

    /**
     * Uses Quill's relative indent values, so each call moves one level.
     */
    fun outdent() = evaluate("quill.format('indent','-1');", null)

    fun indent() = evaluate("quill.format('indent','+1');", null)

    /**
     * The selection is read first. With no selection it falls back to index 0 and length 0.
     */
    fun removeAllFormats() = getSelectionAsync {
        evaluate("quill.removeFormat(${it.index},${it.length})", null)
    }

    /**
     * The args value must already be JavaScript source text, such as true or a quoted string. With
     * no selected length, quill.format styles the cursor. Otherwise alignment uses formatLine and
     * every other attribute uses formatText. Example: selection (4,3) with setBold(true) gives
     * quill.formatText(4,3,'Bold',true).
     */
    private fun applyFormat(action: IRichEditor.Attribute, args: Any) = getSelectionAsync {
        if (it.length <=0) {
            evaluate("quill.format('${action.name}',$args);", null)
        } else {
            evaluate(if (action == IRichEditor.Attribute.Align) "quill.formatLine(${it.index},${it.length},'${action.name}',$args)"
            else "quill.formatText(${it.index},${it.length},'${action.name}',$args)", null);
        }
    }

    /**
     * Makes two script round trips: one for the selection index, then one for the bounds. An empty
     * result yields all-zero bounds.
     */
    suspend fun getBounds(): IRichEditor.Bounds {
        val selection = getSelection()
        val json = evaluateForResult("quill.getBounds(${selection.index})")
        if (json.isNullOrEmpty()) {
            return IRichEditor.Bounds(0f, 0f, 0f, 0f, 0f, 0f)
        }
        return Gson().fromJson(json, IRichEditor.Bounds::class.java)!!
    }

    /**
     * Bridges the WebView callback to a coroutine. A continuation may resume only once, so a
     * second callback would throw.
     */
    internal class ResumeCallback(private val cont: Continuation<String>) :
        ValueCallback<String> {
        fun resumeWithString(value: String) {
            cont.resume(value)
        }

        override fun onReceiveValue(value: String) {
            resumeWithString(value)
        }
    }

    /**
     * Parses and re-serializes the input so that only well-formed JSON reaches the script. Invalid
     * input is logged and no command is sent.
     */
    fun setContents(value: String) {
        val json = try {
            Gson().toJson(Gson().fromJson(value, JsonElement::class.java))
        } catch (e: JsonParseException) {
            Log.w(WebRichEditor::class.java.simpleName, "invalid contents", e)
            return
        }
        evaluate("quill.setContents($json)", null)
    }

    /**
     * A null or zero-length selection requests the whole document.
     */
    suspend fun getContents(selection: IRichEditor.Selection?): String {
        return if (selection == null || selection.length == 0) {
            evaluateForResult("quill.getContents()")
        } else {
            evaluateForResult("quill.getContents(${selection.index},${selection.length})")
        }
    }

    fun getContentsAsync(cb: (String) -> Unit) {
        evaluate("quill.getContents()", ValueCallback {
            cb(it)
        })
    }
    suspend fun getFormat(): IRichEditor.Format {
        val selection = getSelection()
        val ret =  if (selection.length > 0) {
            evaluateForResult("quill.getFormat(${selection.index},${selection.length})")
        } else {
            evaluateForResult("quill.getFormat()")
        }
        // Any result containing both brackets returns a default Format instead of being parsed.
        if(ret.contains("[") && ret.contains("]")){
            return IRichEditor.Format()
        }
        return Gson().fromJson(ret, IRichEditor.Format::class.java)
    }

    suspend fun getLength(): Int {
        // Non-numeric output throws NumberFormatException.
        return evaluateForResult("quill.getLength()").toInt()
    }
    fun getLengthAsync(cb: (Int) -> Unit) {
        evaluate("quill.getLength()", ValueCallback {
            cb(it.toInt())
        })
    }

    fun setSelection(index: Int, length: Int) {
        evaluate("quill.setSelection($index,$length)", null)
    }

    suspend fun getSelection(): IRichEditor.Selection {
        return parseRange(evaluateForResult("quill.getSelection()"))
    }

    fun getSelectionAsync(cb: (IRichEditor.Selection) -> Unit) {
        evaluate("quill.getSelection()", ValueCallback {
            cb(parseRange(it))
        })
    }

    /**
     * The result is still JSON-quoted. A lone newline, which is what an empty editor holds, is
     * mapped to "".
     */
    suspend fun getText(): String {
        val data = evaluateForResult("quill.getText(0)")
        if (data == "\"\\n\"") {
            return ""
        }
        return data
    }

    private fun parseRange(json: String): IRichEditor.Selection {
        // When Quill has no selection the result is null, which becomes Selection(0,0).
        // applyFormat then treats that as cursor formatting.
        return if (json.isEmpty() || json == "null" || json == "NULL") {
            IRichEditor.Selection(0, 0)
        } else {
            Gson().fromJson(json, IRichEditor.Selection::class.java)!!
        }
    }

    fun insertImage(index: Int, url: String) {
        // escape the url so it cannot break out of the single-quoted script literal
        val escapedUrl = url.replace("\\", "\\\\").replace("'", "\\'")
        evaluate("quill.insertEmbed($index,'image','$escapedUrl')", null)
    }
}
