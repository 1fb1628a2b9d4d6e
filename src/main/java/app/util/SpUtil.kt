/*
 * Stores simple values and lists in one SharedPreferences file named "SPUtil", opened from
 * BaseApplication.instance the first time SpUtil is used. Each SpUtil function forwards to
 * SpHelper, whose methods all read the shared prefs field. Writers named Sync use commit, which
 * writes to disk on the calling thread, while the Async ones use apply. Lists are kept as a Gson
 * JSON string under their key.
 */
package app.util

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.reflect.TypeToken
import com.garrovia.chat.common.base.BaseApplication

object SpUtil {

    /**
     * Set by the init block and replaced by every getSharedPreferences call; getPrefs throws while
     * it is null.
     */
    private var prefs: SharedPreferences? = null

    // sp文件的名称
    private val TAG: String = "SPUtil"

    /**
     * 提供一个共有的先执行，后更新的方法（会有ANR的风险）
     */
    @JvmStatic
    fun putIntSync(key: String?, value: Int) {
        helper.putIntSync(key, value)
    }

    fun putInt(key: String?, value: Int) = putIntSync(key, value)

    @JvmStatic
    @Synchronized
    fun putStringSync(key: String?, value: String?) {
        helper.putStringSync(key, value)
    }

    @JvmStatic
    fun putBooleanSync(key: String?, value: Boolean) {
        helper.putBooleanSync(key, value)
    }

    @JvmStatic
    fun putIntAsync(key: String?, value: Int) {
        helper.putIntAsync(key, value)
    }

    @JvmStatic
    fun putStringAsync(key: String?, value: String?) {
        helper.putStringAsync(key, value)
    }


    /**
     * Writes an empty string instead of removing the key, so getString then returns "" rather than
     * its default, and getList returns an empty list. Reading the key afterwards with getInt or
     * another non-string getter throws ClassCastException.
     */
    @JvmStatic
    @Synchronized
    fun clearValue(key: String?) {
        helper.clearValue(key)
    }

    @JvmStatic
    fun getFloat(key: String?, defaultValue: Float): Float {
        return helper.getFloat(key, defaultValue)
    }

    @JvmStatic
    fun getInt(key: String?, defaultValue: Int): Int {
        return helper.getInt(key, defaultValue)
    }

    @JvmStatic
    fun getLong(key: String?, defaultValue: Long): Long {
        return helper.getLong(key, defaultValue)
    }

    @JvmStatic
    @Synchronized
    fun getString(key: String?, defaultValue: String?): String? {
        return helper.getString(key, defaultValue)
    }

    @JvmStatic
    fun getBoolean(key: String?, defaultValue: Boolean): Boolean {
        return helper.getBoolean(key, defaultValue)
    }

    @JvmStatic
    fun putFloatSync(key: String?, value: Float) {
        helper.putFloatSync(key, value)
    }

    @JvmStatic
    fun putLongSync(key: String?, value: Long) {
        helper.putLongSync(key, value)
    }


    /**
     * 将list的数据转化为String并以aKey为key进行存储
     */
    @JvmStatic
    @Synchronized
    fun <T> putList(aKey: String?, aList: List<T>) {
        helper.putList<T>(aKey, aList)
    }

    /**
     * 读取以aKey为key存储的String并转化为list
     */
    @JvmStatic
    @Synchronized
    fun <T> getList(aKey: String?): MutableList<T> {
        return helper.getList<T>(aKey)
    }

    /**
     * Besides returning the file for the given context, this makes it the file that every later
     * read and write uses.
     */
    @JvmStatic
    fun getSharedPreferences(context: Context): SharedPreferences {
        return helper.getSharedPreferences(context)
    }

    class SpHelper {
        /**
         * 提供一个共有的先执行，后更新的方法（会有ANR的风险）
         */
        fun putIntSync(key: String?, value: Int) {
            // commit blocks until the write finishes; its success flag is not passed back to the
            // caller.
            getPrefs().edit().putInt(key, value).commit()
        }

        @Synchronized
        fun putStringSync(key: String?, value: String?) {
            getPrefs().edit().putString(key, value).commit()
        }

        fun putBooleanSync(key: String?, value: Boolean) {
            getPrefs().edit().putBoolean(key, value).commit()
        }

        fun putIntAsync(key: String?, value: Int) {
            getPrefs().edit().putInt(key, value).apply()
        }

        fun putStringAsync(key: String?, value: String?) {
            getPrefs().edit().putString(key, value).apply()
        }


        @Synchronized
        fun clearValue(key: String?) {
            putStringSync(key, "")
        }

        fun getFloat(key: String?, defaultValue: Float): Float {
            return getPrefs().getFloat(key, defaultValue)
        }

        fun getInt(key: String?, defaultValue: Int): Int {
            return getPrefs().getInt(key, defaultValue)
        }

        fun getLong(key: String?, defaultValue: Long): Long {
            return getPrefs().getLong(key, defaultValue)
        }

        @Synchronized
        fun getString(key: String?, defaultValue: String?): String? {
            return getPrefs().getString(key, defaultValue)
        }

        fun getBoolean(key: String?, defaultValue: Boolean): Boolean {
            return getPrefs().getBoolean(key, defaultValue)
        }

        fun putFloatSync(key: String?, value: Float) {
            getPrefs().edit().putFloat(key, value).commit()
        }

        fun putLongSync(key: String?, value: Long) {
            getPrefs().edit().putLong(key, value).commit()
        }

        /**
         * 将list的数据转化为String并以aKey为key进行存储
         */
        @Synchronized
        fun <T> putList(aKey: String?, aList: List<T>) {
            // The read, append and write all run under this instance's lock, so two concurrent
            // putList calls through the same helper cannot drop each other's items.
            val list = getList<T>(aKey)
            list.addAll(aList)
            putStringSync(aKey, GsonUtil.getPlainGson().toJson(list))
        }

        /**
         * 读取以aKey为key存储的String并转化为list
         */
        @Synchronized
        fun <T> getList(aKey: String?): MutableList<T> {
            // A missing key and a value cleared by clearValue both read as "", which leads to a
            // fresh empty list.
            val str = getString(aKey, "")
            var list: MutableList<T> = ArrayList()

            val type = object : TypeToken<MutableList<T>>() {}.type
            if (str != null && str.isNotEmpty()) {
                list = GsonUtil.getPlainGson().fromJson<Any>(str, type) as MutableList<T>
            }
            return list
        }

        fun getSharedPreferences(context: Context): SharedPreferences {
            // Mode 0 is Context.MODE_PRIVATE; the file name comes from SpUtil.getTag.
            val prefs = context.getSharedPreferences(getTag(), 0)
            SpUtil.prefs = prefs
            return prefs
        }

        fun getTag(): String {
            return SpUtil.getTag()
        }

        fun getPrefs(): SharedPreferences {
            return SpUtil.prefs!!
        }
    }

    /**
     * This must stay above the init block: Kotlin runs property initializers and init blocks in
     * source order, and init calls helper.
     */
    val helper: SpHelper = SpHelper()

    fun getTag(): String {
        return TAG
    }

    /**
     * Runs on first access to SpUtil, so BaseApplication.instance must already be set by then.
     */
    init {
        prefs = helper.getSharedPreferences(BaseApplication.instance)
    }
}
