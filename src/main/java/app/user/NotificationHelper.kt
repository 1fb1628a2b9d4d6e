/*
 * Posts chat notifications on a single high-importance channel. createNotificationChannel
 * registers that channel on Android 8.0 and later, and showNotification must post with the same
 * channel id, because on those versions the system does not show a notification whose channel does
 * not exist. Tapping a notification opens the splash screen, which receives the router string as
 * an intent extra.
 */
package app.user

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.garrovia.chat.common.base.BaseApplication
import common.R

/**
 * 系统通知辅助类
 */
object NotificationHelper {

    /**
     * 创建通知渠道（Android 8.0及以上）
     */
    fun createNotificationChannel() {
        // Channels exist only from API 26; earlier versions skip this step and rely on the
        // priority set on the builder instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager:NotificationManager = BaseApplication.instance.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channel = NotificationChannel(
                "new_msg_channel",
                "新消息通知",
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                description = "聊天/音视频等新消息通知"
            }
            manager.createNotificationChannel(channel)
        }
    }

    /**
     * 显示通知栏消息提示
     */
    @Throws(ClassNotFoundException::class)
    fun showNotification(context: Context, title: String?, content: String, notificationId:Int, router: String) {
        // The class is looked up by name at runtime, so a missing class throws
        // ClassNotFoundException, declared with @Throws for Java callers.
        val splashActivity = Class.forName("com.common.SplashActivity")
        val intent = Intent(context, splashActivity)

        intent.putExtra("router", router)
        // Each notice's own request code, with FLAG_UPDATE_CURRENT, keeps its own "router" extra.
        val pendingIntent: PendingIntent? = PendingIntent.getActivity(
            context, notificationId,
            intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )


        val uri: Uri? = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val builder: NotificationCompat.Builder =
            NotificationCompat.Builder(context,"new_msg_channel")
                .setContentTitle(title)
                .setSmallIcon(R.drawable.notification_small_icon)
                .setAutoCancel(true)
                .setContentText(content)
                .setPriority(1)
                .setContentIntent(pendingIntent)
                .setDefaults(3)
                .setSound(uri)

        val notificationManager = NotificationManagerCompat.from(context)
        // Posting again with the same notificationId replaces the earlier notification instead of
        // adding a second one.
        notificationManager.notify(notificationId, builder.build())
    }
}
