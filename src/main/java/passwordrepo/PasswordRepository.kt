package passwordrepo

import app.api.ApiProvider
import base.BaseRepository
import com.garrovia.chat.common.net.entity.BaseRequest

class PasswordRepository : BaseRepository() {

    /** Sets the login password (already hashed) after an SMS check; code is that SMS code. */
    suspend fun setPassword(password: String, code: String) = request {
        ApiProvider.userApi.setLoginPassword(BaseRequest(password = password, code = code))
    }
}
