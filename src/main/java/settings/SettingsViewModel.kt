package settings

import app.user.LoginManager
import com.garrovia.chat.common.base.BaseViewModel

/** The settings page's log out: tells the server, then ends the session on this device. */
class SettingsViewModel : BaseViewModel() {
    private val repository by lazy { SettingsRepository() }

    fun logout() {
        // The local session ends whatever the server answers.
        launch({ repository.logout() }) { LoginManager.logout() }
    }
}
