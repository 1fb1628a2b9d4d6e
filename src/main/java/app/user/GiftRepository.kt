package app.user

import app.api.ApiProvider
import base.BaseRepository
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.BalanceBean
import com.garrovia.chat.common.net.entity.BaseRequest
import com.garrovia.chat.common.net.entity.DownloadGift
import com.garrovia.chat.common.net.entity.GiftBoxIntro
import com.garrovia.chat.common.net.entity.GiftRequest
import com.garrovia.chat.common.net.entity.PanelGifts
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The gift requests: panel, tab and bag lists, sending, gift box contents and the SVGA files to
 * download.
 */
class GiftRepository : BaseRepository() {

    private val scope = MainScope()

    suspend fun fetchPanelGifts(targetUid: String): ApiResponse<PanelGifts> = request {
        ApiProvider.giftApi.getPanelGifts(targetUid)
    }

    suspend fun fetchTabGifts(targetUid: String, type: Int, subtype: Int): ApiResponse<PanelGifts> = request {
        ApiProvider.giftApi.getGiftList(targetUid, type, subtype.toString())
    }

    suspend fun fetchBagGifts(): ApiResponse<PanelGifts> = request {
        ApiProvider.giftApi.getBagProducts()
    }

    suspend fun sendGift(toUid: String, giftId: Int, num: Int): ApiResponse<BalanceBean> = request {
        ApiProvider.giftApi.sendGift(BaseRequest(toUid = toUid, giftId = giftId, num = num))
    }

    suspend fun sendBagGift(toUid: String, bagId: Int, num: Int): ApiResponse<BalanceBean> = request {
        ApiProvider.giftApi.sendBagGift(GiftRequest(toUid, bagId, num))
    }

    suspend fun fetchGiftBoxInfo(giftId: Int): ApiResponse<GiftBoxIntro> = request {
        ApiProvider.giftApi.getGiftBoxIntro(giftId)
    }

    /** Hands the downloadable gifts to callback exactly once; a failed request gives an empty list. */
    fun loadDownloadGifts(callback: (List<DownloadGift>) -> Unit) {
        scope.launch {
            val response = execute { ApiProvider.giftApi.getDownloadList() }
            callback(response.data?.list ?: emptyList())
        }
    }

    companion object {
        val instance: GiftRepository by lazy { GiftRepository() }
    }
}
