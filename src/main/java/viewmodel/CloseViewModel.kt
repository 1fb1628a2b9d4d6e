package viewmodel

import androidx.lifecycle.viewModelScope
import app.api.ApiProvider
import app.ui.launchRequest
import app.user.PhoneManager
import base.BaseRepository
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.net.entity.BaseRequest
import com.garrovia.chat.mine.ui.teenager.view.CloseTeenagerDialog

/** Turns teenager mode off with its password (sent as its MD5), or starts the reset by SMS. */
class CloseViewModel : BaseViewModel() {

    private val repository = BaseRepository()

    /** onSuccess runs once the server has turned the mode off; a wrong password is shown as a toast. */
    fun closeWithPassword(password: String, onSuccess: () -> Unit) {
        viewModelScope.launchRequest({
            repository.request { ApiProvider.userApi.closeTeenMode(BaseRequest(password = password)) }
        }) { if (it.isSuccess) onSuccess() }
    }

    /**
     * Forgotten password: closes the dialog and sends a code (type 2, retrieve password) to the
     * bound phone; the code page opens with SITE_KEY 11 (teenager mode).
     */
    fun verifyPhone(dialog: CloseTeenagerDialog) {
        dialog.dismiss()
        PhoneManager.getInstance().sendCode(viewModelScope, 11, 2)
    }
}
