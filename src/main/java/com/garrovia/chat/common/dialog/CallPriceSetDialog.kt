/*
 * A bottom sheet for choosing a per-minute call price. A seek bar runs from the entity's minPrice
 * to maxPrice in unitPrice steps. Each slider move updates selectedPrice, and the confirm button
 * is disabled while the price is below suggestionPrice. For a special emcee on a voice call, or an
 * emcee of type 1 or 2 on a video call, it shows the suggestion hint and asks for a second
 * confirmation before passing the price to onConfirm. The create factory defaults isVideo to
 * false, while the constructor defaults it to true.
 */
package com.garrovia.chat.common.dialog

import android.content.Context
import android.view.View
import com.jaygoo.widget.RangeSeekBar
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.garrovia.chat.common.base.BaseDialog
import com.garrovia.chat.common.extension.setClickableSpans
import com.garrovia.chat.common.net.entity.CallPriceSetEntity
import databinding.CallPriceSetBinding
import res.R
import app.ui.ClickSpan
import app.ui.getColorCompat
import app.user.UserManager
import com.jaygoo.widget.OnRangeChangedListener

class CallPriceSetDialog : BottomPopupView {
    constructor(
        parentContext: Context,
        callPriceEntity: CallPriceSetEntity,
        onConfirm: (price: Int) -> Unit,
        onCancel: () -> Unit,
        isVideo:Boolean = true
    ) : super(parentContext) {
        this.callPriceEntity = callPriceEntity
        this.parentContext = parentContext
        this.onConfirm = onConfirm
        this.onCancel = onCancel
        this.isVideo = isVideo
    }

    val parentContext: Context
    val callPriceEntity: CallPriceSetEntity
    val onConfirm: (price: Int) -> Unit
    val onCancel: () -> Unit
    /**
     * Starts at 0 and changes only in onRangeChanged; it is the value handed to onConfirm.
     */
    private var selectedPrice = 0
    /**
     * Stays null until onCreate binds the inflated popup view.
     */
    private var binding: CallPriceSetBinding? = null
    val isVideo: Boolean

    companion object {

        fun create(
            parentContext: Context,
            callPriceEntity: CallPriceSetEntity,
            onConfirm: (price: Int) -> Unit,
            onCancel: () -> Unit,
            isVideo:Boolean = false
        ): BasePopupView {
            val f = CallPriceSetDialog(parentContext, callPriceEntity, onConfirm, onCancel, isVideo)
            // Drag, back press and outside touch are all disabled, so only the confirm or cancel
            // buttons close the sheet.
            return com.lxj.xpopup.XPopup.Builder(parentContext)
                .enableDrag(false)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(f)
                .show()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.call_price_set
    }

    override fun onCreate() {
        super.onCreate()
        binding = CallPriceSetBinding.bind(popupImplView)
        binding?.apply {
            val clickableSpans = ArrayList<ClickSpan>()
            tvTitle.text = if (isVideo) "视频通话定价" else "语音通话定价"
            seekBar.setOnRangeChangedListener(object : OnRangeChangedListener {
                override fun onStopTrackingTouch(bar: RangeSeekBar?, z: Boolean) {

                }

                override fun onStartTrackingTouch(bar: RangeSeekBar?, z: Boolean) {


                }

                override fun onRangeChanged(bar: RangeSeekBar?, f: Float, f1: Float, z: Boolean) {
                    // The left value is truncated to Int. For example, with suggestionPrice 30, a
                    // value of 25 disables confirm and shows the warning, while 30 or more enables
                    // it. INVISIBLE rather than GONE keeps the warning's layout space.
                    selectedPrice = f.toInt()
                    if(selectedPrice < callPriceEntity.suggestionPrice){
                        btnConfirm.isEnabled = false
                        tvLowerSuggestPrice.visibility = View.VISIBLE
                    }else{
                        btnConfirm.isEnabled = true
                        tvLowerSuggestPrice.visibility = View.INVISIBLE
                    }

                    tvPrice.text = selectedPrice.toString()
                }

            })
            tvMinPrice.text = callPriceEntity.minPrice.toString()
            tvMaxPrice.text = callPriceEntity.maxPrice.toString()
            seekBar.setRange(
                callPriceEntity.minPrice.toFloat(),
                callPriceEntity.maxPrice.toFloat()
            )
            // Integer division needs unitPrice to be non-zero. For example, min 10, max 100 and
            // unit 10 give 9 steps, so the values are 10, 20 and so on up to 100.
            seekBar.setSteps((callPriceEntity.maxPrice - callPriceEntity.minPrice) / callPriceEntity.unitPrice)
            seekBar.setIndicatorTextDecimalFormat("0")
            seekBar.setIndicatorTextStringFormat("%s钻石/分钟")

            // && binds tighter than ||, so this reads (special emcee and voice) or (type 1 or 2
            // emcee and video). The confirm handler uses the same test.
            if (UserManager.instance.isSpecialEmcee && !isVideo||UserManager.instance.isEmceeType1Or2&&isVideo) {
                val str =
                    "建议单价" + callPriceEntity.suggestionPrice + "钻石/分钟，过高单价会降低你的竞争力"
                tvSuggestHint.setClickableSpans(
                    str,
                    false,
                    ClickSpan(
                        context.getColorCompat(R.attr.colorSuggestPrice),
                        "" + callPriceEntity.suggestionPrice + "钻石/分钟",
                        onClickListener = {

                        })
                )
                // A curCallPrice of 0 means no price has been set yet, so the slider starts at the
                // suggested price instead.
                if (callPriceEntity.curCallPrice!=0){
                    tvPrice.text = callPriceEntity.curCallPrice.toString()
                    seekBar.setProgress(callPriceEntity.curCallPrice.toFloat())
                } else{
                    tvPrice.text = callPriceEntity.suggestionPrice.toString()
                    seekBar.setProgress(callPriceEntity.suggestionPrice.toFloat())
                }

                tvTips.text = callPriceEntity.changeSameTypePriceTips
            } else {
                // With no current price, these users start at minPrice. The diamond header and the
                // suggestion hint are hidden for them.
                if (callPriceEntity.curCallPrice!=0){
                    tvPrice.text = callPriceEntity.curCallPrice.toString()
                    seekBar.setProgress(callPriceEntity.curCallPrice.toFloat())
                } else{
                    tvPrice.text = callPriceEntity.minPrice.toString()
                    seekBar.setProgress(callPriceEntity.minPrice.toFloat())
                }

                llTopDiamon.visibility = View.GONE
                tvSuggestHint.visibility = View.GONE
                tvTips.text = callPriceEntity.changePriceTips

            }
            btnConfirm.setOnClickListener {
                // 这些主播类型改价前需二次确认
                if (UserManager.instance.isSpecialEmcee && !isVideo||UserManager.instance.isEmceeType1Or2&&isVideo){
                    // Cancelling this confirmation leaves the price sheet open. Its onShow
                    // re-applies selectedPrice to the label and the slider, and confirming
                    // dismisses the sheet before reporting the price.
                    BaseDialog.show(context,
                        "温馨提示","7日内只能更改一次价格，\n是否确认修改?",context.getString(R.string.cancel), "确定",onShow = {
                            tvPrice.text = selectedPrice.toString()
                            seekBar.setProgress(selectedPrice.toFloat())
                    },
                    onConfirm = {
                        dismiss()
                        onConfirm(selectedPrice)
                    })
                }else{
                    dismiss()
                    onConfirm(selectedPrice)
                }

            }
            btnCancel.setOnClickListener {
                // The sheet is dismissed before onCancel runs, matching the confirm path.
                dismiss()
                onCancel()
            }
        }
    }
}
