/*
 * Sets the account password with a verification code. The plain password is MD5-hashed through
 * HashUtils before the repository call, and the result is posted to passwordResult.
 */
package app.password

import passwordrepo.PasswordRepository
import app.util.HashUtils
import com.garrovia.chat.common.base.BaseViewModel
import unnamed.ResultLiveData

class PasswordViewModel : BaseViewModel() {
    val repository by lazy { PasswordRepository() }

    val passwordResult = ResultLiveData<Any>()


    fun setPassword(password: String, code: String) {
        val encryptedPwd = HashUtils.md5(password)

        launch(
            { repository.setPassword(encryptedPwd, code) },
            onSuccess = { passwordResult.value = it }
        )
    }
}
