/*
 * Receives Firebase Cloud Messaging messages, logs each one's id, notification title and body, and
 * data map, then shows a high-priority system notification. Tapping the notification opens
 * SplashActivity with the message's "data" entry as an extra. On Android 8.0 and later the
 * notification channel is created before every notify call; creating it again with the same id
 * does not add a second channel.
 */
package com.solnevik.onediary.widget

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.mc.fastkit.log.LogUtils
import com.solnevik.onediary.R
import com.solnevik.onediary.pages.SplashActivity

class FcmService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        logMessage(message)
        showNotification(message)
    }

    override fun onNewToken(token: String) {
    }

    fun logMessage(message: RemoteMessage) {
        message.run {
            LogUtils.debug(
                "messageId:$messageId\n" +
                        "title:${notification?.title},body:${notification?.body}\n" +
                        "data:${data}\n"
            )
        }
    }

    fun showNotification(message: RemoteMessage) {
        val intent = Intent(this, SplashActivity::class.java)
        // Null when the message's data map has no "data" key.
        intent.putExtra("data", message.data["data"])
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so the newest
        // message's extra replaces any earlier one.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // Must match the channel id created below, or the notification has no channel on Android
        // 8.0 and later.
        val channelId = "OneDiary FCM"
        val builder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.mipmap.icon_share_white)
            .setContentTitle("OneDiary")
            .setContentText(message.notification?.body)
            .setSound(soundUri)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pendingIntent)

        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        //兼容8.0及以上版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel("OneDiary FCM", "OneDiary FCM", NotificationManager.IMPORTANCE_HIGH)
            manager.createNotificationChannel(channel)
        }
        // The fixed id 0 makes each new message replace the previous notification instead of
        // stacking.
        manager.notify(0, builder.build())
    }

}
