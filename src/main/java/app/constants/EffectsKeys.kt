/*
 * Holds the single string key used for cached effects data.
 */
package app.constants

/**
 * 特效相关key
 */
object EffectsKeys {
    const val EFFECTS_CACHE_KEY = "EFFECTS_CACHE_KEY"
}
