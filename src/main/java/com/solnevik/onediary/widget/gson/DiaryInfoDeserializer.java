/*
 * Builds a DiaryInfo from a JSON object by handing each of four named fields to Gson's
 * deserialization context. The list fields use TypeToken subclasses so their element types survive
 * erasure. The diary entry is required; the background, media list and sticker list may come back
 * null.
 */
package com.solnevik.onediary.widget.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.solnevik.onediary.room.entity.BgEntity;
import com.solnevik.onediary.room.entity.DiaryEntity;
import com.solnevik.onediary.room.entity.DiaryInfo;
import com.solnevik.onediary.room.entity.MediaEntity;
import com.solnevik.onediary.room.entity.StickerEntity;

import java.lang.reflect.Type;
import java.util.List;

public final class DiaryInfoDeserializer implements JsonDeserializer<DiaryInfo> {
    @Override
    public DiaryInfo deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // Arrays, primitives, JsonNull and null input are rejected before any field is read.
        if (json == null || !json.isJsonObject()) {
            throw new JsonParseException("Expected a JSON object");
        }
        JsonObject rootObj = json.getAsJsonObject();
        
        // A missing key gives a null element, which is passed to the context unchanged.
        DiaryEntity diaryEntity = context != null ? context.deserialize(rootObj != null ? rootObj.get("diaryEntity") : null, DiaryEntity.class) : null;
        BgEntity bgEntity = context != null ? context.deserialize(rootObj != null ? rootObj.get("bgEntity") : null, BgEntity.class) : null;
        
        // The result is cast without a check; the element type comes from the TypeToken below.
        List<MediaEntity> mediaEntities = context != null 
            ? (List<MediaEntity>) context.deserialize(rootObj != null ? rootObj.get("mediaEntities") : null, new MediaEntityListType().getType()) 
            : null;
        
        List<StickerEntity> stickersEntities = context != null 
            ? (List<StickerEntity>) context.deserialize(rootObj != null ? rootObj.get("stickersEntities") : null, new StickerEntityListType().getType()) 
            : null;
        
        // Only the diary entry is enforced; the other three parts go into DiaryInfo as they are.
        if (diaryEntity == null) throw new JsonParseException("DiaryEntity is required");
        
        return new DiaryInfo(diaryEntity, bgEntity, mediaEntities, stickersEntities);
    }
}
