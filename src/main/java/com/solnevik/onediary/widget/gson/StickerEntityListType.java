/*
 * Captures the generic list-of-StickerEntity type for Gson, so list fields deserialize with their
 * element type.
 */
package com.solnevik.onediary.widget.gson;

import com.google.gson.reflect.TypeToken;
import com.solnevik.onediary.room.entity.StickerEntity;

import java.util.List;

public final class StickerEntityListType extends TypeToken<List<? extends StickerEntity>> {
}
