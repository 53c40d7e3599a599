/*
 * Shows the signed-in user's AI letters in a list, with an unread dot per letter, and marks
 * letters read one at a time or all together. initContent wires the views and then starts
 * loadLetters, which fetches on the IO dispatcher and appends to the shared letters list before
 * redrawing on the main thread. Taps and the clear button change readFlag in memory and redraw
 * right away. The matching server request goes out through markLetterRead, whose outcome is not
 * read back.
 */
package com.solnevik.onediary.pages.home

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ext.setClickListener
import app.calendar.util.showCenterPopup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.solnevik.common.ui.BaseFrameActivity
import com.solnevik.onediary.R
import com.solnevik.onediary.bean.Ailetters
import com.solnevik.onediary.databinding.ActivityAiLettersBinding
import com.solnevik.onediary.widget.AppSettings
import exception.ErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.NetworkClient
import inflater.inflate
import app.ext.formatDate
import java.util.Date

/**
 * AI 信件列表
 */
class AiLettersActivity : BaseFrameActivity<ActivityAiLettersBinding>() {
    /**
     * Backing list handed to LettersAdapter as its items; click handling indexes it by adapter
     * position, so it must stay in step with what the adapter shows.
     */
    val letters = mutableListOf<Ailetters>()
    /**
     * Built on first access through the adapter getter; item here is the clicked position, not the
     * letter itself.
     */
    private val letterAdapter by lazy {
        LettersAdapter().apply {
            setOnItemClickListener { adapter, view, item ->
                // 显示信件详情
                AiLettersDetailDialog(
                    this@AiLettersActivity, letters[item]
                ).showCenterPopup()
                // 标记为已读
                if (letters[item].readFlag == 0) {
                    // The flag is set locally before the request is sent, so the dot disappears
                    // even if the request later fails.
                    letters[item].readFlag = 1
                    markLetterRead(letters[item].id)
                    adapter.notifyItemChanged(item)
                }
            }
        }
    }

    companion object {
        /**
         * Opens this screen from any Context.
         */
        fun start(context: Context) {
            context.run { startActivity(Intent(context, AiLettersActivity::class.java)) }
        }
    }

    /**
     * Views are set up first so the adapter is attached before loadLetters redraws it.
     */
    override fun initContent(savedInstanceState: Bundle?) {
        initViews()
        loadLetters()
    }

    private fun initViews() {
        binding.ivBack.setClickListener { finish() }
        // Sends one read request per unread letter, then redraws every row at once.
        binding.ivClear.setClickListener {
            letters.forEach {
                if (it.readFlag == 0) {
                    it.readFlag = 1
                    markLetterRead(it.id)
                }
            }
            adapter.notifyDataSetChanged()
        }
        //初始化recyclerView
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Ends any pull-to-refresh state once the first row has scrolled off the top.
                if ((recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() > 0) {
                    binding.refreshLayout.finishRefresh()
                }
            }
        })
        binding.refreshLayout.setEnableRefresh(true)
        binding.viewHeader.setTextColor(Color.parseColor("#66795F44"))
        binding.viewHeader.setTitleText(getString(R.string.letters_pull_tips))
    }

    /**
     * Runs on the IO dispatcher; a missing user info throws inside the try and is turned into an
     * error response like any network failure, and that response is discarded.
     */
    fun markLetterRead(letterId: Long) {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    return@withContext with(NetworkClient.apiService) {
                        readAiLetter(AppSettings.getUserInfo()!!.uniqueCode, letterId)
                    }
                } catch (e: Throwable) {
                    ErrorHandler.handle(e).toResponse<String>()
                }
            }
        }
    }

    /**
     * Reading this creates the lazy adapter on first use.
     */
    val adapter get() = letterAdapter

    /**
     * Inner so it shares the activity's letters list.
     */
    inner class LettersAdapter : BaseQuickAdapter<Ailetters, QuickViewHolder>(letters) {

        override fun onCreateViewHolder(
            context: Context, parent: ViewGroup, viewType: Int
        ): QuickViewHolder {
            return QuickViewHolder(parent.inflate(R.layout.layout_item_ai_letters))
        }

        override fun onBindViewHolder(
            holder: QuickViewHolder, position: Int, item: Ailetters?
        ) {
            // Null items bind nothing.
            item?.run {
                holder.setText(R.id.tv_content, this.content)
                // timeStamp is read as epoch milliseconds.
                holder.setText(R.id.tv_date, Date(this.timeStamp).formatDate("yyyy-MM-dd"))
                // The dot shows only for readFlag 0; any other value hides it.
                holder.setVisible(R.id.iv_point, this.readFlag == 0)
            }
        }

    }

    /**
     * Failures become an unsuccessful response, leaving the list untouched.
     */
    fun loadLetters() {
        lifecycleScope.launch {
            val response = withContext(Dispatchers.IO) {
                try {
                    return@withContext with(NetworkClient.apiService) {
                        getAiLetters(AppSettings.getUserInfo()!!.uniqueCode)
                    }
                } catch (e: Throwable) {
                    ErrorHandler.handle(e).toResponse<List<Ailetters>>()
                }
            }
            if (response.isSuccess) {
                // Appends without clearing, so letters already in the list stay and a repeat call
                // adds the fetched ones again.
                response.data?.let { letters.addAll(it) }
                adapter.notifyDataSetChanged()
            }
        }
    }

}
