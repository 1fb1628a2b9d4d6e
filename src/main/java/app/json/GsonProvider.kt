package app.json

import com.google.gson.Gson

/** The app's one Gson, with default settings. */
object GsonProvider {
    private val gson = Gson()

    fun getGson(): Gson = gson
}
