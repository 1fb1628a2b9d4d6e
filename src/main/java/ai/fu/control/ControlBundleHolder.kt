package ai.fu.control

import bundle.ControlBundle
import controller.ControlBase

/**
 * 持有控制 bundle 的控制器
 */
class ControlBundleHolder(controlBundle: ControlBundle) : ControlBase(controlBundle)
