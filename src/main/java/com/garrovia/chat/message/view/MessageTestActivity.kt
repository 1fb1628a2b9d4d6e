/*
 * A debug screen that wires each button of a keypad layout to one manual check: opening chat
 * screens, routing to other pages, showing purchase and call-duration dialogs, and attaching
 * fragments. initView binds two groups of click listeners, and most handlers build their own
 * sample data when tapped. The one exception is grabInfo, which is parsed once from grabInfoJson
 * when the activity object is constructed. popupView is shared state: call-duration handlers store
 * the popup they open there, and later purchase callbacks dismiss whatever popup it holds at that
 * moment. The fragment handlers make fullContainer visible before adding into it.
 */
package com.garrovia.chat.message.view

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.core.BasePopupView
import res.R
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.base.BaseDialog
import com.garrovia.chat.common.dialog.BuyDiamondListDialog
import com.garrovia.chat.common.dialog.BuyDiamondNewDialog
import com.garrovia.chat.common.dialog.CallPriceSetDialog
import com.garrovia.chat.common.net.entity.AudioVideoCallBean
import com.garrovia.chat.common.net.entity.BuyDiamondDialogFrontPage
import com.garrovia.chat.common.net.entity.BuyDiamondDialogType
import com.garrovia.chat.common.net.entity.GrabInfoResponse
import com.garrovia.chat.common.net.entity.TTCallSourceType
import com.garrovia.chat.common.util.AppToast
import com.garrovia.chat.common.view.wechat.NineGridView
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity
import app.binding2.KeypadBinding
import app.route.Router
import app.util.JsonMapper
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The annotation registers this screen with ARouter under "/message/test", so it is reached by
 * that path rather than by a class reference.
 */
@Route(path = "/message/test")
class MessageTestActivity : BaseActivity<KeypadBinding>() {

    /**
     * Read only once, by the initializer of grabInfo during construction, so assigning a new
     * string afterwards does not change grabInfo.
     */
    var grabInfoJson = """
                        {
                            "targetUid": 722489225898913792,
                            "grabMinutes": [10, 20, 30],
                            "minPrice": 10,
                            "needPrice": 15,
                            "maxPrice": 1000,
                            "seconds": 149,
                            "userBalance": {
                                    "amount": 1116,
                                    "diamond": 22723
                            },
                            "otherGradInfo": {},
                            "amountToDiamond": 10,
                            "diamondToRecharge": 0.1,
                            "defaultPay": "alipay",
                            "platforms": [{
                                    "type": "wxpay",
                                    "name": "微信支付",
                                    "default": 1
                            }, {
                                    "type": "alipay",
                                    "name": "支付宝支付",
                                    "default": 0
                            }]
                        }
                    """
    /**
     * Evaluated while the object is constructed, before initView runs; if grabInfoJson were
     * malformed, Gson would throw here and the activity would not be created. Only
     * showUserBeInsertOrderDialog reads this value.
     */
    var grabInfo = JsonMapper.plainGson.fromJson<GrabInfoResponse>(
        grabInfoJson, GrabInfoResponse::class.java
    )

    fun onLoadComplete() {

    }

    /**
     * Null until showCallDurationDialog, showInsertOrderDialog or showCancelInsertDialog runs;
     * each of them overwrites it with the popup returned by CallDurationDialog.show6. Readers use
     * ?. so a null value just skips the dismiss.
     */
    var popupView: BasePopupView? = null

    /**
     * Only attaches listeners; nothing opens until a button is tapped.
     */
    override fun initView() {
        bindClickListeners()
        bindMoreClickListeners()
    }

    override fun initData() {

    }

    /**
     * The keypad buttons, bottomBar and fullContainer used by the handlers below all come from
     * this inflated layout.
     */
    override fun createBinding(): KeypadBinding {
        return KeypadBinding.inflate(layoutInflater)
    }

    /**
     * Each listener just delegates to one handler, so a button can be remapped by editing its line
     * alone; the button numbers have no relation to the order of the handlers.
     */
    fun bindClickListeners() {
        binding.keyButton11.setOnClickListener {
            openFirstChat()
        }

        binding.keyButton9.setOnClickListener {
            openSecondChat()
        }

        binding.keyButton22.setOnClickListener {
        }

        binding.keyButton5.setOnClickListener {
            // Passes a single fixed string to the comment page as its navigation argument.
            Router.navigateWithString("/message/comment", "room738432463334035456")
        }

        binding.keyButton3.setOnClickListener {
            Router.navigate("/message/call_records")
        }

        binding.keyButton8.setOnClickListener {
            Router.navigate("/message/negative_feedback")
        }

        binding.keyButton10.setOnClickListener {
            showInsertOrderDialog()
        }

        binding.keyButton7.setOnClickListener {
            showCallDurationDialog()
        }

        binding.keyButton14.setOnClickListener {
            showBuyDiamondNewDialog()
        }

        binding.keyButton1.setOnClickListener {
            showCancelInsertDialog()
        }

        binding.keyButton2.setOnClickListener {
            showUserBeInsertOrderDialog()
        }

        binding.keyButton17.setOnClickListener {
            showTestFragment()
        }
    }

    fun bindMoreClickListeners() {
        binding.keyButton18.setOnClickListener {
            openMessageInPicture()
        }

        binding.keyButton20.setOnClickListener {
            openTestChat()
        }

        binding.keyButton6.setOnClickListener {
            openEditCover()
        }

        binding.keyButton13.setOnClickListener {
            openWebView()
        }

        binding.keyButton4.setOnClickListener {
            showCallPriceSetDialog()
        }

        binding.keyButton21.setOnClickListener {
            showBuyDiamondListDialog()
        }

        binding.keyButton12.setOnClickListener {
            showNineGridImages()
        }

        binding.keyButton15.setOnClickListener {
            showPinyinFragment()
        }

        binding.keyButton16.setOnClickListener {
            openPublish()
        }

        binding.keyButton19.setOnClickListener {
            showToast()
        }

    }

    /**
     * Starts the chat activity directly through an Intent, with a fixed chat id as a string extra
     * and chatType 1; openSecondChat differs only in the id.
     */
    private fun openFirstChat() {
        val intent = Intent(this, TUIC2CChatActivity::class.java)
        intent.putExtra("chatId", "722497209395871744")
        intent.putExtra("chatType", 1)
        startActivity(intent)
    }

    private fun openSecondChat() {
        val intent = Intent(this, TUIC2CChatActivity::class.java)
        intent.putExtra("chatId", "722496341787308032")
        intent.putExtra("chatType", 1)
        startActivity(intent)
    }

    /**
     * Passes the shared grabInfo, so the dialog sees the values from grabInfoJson, for example
     * minPrice 10 and needPrice 15. Both trailing lambdas are empty, so neither callback does
     * anything here.
     */
    private fun showUserBeInsertOrderDialog() {
        UserBeInsertOrderDialog.show(
            this,
            AudioVideoCallBean(
                1,
                "uid",
                "",
                faceUrl = "avatar",
                nickname = "name",
                isCamera = true,
                pageSource = TTCallSourceType.messageView,
                callContent = "callContent",
                grabInfoResponse = grabInfo
            ), {}, {}
        )
    }

    /**
     * Replaces whatever is in fragment_container with a new TestFragment. commit() only schedules
     * the transaction, so the fragment may not be attached right away; showToast is called on it
     * 2000 ms after the tap.
     */
    private fun showTestFragment() {
        val fragment = TestFragment.newInstance("abc")
        supportFragmentManager.beginTransaction().run {
            replace(R.id.fragment_container, fragment)
            commit()
        }
        // MainScope runs on the main dispatcher, so fragment.showToast() executes on the UI thread
        // after the delay.
        MainScope().launch {
            delay(2000)
            fragment.showToast()
        }
    }

    private fun showCallDurationDialog() {
        // Parses its own copy of the same JSON rather than reusing grabInfo, so each tap builds a
        // fresh GrabInfoResponse.
        val response = JsonMapper.plainGson.fromJson(
            """
                        {
                            "targetUid": 722489225898913792,
                            "grabMinutes": [10, 20, 30],
                            "minPrice": 10,
                            "needPrice": 15,
                            "maxPrice": 1000,
                            "seconds": 149,
                            "userBalance": {
                                    "amount": 1116,
                                    "diamond": 22723
                            },
                            "otherGradInfo": {},
                            "amountToDiamond": 10,
                            "diamondToRecharge": 0.1,
                            "defaultPay": "alipay",
                            "platforms": [{
                                    "type": "wxpay",
                                    "name": "微信支付",
                                    "default": 1
                            }, {
                                    "type": "alipay",
                                    "name": "支付宝支付",
                                    "default": 0
                            }]
                        }
                    """, GrabInfoResponse::class.java
        )

        // Only the sixth positional argument (true) and the last one (the parsed response) are
        // set; all other arguments are null.
        val bean =
            AudioVideoCallBean(
                null, null, null, null, null, true, null, null, null, null, response
            )
        // The result is kept in popupView so the purchase callback can call dismiss() on this same
        // dialog. The lambda reads popupView when the purchase succeeds, not when the lambda is
        // created, so it acts on whichever popup was stored last.
        popupView = CallDurationDialog.show6(this, bean, {
            // Runs when the call-duration dialog fires its first callback. It opens the purchase
            // dialog with the same bean and insertOrder = true.
            BuyDiamondNewDialog.show2(
                this, onSuccess = {
                    popupView?.dismiss()
                }, callBean = bean, insertOrder = true
            )
        }, {})
    }

    private fun openMessageInPicture() {
        val intent = Intent(this, MessageInPictureActivity::class.java)
        startActivity(intent)
    }

    /**
     * Builds the fragment registered at "/common/webviewFragment" through ARouter and casts it to
     * Fragment. The cast throws if navigation() returns null or a non-Fragment.
     */
    private fun openWebView() {
        (ARouter.getInstance().build("/common/webviewFragment")
            .navigation() as Fragment).run {
                // Arguments are attached before the add transaction, so they are present when the
                // fragment is created.
                arguments = bundleOf("WEB_URL_KEY" to "https://www.baidu.com")
                // Inside run, this refers to the fragment, but binding and supportFragmentManager
                // still resolve to the activity. The container is made visible first so the added
                // fragment is not placed inside a hidden view.
                binding.fullContainer.visibility = View.VISIBLE
                supportFragmentManager.beginTransaction()
                    .add(R.id.full_container, this).commit()
            }
    }

    /**
     * Opens the same call-duration dialog as showCallDurationDialog, but both callbacks are empty
     * and the result is not stored in popupView, so no purchase callback can dismiss it.
     */
    private fun showCallPriceSetDialog() {
        val response = JsonMapper.plainGson.fromJson(
            """
                        {
                            "targetUid": 722489225898913792,
                            "grabMinutes": [10, 20, 30],
                            "minPrice": 10,
                            "needPrice": 15,
                            "maxPrice": 1000,
                            "seconds": 149,
                            "userBalance": {
                                    "amount": 1116,
                                    "diamond": 22723
                            },
                            "otherGradInfo": {},
                            "amountToDiamond": 10,
                            "diamondToRecharge": 0.1,
                            "defaultPay": "alipay",
                            "platforms": [{
                                    "type": "wxpay",
                                    "name": "微信支付",
                                    "default": 1
                            }, {
                                    "type": "alipay",
                                    "name": "支付宝支付",
                                    "default": 0
                            }]
                        }
                    """, GrabInfoResponse::class.java
        )

        val bean =
            AudioVideoCallBean(
                null, null, null, null, null, true, null, null, null, null, response
            )

        // The first argument is this activity, which hosts the dialog.
        CallDurationDialog.show6(this, bean, {}, {})
    }

    /**
     * Appends nine NineGridView views to bottomBar, one for each image count from 1 to 9. Nothing
     * is removed first, so each tap adds another nine views.
     */
    private fun showNineGridImages() {
        val list = arrayOf(
            "https://media.images.example/app/android/avatar/sample.webp?x-oss-process=image/resize,m_fill,h_500,w_500",
            "https://media.images.example/app/android/avatar/sample.webp?x-oss-process=image/resize,m_fill,h_500,w_500",
            "https://media.images.example/app/android/avatar/sample.webp?x-oss-process=image/resize,m_fill,h_500,w_500",
            "https://media.images.example/app/android/avatar/sample.webp?x-oss-process=image/resize,m_fill,h_500,w_500",
            "https://media.images.example/app/android/avatar/sample.webp?x-oss-process=image/resize,m_fill,h_500,w_500",
            "https://media.images.example/app/android/avatar/sample.webp?x-oss-process=image/resize,m_fill,h_500,w_500",
            "https://media.images.example/app/android/avatar/sample.webp?x-oss-process=image/resize,m_fill,h_500,w_500",
            "https://media.images.example/app/android/avatar/sample.webp?x-oss-process=image/resize,m_fill,h_500,w_500",
            "https://media.images.example/app/android/avatar/sample.webp?x-oss-process=image/resize,m_fill,h_500,w_500"
        ).asList()

        // Trace: i = 0 copies only list[0], and i = 8 copies list[0] through list[8], all nine
        // URLs.
        for (i in 0 until 9) {
            val urlList = ArrayList<String>()
            // 0..i is inclusive, so the inner loop runs i + 1 times. Because i stops at 8 and the
            // list holds exactly nine entries, j stays within bounds.
            for (j in 0..i) {
                urlList.add(list[j])
            }
            // Created in code with a null AttributeSet, so the view receives no XML attributes.
            val ngItem = NineGridView(this, null)
            ngItem.setImageUrls(urlList)
            binding.bottomBar.addView(ngItem)
        }
    }

    /**
     * Uses add rather than replace, so repeated taps stack more PinyinFragment instances, all
     * under the same tag, in fullContainer.
     */
    private fun showPinyinFragment() {
        binding.fullContainer.visibility = View.VISIBLE
        val fragment = PinyinFragment()
        supportFragmentManager.beginTransaction()
            .add(R.id.full_container, fragment, "PinyinFragment").commit()
    }

    private fun openPublish() {
        Router.navigate("/life/publish")
    }

    private fun showToast() {
        // Shows the text "null".
        AppToast.show("${null}")
    }

    private fun openEditCover() {
        Router.navigate("/user/editCover")
    }

    private fun openTestChat() {
        Router.navigate("/message/test_chat")
    }

    /**
     * Opens a nested chain of dialogs. show7's first callback opens the call-duration dialog with
     * a null bean and stores it in popupView. That dialog's first callback opens the purchase
     * dialog with an empty onConfirm, and its second callback finishes this activity. show7's
     * second callback is empty.
     */
    private fun showInsertOrderDialog() {

        InsertOrderDialog.show7(this, {
            popupView = CallDurationDialog.show6(this, null, {
                BuyDiamondNewDialog.showOnCurrentPage(onConfirm = {
                })
            }, {
                finish()
            })

        }, {
        })
    }

    /**
     * Opens the purchase dialog on the current page; the confirm callback is empty, so nothing
     * follows a confirmation.
     */
    private fun showBuyDiamondNewDialog() {
        BuyDiamondNewDialog.showOnCurrentPage(onConfirm = {
        })
    }

    /**
     * Confirming finishes this activity. Cancelling opens the call-duration dialog with a null
     * bean and stores it in popupView. A confirmed purchase there then dismisses whatever popup
     * popupView holds at that moment.
     */
    private fun showCancelInsertDialog() {
        BaseDialog.show(context = this,
            title = "插单提示",
            content = "对方加价，是否继续加价插单",
            confirm = "继续插单",
            onConfirm = {
                finish()
            },
            onCancel = {
                popupView = CallDurationDialog.show6(
                    activity = this, bean = null, onConfirm = {
                        BuyDiamondNewDialog.showOnCurrentPage(onConfirm = {
                            popupView?.dismiss()
                        })
                    }, onCancel = {
                        finish()
                    },
                )
            }
        )
    }

    /**
     * The first argument 2 is passed as is; the front page and type come from the code properties
     * of the two enums.
     */
    private fun showBuyDiamondListDialog() {
        BuyDiamondListDialog.show(
            2,
            BuyDiamondDialogFrontPage.UNKNOWN_GO.frontPage,
            BuyDiamondDialogType.VIDEO.type
        )
    }
}
