/*
 * Shows the AI reply to one diary entry and lets the user keep chatting about it. initViews sets
 * the entrance animation and calls initChat. initChat fills the list with a header item, then
 * loads the saved chat for this diary from the database on the IO dispatcher. sendMessage saves
 * the user's text, shows a placeholder bubble, posts the conversation as JSON to the chat API, and
 * then replaces or removes that placeholder. ChatAdapter picks a layout from each item's sender
 * value: 10000 is the header, 1 is the AI bubble on the left and 2 is the user bubble on the
 * right. Input is hidden once two AI replies exist.
 */
package com.solnevik.onediary.dialog

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.google.gson.Gson
import com.mc.fastkit.dialog.BindingDialog
import com.mc.fastkit.utils.KeyboardUtils
import com.mc.fastkit.view.shape.ShapedLabelView
import com.solnevik.common.R as CommonR
import com.solnevik.onediary.R
import com.solnevik.onediary.bean.AIResponse
import com.solnevik.onediary.bean.ConfigInfo
import com.solnevik.onediary.databinding.DialogAiResponseBinding
import com.solnevik.onediary.databinding.HeaderChatBinding
import com.solnevik.onediary.room.DbUtils
import com.solnevik.onediary.room.entity.DiaryEntity
import com.solnevik.onediary.widget.AppSettings
import com.solnevik.onediary.widget.MoodResources
import animation.Transitions
import animation.AlphaAnimator
import app.ext.addDivider
import app.ext.cast
import app.ext.dpToPxFloat
import app.ext.gone
import app.ext.setClickListener
import app.ext.setPaddingEnd
import app.ext.setPaddingStart
import app.ext.setSize
import app.ext.show
import network.NetworkClient
import exception.ErrorHandler
import app.ext.dpToPxInt
import inflater.inflate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class AIResponseDialog(
    private val activity: FragmentActivity,
    private val diaryEntity: DiaryEntity,
    private val aiResponse: AIResponse
) : BindingDialog<DialogAiResponseBinding, AIResponseDialog>(activity) {

    /**
     * Built lazily, on first use inside initChat.
     */
    private val chatAdapter by lazy { ChatAdapter() }
    override fun initViews() {
        // Fades and scales in over 500 ms, and ignores back presses and outside taps, so the close
        // icon is the way out that this code provides.
        withAnimator(
            AlphaAnimator(0.0f),
        )
            .withDuration(500L)
            .setItems(
                listOf(Transitions.Fade, Transitions.Scale.Default)
            )
            .withCanceledOnTouchOutside(false)
            .withCancelable(false)
        initChat()
    }

    override fun applyLayout() {
        super.applyLayout()
        // Puts the pivot used by the scale transition 50dp from the left edge instead of at the
        // center.
        contentView?.pivotX = 50.dpToPxFloat()
        // With ADJUST_PAN the window slides up when the keyboard opens instead of being resized.
        dialog?.window?.setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    private fun scrollToBottom() {
       // The 300 ms delay lets pending layout changes finish first. An offset of 0 puts the top of
       // the last item at the top of the list. The header is always present, so lastIndex is at
       // least 0.
       binding.root.postDelayed({
           binding.rvChat.layoutManager!!.cast<LinearLayoutManager>()
               .scrollToPositionWithOffset(chatAdapter.items.lastIndex, 0)
       },300)
    }

    private fun initChat() {
        binding.rvChat.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = chatAdapter
        }
        // 类型 10000 为顶部的日记回复头部
        chatAdapter.add(ChatHistory(0L, 0L, "", 10000))
        binding.rvChat.addDivider(16f, 0)
        // History is read for this diary's id off the main thread and added below the header on
        // the main thread.
        lifecycleScope.launch {
            val history = withContext(Dispatchers.IO) {
                DbUtils.getDatabase().chatDao().getHistory(diaryEntity.id)
            }
            chatAdapter.addAll(history)
            // AI 回复达到 2 条后不再允许继续提问
            if (history.filter { it.sender == 1 }.size >= 2) {
                binding.inputLayout.gone()
                binding.tvReachedMaxCount.show()
            }
        }
        binding.ivClose.setClickListener {
           dismiss()
        }
        binding.etContent.addTextChangedListener (object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Send is enabled only if the text holds a non-blank character. For example, "  "
                // trims to "" and disables it.
                binding.tvSend.isEnabled = !s?.trim().isNullOrEmpty()
            }
        })
        binding.tvSend.setClickListener {
            // sendMessage suspends, so it runs in the dialog's lifecycleScope.
            lifecycleScope.launch {
                sendMessage()
            }
        }

        binding.etContent.setClickListener {
          scrollToBottom()
        }
        binding.etContent.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus){
                scrollToBottom()
            }
        }
        // Hides the keyboard on touch-down in the list. Returning false lets scrolling and clicks
        // still happen.
        binding.rvChat.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                KeyboardUtils.hideSoftInput(binding.etContent)
            }
            false
        }
    }

    private suspend fun sendMessage() {
        binding.etContent.text
            .toString()
            .let {
                // Sender 2 marks the user's own message, which is drawn in the right bubble.
                val history =
                    ChatHistory(0L, diaryEntity.id, it, 2)
                // Both controls stay disabled while the request runs, which stops a second send.
                binding.tvSend.isEnabled = false
                binding.etContent.isEnabled = false
                chatAdapter.add(history)
                // The user's message is stored before the request, so it is kept even if the
                // request fails.
                withContext(Dispatchers.IO) {
                    DbUtils.getDatabase().chatDao().insert(history)
                }
                // 占位消息, id 为 -100 时显示省略号动画
                val aiThinking = ChatHistory(-100L, 0L, "", 1)
                // The placeholder is the last item, which lets the reply overwrite it in place at
                // lastIndex.
                chatAdapter.add(aiThinking)
                binding.etContent.post {
                    binding.etContent.setText("")
                }
                scrollToBottom()
                // The body holds the user's uniqueCode, which may be null, and a list made of the
                // diary text, the advice and the content of every adapter item in display order.
                val messages = mapOf(
                    "uniqueCode" to AppSettings.getUserInfo()?.uniqueCode,
                    "messages" to buildList {
                        if (!diaryEntity.plainText.isNullOrEmpty()) add(diaryEntity.plainText)
                        diaryEntity.aiResponse.advice?.let { advice -> add(advice) }
                        addAll(chatAdapter.items.map { it.content })
                    }
                )
                // Any exception is turned by ErrorHandler into a response value, so a failure
                // reaches the check below instead of ending the coroutine.
                val response = withContext(Dispatchers.IO) {
                    runCatching {
                        NetworkClient.apiService.chat(
                            Gson().toJson(messages).toRequestBody("application/json".toMediaType())
                        )
                    }.getOrElse { e -> ErrorHandler.handle(e).toResponse() }
                }
                // Only a successful, non-empty reply replaces the placeholder. The placeholder is
                // still last because input was disabled meanwhile.
                if (response.isSuccess && !response.data.isNullOrEmpty()) {
                    val aiResponse =
                        ChatHistory(0L, diaryEntity.id, response.data!!, 1)
                    chatAdapter.set(chatAdapter.items.lastIndex, aiResponse)
                    scrollToBottom()
                    DbUtils.getDatabase().chatDao().insert(aiResponse)
                } else {
                    // On failure only the placeholder goes. The user's message stays in the list
                    // and in the database.
                    chatAdapter.remove(aiThinking)
                }
                // By now the placeholder is either replaced or removed, so this counts real AI
                // replies only. For example, after the second successful reply the input is
                // hidden.
                if (chatAdapter.items.filter { it.sender == 1 }.size >= 2) {
                    binding.inputLayout.gone()
                    binding.tvReachedMaxCount.show()
                } else {
                    binding.etContent.isEnabled = true
                }
                binding.etContent.isEnabled = true
            }
    }

    /**
     * Maps each sender value to a binder. Type 1 is built inline so it can run the dots animation
     * for the placeholder.
     */
    inner class ChatAdapter :
        BaseMultiItemAdapter<ChatHistory>() {

        init {
            addItemType(10000, HeaderItemBinder(this@AIResponseDialog))
            addItemType(1, object : BaseMultiItemAdapter.OnMultiItemAdapterListener<ChatHistory, QuickViewHolder> {
                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
                    return QuickViewHolder(parent.inflate(R.layout.item_chat_text_left))
                }
                override fun onBind(
                    holder: QuickViewHolder,
                    position: Int,
                    item: ChatHistory?
                ) {
                    item ?: return
                    val tv = holder.getView<TextView>(R.id.tv_content)
                    (tv.tag as? DotsAnimator)?.let { tv.removeCallbacks(it) }
                    tv.tag = null
                    // The placeholder, with id -100, shows "." at once, and the animation
                    // continues from two dots.
                    if (item.id == -100L) {
                        holder.setText(R.id.tv_content, ".")
                        animateDots(holder.getView(R.id.tv_content), 2)
                    } else {
                        holder.setText(R.id.tv_content, item.content)
                    }
                }

            })
            addItemType(2, RightTextItemBinder())
            // The view type is the sender, so every item needs sender 10000, 1 or 2.
            onItemViewType { position, list -> list[position].sender }
        }

        /**
         * The runnable is kept in the tag so onBind can cancel it. Each run schedules the next
         * one, so the loop goes on until it is cancelled.
         */
        fun animateDots(textView: TextView, dotCount: Int) {
            // 使用 postDelayed 动态修改 TextView 的文本内容
            val animator = DotsAnimator(textView, dotCount, this)
            textView.tag = animator
            textView.postDelayed(
                animator,
                500
            ) // 每500ms更新一次

        }

        /**
         * Shows index dots, then schedules itself again with the next count. Traced: "." on bind,
         * ".." after 500 ms, then "...", then "." again.
         */
        inner class DotsAnimator(
            val view: TextView,
            val index: Int,
            private val adapter: ChatAdapter
        ) : Runnable {
            override fun run() {
                view.text = ".".repeat(index)
                // Counts run 1 to 3 and then wrap back to 1.
                val newIndex =
                    if (index + 1 <= 3) {
                        index + 1
                    } else {
                        1
                    }
                adapter.animateDots(view, newIndex)
            }
        }
    }

    /**
     * The content comes from the dialog's aiResponse, not from the item, which is used only as a
     * null check. It fills the mood icon and label, the event chips and the advice text.
     */
    inner class HeaderItemBinder(private val dialog: AIResponseDialog) :
        BaseMultiItemAdapter.OnMultiItemAdapterListener<ChatHistory, QuickViewHolder> {

        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
            return QuickViewHolder(parent.inflate(R.layout.header_chat))
        }

        override fun onBind(holder: QuickViewHolder, position: Int, item: ChatHistory?) {
            item ?: return
            val binding = HeaderChatBinding.bind(holder.itemView)
            binding.lvEmotion.setIcon(MoodResources.moodIcon(dialog.aiResponse.getRealMotion()))
            binding.lvEmotion.setText(MoodResources.moodLabel(dialog.aiResponse.getRealMotion()))
            val rv = binding.rvEvent
            val eventIds = dialog.aiResponse.eventIds
            // Keeps only the configured events whose id is in eventIds. The section is hidden if
            // there are no ids, no matches or no config.
            val events = AppSettings.getInitConfig()?.events?.let { events ->
                events.filter { eventIds.contains(it.id) }
            }
            if (eventIds.isEmpty() || events.isNullOrEmpty()) {
                binding.eventLayout.gone()
            } else {
                rv.layoutManager = LinearLayoutManager(rv.context, RecyclerView.HORIZONTAL, false)
                // Rebinding the header reuses the same RecyclerView, so a divider is added only
                // once.
                if (rv.itemDecorationCount == 0) rv.addDivider(8f, 0)
                rv.adapter = EventAdapter(events)
                binding.eventLayout.show()
            }
            binding.response.tvContent.text = dialog.aiResponse.advice
        }

    }

    /**
     * Each event is shown as a chip built in code, with an icon loaded from picUrl and the event's
     * name.
     */
    class EventAdapter(data: List<ConfigInfo>) :
        BaseQuickAdapter<ConfigInfo, QuickViewHolder>(data) {
        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): QuickViewHolder {
            val view = ShapedLabelView(context)
            // The icon uses the dp_24 dimension. The chip is 36dp tall with an 18dp radius, which
            // is half its height, so both ends are fully round.
            val size = context.resources.getDimensionPixelOffset(CommonR.dimen.dp_24)
            view.setSize(ViewGroup.LayoutParams.WRAP_CONTENT, 36.dpToPxInt())
            view.setIconSize(size, size)
            view.setIconSpacing(4.dpToPxInt())
            view.setPaddingStart(6.dpToPxInt())
            view.setPaddingEnd(12.dpToPxInt())
            view.shapeBuilder
                .setSolidColor(Color.parseColor("#0D163D52"))
                .setRadius(18.dpToPxFloat())
                .commit()
            return QuickViewHolder(view)
        }

        override fun onBindViewHolder(
            holder: QuickViewHolder,
            position: Int,
            item: ConfigInfo?
        ) {
            item ?: return
            // The cast works because onCreateViewHolder always creates a ShapedLabelView.
            holder.itemView.cast<ShapedLabelView>().let {
                it.imageView.let { iv ->
                    iv.load(item.picUrl)
                }
                // A missing name shows as empty text.
                it.setText(item.name ?: "")
            }
        }

    }

    /**
     * Binds the user's own messages, sender 2, into the right-side bubble layout.
     */
    inner class RightTextItemBinder : BaseMultiItemAdapter.OnMultiItemAdapterListener<ChatHistory, QuickViewHolder> {
        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
            return QuickViewHolder(parent.inflate(R.layout.item_chat_text_right))
        }

        override fun onBind(holder: QuickViewHolder, position: Int, item: ChatHistory?) {
            item ?: return
            holder.setText(R.id.tv_content, item.content)
        }

    }
}
