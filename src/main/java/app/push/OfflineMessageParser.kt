package app.push

import android.content.Intent
import app.util.JsonMapper
import com.garrovia.chat.common.net.entity.OfflineMessageBean
import com.garrovia.chat.common.net.entity.OfflineMessageContainerBeanJava

/**
 * Reads the offline push payload a vendor notification puts in its launch intent: the JSON under
 * the "ext" extra, as the IM offline push sends it.
 */
object OfflineMessageParser {

    fun parse(intent: Intent?): OfflineMessageBean? {
        val ext = intent?.extras?.getString("ext")
        if (ext.isNullOrEmpty()) return null
        return runCatching {
            JsonMapper.plainGson.fromJson(ext, OfflineMessageContainerBeanJava::class.java)?.entity
        }.getOrNull()
    }
}
