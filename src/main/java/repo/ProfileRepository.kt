package repo

import app.api.ApiProvider
import base.BaseRepository
import com.garrovia.chat.common.net.entity.BaseRequest
import com.garrovia.chat.common.net.entity.EditRequest

/** The signed-in user's own profile: read (/user/info), edit (/user/edit) and location report. */
class ProfileRepository : BaseRepository() {

    suspend fun getMyDetail() = request(showLoading = false) { ApiProvider.miscApi.getMyDetail() }

    /** Saves the fields set in the request; the answer is the whole updated profile. */
    suspend fun saveDetail(request: EditRequest) = request { ApiProvider.userApi.editUser(request) }

    suspend fun reportLocation(request: BaseRequest) =
        request(showLoading = false, showError = false) { ApiProvider.miscApi.updateLocation(request) }
}
