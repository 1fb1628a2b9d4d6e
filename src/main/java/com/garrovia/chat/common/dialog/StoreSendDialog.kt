package com.garrovia.chat.common.dialog

import android.content.Context
import app.topup.StoreSendRepository
import com.garrovia.chat.common.base.BaseDialog
import com.garrovia.chat.common.net.entity.SendProductRequest
import com.garrovia.chat.common.net.entity.StoreSendBean
import com.garrovia.chat.common.util.AppToast
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Asks to confirm sending a shop item to the contact set on the bean; on confirm the item is sent
 * (POST /bag/sendProduct) and onSent gets the bean once the backend accepts it.
 */
object StoreSendDialog {

    private val repository by lazy { StoreSendRepository() }

    fun show(context: Context, bean: StoreSendBean?, onSent: (StoreSendBean) -> Unit) {
        val item = bean ?: return
        BaseDialog.showConfirm(
            context,
            content = "确定将${item.name.orEmpty()}赠送给${item.toUserName.orEmpty()}吗？",
            onConfirm = {
                MainScope().launch {
                    val result = repository.sendProduct(
                        SendProductRequest(item.id.orEmpty(), item.toUserId.orEmpty(), item.num.toString())
                    )
                    if (result?.isSuccess == true) {
                        AppToast.show("赠送成功")
                        onSent(item)
                    }
                }
            }
        )
    }
}
