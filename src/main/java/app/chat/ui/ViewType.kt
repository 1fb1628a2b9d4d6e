/*
 * Integer ids for three RecyclerView view types, numbered 0 to 2.
 */
package app.chat.ui

object ViewType {
    const val VIEW_TYPE_FIRST = 0
    const val VIEW_TYPE_SECOND = 1
    const val VIEW_TYPE_THIRD = 2
}
