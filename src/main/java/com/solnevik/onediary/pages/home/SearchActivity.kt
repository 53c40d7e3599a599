/*
 * Runs a keyword search over stored diary entries and lists the matches. initContent wires up the
 * edit field and the back, clear and search controls. search() queries the diary DAO on the IO
 * dispatcher, then swaps the results into searchResults on the main thread. The adapter is built
 * over that same list instance, so the list is changed in place and followed by
 * notifyDataSetChanged rather than being replaced.
 */
package com.solnevik.onediary.pages.home

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.mc.fastkit.log.LogUtils
import com.mc.fastkit.utils.KeyboardUtils
import com.solnevik.common.ui.BaseFrameActivity
import com.solnevik.onediary.R
import com.solnevik.onediary.databinding.ActivitySearchBinding
import com.solnevik.onediary.room.DbUtils
import com.solnevik.onediary.room.entity.DiaryInfo
import app.ext.gone
import app.ext.setClickListener
import app.ext.setPaddingTop
import app.ext.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchActivity : BaseFrameActivity<ActivitySearchBinding>() {

    /**
     * Only mutated inside search() on the main thread, since diaryAdapter reads this exact
     * instance when binding rows.
     */
    val searchResults = mutableListOf<DiaryInfo>()

    private val diaryAdapter: SearchDiaryListAdapter by lazy {
        SearchDiaryListAdapter(searchResults).apply {
            // With the state view enabled, layout_empty_search is shown whenever the item list is
            // empty, including before any search has run.
            isStateViewEnable = true
            setStateViewLayout(this@SearchActivity, R.layout.layout_empty_search)
        }
    }

    override fun initContent(savedInstanceState: Bundle?) {
        // Pads the root by the status bar height so the content starts below it.
        binding.root.setPaddingTop(ImmersionBar.getStatusBarHeight(this))
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@SearchActivity)
            adapter = diaryAdapter
        }

        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Empty text hides the clear icon and disables the search label in a faded grey; any
            // text shows the icon and enables the label in the accent colour.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()) {
                    binding.ivSearchClose.show()
                    binding.tvSearch.isEnabled = true
                    binding.tvSearch.setTextColor(context.getColor(R.color.c_60C8FF))
                } else {
                    binding.ivSearchClose.gone()
                    binding.tvSearch.isEnabled = false
                    binding.tvSearch.setTextColor(Color.parseColor("#66444444"))
                }
            }
        })

        binding.editText.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                // Only IME_NULL triggers a search and consumes the event; other editor actions
                // return false so their default handling still runs.
                EditorInfo.IME_NULL -> {
                    search()
                    true
                }

                else -> false
            }
        }

        binding.ivBack.setClickListener {
            finish()
        }

        binding.ivSearchClose.setClickListener {
            // Clearing the text fires onTextChanged with empty input, which hides this icon and
            // disables the search label again.
            binding.editText.setText(null)
        }

        binding.tvSearch.setClickListener {
            search()
        }


        // The keyboard request is posted to run 200 ms later through the edit field's own view
        // queue rather than immediately.
        binding.editText.postDelayed({
            KeyboardUtils.showSoftInput(binding.editText)
        }, 200)
    }


    private fun search() {
        // Empty input returns without querying, so whatever results were listed before stay on
        // screen.
        if (binding.editText.text.isNullOrEmpty()) {
            return
        }
        lifecycleScope.launch(Dispatchers.IO) {
            // The query text is read again here on the IO thread and passed to searchDiaries as
            // typed, without trimming.
            val list = DbUtils.getDatabase().diaryDao().searchDiaries(binding.editText.text.toString())
            LogUtils.debug("list=$list")
            // Switches back to Main before touching searchResults, because the adapter's backing
            // list and its notify call belong to the UI thread.
            withContext(Dispatchers.Main) {
                searchResults.clear()
                searchResults.addAll(list)
                diaryAdapter.notifyDataSetChanged()
            }
        }
    }
}
