package app.log

/** Area an [EventTracker] entry belongs to; its name is written into the log line. */
enum class EventType {
    chat,
    room,
    recharge,
    socket,
    login
}
