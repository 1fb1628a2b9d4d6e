/*
 * Binds a ControlBundle to BaseControlHolder and adds no behavior of its own.
 */
package control

import core.BaseControlHolder
import model.ControlBundle

class ControlBundleHolder(controlBundle: ControlBundle) : BaseControlHolder(controlBundle)
