/*
 * Hosts DiaryTemplateFragment in fl_content, under a back button that closes the screen.
 */
package com.solnevik.onediary.pages.mine

import android.os.Bundle
import app.ext.setClickListener
import com.solnevik.common.ui.BaseFrameActivity
import com.solnevik.onediary.R
import com.solnevik.onediary.databinding.ActivityDiaryTemplateBinding

class DiaryTemplateActivity : BaseFrameActivity<ActivityDiaryTemplateBinding>() {

    override fun initContent(savedInstanceState: Bundle?) {
        binding.ivBack.setClickListener{
            finish()
        }

        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy; the back listener is set before this so it still works.
        if (savedInstanceState != null) return
        val transaction = supportFragmentManager.beginTransaction()
        val fragment = DiaryTemplateFragment()
        transaction.add(R.id.fl_content, fragment)
        transaction.commit()
    }
}
