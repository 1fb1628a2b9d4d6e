// Stand-in for MMKV (com.tencent.mmkv.MMKV), which no registry here serves in a form that runs off a
// device (its store is native code): each MMKV id is backed by a SharedPreferences file of the
// context given to initialize(), so values are kept by key as MMKV keeps them.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences

class MMKV private constructor(private val prefs: SharedPreferences) {

    fun encode(key: String, value: String?): Boolean {
        prefs.edit().putString(key, value).apply()
        return true
    }

    fun encode(key: String, value: Int): Boolean {
        prefs.edit().putInt(key, value).apply()
        return true
    }

    fun encode(key: String, value: Long): Boolean {
        prefs.edit().putLong(key, value).apply()
        return true
    }

    fun encode(key: String, value: Boolean): Boolean {
        prefs.edit().putBoolean(key, value).apply()
        return true
    }

    fun encode(key: String, value: Float): Boolean {
        prefs.edit().putFloat(key, value).apply()
        return true
    }

    @JvmOverloads
    fun decodeString(key: String, defaultValue: String? = null): String? = prefs.getString(key, defaultValue)

    @JvmOverloads
    fun decodeInt(key: String, defaultValue: Int = 0): Int = prefs.getInt(key, defaultValue)

    @JvmOverloads
    fun decodeLong(key: String, defaultValue: Long = 0L): Long = prefs.getLong(key, defaultValue)

    @JvmOverloads
    fun decodeBool(key: String, defaultValue: Boolean = false): Boolean = prefs.getBoolean(key, defaultValue)

    @JvmOverloads
    fun decodeFloat(key: String, defaultValue: Float = 0f): Float = prefs.getFloat(key, defaultValue)

    fun containsKey(key: String): Boolean = prefs.contains(key)

    fun removeValueForKey(key: String) {
        prefs.edit().remove(key).apply()
    }

    fun clearAll() {
        prefs.edit().clear().apply()
    }

    companion object {
        private var appContext: Context? = null
        private val instances = HashMap<String, MMKV>()

        /** Returns MMKV's root folder name; the values themselves live in SharedPreferences. */
        @JvmStatic
        fun initialize(context: Context): String {
            val ctx = context.applicationContext ?: context
            appContext = ctx
            return ctx.filesDir.absolutePath + "/mmkv"
        }

        @JvmStatic
        fun defaultMMKV(): MMKV = mmkvWithID("mmkv.default")

        @JvmStatic
        @Synchronized
        fun mmkvWithID(mmapId: String): MMKV {
            val ctx = appContext ?: throw IllegalStateException("You should Call MMKV.initialize() first.")
            return instances.getOrPut(mmapId) { MMKV(ctx.getSharedPreferences("mmkv_$mmapId", Context.MODE_PRIVATE)) }
        }
    }
}
