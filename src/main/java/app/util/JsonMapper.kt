/*
 * Converts any object into a string-keyed map by serializing it with the shared Gson from
 * GsonProvider, then parsing that JSON back with a second Gson whose adapter turns top-level
 * primitives into strings.
 */
package app.util

import app.json.GsonProvider
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonPrimitive
import com.google.gson.reflect.TypeToken

object JsonMapper {

    val plainGson: Gson by lazy { GsonProvider.getGson() }

    // Primitive values are read as strings, everything else is kept as a JsonElement
    val mapGson: Gson by lazy { GsonBuilder().registerTypeAdapter(MapTypeToken().type, JsonDeserializer<HashMap<String, Any>> { json, typeOfT, context ->
        val obj = json.asJsonObject
        // For example, {"a":1,"b":{"c":2}} gives "a" to "1" and "b" to a JsonObject. An input
        // whose JSON is not an object, such as a plain string, makes asJsonObject throw.
        obj.entrySet().associateTo(HashMap()) { (key, element) ->
            key to when (element) {
                is JsonPrimitive -> element.asString

                else -> element
            }
        }
    }).create() }

    fun toMap(any: Any?): Map<String, Any> {
        // Null input gives an empty map without reaching Gson.
        if (any == null) return mapOf()
        return mapGson.fromJson(
            plainGson.toJson(any),
            MapTypeReference().type
        )
    }

    private class MapTypeToken : TypeToken<HashMap<String, Any>>()

    /**
     * Describes the same HashMap<String, Any> type as MapTypeToken, so the adapter registered
     * under that token is the one used here.
     */
    private class MapTypeReference : TypeToken<HashMap<String, Any>>()
}
