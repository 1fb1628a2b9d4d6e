/*
 * Shows a bottom popup with a two-thumb price slider over priceFilter's minPrice to maxPrice range
 * and displays the chosen range as "left-right" text. On confirm, it writes the result back into
 * the same priceFilter object before passing it to selectListener. lastLeftPrice and
 * lastRightPrice hold the latest thumb values: they are set when the slider opens, updated by the
 * change listener, and read by the confirm button. Reset restores the full range, saves it and
 * closes in one step.
 */
package com.garrovia.chat.common.dialog

import android.annotation.SuppressLint
import android.content.Context
import app.chat.ui.PriceFilter
import com.jaygoo.widget.RangeSeekBar
import com.garrovia.chat.common.base.BaseBottomPopupView
import databinding.PopupFilterBinding
import com.jaygoo.widget.OnRangeChangedListener
import resource.R

@SuppressLint("ViewConstructor")
class BottomPopupFilterView(
    context: Context,
    val priceFilter: PriceFilter,
    private val selectListener: (PriceFilter) -> Unit,
) : BaseBottomPopupView(context) {

    private lateinit var binding : PopupFilterBinding
    var lastLeftPrice : Int = 0
    var lastRightPrice : Int = 0

    override fun getImplLayoutId(): Int = R.layout.popup_price_filter

    override fun onCreate() {
        super.onCreate()
        binding  = PopupFilterBinding.bind(popupImplView)
        binding.priceSeekBar.apply {
            setSeekBarMode(2)
            setRange(priceFilter.minPrice.toFloat(), priceFilter.maxPrice.toFloat(), 1f) // 设置范围
            setLeft(priceFilter.minPrice)
            setRight(priceFilter.maxPrice)
            // -1 in userMinPrice marks no earlier choice. A null passes this check and is shown as
            // 0, and so is a null userMaxPrice.
            if(priceFilter.userMinPrice != -1){
                setProgress((priceFilter.userMinPrice ?: 0).toFloat(), (priceFilter.userMaxPrice ?: 0).toFloat())
                binding.priceText.text = "${priceFilter.userMinPrice}-${priceFilter.userMaxPrice}"
                lastLeftPrice = priceFilter.userMinPrice ?: 0
                lastRightPrice = priceFilter.userMaxPrice ?: 0
            } else {
                setProgress(priceFilter.minPrice.toFloat(), priceFilter.maxPrice.toFloat())
                binding.priceText.text = "${priceFilter.minPrice}-${priceFilter.maxPrice}"
                lastLeftPrice = priceFilter.minPrice
                lastRightPrice = priceFilter.maxPrice
            }

            // 添加范围变化监听器
            setOnRangeChangedListener(object : OnRangeChangedListener {
                override fun onRangeChanged(
                    view: RangeSeekBar?,
                    leftValue: Float,
                    rightValue: Float,
                    isFromUser: Boolean
                ) {
                    // 将 Float 转换为 Int
                    val leftPrice = leftValue.toInt()
                    // toInt truncates the float thumb values, so a thumb at 12.7 reports 12.
                    val rightPrice = rightValue.toInt()
                    // 根据价格范围设置文本
                    lastLeftPrice = leftPrice
                    lastRightPrice = rightPrice
                    binding.priceText.text = "$leftPrice-$rightPrice"
                }

                override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
                    // 滑块开始滑动时调用
                }

                override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
                    // 滑块停止滑动时调用
                }
            })

        }
        // Mutates the caller's priceFilter in place, then hands that same instance to
        // selectListener.
        binding.confirmButton.setOnClickListener {
            priceFilter.userMinPrice = lastLeftPrice
            priceFilter.userMaxPrice = lastRightPrice
            selectListener(priceFilter)
            dismiss()
        }

        binding.resetButton.setOnClickListener {

            binding.priceSeekBar.setProgress(priceFilter.minPrice.toFloat(), priceFilter.maxPrice.toFloat())
            binding.priceText.text = "${priceFilter.minPrice}-${priceFilter.maxPrice}"
            lastLeftPrice = priceFilter.minPrice
            lastRightPrice = priceFilter.maxPrice

            // After a reset, the user values hold the full min and max instead of -1, so reopening
            // the popup takes the first branch above with the full range.
            priceFilter.userMinPrice = lastLeftPrice
            priceFilter.userMaxPrice = lastRightPrice
            selectListener(priceFilter)
            dismiss()
        }

    }
}
