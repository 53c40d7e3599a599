/*
 * Creates a new diary entry or edits an existing one in a web-based rich editor (RichView),
 * alongside a title field, date, mood, background image, stickers, media and location. initContent
 * wires the editor callbacks and then takes the new or the existing path depending on the
 * "diaryInfo" extra. Both paths wait for the editor's page-load callback before applying colors
 * and content. Fields such as background, location, userEmotion, textLength and stickers are
 * changed by dialogs and callbacks, then read when saving, previewing, or deciding whether closing
 * needs confirmation. saveDiary copies media on the IO dispatcher, then writes the diary,
 * background, media and stickers in one Room transaction before opening the detail screen and
 * closing.
 */
package com.solnevik.onediary.pages.diary

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import coil.imageLoader
import coil.load
import coil.request.ImageRequest
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.R.anim
import com.mc.fastkit.utils.KeyboardUtils
import com.solnevik.common.R.attr
import com.solnevik.common.R.dimen
import com.solnevik.common.ui.BaseFrameActivity
import com.solnevik.onediary.R.string
import com.solnevik.onediary.bean.AIResponse
import com.solnevik.onediary.bean.BrowseMediaBean
import com.solnevik.onediary.bean.ConfigInfo
import com.solnevik.onediary.bean.DiaryTitleBean
import com.solnevik.onediary.databinding.ActivityDiaryEditBinding
import com.solnevik.onediary.dialog.ConfirmDialog
import com.solnevik.onediary.dialog.LoadingDialog
import com.solnevik.onediary.dialog.RecordAudioDialog
import com.solnevik.onediary.dialog.SelectDiaryBgDialog
import com.solnevik.onediary.dialog.SelectDiaryListDialog
import com.solnevik.onediary.dialog.SelectDiaryTempDialog
import com.solnevik.onediary.dialog.SelectMoodPopup
import com.solnevik.onediary.dialog.SelectStickerDialog
import com.solnevik.onediary.dialog.TextStyleContentDialog
import com.solnevik.onediary.dialog.TextStyleTitleDialog
import com.solnevik.onediary.pages.browse.BrowseMediaActivity
import com.solnevik.onediary.room.DbUtils
import com.solnevik.onediary.room.entity.BgEntity
import com.solnevik.onediary.room.entity.DiaryEntity
import com.solnevik.onediary.room.entity.DiaryInfo
import com.solnevik.onediary.room.entity.MediaEntity
import com.solnevik.onediary.room.entity.StickerEntity
import com.solnevik.onediary.room.entity.toBgEntity
import com.solnevik.onediary.utils.AnalyticsHelper
import com.solnevik.onediary.utils.ColorUtils
import com.solnevik.onediary.utils.DiaryShareHelper
import com.solnevik.onediary.utils.GalleryPicker
import com.solnevik.onediary.view.StickerView
import com.solnevik.onediary.widget.AppSettings
import com.solnevik.onediary.widget.MoodResources
import com.solnevik.onediary.widget.gms.PlaceSearch
import com.solnevik.onediary.widget.gms.LocationInfo
import com.luck.picture.lib.entity.LocalMedia
import com.solnevik.richeditor.RichView
import app.ext.dpToPxInt
import theme.resolveColorAttr
import event.DiaryChangedEvent
import app.ext.cast
import app.ext.deleteFile
import app.ext.findActivity
import app.ext.getScreenHeight
import app.ext.getScreenWidth
import app.ext.setClickListener as onClick
import app.util.DensityUtils
import app.ext.setPaddingTop
import app.ext.setSize
import app.ext.showShortFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import options.DialogOption
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import app.ext.getStatusBarHeight
import storage.MediaStorage
import java.io.File
import java.util.Date
import kotlin.jvm.internal.Ref

/**
 * Layout access goes through the generated ActivityDiaryEditBinding supplied by BaseFrameActivity,
 * and every screen mode shares one instance of this state.
 */
class DiaryEditActivity : BaseFrameActivity<ActivityDiaryEditBinding>() {
    companion object {
        /**
         * Opens a blank new diary set to the given date; initNewDiary reads the "date" extra and
         * falls back to the current time when it is absent.
         */
        fun start(context: Context, date: Date) {
            val starter = Intent(context, DiaryEditActivity::class.java)
            starter.putExtra("date", date)
            context.startActivity(starter)
        }

        /**
         * Opens a new diary seeded from a template; initNewDiary loads its htmlCode into the
         * editor once the page has loaded, and only if it is non-empty.
         */
        fun start(context:Context,configInfo: ConfigInfo){
            val starter = Intent(context, DiaryEditActivity::class.java)
            starter.putExtra("template",configInfo)
            context.startActivity(starter)
        }


        /**
         * A null diaryInfo leaves the extra null, so initContent takes the new-diary path; a
         * non-null one opens that diary for editing.
         */
        fun start(context: Context , diaryInfo: DiaryInfo? = null) {
            val starter = Intent(context, DiaryEditActivity::class.java)
            starter.putExtra("diaryInfo", diaryInfo)
            context.startActivity(starter)
        }
    }
    //日记id
    private var diaryId:Long=0
    //背景
    var background:BgEntity?=null
    //已保存的贴纸
    private var stickers:List<StickerEntity>?=null
    //当前位置
    var location: LocationInfo? = null
    //待删除的媒体文件（仅编辑时）
    private var removedMedia = mutableListOf<RichView.MediaBean>()
    //日记内容字数
    private var textLength = 0
    //用户修改的心情
    var userEmotion = 0
    //是否拦截返回键
    private var interceptBack = false
    //编辑的日记
    var diaryEntity: DiaryEntity?=null
    //编辑前的背景
    private var initialBackground: BgEntity? = null
    /**
     * Posted when media is deleted so the observer registered in initRichView re-evaluates the
     * save button.
     */
    val mediaLiveData = MutableLiveData<Unit>()

    /**
     * initRichView runs first so its callbacks, including a page-load callback, are registered
     * before the path-specific ones.
     */
    override fun initContent(savedInstanceState: Bundle?) {
        val diaryInfo = intent.getParcelableExtra<DiaryInfo>("diaryInfo")
        initRichView()
        if (diaryInfo == null) {
            initNewDiary()
        } else {
            initExistingDiary(diaryInfo)
        }
        initToolBar()
        // Pushes the title bar below the status bar by that bar's height.
        binding.titleBar.setPaddingTop(getStatusBarHeight())
    }

    /**
     * 初始化富编辑器
     */
    private fun initRichView() {
        binding.richView.addPageLoadCallback {
            // Leaves room for the 130dp top and 90dp bottom areas; for example, a 2000px editor at
            // density 3 gives 2000 - 390 - 270 = 1340px, roughly 447dp after conversion.
            val height = binding.richView.height - dpToPxInt(130) - dpToPxInt(90)
            binding.richView.setFullHeight(DensityUtils.pxToDp(this, height))
        }

        binding.richView.setOnTextChangedListener {
            this.textLength = it
            // The recheck is posted to run after the current callback returns, rather than from
            // inside the editor's listener.
            binding.richView.post {
                refreshSaveButton()
            }
        }
        // Converts the editor's media array into BrowseMediaBean items for the viewer; a null
        // array opens the viewer with an empty list.
        binding.richView.setOnViewMediaListener { index, array ->
            val mediaList = ArrayList<BrowseMediaBean>()
            array?.forEach {
                mediaList.add(
                    BrowseMediaBean(
                        type = it.type,
                        url = it.url,
                        cover = it.cover,
                        duration = it.duration,
                    )
                )
            }
            BrowseMediaActivity.launchWithUrls(activity, mediaList, index)
        }
        binding.richView.setOnAudioRenameListener { index, name ->
            lifecycleScope.launch {
                renameAudioTask(name, index)
            }
        }

        binding.richView.setOnOpenTempListener {
            AnalyticsHelper.logSimpleEvent("edit_template1_ck")
            binding.ivModel.post {
                SelectDiaryTempDialog(this){ template ->
                    template?.htmlCode?.let { binding.richView.setContents(it) }
                }.show()
            }
        }
        // With a known place name, opens AddLocationActivity to change it; otherwise asks for both
        // location permissions first, and LocationPermissionCallback handles the outcome.
        binding.richView.setOnOpenLocationListener {
            if (!location?.primaryText.isNullOrEmpty()){
                val intent = Intent(context, AddLocationActivity::class.java)
                intent.putExtra("location", location)
                context.findActivity()?.cast<BaseFrameActivity<*>>()?.launchForResult(intent, null, LocationPickResultHandler(this))
            }else{
                XXPermissions.with(context)
                    .permission(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,)
                    .request(LocationPermissionCallback(this))
            }
        }
        // Only clears the field; the location is then saved as null latitude, longitude and name.
        binding.richView.setOnLocationDeleteListener {
            location = null
        }
        binding.etTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                refreshSaveButton()
            }
        })
        // Keyboard show and hide events drive the toolbar visibility and the editor scroll in
        // onKeyboardVisibilityChanged.
        KeyboardUtils.registerSoftInputChangedListener(this) { visible, height ->
            onKeyboardVisibilityChanged(visible, height)
        }
        binding.etTitle.setOnFocusChangeListener { view, hasFocus ->
            onTitleFocusChanged(view, hasFocus)
        }
        binding.etTitle.setOnEditorActionListener { view, actionId, event ->
            onTitleEditorAction(view, actionId, event)
        }
        // Tied to this activity's lifecycle, so updates stop once it is destroyed.
        mediaLiveData.observe(this) {
            refreshSaveButton()
        }
    }

    private fun initToolBar() {
        // Goes through the overridden finish, so unsaved changes still trigger the discard dialog.
        binding.ivBack.onClick {
            finish()
        }

        binding.tvSave.onClick {
            saveDiary()
        }
        binding.ivPreview.onClick {
            previewDiary()
        }
        binding.ivModel.onClick {
            AnalyticsHelper.logSimpleEvent("edit_template_ck")
            SelectDiaryTempDialog(this){ template ->
                template?.htmlCode?.let { binding.richView.setContents(it) }
            }.show()
        }

        binding.ivToolsBg.onClick {
            AnalyticsHelper.logEventWithStringParam("edit_bar_ck", "背景")
            // Opens with the current background so it can be shown as selected; BgConfigSaver
            // receives the new choice.
            SelectDiaryBgDialog(
                this@DiaryEditActivity,
                background,
                BgConfigSaver(this@DiaryEditActivity)
            ).show()
        }

        binding.ivToolsImage.onClick {
            AnalyticsHelper.logEventWithStringParam("edit_bar_ck", "图片")
            // Moves focus from the title into the editor first, so picked media goes into the body
            // rather than the title.
            if (binding.etTitle.hasFocus()) {
                binding.richView.requestFocus()
                binding.richView.focusEditor()
            }
            GalleryPicker.pickMedia(this) {
                insertMedia(it)
            }
        }

        binding.ivToolsSticker.onClick {
            AnalyticsHelper.logEventWithStringParam("edit_bar_ck", "贴纸")
            SelectStickerDialog(this@DiaryEditActivity) {
                addSticker(it)
            }.show()
        }

        binding.ivToolsUndo.onClick {
            AnalyticsHelper.logEventWithStringParam("edit_bar_ck", "撤销")
            binding.richView.undo()
        }

        binding.ivToolsRightIndent.onClick {
            AnalyticsHelper.logEventWithStringParam("edit_bar_ck", "右缩进")
            binding.richView.indent()
        }

        binding.ivToolsLeftIndent.onClick {
            AnalyticsHelper.logEventWithStringParam("edit_bar_ck", "左缩进")
            binding.richView.outdent()
        }

        binding.ivToolsFont.onClick {
            AnalyticsHelper.logEventWithStringParam("edit_bar_ck", "字体")
            // The title has its own style dialog; otherwise the body style dialog applies. Either
            // way, dismissing restores focus and the keyboard to the field that was being styled.
            if (binding.etTitle.hasFocus()) {
                TextStyleTitleDialog(this, binding.etTitle, background).withOnDismissListener {
                    lifecycleScope.launch {
                        binding.etTitle.requestFocus()
                        KeyboardUtils.showSoftInput(binding.etTitle)
                    }
                }.show()
            } else {
                TextStyleContentDialog(this, binding.richView, background).withOnDismissListener {
                    lifecycleScope.launch {
                        binding.richView.requestFocus()
                        binding.richView.focusEditor()
                    }
                }.show()
            }
        }

        binding.ivToolsList.onClick {
            AnalyticsHelper.logEventWithStringParam("edit_bar_ck", "列表")
            SelectDiaryListDialog(context) {
                // The chosen list configuration is handed to ApplyConfigNameCallback built for
                // this activity.
                ApplyConfigNameCallback(this)(it)
            }.show()
        }
        binding.ivToolsVoice.onClick {
            AnalyticsHelper.logEventWithStringParam("edit_bar_ck", "语音")
            // Recording starts only when every requested permission is granted; if any is refused,
            // nothing happens.
            XXPermissions.with(context)
               .permission(
                       Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE
             )
                .request { _, all ->
                     if (all) {
                         if (binding.etTitle.hasFocus()){
                            binding.richView.requestFocus()
                            binding.richView.focusEditor()
                         }
                         RecordAudioDialog(this) {
                             AddImageBean(this)(it)
                         }.setOptions(listOf(DialogOption.Gravity.Bottom, DialogOption.Dim)).show()
                  }
              }
        }
        // The keyboard toolbar's own button hides the soft keyboard.
        binding.keyboardLayout.onClick {
            AnalyticsHelper.logEventWithStringParam("edit_bar_ck", "键盘")
            KeyboardUtils.hideSoftInput(binding.richView)
        }
        binding.ivMood.onClick {
            // Hides the keyboard before anchoring the mood popup under the icon, and
            // MoodSelectListener receives the pick.
            KeyboardUtils.hideSoftInput(it)
            SelectMoodPopup(activity, MoodSelectListener(this)).showAsDropDown(it)
        }
    }

    /**
     * 新增日记
     */
    private fun initNewDiary() {
        val template = intent.getParcelableExtra<ConfigInfo?>("template")
        // Falls back to the current time when started without a "date" extra.
        val date = intent.getSerializableExtra("date")?.cast<Date>() ?: Date()

        // Uses the configured default background, or none at all if the config or its defaultBg is
        // missing.
        val defaultBg = AppSettings.getInitConfig()?.defaultBg
        val bgEntity = defaultBg?.toBgEntity()
        setBackgroundEntity(bgEntity)


        // The last entry of the configured font colors is the light-theme text color, with #444444
        // as the fallback.
        val color = AppSettings.getInitConfig()?.fontColor?.lastOrNull()?.name ?: "#444444"
        binding.etTitle.style = DiaryTitleBean(textColor = color)

        binding.dateView.setDate(date)

        binding.richView.addPageLoadCallback {
            applyThemeColors()
            binding.richView.setBodyTop(130)
            binding.richView.setThemeColor(ColorUtils.toHexString(resolveColorAttr(attr.appPrimary)))
            // When a template has HTML, it fills the editor, focus moves into the body and the
            // save button is rechecked once contents are readable; otherwise the title takes focus
            // with the keyboard shown.
            if (!template?.htmlCode.isNullOrEmpty()) {
                binding.richView.setContents(template!!.htmlCode!!)
                binding.etTitle.clearFocus()
                binding.richView.requestFocus()
                binding.richView.focusEditor()
                binding.richView.getContentsAsync {
                    refreshSaveButton()
                }
            } else {
                binding.etTitle.requestFocus()
                KeyboardUtils.showSoftInput(binding.etTitle)
            }

            val color = AppSettings.getInitConfig()?.fontColor?.lastOrNull()?.name ?: "#444444"
            binding.richView.setTextColor(color)
            // A stored location is shown directly; otherwise the current place is looked up only
            // if both location permissions are already granted, and no prompt is shown here.
            val location = AppSettings.getLocationInfo()
            if (!location?.primaryText.isNullOrEmpty()) {
                showLocation(location)
            } else {
                if (XXPermissions.isGranted(
                        this@DiaryEditActivity,
                        arrayOf(
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        )
                    )
                ) {
                    PlaceSearch.getInstance().findCurrentPlace(LocationSelectCallback(this@DiaryEditActivity))
                }
            }
        }
        // Starts disabled; refreshSaveButton enables it once the title or body has content.
        binding.tvSave.isEnabled = false
    }

    private fun initExistingDiary(diaryInfo: DiaryInfo) {
        // Kept so finish and saveDiary can compare edits against the stored values.
        diaryEntity=diaryInfo.diaryEntity
        //日记id
        diaryId=diaryInfo.diaryEntity.id
        //设置心情
        userEmotion = diaryInfo.diaryEntity.aiResponse.userEmotion
        binding.ivMood.setImageResource(MoodResources.moodIcon(diaryInfo.diaryEntity.aiResponse.getRealMotion()))
        // A diary with no saved background falls back to the configured default.
        val bgEntity = diaryInfo.bgEntity ?: run {
            val defaultBg = AppSettings.getInitConfig()?.defaultBg
            defaultBg?.toBgEntity()
        }
        setBackgroundEntity(bgEntity)
        // Snapshot that finish compares with background to tell whether the background was
        // changed.
        initialBackground = background

        binding.dateView.setDate(diaryInfo.diaryEntity.date)

        val title= diaryInfo.diaryEntity.title ?: DiaryTitleBean()
        binding.etTitle.style = title
        binding.etTitle.clearFocus()
        // Content, stickers and location can only be applied once the editor page has loaded.
        binding.richView.addPageLoadCallback {
            applyThemeColors()
            binding.richView.setBodyTop(130)
            binding.richView.setThemeColor(ColorUtils.toHexString(resolveColorAttr(attr.appPrimary)))
            diaryInfo.diaryEntity.content?.let {
                binding.richView.setContents(it)
            }
            // Kept as the stored sticker set; finish compares positions against it and saveDiary
            // uses it to find removed stickers.
            stickers=diaryInfo.stickersEntities
            stickers?.forEach {stickerEntity->
                DiaryShareHelper.addStickerView(binding.richView, stickerEntity)
            }
            binding.richView.requestFocus()
            binding.richView.focusEditor()
            lifecycleScope.launch {
                refreshSaveButton()
            }
            showLocation(diaryInfo.diaryEntity.locationInfo)
        }
        binding.richView.setOnMediaDeleteListener {
            // Always triggers a save-button recheck, even for media added in this session that is
            // not in the stored list.
            mediaLiveData.postValue(Unit)
            it?.let {
                val mediasEntity = diaryInfo.mediaEntities?.find { entity ->
                    entity.path == it.url
                }
                if (mediasEntity!=null) {
                    removedMedia.add(it)
                }
            }
        }
    }

    fun applyThemeColors() {
        val color: String
        val tint: ColorStateList
        // On a dark background the fontColor list is reversed and its last item taken, meaning the
        // first configured color; for [A, B, C], dark uses A and light uses C, falling back to
        // #FFFFFF or #444444.
        if (background?.isDark == true) {
            color = AppSettings.getInitConfig()?.fontColor?.reversed()?.lastOrNull()?.name ?: "#FFFFFF"
            tint = ColorStateList.valueOf(Color.parseColor(color))
            // Both branches give the save button the primary color when enabled; only the disabled
            // fill differs between dark and light.
            binding.tvSave.textColors(-1, 0, Color.parseColor("#B3B3B3")).enabled()
                .setSolidColor(resolveColorAttr(attr.appPrimary)).disabled().setSolidColor("#33E4E4E4").commit()
        } else {
            color = AppSettings.getInitConfig()?.fontColor?.lastOrNull()?.name ?: "#444444"
            tint = ColorStateList.valueOf(Color.parseColor(color))
            binding.tvSave.textColors(-1, 0, Color.parseColor("#B3B3B3")).enabled()
                .setSolidColor(resolveColorAttr(attr.appPrimary)).disabled().setSolidColor("#E5E5E5").commit()
        }
        binding.ivBack.imageTintList = tint
        binding.ivModel.imageTintList = tint
        binding.ivPreview.imageTintList = tint
        binding.dateView.setColor(color)
        // The title hint uses the same color at 40% alpha.
        binding.etTitle.setHintTextColor(ColorUtils.withAlpha(Color.parseColor(color), 0.4f))
        // Typed title text keeps its chosen color; only an empty title picks up the theme color.
        if (binding.etTitle.text.isNullOrEmpty()) {
            binding.etTitle.withTextColor(color)
        }
        // The body is recolored only while it has no text, so existing content keeps its colors.
        if (textLength <= 0) {
            binding.richView.setFontColor(color)
            binding.richView.setTextColor(color)
        }
    }

    fun showLocation(locationInfo: LocationInfo?, type: Int = 1) {
        // Only type 1 stores the location for saving; other types just update the status the
        // editor displays. A null location shows an empty name.
        if (type == 1) {
            location = locationInfo
        }
        binding.richView.post {
            binding.richView.setLocationStatus(type, (locationInfo?.primaryText ?: "").toString())
        }
    }

    fun addSticker(configInfo: ConfigInfo?) {
        // A null sticker config is ignored.
        if (configInfo == null) {
            return
        }
        lifecycleScope.launch {
            val stickerView = StickerView(context).setImage(configInfo.picUrl).setOnStickerClick {
                // Tapping a sticker hands it to RemoveViewCallback and then rechecks the save
                // button.
                RemoveViewCallback(this@DiaryEditActivity)(it)
                refreshSaveButton()
            }
            val size = resources.getDimensionPixelOffset(dimen.dp_114)
            val offset = resources.getDimensionPixelOffset(dimen.dp_40)
            //横向偏移范围为纵向的1.5倍
            val range = (offset * 1.5).toInt()
            val randomX = (-range..range).random()
            val randomY = (-offset..offset).random()
            stickerView.setSize(size, size)
            stickerView.x = (getScreenWidth() - size) / 2f + randomX
            stickerView.y = (binding.richView.scrollY + dpToPxInt(100) + randomY).toFloat()
            binding.richView.addView(stickerView)
        }
    }

    fun setBackgroundEntity(bgEntity: BgEntity?) {
        background = bgEntity
        // The background drawable is set only when loading succeeds, and a null entity requests
        // null data; the top and bottom decorations load through coil's load extension.
        val request = ImageRequest.Builder(context)
            .data(background?.background)
            .target(onSuccess = { drawable ->
                binding.ivBg.setImageDrawable(drawable)
            })
            .build()
        imageLoader.enqueue(request)
        binding.ivTopDec.load(background?.topDec)
        binding.ivBottomDec.load(background?.bottomDec)
    }

    /**
     * Every close, including the back icon, passes through here. getContentsAsync answers
     * asynchronously, so the screen closes later via super.finish() or stays open behind the
     * discard dialog.
     */
    override fun finish() {
       // A new diary closes silently only when the title is blank and the editor delta counts as
       // empty.
       if (diaryEntity==null){
           val text = binding.etTitle.text
           binding.richView.getContentsAsync {
               if (text.toString().trim().isEmpty() && isDeltaEmpty(it)) {
                   super.finish()
               } else {
                   showUnsavedDialog()
               }
           }
       }else{
           // Style, date and sticker positions are captured before the asynchronous call, so the
           // comparison uses the values present when closing began.
           val style = binding.etTitle.style
           val date = binding.dateView.currentDate
           // Positions are absolute pixels, while stored stickers hold screen fractions that are
           // scaled before comparing; a stored x of 0.25 on a 1080px-wide screen becomes 270f.
           // List order must match as well.
           val stickerSpots = binding.richView.children.filterIsInstance<StickerView>().map { Triple(it.stickerEntity.id, it.x, it.y) }.toList()
           binding.richView.getContentsAsync {
               val entity = diaryEntity!!
               // An existing diary closes silently only when the title style, date, editor
               // contents, mood, location, background and stickers all equal the stored values.
               if (style == entity.title && date == entity.date && it == entity.content &&
                   userEmotion == entity.aiResponse.userEmotion &&
                   location?.primaryText?.toString() == entity.location &&
                   background == initialBackground &&
                   stickerSpots == stickers.orEmpty().map { s -> Triple(s.id, getScreenWidth() * s.x, getScreenHeight() * s.y) }) {
                   super.finish()
               } else {
                   showUnsavedDialog()
               }
           }
       }
    }

    private fun saveDiary(){
        lifecycleScope.launch {
            // Shows the loading dialog, which is dismissed inside the transaction after the detail
            // screen is opened.
            val loadingDialog = LoadingDialog(context).show()
            val html = binding.richView.getText()
            val title = binding.etTitle.style
            // Writes the current title text into the style object that is saved.
            title.title = binding.etTitle.text.toString()
            val contents = binding.richView.getContents()
            // Existing diaries reuse their media folder; new ones get a folder named by the
            // current time in milliseconds.
            val groupName = diaryEntity?.mediaFolder ?: System.currentTimeMillis().toString()
            val shownAiResponse = if (diaryEntity==null){
                // For a new diary the AI response is marked as shown only when both title and
                // plain text are empty after removing literal backslash-n sequences and "" pairs,
                // for example text that is just "".
                html.replace("\\n", "").replace("\"\"", "").isEmpty() && title.title.isEmpty()
            }else{
                val textUnchanged = diaryEntity!!.plainText == html && diaryEntity!!.title?.title== title.title
                //说明日记内容有改变 需要重新ai分析
                val textChanged = !textUnchanged
                //更改了心情
                val moodChanged = diaryEntity!!.aiResponse.userEmotion != userEmotion
                // An edited diary keeps its shown flag only if the text, title and mood are all
                // unchanged. A text change also clears the response's eventIds.
                val showAI = diaryEntity!!.isShownAIResponse && !textChanged && !moodChanged
                diaryEntity!!.aiResponse.userEmotion = userEmotion
                if (textChanged) {
                    diaryEntity!!.aiResponse = diaryEntity!!.aiResponse.copy(eventIds = emptyList())
                }
                showAI
            }

            // A new diary gets a fresh AIResponse that carries only the chosen mood.
            val aiResponse = diaryEntity?.aiResponse ?: AIResponse(null, 0, emptyList(), 0, userEmotion)
            val newEntity = DiaryEntity(
                diaryId,
                title,
                contents,
                html,
                textLength,
                aiResponse,
                shownAiResponse,
                binding.dateView.currentDate,
                groupName,
                false,
                null,
                false,
                isBackup = false,
                latitude = location?.latitude,
                longitude = location?.longitude,
                location = location?.primaryText?.toString(),
                isPinned = diaryEntity?.isPinned == true,
                pinDate = diaryEntity?.pinDate,
            )
            val mediaEntities = ArrayList<MediaEntity>()
            //获取媒体文件
            val mediaList = binding.richView.getMediaList()
            if (mediaList != null) {
                if (mediaList.isNotEmpty()) {
                    // A folder is created only when there is media. copyMediaCoroutine runs on the
                    // IO dispatcher and fills mediaEntities, with contents wrapped in a
                    // Ref.ObjectRef.
                    MediaStorage.createFolder(groupName)
                }
                withContext(Dispatchers.IO) {
                    copyMediaCoroutine(mediaList, newEntity, Ref.ObjectRef<String>().apply { element = contents }, groupName, mediaEntities)
                }
            }
            //删除编辑时移除的媒体文件
            removedMedia.forEach { bean ->
                File(bean.url).deleteFile()
                // A cover file is deleted only when the media has a non-empty cover path.
                if (bean.cover.isNotEmpty()) {
                    File(bean.cover).deleteFile()
                }
            }
            val stickerEntities = ArrayList<StickerEntity>()
            binding.richView.children.filterIsInstance<StickerView>().forEach {
                stickerEntities.add(it.stickerEntity)
            }
            //已被移除的贴纸
            val deletedStickers = ArrayList<StickerEntity>()
            // A stored sticker counts as deleted when no sticker currently on screen has its id.
            stickers?.forEach { old ->
                if (stickerEntities.none { it.id == old.id }) {
                    deletedStickers.add(old)
                }
            }
            DbUtils.getDatabase().runInTransaction(Runnable {
                val db = DbUtils.getDatabase()
                // The returned row id links the background, media and stickers. Media rows are
                // replaced wholesale, by deleting every row for the id and inserting the current
                // list.
                val id = db.diaryDao().insert(newEntity)
                background?.let {
                    it.diaryId = id
                    db.bgDao().insert(it)
                }
                db.mediaDao().deleteByDiaryId(id)
                mediaEntities.forEach { it.diaryId = id }
                db.mediaDao().insertAll(mediaEntities)
                db.stickerDao().delete(deletedStickers)
                stickerEntities.forEach { it.diaryId = id }
                db.stickerDao().insertAll(stickerEntities)
                // Event type 0 signals a new diary and 1 an edited one.
                if (diaryEntity == null) {
                    EventBus.getDefault().post(DiaryChangedEvent(id, 0))
                } else {
                    EventBus.getDefault().post(DiaryChangedEvent(id, 1))
                }
                string.save_success.showShortFormat()
                DiaryDetailActivity.start(context, listOf(db.diaryDao().getDiaryInfoById(id)), 0)
                loadingDialog.dismiss()
                // Calls super.finish so the unsaved-changes check in finish is skipped after a
                // successful save.
                super.finish()
                overridePendingTransition(0, anim.abc_slide_out_bottom)
            })
        }
    }

    /**
     * Returns the Job so callers can wait for or cancel the media load.
     */
    fun insertMedia(list: ArrayList<LocalMedia>): Job {
        return lifecycleScope.launch {
            loadMediaCoroutine(list, this@DiaryEditActivity)
        }
    }

    fun interceptBackPressed(): Boolean = interceptBack

    private fun onKeyboardVisibilityChanged(visible: Boolean, heightDiff: Int) {
        // The keyboard toolbar is shown only while the keyboard is up; the editor scroll adjusts
        // only when the title does not have focus.
        binding.keyboardLayout.isVisible = visible

        if (visible) {
            if (binding.etTitle.hasFocus()) {
                return
            }
            lifecycleScope.launch {
                keyboardScrollCoroutine(heightDiff)
            }
        }
    }

    private fun onTitleFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
          // Blurs the web editor when the title gains focus, so the two fields do not both accept
          // typing.
          binding.richView.blurEditor()
        }
    }

    private fun onTitleEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // The IME "next" action moves into the body and consumes the event; any other action keeps
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            binding.richView.requestFocus()
            binding.richView.focusEditor()
            return true
        }
        return false
    }

    private fun refreshSaveButton() {
        binding.richView.getContentsAsync {
            val text = binding.etTitle.text.toString().trim()
            // Enabled if the title is non-blank, the editor reports text, or the delta is
            // non-empty; a body with only an image still enables saving.
            binding.tvSave.isEnabled = text.isNotEmpty() || textLength > 0 || !isDeltaEmpty(it)
        }
    }

    fun isDeltaEmpty(delta: String): Boolean {
        // The literal string "null" and a delta without ops both count as empty. Only the first
        // op's insert is trimmed and checked, so {"ops":[{"insert":"\n"}]} is empty. Malformed
        // JSON makes JSONObject throw.
        if (delta == "null") return true
        return JSONObject(delta).optJSONArray("ops")
            ?.optJSONObject(0)
            ?.optString("insert")
            ?.trim()
            ?.isEmpty() ?: true
    }

    fun showUnsavedDialog() {
        ConfirmDialog(context, contentResId = string.diary_unsave, cancelResId = string.xpopup_discard).setCancelClickListener {
            // The discard action closes through super.finish, bypassing the overridden check, and
            // slides the screen out downward.
            super.finish()
            overridePendingTransition(0, anim.abc_slide_out_bottom)
        }.show()
    }

    private fun previewDiary(){

        AnalyticsHelper.logSimpleEvent("edit_view_ck")
        lifecycleScope.launch {
            val loadingDialog = LoadingDialog(context).show()

            val diaryTitleBean =binding.etTitle.style
            val html = binding.richView.getContents()
            val plain = binding.richView.getText()
           val  stickerEntities= mutableListOf<StickerEntity>()
            // Builds an unsaved DiaryEntity with the current mood and on-screen stickers for the
            // preview; nothing is written to the database.
            val diaryEntity=DiaryEntity(
                diaryId,
                diaryTitleBean,
                html, plain,
                textLength,
                date= binding.dateView.currentDate,
                isDeleted = false,
                isBackup = false,
                latitude = location?.latitude,
                longitude = location?.longitude,
                location = location?.primaryText?.toString(),
            )
            diaryEntity.aiResponse.userEmotion=userEmotion
            binding.richView.children.filterIsInstance<StickerView>().forEach {
                stickerEntities.add(it.stickerEntity)
            }
            DiaryPreviewActivity.start(context, diaryEntity, background, stickerEntities)
            loadingDialog.dismiss()
        }
    }
}
