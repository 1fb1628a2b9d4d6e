/*
 * Holds a fixed price range plus the user's chosen bounds, which default to -1.
 */
package app.chat.ui

class PriceFilter(val minPrice: Int, val maxPrice: Int, var userMinPrice: Int? = -1, var userMaxPrice: Int? = -1) {

}
