/*
 * Holds a media source string, its media type and an optional duration.
 */
package com.solnevik.onediary.bean

import com.flyjingfish.openimagelib.enums.MediaType

data class MediaBean(
    val srcString:String,
    val type:MediaType,
    val duration:Long? = 19L,
)
