package com.solnevik.onediary.bean

/**
 * The remote app configuration, loaded at every start and kept as JSON by AppSettings.
 * h1 to h3 are the title text sizes.
 */
data class InitConfig(
    val initDiary: InitDiary = InitDiary(),
    val configInfos: List<ConfigInfo>? = null,
    val defaultBg: ConfigInfo? = null,
    val bgImages: List<ConfigInfo>? = null,
    val stickers: List<ConfigInfo>? = null,
    val templates: List<ConfigInfo>? = null,
    val richList: List<ConfigInfo>? = null,
    val events: List<ConfigInfo>? = null,
    val fontColor: List<ConfigInfo>? = null,
    val h1: Int? = null,
    val h2: Int? = null,
    val h3: Int? = null
) {
    /**
     * The sample diary, also the shape of an imported post. title is the JSON of a DiaryTitleBean.
     */
    data class InitDiary(
        val title: String = "",
        val content: String = "",
        val plainText: String? = null,
        val reply: String? = null,
        val mood: Int = 0,
        val location: String? = null,
        val resourceInfos: List<ResourceInfo> = emptyList()
    )

    data class ResourceInfo(
        val id: Long = 0,
        val type: Int = 0,
        val duration: Long = 0,
        val resourceUrl: String = ""
    )
}
