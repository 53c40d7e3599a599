/*
 * Exposes one media item to an image viewer through OpenImageUrl. The type decides image or video,
 * and the same url serves both. Other fields carry the diary id, text, date and display counters.
 */
package com.solnevik.onediary.bean

import com.flyjingfish.openimagelib.enums.MediaType
import com.flyjingfish.openimagelib.beans.OpenImageUrl

class BrowseMediaBean(private val type: Int = -1,    //0图片，1视频
                      val url: String = "",
                      val cover: String = "",
                      val duration: Long = 0,
                      var diaryId:Long=-1,
                      var contentStr:String="",
                      var showIndex:Int=0, //计算当前展示
                      var showCount:Int=0,//计算当前页展示
                      var dateStr:String=""
) : OpenImageUrl {
    fun getTypeId() = type
    override fun getType(): MediaType = when (type) {
        0 -> {
            MediaType.IMAGE
        }
        // Types 1 and 2 both mean video. Type 0, the default -1 and any other value fall back to
        // image.
        1, 2 -> {
            MediaType.VIDEO
        }
        else -> {
            MediaType.IMAGE
        }
    }

    override fun getImageUrl(): String {
        return url
    }

    override fun getVideoUrl(): String {
        return url
    }

    override fun getCoverImageUrl(): String? {
        return cover
    }
}
