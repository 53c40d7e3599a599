/*
 * Captures the generic list-of-MediaEntity type for Gson, so list fields deserialize with their
 * element type.
 */
package com.solnevik.onediary.widget.gson;

import com.google.gson.reflect.TypeToken;
import com.solnevik.onediary.room.entity.MediaEntity;

import java.util.List;

public final class MediaEntityListType extends TypeToken<List<? extends MediaEntity>> {
}
