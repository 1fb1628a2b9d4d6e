package permission

import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.net.entity.PermissionSetResponse
import com.garrovia.chat.common.net.entity.SetPermissionInfoRequest
import unnamed.ResultLiveData

/**
 * The message and privacy settings (/userMessageSetting): loads them into permissionResult and
 * submits one change at a time; after each answer the settings are loaded again, so the switches
 * show what the server kept (a refused VIP-only change springs back).
 */
class PermissionViewModel : BaseViewModel() {

    private val repository by lazy { PermissionSetRepository() }

    val permissionResult = ResultLiveData<PermissionSetResponse>()

    private val updateResult = ResultLiveData<Any>()

    fun permissionSetState() = permissionResult

    fun updatePermissionState() = updateResult

    fun loadPermission() {
        launch({ repository.getPermissionSetInfo() }, permissionResult)
    }

    /** Sends only the fields the block sets; the others stay null and unchanged. */
    fun submitChange(change: SetPermissionInfoRequest.() -> Unit) {
        val request = SetPermissionInfoRequest().apply(change)
        launch({ repository.setPermissionInfo(request) }, {
            updateResult.value = it
            loadPermission()
        })
    }
}
