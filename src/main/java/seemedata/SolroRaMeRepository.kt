package seemedata

import app.api.ApiProvider
import base.BaseRepository

/** "Who viewed me": the visitor pages and the VIP offer shown to non-VIP users. */
class SolroRaMeRepository : BaseRepository() {

    /** One page of visitors; lastId is the cursor of the page before (null for the first). */
    suspend fun getVisitor(lastId: Int?) = request(showLoading = false) {
        ApiProvider.miscApi.getVisitor(lastId)
    }

    suspend fun getVip() = request { ApiProvider.miscApi.getVipInfo() }
}
