/*
 * Shows a swipeable pager of daily quotes, starting from the quote passed in the launch intent and
 * growing the list in both directions through paged requests to the quotes API. initQuotes seeds
 * the shared quoteList and requests neighbours on both sides. The page-change callback asks for
 * more whenever the selected page is within one page of either end. loadQuotes guards each
 * direction with its own flags, drops quotes dated in the future, and inserts the results at the
 * head or tail of the same list the adapter reads. Download and share render the current quote
 * into an off-screen card once its image has loaded.
 */
package com.solnevik.onediary.pages.home

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.solnevik.common.ui.BaseFrameActivity
import com.solnevik.onediary.R
import com.solnevik.onediary.bean.DailyQuotes
import com.solnevik.onediary.databinding.ActivityQuoteOfDayBinding
import com.solnevik.onediary.databinding.LayoutQuoteSaveBinding
import com.solnevik.onediary.utils.ImageSaver

import exception.ErrorHandler

import app.ext.dpToPxInt
import app.util.DateUtils.formatDate
import app.ext.setClickListener
import app.ext.showShort

import network.NetworkClient

import inflater.inflate

import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class QuoteOfDayActivity : BaseFrameActivity<ActivityQuoteOfDayBinding>() {
    /**
     * Lazy, so it is built on first access in initViews; being an inner class, it wraps this
     * activity's quoteList itself.
     */
    private val adapter by lazy { QuoteAdapter() }
    /**
     * Set once from the intent extra; after seeding, pages and buttons read from quoteList
     * instead.
     */
    private lateinit var currentQuote: DailyQuotes
    /**
     * Backing list shared with the adapter; loadQuotes mutates it and then issues range
     * notifications, so every index used by the callback and the buttons points into this same
     * list.
     */
    private val quoteList = mutableListOf<DailyQuotes>()

    /**
     * The loading flags keep at most one request in flight per direction; the reached flags stop
     * that direction once a batch yields fewer than 10 usable quotes.
     */
    private var loadingPrev = false
    private var loadingNext = false
    private var reachedStart = false
    private var reachedEnd = false

    private fun initQuotes() {
        // The !! throws if the activity is started without this extra, which is why launch in the
        // companion object always adds it.
        currentQuote = intent.getParcelableExtra("KEY_PARAM")!!
        quoteList.add(currentQuote)
        // slipType 1 loads earlier quotes to prepend and 2 loads later ones to append; they run at
        // once because each direction has separate flags.
        loadQuotes(currentQuote.id, 1, currentQuote.dayFlag)
        loadQuotes(currentQuote.id, 2, currentQuote.dayFlag)
    }

    override fun initContent(savedInstanceState: Bundle?) {
        initQuotes()
        initViews()
    }

    private fun initViews() {
        // Keeping one neighbour laid out lets the transformer show the next page stacked behind
        // the current one.
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.setPageTransformer(::applyPageTransform)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // With 5 quotes, selecting page 0 or 1 loads backwards and selecting page 3 or 4
                // loads forwards; repeated triggers are no-ops while a load runs or once an end is
                // reached.
                if (position <= 1) {
                    loadQuotes(quoteList[0].id, 1, quoteList[0].dayFlag)
                }
                if (position >= quoteList.size - 2) {
                    loadQuotes(quoteList[quoteList.size - 1].id, 2, quoteList[quoteList.size - 1].dayFlag)
                }
            }
        })
        binding.viewPager.adapter = adapter

        binding.ivDownload.setClickListener {
            val quoteCard = LayoutQuoteSaveBinding.inflate(LayoutInflater.from(context))
            // currentItem indexes quoteList directly, since the adapter adds no extra rows.
            val quote = quoteList[binding.viewPager.currentItem]

            quoteCard.tvDate.text = formatDate(Date(quote.timeStamp), "dd MM yyyy")
            // The bitmap is decoded at 328dp square with 32dp rounded corners; the card is filled
            // and saved only in onResourceReady, so a failed image load produces no file and no
            // message.
            Glide.with(context)
                .asBitmap()
                .override(dpToPxInt(328), dpToPxInt(328))
                .transform(CenterCrop(), RoundedCorners(dpToPxInt(32)))
                .load(quote.picUrl)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                        quoteCard.ivImage.setImageBitmap(bitmap)
                        quoteCard.tvTitle.text = quote.quotes
                        ImageSaver.saveViewAsImage(activity, quoteCard.root)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        }
        binding.ivCopy.setClickListener {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Copies the text of the page currently shown.
            val clip = ClipData.newPlainText("label", quoteList[binding.viewPager.currentItem].quotes)
            clipboard.setPrimaryClip(clip)
            getString(R.string.copy_success).showShort()
        }
        binding.ivShare.setClickListener {
            // Same card rendering as download, but the finished view is passed to
            // ImageSaver.shareView.
            val quoteCard = LayoutQuoteSaveBinding.inflate(LayoutInflater.from(context))
            val quote = quoteList[binding.viewPager.currentItem]

            quoteCard.tvDate.text = formatDate(Date(quote.timeStamp), "dd MM yyyy")
            Glide.with(context)
                .asBitmap()
                .override(dpToPxInt(328), dpToPxInt(328))
                .transform(CenterCrop(), RoundedCorners(dpToPxInt(32)))
                .load(quote.picUrl)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                        quoteCard.ivImage.setImageBitmap(bitmap)
                        quoteCard.tvTitle.text = quote.quotes
                        ImageSaver.shareView(activity, quoteCard.root)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        }
        binding.ivBack.setClickListener {
            finish()
        }
    }

    /**
     * Position 0 is the selected page, negative values lie to its left and positive to its right.
     * Pages at or left of centre stay flat and opaque, while pages to the right are pulled back by
     * width times position so they sit stacked behind the current page instead of beside it.
     */
    private fun applyPageTransform(page: View, position: Float) {
        if (position <= 0) {
            // 当前页
            page.translationX = 0f
            page.rotation = 0f
            page.alpha = 1f

        } else {
            // 后面的页：向左偏移 + 透明 + 层叠感
            page.translationX = -page.width * position // 偏移，制造层叠效果
            if (position <= 1) {
                page.rotation = 15f * position // 轻微旋转
                // At position 0.5 rotation is 7.5 degrees and alpha is 0.5 × 0.8 + 0.2 = 0.6; at 1
                // alpha reaches 0.2, the same value used for pages farther out.
                page.alpha = (1 - position) * 0.8f + 0.2f // 渐变透明
            } else {
                page.rotation = 15f
                page.alpha = 0.2f
            }
            // translationZ falls as position grows, so farther pages draw beneath nearer ones.
            page.translationZ = -position // 层叠
        }
    }

    private inner class QuoteAdapter :
        BaseQuickAdapter<DailyQuotes, QuickViewHolder>(quoteList) {

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): QuickViewHolder {
            return QuickViewHolder(parent.inflate(R.layout.layout_item_quote))
        }

        override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: DailyQuotes?) {
            // A null item has nothing to bind, so the row keeps its previous content.
            item ?: return
            Glide.with(context)
                .load(item.picUrl)
                .placeholder(ColorDrawable(Color.parseColor("#ffffff")))
                .into(holder.getView<ImageView>(R.id.iv_image))
            holder.setText(R.id.tv_title, item.quotes)
            holder.setText(R.id.tv_date, formatDate(Date(item.timeStamp), "dd MM yyyy"))
        }
    }

    // slipType 为 1 时向前加载并插入列表头部，否则向后加载并追加到尾部
    private fun loadQuotes(id: Long, slipType: Int, dayFlag: Long) {
        // Each direction returns early while its own request runs or once its end is reached;
        // otherwise its flag is set before the coroutine starts.
        when (slipType) {
            1 -> {
                if (reachedStart || loadingPrev) return
                loadingPrev = true
            }
            else -> {
                if (reachedEnd || loadingNext) return
                loadingNext = true
            }
        }

        lifecycleScope.launch {
            // Runs on IO; any exception is turned by ErrorHandler into a response of the same
            // type, so a failure shows up below as isSuccess false rather than as a throw.
            val response = withContext(Dispatchers.IO) {
                try {
                    NetworkClient.apiService.getQuotes(id, slipType, dayFlag = dayFlag)
                } catch (e: Throwable) {
                    ErrorHandler.handle(e).toResponse<List<DailyQuotes>>()
                }
            }
            if (response.isSuccess) {
                val data = response.data
                if (data != null) {
                    val filterData = mutableListOf<DailyQuotes>()
                    for (datum in data) {
                        // Quotes dated later than now are dropped, so a neighbour batch never
                        // shows future days.
                        if (datum.timeStamp <= System.currentTimeMillis()) {
                            filterData += datum
                        }
                    }
                    when (slipType) {
                        1 -> {
                            // Prepending shifts every existing index by filterData.size.
                            quoteList.addAll(0, filterData)
                            adapter.notifyItemRangeInserted(0, filterData.size)
                            // The count is taken after filtering: if 10 come back but 2 are dated
                            // in the future, 8 remain and this direction stops loading.
                            if (filterData.size < 10) {
                                reachedStart = true
                            }
                        }

                        else -> {
                            val start = quoteList.size
                            quoteList.addAll(filterData)
                            adapter.notifyItemRangeInserted(start, filterData.size)
                            if (filterData.size < 10) {
                                reachedEnd = true
                            }
                        }
                    }
                }
            }
            // Flags clear after success and failure alike, so a failed request is retried on the
            // next page change; a successful response with null data leaves the reached flags
            // unchanged.
            when (slipType) {
                1 -> loadingPrev = false
                else -> loadingNext = false
            }
        }
    }

    companion object {

        /**
         * Stores the quote under the same key that initQuotes reads back with getParcelableExtra.
         */
        fun launch(context: Context, dailyQuotes: DailyQuotes) {
            val intent = Intent(context, QuoteOfDayActivity::class.java).apply {
                putExtra("KEY_PARAM", dailyQuotes)
            }
            context.startActivity(intent)
        }
    }
}
