package data

import app.api.ApiProvider
import app.util.WatchManUtil
import base.BaseRepository
import com.garrovia.chat.common.net.entity.EditForNewUserRequest
import com.garrovia.chat.common.net.entity.PhoneCodeRequest

/**
 * New-user profile completion: the random nickname/avatar suggestion, the SMS code and the
 * profile save (/user/editForNewUser).
 */
class RegisterInfoRepository : BaseRepository() {

    suspend fun editForNewUser(
        nickname: String,
        avatar: String,
        sex: String,
        birthday: String,
        inviteCode: String,
        phone: String,
        code: String
    ) = execute {
        ApiProvider.loginApi.editNewUser(
            EditForNewUserRequest(nickname, avatar, sex, birthday, inviteCode, phone, code)
        )
    }

    suspend fun sendCode(phone: String) = execute {
        ApiProvider.miscApi.sendSmsNoLogin(PhoneCodeRequest(1, phone, WatchManUtil.getWatchManToken()))
    }

    /** type is the sex the suggestion is for: 1 male, 2 female. */
    suspend fun getRandomNickname(type: Int) = execute {
        ApiProvider.loginApi.getRandomNickname(type)
    }
}
