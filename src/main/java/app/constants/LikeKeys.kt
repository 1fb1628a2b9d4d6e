/*
 * Holds one string key for the like-or-unlike choice.
 */
package app.constants

object LikeKeys {

    // 点赞还是反赞
    const val LIKE_OR_UNLIKE_KEY = "LIKE_OR_UNLIKE_KEY"
}
