package permission

/**
 * Checks that the running app is this app and not a repackaged copy: the package name it runs
 * under must be the one it was built with.
 */
object AppPermissionChecker {

    private const val APP_PACKAGE = "com.example.chatapp"

    fun isValidPackage(packageName: String?): Boolean = packageName == APP_PACKAGE
}
