package app.user

/**
 * Whether a group call is going on. The app has no group call page, so it stays false unless set.
 */
object GroupCallManager {

    @JvmField
    @Volatile
    var groupCalling = false

    fun getGroupCalling(): Boolean = groupCalling
}
