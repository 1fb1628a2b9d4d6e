package app.util

import app.json.GsonProvider
import com.google.gson.Gson

/** The app's plain Gson. */
object GsonUtil {
    val gson: Gson get() = GsonProvider.getGson()

    fun getPlainGson(): Gson = gson
}
