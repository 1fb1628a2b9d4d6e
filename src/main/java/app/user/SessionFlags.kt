package app.user

/**
 * Flags that hold for one logged-in session and are reset at logout.
 */
object SessionFlags {
    private var teenPromptShown = false
    private var realPeopleVerified = false

    fun setGreetingEnabled(value: Boolean) = UserManager.instance.setGreetingEnabled(value)

    fun setTeenPromptShown(value: Boolean) {
        teenPromptShown = value
    }

    fun setRealPeopleVerified(value: Boolean) {
        realPeopleVerified = value
    }
}
