/*
 * Room database over five entities: diary, background, media, sticker and chat history.
 * DiaryConverter is registered for field types Room cannot store directly. Each abstract accessor
 * yields one DAO, implemented by Room's generated subclass. The schema is at version 2, and
 * changing any of these entities requires raising that number.
 */
package com.solnevik.onediary.room;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.solnevik.onediary.dialog.ChatHistory;
import com.solnevik.onediary.room.entity.BgEntity;
import com.solnevik.onediary.room.entity.DiaryEntity;
import com.solnevik.onediary.room.entity.MediaEntity;
import com.solnevik.onediary.room.entity.StickerEntity;

import converter.DiaryConverter;

import diary.room.BgDao;
import diary.room.DiaryDao;
import diary.room.ChatHistoryDao;
import diary.room.MediaDao;
import diary.room.StickerDao;

@Database(entities = {
        DiaryEntity.class,
        BgEntity.class,
        MediaEntity.class,
        StickerEntity.class,
        ChatHistory.class
}, version = 2)
@TypeConverters({
        DiaryConverter.class
})
public abstract class DataBase extends RoomDatabase {
    public abstract DiaryDao diaryDao();
    public abstract BgDao bgDao();
    public abstract MediaDao mediaDao();
    public abstract StickerDao stickerDao();
    public abstract ChatHistoryDao chatDao();
}
