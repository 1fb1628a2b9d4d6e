/*
 * Bottom popup that lets the user narrow a home list by price, age, city and a live-now switch by
 * editing a shared UserFilter in place. initViews sets both range bars from the filter's bounds
 * and any earlier user choice. It then shows either the live toggle (filterType 1) or the city
 * section, built from stored history and hot cities. Slider and tag callbacks only update the
 * last* fields; the title view copies them into the filter, the confirm button resets it, and both
 * hand the same object to selectListener before dismissing.
 */
package com.garrovia.chat.common.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.lifecycleScope
import app.binding.FilterPanelBinding
import app.chat.ui.UserFilter
import app.domain.R
import app.user.CommonConfigManager
import com.jaygoo.widget.RangeSeekBar
import com.garrovia.chat.common.base.BaseBottomPopupView
import com.garrovia.chat.common.base.CitySelectorDialog
import com.garrovia.chat.common.extension.clearSearchHistory
import com.garrovia.chat.common.extension.getSearchHistory
import com.garrovia.chat.common.extension.saveSearchHistory
import com.garrovia.chat.common.net.entity.HistoryBean
import com.garrovia.chat.common.net.entity.HotCityBean
import com.jaygoo.widget.OnRangeChangedListener

/**
 *
 * 这个弹出框是显示个性化、地区和是否在播（女神在线）的筛选。
 *
 *
 *
 */
@SuppressLint("ViewConstructor")
class BottomPopupHomeFilterView(
    context: Context,
    val priceFilter: UserFilter,
    private val selectListener: (UserFilter) -> Unit
) :
    BaseBottomPopupView(context) {
    //选择结束生效
    var lastLeftPrice = 0
    /**
     * Pending selections, committed to priceFilter only by onConfirmClick.
     */
    var lastRightPrice = 0
    var lastLeftAge = 0
    var lastRightAge = 0
    /**
     * A city id, or -1 for no city, as onResetClick and onHistoryClearClick write it.
     */
    var lastCityId = priceFilter.userCityId

    private lateinit var binding: FilterPanelBinding

    override fun initViews() {
        super.initViews()
        // Binds against popupImplView, so the layout from getImplLayoutId must hold every view
        // this binding expects.
        binding =FilterPanelBinding.bind(popupImplView)

//关闭弹框
        binding.leadingIcon.setOnClickListener { onCloseClick(it) }
//"价格范围"
        val priceMax = priceFilter.maxPrice + 1

        binding.rangeBarSecond.setSeekBarMode(RangeSeekBar.SEEK_BAR_MODE_RANGE)
        // The range runs one step past maxPrice so the top stop can mean "max or more": with
        // maxPrice 100 the bar spans up to 101, and a right thumb at 101 shows "100+".
        binding.rangeBarSecond.setRange(priceFilter.minPrice.toFloat(), priceMax.toFloat())
        binding.rangeBarSecond.setLeft(priceFilter.minPrice)
        binding.rangeBarSecond.setRight(priceFilter.maxPrice)
        // -1 marks "no price chosen yet"; a null value still takes this branch and falls back to
        // 0.
        if (priceFilter.userMinPrice != -1) {
            binding.rangeBarSecond.setProgress((priceFilter.userMinPrice ?: 0).toFloat()
                , (priceFilter.userMaxPrice ?: 0).toFloat()
            )
            // A stored upper value at or above priceMax is shown as (value - 1) plus "+", matching
            // the label the listener below produces.
            binding.labelThird.text =
                priceFilter.userMinPrice.toString() + '-' + (if ((priceFilter.userMaxPrice ?: 0) >= priceMax) "${(priceFilter.userMaxPrice ?: 0) - 1}+" else priceFilter.userMaxPrice)
            lastLeftPrice = priceFilter.userMinPrice ?: 0
            lastRightPrice = priceFilter.userMaxPrice ?: 0
        } else {
            // Without an earlier choice the thumbs start at the bounds, so the extra "+" stop is
            // not selected initially.
            binding.rangeBarSecond.setProgress(priceFilter.minPrice.toFloat(), priceFilter.maxPrice.toFloat())
            binding.labelThird.text = "${priceFilter.minPrice}-${priceFilter.maxPrice}"
            lastLeftPrice = priceFilter.minPrice
            lastRightPrice = priceFilter.maxPrice
        }

        binding.rangeBarSecond.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(view: RangeSeekBar?, left: Float, right: Float, isFromUser: Boolean) {
                // Holds the raw thumb value, so choosing the top stop commits maxPrice + 1 as
                // userMaxPrice.
                lastLeftPrice = left.toInt().toInt()
                lastRightPrice = right.toInt().toInt()
                binding.labelThird.text = lastLeftPrice.toString() + '-' + (if (lastRightPrice >= priceMax) "${lastRightPrice - 1}+" else lastRightPrice)
            }

            override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
            }

            override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
            }
        })

//"年龄范围",
        val ageMax = priceFilter.maxAge + 1
        binding.rangeBarFirst.setSeekBarMode(RangeSeekBar.SEEK_BAR_MODE_RANGE)
        // Age uses the same one-past-max scheme as price: maxAge 60 gives a top stop of 61,
        // labelled "60+".
        binding.rangeBarFirst.setRange(priceFilter.minAge.toFloat(), ageMax.toFloat())
        binding.rangeBarFirst.setLeft(priceFilter.minAge)
        binding.rangeBarFirst.setRight(priceFilter.maxAge)
        // -1 again means no age chosen yet.
        if (priceFilter.userMinAge != -1) {
            binding.rangeBarFirst.setProgress((priceFilter.userMinAge ?: 0).toFloat()
                , (priceFilter.userMaxAge ?: 0).toFloat()
            )
            binding.labelFirst.text =
                priceFilter.userMinAge.toString() + '-' + (if ((priceFilter.userMaxAge ?: 0) >= ageMax) "${(priceFilter.userMaxAge ?: 0) - 1}+" else priceFilter.userMaxAge)
            lastLeftAge = priceFilter.userMinAge ?: 0
            lastRightAge = priceFilter.userMaxAge ?: 0
        } else {
            binding.rangeBarFirst.setProgress(priceFilter.minAge.toFloat(), priceFilter.maxAge.toFloat())
            binding.labelFirst.text = "${priceFilter.minAge}-${priceFilter.maxAge}"
            lastLeftAge = priceFilter.minAge
            lastRightAge = priceFilter.maxAge
        }
        binding.rangeBarFirst.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(view: RangeSeekBar?, left: Float, right: Float, isFromUser: Boolean) {
                // Values here reach priceFilter only through onConfirmClick.
                lastLeftAge = left.toInt().toInt()
                lastRightAge = right.toInt().toInt()
                binding.labelFirst.text = lastLeftAge.toString() + '-' +  (if (lastRightAge >= ageMax) "${lastRightAge - 1}+" else lastRightAge ).toString()
            }

            override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
            }

            override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
            }
        })

        // The title view commits the pending values through onConfirmClick.
        binding.titleView.setOnClickListener { onConfirmClick(it) }

        // The confirm button calls onResetClick, which restores the full bounds instead of saving
        // the pending values.
        binding.confirmButton.setOnClickListener { onResetClick(it) }

        // The age row and its bar are hidden in both modes, yet lastLeftAge and lastRightAge are
        // still written to the filter on commit.
        binding.rowFirst.visibility = View.GONE
        binding.rangeBarFirst.visibility = View.GONE
        // filterType 1 shows the live switch; any other value shows city selection.
        if (priceFilter.filterType == 1) {
            binding.rowSecond.visibility = View.GONE
            binding.rowFourth.visibility = View.GONE
            binding.rowFifth.visibility = View.GONE

            // The switch writes isEmceeLive straight into priceFilter, so a change stays even if
            // the popup is closed without committing.
            binding.toggleSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                onShowLiveToggled(buttonView, isChecked)
            }
            binding.toggleSwitch.setCheckedNoEvent(
                priceFilter.isEmceeLive == 1
            )
        } else {
            binding.rowFifth.visibility = View.GONE
            binding.rowSecond.visibility = View.GONE
            binding.rowFourth.visibility = View.GONE

            binding.cityPick.setOnClickListener { view ->
                onCityPickClick(view)
            }
            binding.trailingIcon.setOnClickListener { onHistoryClearClick(it) }

            // History tags and hot-city tags form one choice: picking in one group clears the
            // other's selection.
            binding.tagGroupFirst.tagItemAction = {
                lastCityId = it.cityId
                //清除另外的tag
                binding.tagGroupSecond.updateSelection(-1)
            }
            // Preselects the history entry whose city code equals the current userCityId.
            loadHistory(
                priceFilter.userCityId
            )

            // The hot-city group is filled and wired only when the filter carries a non-empty
            // hotCity list.
            if (!priceFilter.hotCity.isNullOrEmpty()) {
                binding.tagGroupSecond.setTags(
                    priceFilter.hotCity!!
                )
                binding.tagGroupSecond.tagItemAction = {
                    lastCityId = it.cityId
                    //清除另外的tag
                    binding.tagGroupFirst.updateSelection(-1)
                }
                binding.tagGroupSecond.updateSelection(
                    priceFilter.userCityId
                )
            }
        }
    }

    /**
     * 读取历史记录
     */
    fun loadHistory(cityCode: Int = -1) {
        val list = ArrayList<HotCityBean>()
        var selectedIndex = -1

        // Entries are turned into HotCityBean tags so both tag groups share one item type; when
        // several entries share cityCode, the last matching index wins.
        getSearchHistory("HOME_FILTER_HISTORY_KEY")
            .forEachIndexed { index, it ->
                if (cityCode != -1 && cityCode == it.cityCode) {
                    // cityCode -1 never selects anything, leaving selectedIndex at -1.
                    selectedIndex = index
                }
                list.add(
                    HotCityBean(
                        it.cityName,
                        it.cityCode,
                        0
                    )
                )
            }
        val hasHistory = list.isNotEmpty()
        // An empty history hides the whole history row.
        if (hasHistory) {
            binding.rowThird.visibility = View.VISIBLE
            binding.tagGroupFirst.setTags(
                list
            )
            //选中刚选择的
            binding.tagGroupFirst.updateSelection(
                selectedIndex
            )
            //另外一个tag清除选择
            binding.tagGroupSecond.updateSelection(-1)
        } else {
            binding.rowThird.visibility = View.GONE
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        // Copies the pending values into the caller's own filter object, so the listener and the
        // caller see the same mutated instance.
        priceFilter.userMinPrice = lastLeftPrice
        priceFilter.userMaxPrice = lastRightPrice
        priceFilter.userMinAge = lastLeftAge
        priceFilter.userMaxAge = lastRightAge
        priceFilter.userCityId = lastCityId
        selectListener.invoke(priceFilter)
        dismiss()
    }

    private fun onResetClick(view: View) {
        // Reset stores maxPrice and maxAge, not the one-past-max "+" stop.
        priceFilter.userMinPrice = priceFilter.minPrice
        priceFilter.userMaxPrice = priceFilter.maxPrice
        priceFilter.userMinAge = priceFilter.minAge
        priceFilter.userMaxAge = priceFilter.maxAge
        priceFilter.userCityId = -1
        // The live flag is cleared here, but the switch is not unchecked.
        priceFilter.isEmceeLive = 0
        selectListener.invoke(priceFilter)
        dismiss()
    }

    /**
     * 女神在线
     */
    private fun onShowLiveToggled(buttonView: CompoundButton, isChecked: Boolean) {
        priceFilter.isEmceeLive = if (isChecked) 1 else 0
    }

    /**
     * 清空搜索历史
     */
    private fun onHistoryClearClick(view: View) {
        // Removes the stored entries under the same key that loadHistory and showCityPicker use.
        clearSearchHistory("HOME_FILTER_HISTORY_KEY")
        // The chosen city is forgotten only when it came from a history tag; a hot-city choice
        // survives.
        if (binding. tagGroupFirst.selectedIndex!=-1) {
            lastCityId = -1
        }
        binding.rowThird.visibility = View.GONE
    }

    /**
     * 选择城市
     */
    private fun onCityPickClick(view: View) {
        showCityPicker()
    }

    fun showCityPicker() {
        // Loads provinces within lifecycleScope and opens the city selector once the list arrives.
        CommonConfigManager.requestProvinceList(scope = lifecycleScope) {
            // A picked city is saved to history, then the history row is rebuilt with that city
            // selected. A null city id is saved as 0 but passed on as -1, so nothing is
            // preselected.
            CitySelectorDialog.show(
                context, "", list = it,
                onSelected = { pId, pName, cId, cName ->
                    saveSearchHistory(
                        "HOME_FILTER_HISTORY_KEY",
                        HistoryBean(
                            provinceCode = pId ?: 0, provinceName = pName.orEmpty(), cityCode = cId ?: 0, cityName = cName.orEmpty()
                        )
                    )
                    loadHistory(cityCode = cId ?: -1)
                }
            )
        }
    }


    override fun getImplLayoutId(): Int {
        // Layout resource whose views FilterPanelBinding binds in initViews.
        return R.layout.bottom_popup_home_filter;
    }
}
