/*
 * Gives the base control configuration the settings held by the ControlManager singleton, and a
 * new, empty parameter map on each call.
 */
package app.control2

import app.bundle.ControlBundle
import app.config.BaseControlConfig
import app.manager.ControlManager
import app.settings.ControlSettings

class ControlBundleConfig(controlBundle: ControlBundle) : BaseControlConfig(controlBundle) {

    public override fun getSettings(): ControlSettings {
        return ControlManager.getInstance().getSettings()
    }

    public override fun getParams(): LinkedHashMap<String, Any> {
        return LinkedHashMap<String, Any>()
    }
}
