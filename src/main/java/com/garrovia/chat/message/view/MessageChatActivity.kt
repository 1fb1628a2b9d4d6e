/*
 * A chat screen for "/message/test_chat" that lists a fixed set of SignIn rows above a bottom bar
 * and an input field. The soft keyboard and the bottom bar (llBottom) take turns: showSoftInput
 * and hideSoftInput switch the window's soft input mode and then toggle the bar after a short
 * delay. The delay runs on uiScope, which onDestroy cancels.
 */
package com.garrovia.chat.message.view

import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding2.EditListBinding
import app.call.adapter.SignInAdapter
import app.util.KeyboardUtils2 as KeyboardUtils3
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.net.entity.SignIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Route(path = "/message/test_chat")
class MessageChatActivity : BaseActivity<EditListBinding>() {

    /**
     * Cancelled in onDestroy, so a pending delayed visibility change cannot touch views after the
     * activity is gone.
     */
    private val uiScope = MainScope()

    override fun createBinding(): EditListBinding {
        return EditListBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        uiScope.cancel()
        super.onDestroy()
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.0f)
            .navigationBarColor(getNavColor())
            .navigationBarDarkIcon(true)
            .keyboardEnable(true)
            .setOnKeyboardListener { isShow, keyboardHeight ->
            }.init()
    }

    override fun initData() {
        intent
    }

    /** The navigation bar matches the white input bar at the bottom of the page. */
    private fun getNavColor(): Int = android.R.color.white

    override fun initView() {
        val layoutManager =
            LinearLayoutManager(this@MessageChatActivity, RecyclerView.VERTICAL, false).apply {
                // Items fill from the bottom, so a short list sits against the input area like a
                // chat history.
                stackFromEnd = true
            }
        val list = arrayOf(
            SignIn(1, "1", "1", "1", 1),
            SignIn(1, "2", "1", "1", 1),
            SignIn(1, "3", "1", "1", 1),
            SignIn(1, "4", "1", "1", 1),
            SignIn(1, "5", "1", "1", 1),
            SignIn(1, "6", "1", "1", 1),
            SignIn(1, "16", "1", "1", 1),
        )


        // Tapping a row hides the bottom bar and closes the keyboard.
        val adapter = SignInAdapter(
            list.asList()
        ) {
            // 点击列表项时隐藏底部栏并收起键盘
            binding.llBottom.visibility = View.GONE
            KeyboardUtils3.hideKeyboard(binding.content)
        }
        adapter.setHasStableIds(true)
        binding.listView.layoutManager = layoutManager
        binding.listView.adapter = adapter
        binding.listView.itemAnimator = null
        binding.listView.addOnScrollListener(ChatScrollListener())

        // 触摸聊天列表时收起键盘
        binding.listView.setOnTouchListener { v, event ->
            if (v is RecyclerView) {
                hideSoftInput()
            }
            false
        }

        // Opening happens on ACTION_DOWN only, so one tap does not trigger it again on MOVE or UP.
        // Returning false lets the field still take focus and place the cursor.
        binding.content.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                showSoftInput()
            }
            false
        }

    }

    override fun initListeners() {

    }

    class ChatScrollListener : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
        }
    }

    /**
     * Acts as a toggle: while the bar is showing, the keyboard opens and the bar hides; otherwise
     * the keyboard closes and the bar returns.
     */
    fun sendMsg(view: View) {
        if(binding.llBottom.visibility == View.VISIBLE){
            showSoftInput()
        }else {
            hideSoftInput()
        }
    }

    // 显示键盘：弹出键盘 + 延迟隐藏底部栏并切换为adjustResize
    fun showSoftInput() {
        // 1. 弹出键盘
        KeyboardUtils3.showKeyboardDelayed(binding.content)
        // 2. 延迟隐藏底部栏
        uiScope.launch(Dispatchers.Main) {
            // The keyboard opens first and the bar is removed 180 ms later. Switching to
            // adjustResize only then lets the layout resize once the bar is gone.
            delay(180)
            binding.llBottom.visibility = View.GONE
            // 3. 切换软键盘模式为adjustResize
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    // 隐藏键盘：切换为adjustNothing + 收起键盘 + 延迟显示底部栏
    fun hideSoftInput() {
        // 1. 切换软键盘模式为adjustNothing
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        // 2. 隐藏键盘（释放输入框焦点）
        KeyboardUtils3.hideKeyboard(binding.content)
        // 3. 延迟显示底部栏，避免动画冲突
        uiScope.launch(Dispatchers.Main) {
            // The bar comes back 50 ms after the keyboard is asked to close.
            delay(50)
            binding.llBottom.visibility = View.VISIBLE
        }
    }
}
