/*
 * Holds navigation keys, tab-bar URI strings that differ only in their index segment, and integer
 * type and mode codes.
 */
package app.constants

object NavKeys {

    const val HOME_PAGE_KEY = "HOME_PAGE_KEY"

    const val HOME_REFRESH_LIST_KEY = "HOME_REFRESH_LIST_KEY"

    const val TABBAR_INDEX1_CARD_URL = "tata://tabbar/index=1/card"

    const val TABBAR_INDEX1_URL = "tata://tabbar/index=1"

    const val TABBAR_INDEX2_URL = "tata://tabbar/index=2"

    const val TABBAR_INDEX3_URL = "tata://tabbar/index=3"

    /**
     * TYPE_1 and MODE_1 share the value 1, so a value alone does not show which set it came from.
     */
    const val TYPE_11 = 11

    const val TYPE_12 = 12

    const val TYPE_20 = 20

    const val TYPE_1 = 1

    const val TYPE_5 = 5

    const val MODE_1 = 1

    const val MODE_2 = 2

    const val MODE_3 = 3

    const val TYPE_100 = 100
}
