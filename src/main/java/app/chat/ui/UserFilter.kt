/*
 * Carries the price, age, city and isEmceeLive filter settings. The user-chosen values and
 * userCityId default to -1, while the fixed price and age bounds must be passed in.
 */
package app.chat.ui

import com.garrovia.chat.common.net.entity.HotCityBean

class UserFilter(val filterType: Int = 0, val minPrice: Int, val maxPrice: Int, var userMinPrice: Int? = -1, var userMaxPrice: Int? = -1,
                 var minAge: Int, var maxAge: Int,
                 var userMinAge: Int? = -1, var userMaxAge: Int? = -1,
                 var hotCity: List<HotCityBean>? = emptyList(),
                 var userCityId: Int = -1,
                 var isEmceeLive: Int = 0) {
    /**
     * Read-only alias of isEmceeLive.
     */
    val emceeLive: Int get() = isEmceeLive

}
