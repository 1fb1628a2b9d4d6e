package viewmodel

import androidx.lifecycle.viewModelScope
import app.route.Router
import app.ui.launchRequest
import app.user.UserManager
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.net.entity.CodeResponse
import com.garrovia.chat.common.net.entity.LoginResponse
import databinding.PhoneCodeBinding
import login.code.PhoneCodeRepository
import unnamed.ResultLiveData

/**
 * The SMS code page (/login/phoneCode): resends the code and submits the entered one, to log in,
 * to bind the phone or to verify it, each answer in its own state.
 */
class PhoneCodeViewModel : BaseViewModel() {

    private val repository by lazy { PhoneCodeRepository() }

    private val codeResult = ResultLiveData<CodeResponse>()
    private val loginResult = ResultLiveData<LoginResponse>()
    private val bindResult = ResultLiveData<Any>()
    private val checkResult = ResultLiveData<Any>()

    private var binding: PhoneCodeBinding? = null

    fun codeState() = codeResult

    fun loginState() = loginResult

    fun bindState() = bindResult

    /** A verified code that closes the page: 11 (teenager mode turned off) and 13 (bank card bound). */
    fun checkState() = checkResult

    /** The page's views: a code the server refuses is cleared from the input. */
    fun attachBinding(binding: PhoneCodeBinding) {
        this.binding = binding
    }

    fun sendLoginCode(phone: String) {
        viewModelScope.launchRequest({ repository.sendPhoneCodeByLogin(phone) }) { codeResult.value = it }
    }

    fun sendPhoneCode(type: Int, phone: String) {
        viewModelScope.launchRequest({ repository.sendPhoneCode(type, phone) }) { codeResult.value = it }
    }

    fun loginByCode(phone: String, code: String) {
        viewModelScope.launchRequest({ repository.loginByPhone(phone, code) }) { onCodeAnswer(it.isSuccess); loginResult.value = it }
    }

    fun bindPhone(phone: String, code: String) {
        viewModelScope.launchRequest({ repository.bindPhone(code, phone) }) { onCodeAnswer(it.isSuccess); bindResult.value = it }
    }

    fun checkCode(code: String, type: Int) {
        viewModelScope.launchRequest({ repository.verifyCode(code, type) }) {
            onCodeAnswer(it.isSuccess)
            // siteType 8 (settings, login password): the verified code goes on to the password page.
            if (it.isSuccess && type == 8) Router.navigateWithString("/mine/setPassword", code)
            // 11: the server has turned teenager mode off with the code; 13: it has bound the card.
            if (it.isSuccess && type == 11) UserManager.getInstance().disableTeenMode()
            if (it.isSuccess && (type == 11 || type == 13)) checkResult.value = it
        }
    }

    private fun onCodeAnswer(success: Boolean) {
        if (!success) binding?.code1Edit?.setText("")
    }

    override fun onCleared() {
        binding = null
        super.onCleared()
    }
}
