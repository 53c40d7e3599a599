/*
 * Shows each ConfigInfo entry as a full-width image row loaded from its picUrl. onCreateViewHolder
 * makes a bare ImageView the whole row, and onBindViewHolder relies on that by using the item view
 * itself as the target of an asynchronous request on the app's Coil image loader.
 */
package com.solnevik.onediary.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import app.ext.cast
import app.ext.setSize
import coil.imageLoader
import coil.request.ImageRequest
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.solnevik.onediary.bean.ConfigInfo

class SelectDiaryTempAdapter(data: List<ConfigInfo>) : BaseQuickAdapter<ConfigInfo, QuickViewHolder>(data) {

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: ConfigInfo?) {
        // A null item is skipped, so the row keeps whatever it last showed.
        if (item == null) {
            return
        }
        holder.itemView.cast<ImageView>().run {
            val url = item.picUrl
            context.imageLoader.enqueue(
                ImageRequest.Builder(context)
                    .data(url)
                    .target(this)
                    .build()
            )
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        QuickViewHolder(ImageView(context).apply {
            setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // With a wrap-content height, adjustViewBounds lets each row's height follow the
            // loaded image's aspect ratio.
            adjustViewBounds = true
        })
}
