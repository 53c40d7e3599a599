package com.solnevik.onediary.pages.home

/**
 * What the long-press menu of a diary item asks for.
 */
enum class DiaryMenuAction { Pin, Delete, Edit }
