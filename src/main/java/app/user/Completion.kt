package app.user

/**
 * Told when something it was registered for has finished; ImNotifier tells its listeners once a
 * video call has started.
 */
fun interface Completion {
    fun onComplete()
}
