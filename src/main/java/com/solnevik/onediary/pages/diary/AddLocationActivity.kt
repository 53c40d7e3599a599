/*
 * Lets the user search for a place by typing and pick one result to return to the calling screen.
 * Every text change, and the keyboard's search action, sends the current input to PlaceSearch,
 * whose predictions replace the contents of a list that the adapter displays. Tapping a row sets
 * RESULT_OK with that LocationInfo and closes the screen. A LocationInfo passed in under
 * "location" prefills the input, which starts the first search.
 */
package com.solnevik.onediary.pages.diary

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.mc.fastkit.utils.KeyboardUtils
import com.mc.fastkit.widget.XDivider
import com.solnevik.common.ui.BaseFrameActivity
import com.solnevik.onediary.R
import com.solnevik.onediary.databinding.ActivityAddLocationBinding
import com.solnevik.onediary.widget.gms.LocationInfo
import com.solnevik.onediary.widget.gms.PlaceSearch
import app.ext.setClickListener
import app.ext.dpToPxInt
import inflater.inflate

class AddLocationActivity : BaseFrameActivity<ActivityAddLocationBinding>() {

    /**
     * Backing list shared by reference with the adapter, so searchLocations changes what the
     * RecyclerView shows by editing this list in place.
     */
    private val locations: MutableList<LocationInfo> = mutableListOf()

    /**
     * Must stay declared after locations: properties initialize in order, and the inner adapter's
     * constructor reads locations.
     */
    private val adapter = LocationAdapter()

    inner class LocationAdapter : BaseQuickAdapter<LocationInfo, QuickViewHolder>(locations) {

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): QuickViewHolder {
            return QuickViewHolder(parent.inflate(R.layout.item_add_location))
        }

        override fun onBindViewHolder(
            holder: QuickViewHolder,
            position: Int,
            item: LocationInfo?,
        ) {
            if (item == null) return
            holder.setText(R.id.tv_address1, item.primaryText)
                .setText(R.id.tv_address2, item.fullText)

            holder.itemView.setClickListener {
                // The caller reads the chosen place from the "locationInfo" extra.
                setResult(RESULT_OK, Intent().putExtra("locationInfo", item))
                finish()
            }
        }

    }

    override fun initContent(savedInstanceState: Bundle?) {
        val selectLocation = intent.getParcelableExtra<LocationInfo>("location")
        KeyboardUtils.showSoftInput(binding.etInput)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        XDivider()
            .setHorizontalOffset(40.dpToPxInt())
            .setDividerSizeDp(1)
            .setDividerColor(getColor(R.color.c_5_000000))
            .attachToRecyclerView(binding.recyclerView)

        binding.recyclerView.adapter = adapter

        binding.ivBack.setClickListener {
            finish()
        }

        binding.ivClear.setClickListener {
            binding.etInput.setText("")
        }

        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Runs after every edit, including setText calls from the clear button and the prefill
            // below, so each change starts a new search.
            override fun afterTextChanged(s: Editable?) {
                searchLocations(s?.toString())
            }
        })

        // Returning true consumes the search key; other actions fall through to default handling.
        binding.etInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchLocations(binding.etInput.text.toString())
                true
            } else {
                false
            }
        }

        // The watcher is already attached here, so this prefill also runs the first search.
        // Without an incoming location it sets an empty string.
        binding.etInput.setText(selectLocation?.primaryText ?: "")

        // Puts the cursor after the prefilled text so typing continues at the end.
        binding.etInput.setSelection(binding.etInput.text.length)
    }

    /**
     * Input is passed through as given, null included. Each result clears the list before adding
     * the new predictions, so results never accumulate.
     */
    private fun searchLocations(input: String?) {
        PlaceSearch.getInstance()
            .findAutocompletePredictions(input) { predictions ->
                locations.clear()
                locations.addAll(predictions)
                adapter.notifyDataSetChanged()
            }
    }
}
