/*
 * Shows a bottom-sheet birthday picker with three wheels (year, month, day) and passes the chosen
 * date to onSelected. No date later than exactly 18 years before today can be picked. Each wheel
 * gets its items from an inner adapter built for the selected year and month, so whenever the year
 * or month wheel settles, the adapters that depend on it are replaced. Every conversion from a
 * year-wheel index to a year uses index + currentYear - yearRange. onCreate opens the wheels on
 * the 18-years-back date, then restoreSelection moves them to the default string if it parses;
 * Cancel dismisses and calls onCancel.
 */
package com.garrovia.chat.common.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import com.contrarywind.adapter.WheelAdapter
import com.contrarywind.view.WheelView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import app.ui.getColorCompat
import app.ui.setClickListener
import java.util.Calendar
import resource.R

@SuppressLint("ViewConstructor")
class BirthdayDialog(
    context: Context,
    val default: String?,
    val onSelected: (year: Int, month: Int, day: Int) -> Unit,
    val onCancel: () -> Unit = {}) : BottomPopupView(context) {

    // Read once when the dialog is constructed, each with its own Calendar instance. currentMonth
    // is zero-based, with January as 0, which is why month numbers are compared against
    // currentMonth + 1.
    private val currentYear = Calendar.getInstance().get(Calendar.YEAR)
    private val currentMonth = Calendar.getInstance().get(Calendar.MONTH)
    private val currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)

    // Lists "1日" up to the last day of a one-based month in the given year; indexOf reverses this
    // by dropping the unit character and subtracting one.
    inner class DayAdapter(year: Int, month: Int) : WheelAdapter<String> {
        private val daysInMonth: Int = getDaysInMonth(year, month)
        override fun getItemsCount(): Int = daysInMonth
        override fun getItem(index: Int): String = "${index + 1}日"
        override fun indexOf(o: String): Int {
            return o.trimUnit().toInt() - 1
        }

        fun getDaysInMonth(year: Int, month: Int): Int {
            // In the year exactly 18 years back, the current month gets currentDay days, so no
            // date after today can be picked in that year.
            if (year == currentYear - 18 && month == currentMonth + 1) {
                // 这里增加年月的最大值限制
                return currentDay
            }
            // Any other month gets its normal length, with 29 days in February only in leap years.
            return when (month) {
                1, 3, 5, 7, 8, 10, 12 -> 31
                2 -> if (isLeapYear(year)) 29 else 28
                else -> 30
            }
        }

        // A century year counts as leap only when it is also divisible by 400.
        fun isLeapYear(year: Int): Boolean {
            return (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)
        }
    }

    // With yearRange 60, the wheel has 43 items, and index i shows year - 60 + i. It therefore
    // runs from 60 years back to exactly 18 years back, and indexOf inverts that mapping.
    inner class YearAdapter(private val year: Int) : WheelAdapter<String> {
        override fun getItemsCount(): Int = yearRange - 17
        override fun getItem(index: Int): String = "${year - yearRange + index}年"
        override fun indexOf(o: String): Int {
            return o.trimUnit().toInt() - year + yearRange
        }
    }

    // In the year 18 years back, only months up to the current one are listed: currentMonth + 1
    // items, because currentMonth is zero-based. Every other year lists all 12.
    inner class MonthAdapter(val year: Int) : WheelAdapter<String> {
        override fun getItemsCount(): Int {
            if (year == currentYear - 18) {
                // 这里增加年月的最大值限制
                return currentMonth + 1
            }
            return 12
        }

        override fun getItem(index: Int): String = "${index + 1}月"
        override fun indexOf(o: String): Int {
            return o.trimUnit().toInt() - 1
        }
    }

    // Drops the last character, the unit suffix that each adapter's getItem appends, so that the
    // rest parses as a number.
    fun String.trimUnit(): String {
        return substring(0, length - 1)
    }

    // Declared after the inner classes but read only once onCreate runs, by which time it is set.
    // Changing it moves both the year wheel's span and every index-to-year conversion in this
    // class.
    private val yearRange = 60

    override fun getImplLayoutId(): Int = R.layout.dialog_birthday

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_title).text = "选择生日"
        findViewById<TextView>(R.id.tv_sure).setTextColor(
            context.getColorCompat(R.color.confirm_text_color)
        )

        val wvYear = findViewById<WheelView>(R.id.wvLeft)
        val wvMonth = findViewById<WheelView>(R.id.wvMid)
        val wvDay = findViewById<WheelView>(R.id.wvRight)

        wvYear.visibility = View.VISIBLE
        wvMonth.visibility = View.VISIBLE
        wvDay.visibility = View.VISIBLE

        // 初始化年月日
        wvYear.adapter = YearAdapter(currentYear)
        // Evaluates to yearRange - 18 = 42, the last index, so the wheel opens on the year 18
        // years back.
        wvYear.currentItem =
            (currentYear - 18) -
                    currentYear + yearRange
        wvYear.setItemsVisibleCount(5)
        wvYear.setDividerType(WheelView.DividerType.WRAP)
        wvYear.setLineSpacingMultiplier(3f)
        wvYear.setDividerColor(context.getColorCompat(R.color.wheel_divider_color))
        wvYear.setCyclic(false)

        // The year wheel's index plus currentYear minus yearRange gives back the year, here the
        // 18-years-back year, so the month wheel starts capped at the current month.
        wvMonth.adapter = MonthAdapter(
            wvYear.currentItem +
                    currentYear -
                    yearRange
        )
        // currentMonth is zero-based and the month items start at 1, so index currentMonth shows
        // the current month.
        wvMonth.currentItem = currentMonth

        wvMonth.setItemsVisibleCount(5)
        wvMonth.setDividerType(WheelView.DividerType.WRAP)
        wvMonth.setLineSpacingMultiplier(3f)
        wvMonth.setDividerColor(context.getColorCompat(R.color.wheel_divider_color))
        wvMonth.setCyclic(false)


        wvDay.adapter = DayAdapter(
            wvYear.currentItem +
                    currentYear -
                    yearRange, wvMonth.currentItem + 1
        )
        // Clamps today's day number to the month's length. For example, day 31 in a 30-day month
        // selects index 29, the last item.
        wvDay.currentItem = (if (currentDay <= wvDay.itemsCount) currentDay else wvDay.itemsCount) - 1
        wvDay.setItemsVisibleCount(5)
        wvDay.setDividerType(WheelView.DividerType.WRAP)
        wvDay.setLineSpacingMultiplier(3f)
        wvDay.setDividerColor(context.getColorCompat(R.color.wheel_divider_color))
        wvDay.setCyclic(false)

        // 监听滚动事件，更新天数适配器
        wvYear.setOnItemSelectedListener {
            // A new year can change the month count (only the year 18 years back is capped) and
            // February's length, so both the month and day adapters are rebuilt from the wheels'
            // current indexes.
            wvMonth.adapter = MonthAdapter(
                wvYear.currentItem +
                        currentYear -
                        yearRange
            )
            wvMonth.currentItem = wvMonth.currentItem
            wvDay.adapter = DayAdapter(
                wvYear.currentItem +
                        currentYear -
                        yearRange, wvMonth.currentItem + 1
            )
            wvDay.currentItem = wvDay.currentItem
        }

        wvMonth.setOnItemSelectedListener {
            // Only the day count depends on the month, so only the day adapter is rebuilt here.
            wvDay.adapter = DayAdapter(
                wvYear.currentItem +
                        currentYear -
                        yearRange, wvMonth.currentItem + 1
            )
            wvDay.currentItem = wvDay.currentItem
        }


        // Reports the year, the one-based month and the one-based day. Because items run in order
        // from 1, index + 1 equals the number on the label.
        findViewById<View>(R.id.tv_sure).setClickListener {
            dismiss()
            onSelected(
                wvYear.currentItem +
                        currentYear -
                        yearRange, wvMonth.currentItem + 1, wvDay.currentItem + 1
            )
        }

        findViewById<View>(R.id.tv_cancel).setClickListener {
            dismiss()
            onCancel()
        }

        // Runs last, so a parsed default overrides the initial selection made above.
        restoreSelection(wvYear, wvMonth, wvDay)
    }

    companion object {
        /**
         * Wraps the dialog in an XPopup custom popup and shows it at once, handing default on for
         * restoreSelection.
         */
        fun show(
            context: Context,
            default: String?,
            onSelected: (year: Int, month: Int, day: Int) -> Unit,
            onCancel: () -> Unit = {},
        ) {
            val builder = XPopup.Builder(context)
            builder.asCustom(BirthdayDialog(context, default, onSelected, onCancel)).show()
        }
    }

    fun restoreSelection(
        wvYear: WheelView,
        wvMonth: WheelView,
        wvDay: WheelView
    ) {
        // Expects default as year, month and day joined by '-'. A null default, or any other
        // number of parts, leaves the wheels as onCreate set them.
        val dataParts = default?.split('-') ?:return
        if (dataParts.size != 3) return // 验证日期格式

        val (defaultYear, defaultMonth, defaultDay) = dataParts

        // 设置年份
        for (i in 0 until wvYear.adapter.getItemsCount()) {
            val currentYearItem = wvYear.adapter.getItem(i) as String
            // A part that is not an integer becomes null and matches no label, so that wheel keeps
            // its earlier index.
            if (currentYearItem.trimUnit().toInt() == defaultYear.toIntOrNull()) {
                wvYear.currentItem = i

                // 设置月份
                for (j in 0 until wvMonth.adapter.getItemsCount()) {
                    val currentMonthItem = wvMonth.adapter.getItem(j) as String
                    if (currentMonthItem.trimUnit().toInt() == defaultMonth.toIntOrNull()) {
                        // Rebuilds the month adapter for the matched year before selecting month
                        // index j; the scan then continues over the new adapter.
                        wvMonth.adapter = MonthAdapter(
                            wvYear.currentItem +
                                    currentYear -
                                    yearRange
                        )
                        wvMonth.currentItem = j

                    }
                }

                // 设置日期
                wvDay.adapter = DayAdapter(
                    wvYear.currentItem +
                            currentYear -
                            yearRange, wvMonth.currentItem + 1
                )
                // The day adapter was rebuilt just above, so its length fits the restored year and
                // month; this loop then selects the matching day index.
                for (j in 0 until wvDay.adapter.getItemsCount()) {
                    val currentDayItem = wvDay.adapter.getItem(j) as String
                    if (currentDayItem.trimUnit().toInt() == defaultDay.toIntOrNull()) {
                        wvDay.currentItem = j
                    }
                }
            }
        }
    }


}
