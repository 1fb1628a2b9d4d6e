/*
 * Runs the binding and unbinding calls of the misc API through BaseRepository.request, each giving
 * back an ApiResponse. bindThird sends the code, type and user id in one request and answers with
 * the user's details; the unbind calls send only the type number or the card's bind id.
 */
package app.bind

import app.api.ApiProvider
import base.BaseRepository
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.AlipayAuthSign
import com.garrovia.chat.common.net.entity.BankUnBindRequest
import com.garrovia.chat.common.net.entity.MyDetailBean
import com.garrovia.chat.common.net.entity.ThirdLoginRequest
import com.garrovia.chat.common.net.entity.ThirdUnbindBindRequest

/**
 * Binds and unbinds the user's WeChat (type 1), Alipay (type 5) and bank-card accounts.
 */
class BindApiService : BaseRepository() {

    /**
     * The code, type and userId travel in one ThirdLoginRequest body.
     */
    suspend fun bindThird(code: String, type: Int, userId: String): ApiResponse<MyDetailBean> = request {
        ApiProvider.miscApi.bindThirdParty(ThirdLoginRequest(code = code, type = type, userId = userId))
    }

    suspend fun getAlipayAuthSign(): ApiResponse<AlipayAuthSign> = request {
        ApiProvider.miscApi.getAlipayAuthSign()
    }

    suspend fun unbindWechat(): ApiResponse<Any> = request {
        ApiProvider.miscApi.unbindThirdParty(ThirdUnbindBindRequest(1))
    }

    suspend fun unbindAli(): ApiResponse<Any> = request {
        ApiProvider.miscApi.unbindThirdParty(ThirdUnbindBindRequest(5))
    }

    /**
     * bindId picks which bound bank card is removed.
     */
    suspend fun unbindBank(bindId: Int): ApiResponse<Any> = request {
        ApiProvider.miscApi.unbindBankCard(BankUnBindRequest(bindId))
    }
}
