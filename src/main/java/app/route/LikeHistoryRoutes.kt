/*
 * Holds the single route path for the like history page.
 */
package app.route

object LikeHistoryRoutes {
    /**
     * 喜欢历史记录
     */
    const val likeHistoryPath = "/home/like/history"

}
