package app.util

import com.tencent.mmkv.MMKV

/**
 * The app's key-value store (MMKV's default instance): flags, the login token and small objects
 * kept as JSON.
 */
object MmkvUtil {
    private val mmkv: MMKV get() = MMKV.defaultMMKV()

    fun putString(key: String, value: String?) = mmkv.encode(key, value)
    fun getString(key: String, defaultValue: String?): String? = mmkv.decodeString(key, defaultValue)

    fun putInt(key: String, value: Int) = mmkv.encode(key, value)
    fun getInt(key: String, defaultValue: Int): Int = mmkv.decodeInt(key, defaultValue)

    fun putLong(key: String, value: Long) = mmkv.encode(key, value)
    fun getLong(key: String, defaultValue: Long): Long = mmkv.decodeLong(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) = mmkv.encode(key, value)
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = mmkv.decodeBool(key, defaultValue)

    /** Null removes the key. */
    fun putObject(key: String, value: Any?) {
        if (value == null) mmkv.removeValueForKey(key)
        else mmkv.encode(key, JsonMapper.plainGson.toJson(value))
    }

    fun <T> getObject(key: String, type: Class<T>): T? =
        mmkv.decodeString(key, null)?.let { runCatching { JsonMapper.plainGson.fromJson(it, type) }.getOrNull() }
}
