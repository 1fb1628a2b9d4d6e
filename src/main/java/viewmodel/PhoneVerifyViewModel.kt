package viewmodel

import androidx.lifecycle.viewModelScope
import app.ui.launchRequest
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.net.entity.CodeResponse
import login.code.PhoneCodeRepository
import unnamed.ResultLiveData

/**
 * The phone entry page (/login/phoneVerify): sends the SMS code of the page's purpose to the
 * entered number; the answer (with its countdown) goes to codeState.
 */
class PhoneVerifyViewModel : BaseViewModel() {

    private val repository by lazy { PhoneCodeRepository() }

    private val codeResult = ResultLiveData<CodeResponse>()

    fun codeState() = codeResult

    fun sendCode(phone: String, type: Int) {
        viewModelScope.launchRequest({ repository.sendPhoneCode(type, phone) }) { codeResult.value = it }
    }

    /** Sends the code of the given type to the new number the phone is to be bound (changed) to. */
    fun bindPhone(phone: String, type: Int) = sendCode(phone, type)
}
