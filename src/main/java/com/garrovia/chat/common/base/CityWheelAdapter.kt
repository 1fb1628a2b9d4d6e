/*
 * Feeds a list of CityBean to a wheel picker, showing each city's name by position.
 */
package com.garrovia.chat.common.base

import com.garrovia.chat.common.net.entity.CityBean
import com.contrarywind.adapter.WheelAdapter

/**
 * 城市信息（滚轮视图）
 */
class CityWheelAdapter(val list: List<CityBean>) : WheelAdapter<String?> {

    override fun getItemsCount(): Int {
        return list.size
    }

    override fun getItem(index: Int): String {
        return list[index].name
    }

    /**
     * Returns 0 for any value and never searches the list.
     */
    override fun indexOf(o: String?): Int {
        return 0
    }
}
