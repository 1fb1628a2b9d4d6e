package app.util

/** This object's fields as a map of request parameters; see JsonMapper.toMap. */
fun Any?.toMap(): Map<String, Any> = JsonMapper.toMap(this)
