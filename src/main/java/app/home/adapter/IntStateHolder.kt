package app.home.adapter

/** Process-wide holder of a single int value. */
object IntStateHolder {
    /**
     * Starts at 0 in every new process, and nothing here keeps it across restarts.
     */
    @set:JvmName("stateValue")
    var state: Int = 0

    fun setState(value: Int) {
        state = value
    }
}
