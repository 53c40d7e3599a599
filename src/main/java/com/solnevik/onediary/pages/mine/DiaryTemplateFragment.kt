/*
 * Shows the diary templates from the app's init config in a vertical list with dividers. Tapping a
 * row opens the diary editor with that template and logs the tap.
 */
package com.solnevik.onediary.pages.mine

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ext.addDivider
import com.mc.fastkit.ui.BaseVBFragment
import com.solnevik.onediary.adapter.SelectDiaryTempAdapter
import com.solnevik.onediary.databinding.FragementDiaryTemplateBinding
import com.solnevik.onediary.pages.diary.DiaryEditActivity
import com.solnevik.onediary.utils.AnalyticsHelper
import com.solnevik.onediary.widget.AppSettings

class DiaryTemplateFragment : BaseVBFragment<FragementDiaryTemplateBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(hostContext)
        binding.recyclerView.addDivider(16f, 0)
        // If the init config or its templates are null, no adapter is set and the list stays
        // empty.
        AppSettings.getInitConfig()?.templates?.let {
            binding.recyclerView.adapter = SelectDiaryTempAdapter(it).apply {
                setOnItemClickListener { _, _, position ->
                    DiaryEditActivity.start(context, it[position])
                    // The position is sent 1-based, so a tap on the first template logs 1.
                    AnalyticsHelper.logEventWithParam("mine_templates1_ck",position + 1)
                }
            }
        }
    }
}
