// Stand-in for the Zego Express SDK (im.zego.zegoexpress), a native RTC engine that no Maven registry here serves and that cannot run on the JVM.
package im.zego.zegoexpress.constants

enum class ZegoVideoConfigPreset { PRESET_720P }
