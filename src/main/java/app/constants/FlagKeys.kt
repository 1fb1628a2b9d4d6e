/*
 * Holds one integer flag constant, DEFAULT_FLAG, fixed at 1.
 */
package app.constants

/**
 * 标识相关key
 */
object FlagKeys {

    const val DEFAULT_FLAG = 1
}
