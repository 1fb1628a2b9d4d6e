/*
 * Tracks one style value, defaulting to -1; every assignment is also passed to saveState under the
 * same key that stateMap reports.
 */
package app.control

import bundle.ControlBundle
import base.BaseControl
import config.ConfigSource
import style.StyleConfig

//操作样式
class StyleControl(controlBundle: ControlBundle) : BaseControl(controlBundle) {

    var style = -1
        set(value) {
            field = value
            saveState("style", value)
        }

    /**
     * The style configuration comes from the shared ConfigSource instance.
     */
    override fun styleConfig(): StyleConfig = ConfigSource.instance().style()

    override fun stateMap(): LinkedHashMap<String, Any?> {
        return linkedMapOf<String, Any?>().apply {
            put("style", style)
        }
    }
}
