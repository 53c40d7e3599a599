/*
 * Hosts a Quill-based HTML editor from the app assets inside a WebView, passing the formatting and
 * content calls of IRichEditor to a WebRichEditor bound to this view. Construction runs
 * initialize, which binds the editor, enables JavaScript, exposes this object to the page as
 * "diaryInterface", loads the page and installs a client. That client applies language and
 * editability once the page finishes loading, then runs any queued load callbacks. Page-specific
 * helpers build JavaScript call strings, JSON-encoding string arguments with Gson. Calls from the
 * page arrive through @JavascriptInterface methods, which parse JSON into MediaBean objects and
 * pass them to the registered listeners.
 */
package com.solnevik.richeditor

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.KeyEvent
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.Keep
import androidx.core.view.children
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mc.fastkit.log.LogUtils
import com.solnevik.richEditor.R
import java.util.Locale

@SuppressLint("SetJavaScriptEnabled")
class RichView @JvmOverloads
constructor( context: Context, private val attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.webViewStyle, defStyleRes:Int=0) : WebView(context, attrs, defStyleAttr, defStyleRes),
    IRichEditor {
    // The delegate that runs nearly every IRichEditor call; it is bound to this view in initialize
    // before the page loads.
    val editor = WebRichEditor()
    // Set to true by onPageFinished, or by an outside call to setPageLoaded; nothing here resets
    // it.
    private var pageLoaded: Boolean = false
    // Each queued callback receives the finished page URL and runs once, because the list is
    // cleared after it is drained; one added after loading waits for the next onPageFinished.
    private var pageLoadCallbacks = mutableListOf<(String) -> Unit>()
    /**
     * 媒体删除
     */
    private var mediaDeleteListener: ((MediaBean?) -> Unit)? = null
    /**
     * 文本编辑
     */
    private var textChangedListener: ((Int) -> Unit)? = null

    // Receives the index of the clicked media item and the parsed list, which is null when the
    // page sends an empty string.
    private var viewMediaListener: ((Int, List<MediaBean>?) -> Unit)? = null
    /**
     *  音频名称编辑
     */
    private var audioRenameListener: ((Int, String) -> Unit)? = null

    fun setOnMediaDeleteListener(listener: (MediaBean?) -> Unit) {
        mediaDeleteListener = listener
    }

    fun setOnTextChangedListener(listener: (Int) -> Unit) {
        textChangedListener = listener
    }

    fun setOnViewMediaListener(listener: (Int, List<MediaBean>?) -> Unit) {
        viewMediaListener = listener
    }

    fun setOnAudioRenameListener(listener: (Int, String) -> Unit) {
        audioRenameListener = listener
    }

    @SuppressLint("JavascriptInterface", "SetJavaScriptEnabled")
    private fun initialize() {
        bindWebView(this)
        setBackgroundColor(Color.TRANSPARENT)
        // Registered before loadUrl, since WebView exposes an added interface object only to pages
        // loaded after the call.
        addJavascriptInterface(this, "diaryInterface")
        //加载前端H5页面
        settings.javaScriptEnabled = true
        settings.allowUniversalAccessFromFileURLs = false
        settings.allowFileAccess = true
        settings.allowFileAccessFromFileURLs = true
        loadUrl("file:///android_asset/quill.html")

        //获取自定义属性参数
        val array = context.obtainStyledAttributes(attrs, R.styleable.RichView)
        // Editing stays enabled when the re_editable attribute is absent; the value is captured by
        // the client below because the array is recycled before the page finishes.
        val editable = array.getBoolean(R.styleable.RichView_re_editable, true)
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                //切换系统语言
                runScript("window.setLanguage(${Gson().toJson(Locale.getDefault().country)})", null)
                //设置标记位
                setPageLoaded(true)
                //是否可编辑
                setEditable(editable)
                //执行加载回调
                pageLoadCallbacks.forEach {
                    it.invoke(url)
                }
                // Clearing after the loop keeps a reload from running the same callbacks a second
                // time.
                pageLoadCallbacks.clear()
            }
        }

        array.recycle()
    }

    override fun bindWebView(webView: WebView) {
        editor.bindWebView(webView)
    }

    override fun setBold(enabled: Boolean) {
        editor.setBold(enabled)
    }

    override fun removeFontSize() {
        editor.clearFontSize()
    }

    override fun removeTextColor() {
        editor.clearColor()
    }

    override fun redo() {
        editor.redo()
    }

    override fun undo() {
        editor.undo()
    }

    override fun clearFormat() {
        editor.removeAllFormats()
    }

    override fun outdent() {
        editor.outdent()
    }

    override fun indent() {
        editor.indent()
    }

    override fun setRichText(value: String) {
        // Rich text goes through formatList, not setContents, so the two entry points are not
        // interchangeable.
        editor.formatList(value)
    }

    override fun setAlignment(align: IRichEditor.TextAlign) {
        editor.setAlignment(align)
    }

    override fun setUnderline(enabled: Boolean) {
        editor.setUnderline(enabled)
    }

    override fun setItalic(enabled: Boolean) {
        editor.setItalic(enabled)
    }

    override fun setStrikethrough(enabled: Boolean) {
        editor.setStrike(enabled)
    }

    override fun setEditable(enabled: Boolean) {
        editor.setEnabled(enabled)
    }


    override fun setContents(contents: String) {
        editor.setContents(contents)
    }

    override fun insertImage(imageId: Int, url: String) {
        editor.insertImage(imageId, url)
    }

    override fun blurEditor() {
        editor.blur()
    }

    override fun focusEditor() {
        editor.focus()
    }

    override fun setFormat(list: IRichEditor.ListType) {
        editor.applyListType(list)
    }

    override fun setTextColor(color: String) {
        editor.setColor(color)
    }

    override fun setFontSize(size: String) {
        editor.setFontSize(size)
    }

    // Every script helper below passes through this call; a null callback discards the script's
    // result.
    override fun runScript(action: String, callback: ValueCallback<String>?) {
        editor.evaluate(action, callback)
    }

    override suspend fun evaluateForResult(script: String): Any? {
        return editor.evaluateForResult(script)
    }

    override fun getContentsAsync(callback: (String) -> Unit) {
        editor.getContentsAsync(callback)
    }

    override suspend fun getContents(selection: IRichEditor.Selection?): String {
        return editor.getContents(selection)
    }

    override suspend fun getText(): String {
        return editor.getText()
    }

    override suspend fun getFormat(): IRichEditor.Format {
        return editor.getFormat()
    }

    override suspend fun getLength(): Any? {
        return editor.getLength()
    }

    override fun getLengthAsync(callback: (Int) -> Unit) {
        editor.getLengthAsync(callback)
    }

    override suspend fun getSelection(): IRichEditor.Selection {
        return editor.getSelection()
    }

    override suspend fun getBounds(): IRichEditor.Bounds {
        return editor.getBounds()
    }

    override fun setSelection(start: Int, end: Int) {
        editor.setSelection(start, end)
    }

    fun insertContents(index: Int, content: String) {
        // content is spliced in without encoding, so the caller must pass a valid JavaScript
        // expression such as a JSON array, not plain text.
        runScript("quill.insertContents($index,$content)", null)
    }

    fun insertMediaList(data: List<MediaBean>) {
        runScript("window.insertMediaList(${Gson().toJson(data)})", null)
    }

    suspend fun getMediaList(): List<MediaBean>? {
        // The script must return a string, because the cast has no fallback; an empty string
        // becomes a null list in toMediaBeans.
        val result = evaluateForResult("window.getMediaList()") as String
        return toMediaBeans(result)
    }

    fun setAudioName(index: Int, name: String) {
        // JSON encoding escapes quotes in the name, so a"b is sent as "a\"b" and cannot end the
        // string literal early.
        runScript("window.audioNename($index,${Gson().toJson(name)})", null)
    }

    fun setLocationStatus(index: Int, location: String) {
        runScript("window.setLocationStatus($index,${Gson().toJson(location)})", null)
    }

    fun setThemeColor(color: String) {
        runScript("window.setThemeColor(${Gson().toJson(color)})", null)
    }

    fun setFontColor(color: String) {
        runScript("window.setFontColor(${Gson().toJson(color)})", null)
    }

    fun setBodyTop(top: Int) {
        // The top value is sent quoted as a string, e.g. '120', while setNativeHeight below sends
        // a bare number.
        runScript("window.setBodyTop('$top')", null)
    }

    fun setFullHeight(height: Int) {
        runScript("window.setNativeHeight($height)", null)
    }

    /**
     * JS前端媒体删除
     */
    @JavascriptInterface
    fun deleteMedia(data: String) {
        LogUtils.info("deleteMedia:$data")
        // An empty payload reaches the listener as null rather than as a MediaBean with default
        // values.
        mediaDeleteListener?.invoke(parseMediaBean(data))
    }

    /**
     * JS,点击媒体事件
     */
    @JavascriptInterface
    fun viewMediaList(current: Int, data: String) {
        LogUtils.info("viewMediaList:$data")
        viewMediaListener?.invoke(current,toMediaBeans(data))
    }


    /**
     * JS回调字数
     */
    @JavascriptInterface
    fun setWordNum(num: Int) {
        LogUtils.info("setWordNum:$num")
        // num is the word count reported by the page; the listener runs on the thread WebView uses
        // for JavaScript interface calls, not on the UI thread.
        textChangedListener?.invoke(num)
    }

    private var openTempListener: (() -> Unit)? = null

    fun setOnOpenTempListener(onOpenTempListener: () -> Unit) {
        openTempListener = onOpenTempListener
    }

    /**
     * JS,前端打开模板
     */
    @JavascriptInterface
    fun openTemplate() {
        LogUtils.info("openTemplate")
        openTempListener?.invoke()
    }

    private var openLocationListener: (() -> Unit)? = null
    fun setOnOpenLocationListener(listener: () -> Unit) {
        openLocationListener = listener
    }

    /**
     * JS,前端打开定位
     */
    @JavascriptInterface
    fun openLocation() {
        LogUtils.info("openLocation")
        openLocationListener?.invoke()
    }

    private var locationDeleteListener: (() -> Unit)? = null
    fun setOnLocationDeleteListener(listener: () -> Unit) {
        locationDeleteListener = listener
    }

    //JS,前端定位删除
    @JavascriptInterface
    fun locationDelete() {
        LogUtils.info("locationDelete")
        locationDeleteListener?.invoke()
    }

    // The callback is only queued; it does not run right away even when isPageLoaded is already
    // true.
    fun addPageLoadCallback(listener: (String) -> Unit) {
        pageLoadCallbacks.add(listener)
    }

    fun setPageLoaded(loaded: Boolean) {
        this.pageLoaded = loaded
    }

    fun isPageLoaded(): Boolean {
        return pageLoaded
    }

    private fun parseMediaBean(data: String): MediaBean? {
        if (data.isEmpty()) {
            return null;
        }
        // MediaBean gives every constructor parameter a default, so Kotlin generates a no-arg
        // constructor; Gson uses it, and keys missing from the JSON keep -1, "" or 0.
        return Gson().fromJson(data, MediaBean::class.java)
    }

    private fun toMediaBeans(data: String): List<MediaBean>? {
        if (data.isEmpty()) {
            return null;
        }
        // The anonymous TypeToken subclass keeps the generic type List<MediaBean>, which a plain
        // class literal would lose to erasure.
        return Gson().fromJson(data, object : TypeToken<List<MediaBean>>() {}.type)
    }

    /**
     * JS,前端媒体操作
     */
    @JavascriptInterface
    fun audioRename(position: Int, name: String) {
        LogUtils.info("audioRename:$position,$name")
        audioRenameListener?.invoke(position, name)
    }

    init {
        // This block comes after every property declaration, so editor, pageLoadCallbacks and the
        // listener fields are already set when initialize uses them.
        initialize()
    }


    // @Keep stops shrinking from renaming the fields, whose names must match the JSON keys Gson
    // reads from the page.
    @Keep
    open class MediaBean(var type: Int = -1, var url: String = "", var cover: String = "", var duration: Long = 0) : Parcelable {

        class MediaBeanCreator : Parcelable.Creator<MediaBean> {
            override fun createFromParcel(parcel: Parcel): MediaBean {
                // Fields are read in the same order writeToParcel writes them (int, string,
                // string, long); the non-null properties always write non-null strings, so the !!
                // assertions hold for parcels made by this class.
                return MediaBean(parcel.readInt(), parcel.readString()!!, parcel.readString()!!, parcel.readLong())
            }

            override fun newArray(size: Int): Array<MediaBean?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * No file descriptors are written, so no special content flags are reported.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(type)
            out.writeString(url)
            out.writeString(cover)
            out.writeLong(duration)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MediaBean> = MediaBeanCreator()
        }
    }

    //将按键事件同时分发给子View
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Each child gets the event, but their return values are ignored; only the WebView's own
        // handling decides the result.
        children.forEach {
            it.dispatchKeyEvent(event)
        }
        return super.dispatchKeyEvent(event)
    }
}
