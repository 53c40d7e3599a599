/*
 * A test screen that wires a row of buttons to a rich-text view so that each editor operation can
 * be tried by hand. Toggle buttons keep their on/off state in the view's selected flag, update
 * their own label, and then pass that flag to the matching editor setter. Calls that return data
 * or apply formats run in coroutines on lifecycleScope. Results that are read back, such as
 * contents and format, are shown through showShort.
 */
package com.solnevik.onediary.pages.diary

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.ext.cast
import app.ext.setClickListener
import app.ext.showShort
import com.solnevik.common.ui.BaseFrameActivity
import com.solnevik.onediary.databinding.ActivityRichEditorTestBinding
import com.solnevik.richeditor.IRichEditor
import kotlinx.coroutines.launch

class RichEditorTestActivity : BaseFrameActivity<ActivityRichEditorTestBinding>() {
    
    private var editable = false
    
    override val isClearFocusOnTouch: Boolean get() {
        return editable
    }
    
    override fun initContent(savedInstanceState: Bundle?) {
        binding.btnEditable.setClickListener {
            // Because the flag is inverted before the call, the first press marks the button
            // selected and passes false to setEditable.
            it.isSelected = !it.isSelected
            binding.btnEditable.text = if (!it.isSelected) "禁止编辑" else "启用编辑"
            binding.richView.setEditable(!it.isSelected)
        }
        binding.btnContents.setClickListener {
            lifecycleScope.launch {
                val contents = binding.richView.getContents()
                contents.showShort()
            }
        }
        binding.btnBold.setClickListener {
            // The selected flag is the bold value itself, so the first press turns bold on and the
            // second press turns it off.
            it.isSelected = !it.isSelected
            binding.btnBold.text = if (!it.isSelected) "加粗" else "取消加粗"
        
            lifecycleScope.launch {
                binding.richView.setBold(it.isSelected)
            }
        }
        binding.btnItalic.setClickListener {
            it.isSelected = !it.isSelected
            binding.btnItalic.text = if (!it.isSelected) "斜体" else "取消斜体"
        
            lifecycleScope.launch {
                binding.richView.setItalic(it.isSelected)
            }
        }
        binding.btnUnderline.setClickListener {
            it.isSelected = !it.isSelected
            binding.btnUnderline.text = if (!it.isSelected) "下划线" else "取消下划线"
            lifecycleScope.launch {
                binding.richView.setUnderline(it.isSelected)
            }
        }
        binding.btnStrike.setClickListener {
            it.isSelected = !it.isSelected
            binding.btnStrike.text = if (!it.isSelected) "删除线" else "取消删除线"
            lifecycleScope.launch {
                binding.richView.setStrikethrough(it.isSelected)
            }
        }
        binding.btnColor.setClickListener {
            lifecycleScope.launch {
                binding.richView.setTextColor("#00f")
            }
        }
        binding.btnImage.setClickListener {
            lifecycleScope.launch {
                // The image goes in at the index of the current selection, which is read first
                // inside the same coroutine.
                binding.richView.insertImage(binding.richView.getSelection().index, "https://t7.baidu.com/it/u=963301259,1982396977&fm=193&f=GIF")
            }
        }
        binding.btnAlign.setClickListener {
            // The tag holds the index of the alignment this press applies, and a missing tag
            // defaults to 1. For example, the first press centers the text, stores 2 in the tag
            // and shows the label for tag 2. Once the tag would pass 3, it wraps back to 0.
            val tag = it.tag?.cast<Int>() ?: 1
            val textAlign = when (tag) {
                0 -> IRichEditor.TextAlign.Left
                1 -> IRichEditor.TextAlign.Center
                2 -> IRichEditor.TextAlign.Right
                else -> IRichEditor.TextAlign.Justify
            }
            binding.richView.setAlignment(textAlign)
            (tag + 1).let { newTag ->
                it.tag = if (newTag > 3) 0 else newTag
            }
            // The label is chosen from the already advanced tag, so it names the alignment that
            // the next press will apply.
            binding.btnAlign.text = when (it.tag) {
                0 -> "左对齐"
                1 -> "中对齐"
                2 -> "右对齐"
                else -> "两端对齐"
            }
        }
        binding.btnSize.setClickListener {
            // This sends a raw script string straight to the view instead of going through a typed
            // setter, so it depends on a global quill object existing in the loaded page.
            binding.richView.evaluateJavascript("quill.formatText(0,100,'size','200px')", null)
        }
        binding.btnList.setClickListener {
            // This uses the same cycling tag scheme as alignment, but it starts at 0, so the first
            // press applies an ordered list. The tag wraps to 0 after 3.
            val tag = it.tag?.cast<Int>() ?: 0
            val listType = when (tag) {
                0 -> IRichEditor.ListType.Ordered
                1 -> IRichEditor.ListType.Bullet
                else -> IRichEditor.ListType.Unchecked
            }
            binding.richView.setFormat(listType)
            (tag + 1).let { newTag ->
                it.tag = if (newTag > 3) 0 else newTag
            }
            binding.btnList.text = when (it.tag) {
                0 -> "列表1"
                1 -> "列表2"
                2 -> "列表3"
                else -> "列表4"
            }
            
        }
        binding.btnFormat.setClickListener {
            lifecycleScope.launch {
                // The current format is fetched inside a coroutine and shown through its toString
                // form.
                val format = binding.richView.getFormat()
                format.toString().showShort()
            }
        }
        binding.btnRemoveFormat.setClickListener {
            // Unlike the setters above, clearFormat, undo and redo are called directly in the
            // click handler, with no coroutine.
            binding.richView.clearFormat()
            
        }
        binding.btnUndo.setClickListener {
            binding.richView.undo()
        }
        binding.btnRedo.setClickListener {
            binding.richView.redo()
        }
    }
    
}
