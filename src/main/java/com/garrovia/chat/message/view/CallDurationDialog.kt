/*
 * Bottom popup where the user picks a call length in minutes from a grid of tags and a per-minute
 * diamond price on a slider, and sees their product as the total. Both inputs come from the bean's
 * grabInfoResponse. Any change to either input recomputes the total from selectedMinute and
 * payMinutePrice. Confirm writes the total, the price and the chosen minutes back into that
 * response and hands the bean to onConfirm. Cancel dismisses the popup and calls onCancel.
 */
package com.garrovia.chat.message.view

import chat.feedback.tags.MsgTagAdapter
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.jaygoo.widget.RangeSeekBar
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.garrovia.chat.common.extension.setClickableSpans
import com.garrovia.chat.common.net.entity.AudioVideoCallBean
import com.garrovia.chat.common.net.entity.MsgTagBean
import app.binding2.SeekFilterBinding
import app.user.WebNavigator
import com.lxj.xpopup.XPopup
import res.R
import app.ui.ClickSpan
import app.ui.dp2px
import app.ui.getColorCompat
import app.ui.setClickListener
import app.domain.H5Routes
import com.jaygoo.widget.OnRangeChangedListener

class CallDurationDialog(
    val activity: FragmentActivity,
    val audioVideoCallBean: AudioVideoCallBean?,
    val onConfirm: (AudioVideoCallBean?) -> Unit,
    val onCancel: () -> Unit,
    val showTopTime: Boolean = false
) :
    BottomPopupView(activity) {

    /**
     * Null until onCreate binds the popup view, so updateCountdown does nothing if it is called
     * before then.
     */
    private var binding: SeekFilterBinding? = null
    /**
     * Minutes chosen in the tag grid; it stays 0 when grabMinutes is null or empty, which makes
     * every total 0.
     */
    private var selectedMinute: Int = 0
    /**
     * Per-minute price last reported by the slider callback, multiplied by selectedMinute to get
     * the total.
     */
    private var payMinutePrice: Int = 0

    override fun getImplLayoutId(): Int {
        return R.layout.Q1
    }

    override fun onCreate() {
        super.onCreate()
        this.binding = SeekFilterBinding.bind(popupImplView)
        val grabInfo = audioVideoCallBean?.grabInfoResponse

        binding?.run {
            secondSuperText.setOnSuperTextViewClickListener {
                WebNavigator.openWebPage(H5Routes.getOrderInsertingUrl())
            }

            // RecyclerView 初始化
            recyclerView.setHasFixedSize(true)
            recyclerView.isNestedScrollingEnabled = false
            recyclerView.layoutManager = GridLayoutManager(context, 3)
            val spacing = 10.dp2px()
            recyclerView.addItemDecoration(GridSpacingItemDecoration(3, spacing, false))

            val tagList = mutableListOf<MsgTagBean>()
            grabInfo?.grabMinutes?.forEachIndexed { index, price ->
                tagList.add(MsgTagBean("${price}分钟", if (index == 0) 1 else 0))
            }
            // Preselects the first minute option so that the model and the total match the tag
            // flagged as selected (flag 1 at index 0) above.
            if (grabInfo != null && grabInfo.grabMinutes.isNullOrEmpty().not()) {
                grabInfo.selectMinute = grabInfo.grabMinutes?.get(0) ?: 0
                selectedMinute = grabInfo.grabMinutes?.get(0) ?: 0
            }
            recyclerView.adapter = MsgTagAdapter(tagList) {
                // Tag text is parsed back into a number, e.g. "15分钟" gives 15, so the label format
                // above and this replace must stay in sync.
                selectedMinute = it.tag.replace("分钟", "").toInt()
                grabInfo?.selectMinute = selectedMinute
                firstSuperText.setCenterString((payMinutePrice * selectedMinute).toString())
            }

            // The step is the gap between the needed and the minimum price, e.g. need 60 and min
            // 50 give 10; a zero gap falls back to 5.
            var stepPrice = (grabInfo?.needPrice ?: 0) - (grabInfo?.minPrice ?: 0)
            if (stepPrice == 0) {
                stepPrice = 5
            }
            endTextView.text = "最低加价${stepPrice}钻石"

            rangeSeekBar.setOnRangeChangedListener(object : OnRangeChangedListener {
                override fun onRangeChanged(
                    view: RangeSeekBar?,
                    min: Float,
                    max: Float,
                    isFromUser: Boolean
                ) {
                    payMinutePrice = min.toInt()
                    // At the minimum price the minimum-markup hint is shown and confirm is
                    // disabled; any other price hides the hint and enables confirm.
                    if (grabInfo != null && payMinutePrice == grabInfo.minPrice) {
                        endTextView.visibility = View.VISIBLE
                        titleText.isEnabled = false
                    } else {
                        endTextView.visibility = View.INVISIBLE
                        titleText.isEnabled = true
                    }
                    firstSuperText.setCenterString((min.toInt() * selectedMinute).toString())
                }

                override fun onStartTrackingTouch(
                    view: RangeSeekBar?,
                    isFromUser: Boolean
                ) {
                }

                override fun onStopTrackingTouch(
                    view: RangeSeekBar?,
                    isFromUser: Boolean
                ) {

                }
            })

            // An inverted range is widened so that setRange gets min below max, e.g. min 50 and
            // max 30 become max 1050.
            if (grabInfo != null && grabInfo.minPrice.toFloat() > grabInfo.maxPrice.toFloat()) {
                grabInfo.maxPrice = grabInfo.minPrice + 1000
            }
            valueTextView.text = grabInfo?.minPrice?.toString() ?: ""
            startTextView.text = grabInfo?.maxPrice?.toString() ?: ""
            rangeSeekBar.setRange((grabInfo?.minPrice ?: 0)
                .toFloat(), (grabInfo?.maxPrice ?: 0).toFloat()
            )
            // Number of slider steps, e.g. max 150, min 50 and step 10 give 10.
            rangeSeekBar.setSteps(((grabInfo?.maxPrice ?: 0) - (grabInfo?.minPrice ?: 0)) / stepPrice)
            rangeSeekBar.setIndicatorTextDecimalFormat("0")
            // The slider starts at needPrice, else minPrice, else 0. The initial total uses the
            // first minute option, e.g. 60 times 5 shows 300.
            var set = grabInfo?.needPrice?.toFloat() ?: grabInfo?.minPrice?.toFloat() ?: 0f
            rangeSeekBar.setProgress(set)
            val firstGrabMinutes = grabInfo?.grabMinutes?.firstOrNull() ?: 0
            firstSuperText.setCenterString((set.toInt() * firstGrabMinutes).toString())
            firstSuperText.setLeftTextIsBold(true)
            firstSuperText.setCenterTextIsBold(true)

            titleText.setOnClickListener {
                // The paid amount is read back from the displayed total text, so that text must
                // stay a plain integer.
                grabInfo?.payDiamondAmount = firstSuperText.centerString.toInt()
                grabInfo?.payMinutePrice = payMinutePrice
                audioVideoCallBean?.grabInfoResponse = grabInfo
                // Confirm does not dismiss the popup itself; closing it is left to the caller.
                onConfirm(audioVideoCallBean)
            }
            secondText.setOnClickListener {
                dismiss()
                onCancel()
            }

            maxTextView.text = "-$stepPrice"
            minTextView.text = "+$stepPrice"
            // Lowers the price by one step unless it is already at or below minPrice; minTextView
            // below raises it by one step while it is under maxPrice.
            maxTextView.setClickListener {
                // 获取当前值
                val currentValue = rangeSeekBar.leftSeekBar.progress
                // 检查当前值是否大于最小值
                if (currentValue > (grabInfo?.minPrice ?: 0)) {
                    // 如果大于最小值，才执行减少一个步长的操作
                    rangeSeekBar.setProgress(rangeSeekBar.leftSeekBar.progress - stepPrice)
                }
            }
            minTextView.setClickListener {
                val currentValue = rangeSeekBar.leftSeekBar.progress
                if (currentValue < (grabInfo?.maxPrice ?: 0)) {
                    rangeSeekBar.setProgress(rangeSeekBar.leftSeekBar.progress + stepPrice)
                }
            }
        }
    }

    /**
     * Shows the countdown sentence with the time portion colored by a span whose click handler
     * does nothing.
     */
    fun updateCountdown(formattedTime: String){
        binding?.run {
            this.firstText?.run {
                this.setClickableSpans(
                    "倒计时 $formattedTime 自动断开通话",  // 原始字符串
                    false,
                    ClickSpan(this@CallDurationDialog.context.getColorCompat(R.color.C3), formattedTime) {

                    },// 第一个点击区域
                )
            }
        }
    }

    
    companion object {

        /**
         * Drag, back press and outside touches are all disabled, so the popup closes only through
         * its own buttons or through the returned view.
         */
        fun show6(
            activity: FragmentActivity,
            bean: AudioVideoCallBean?,
            onConfirm: (AudioVideoCallBean?) -> Unit,
            onCancel: () -> Unit,
            showTopTime: Boolean = false
        ): BasePopupView {
            return XPopup.Builder(activity)
                .enableDrag(false)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(CallDurationDialog(activity, bean, onConfirm, onCancel, showTopTime))
                .show()
        }
    }
}
