/*
 * Compile-time key constants; buglyAppId is the id passed to CrashReport.initCrashReport.
 */
package app.domain

object AppKeys {
    const val buglyAppId: String = "YOUR_BUGLY_APP_ID"
    const val appUuid = "YOUR_APP_UUID"
}
