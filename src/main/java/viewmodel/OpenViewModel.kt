package viewmodel

import androidx.lifecycle.viewModelScope
import app.api.ApiProvider
import app.ui.launchRequest
import base.BaseRepository
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.net.entity.BaseRequest

/** Turns teenager mode on with the chosen 4-digit password (sent as its MD5). */
class OpenViewModel : BaseViewModel() {

    private val repository = BaseRepository()

    /** onSuccess runs once the server has turned the mode on; a refusal is shown as a toast. */
    fun openWithPassword(password: String, onSuccess: () -> Unit) {
        viewModelScope.launchRequest({
            repository.request { ApiProvider.userApi.openTeenMode(BaseRequest(password = password)) }
        }) { if (it.isSuccess) onSuccess() }
    }
}
