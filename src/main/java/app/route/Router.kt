/*
 * Wraps ARouter navigation in one-call helpers. Each helper builds a Postcard for a path, may put
 * one extra under infoKey, siteKey or a key the caller gives, lets a callback add more, and starts
 * navigation. The lambda helpers come in two styles: navigate and navigateForResult ignore what
 * the lambda returns and use the postcard they built, while the others navigate on whatever
 * Postcard the lambda returns.
 */
package app.route

import android.app.Activity
import android.content.Context
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

object Router {

    const val siteKey = "SITE_KEY"

    const val infoKey = "INFO_KEY"

    /**
     * navigateForResult does not use this value, since it takes its request code as a parameter.
     */
    const val requestCode = 10

    /**
     * Navigates with the activity and the request code, so the result comes back to that
     * activity's onActivityResult.
     */
    fun navigateForResult(path: String, context: Activity, requestCode: Int, withInfo: ((Postcard) -> Unit)? = null) {
        var postcard: Postcard = ARouter.getInstance().build(path)
        withInfo?.invoke(postcard)
        postcard.navigation(context, requestCode)
    }

    fun navigateTo(path: String) = navigate(path)

    fun navigate(path: String, withInfo: ((Postcard) -> Unit)? = null) {
        var postcard: Postcard = ARouter.getInstance().build(path)
        withInfo?.invoke(postcard)
        postcard.navigation()
    }

    fun navigateWithTransition(context: Context, path: String, enterAnim: Int, exitAnim: Int, withInfo: (Postcard) -> Postcard) {
        val postcard: Postcard = ARouter.getInstance().build(path).withTransition(enterAnim, exitAnim)
        // The transition is set before withInfo runs, so the lambda can replace it, and the given
        // context is passed to navigation.
        withInfo.invoke(postcard).navigation(context)
    }

    fun navigateWithInfo(path: String, withInfo: (Postcard) -> Postcard) {
        val postcard = ARouter.getInstance().build(path)
        withInfo.invoke(postcard).navigation()
    }

    fun navigateWithStringInfo(path: String, info: String, withInfo: (Postcard) -> Postcard) {
        // infoKey is filled first, so withInfo may overwrite it with another value.
        val postcard = ARouter.getInstance().build(path).withString(infoKey, info)
        withInfo(postcard).navigation()
    }

    fun navigateWithStringListInfo(path: String, list: ArrayList<String>, withInfo: (Postcard) -> Postcard) {
        val postcard = ARouter.getInstance().build(path).withStringArrayList(infoKey, list)
        withInfo.invoke(postcard).navigation()
    }

    /**
     * Exposes this as a static method for Java callers.
     */
    @JvmStatic
    fun navigateWithCustomKey(path: String, key: String, info: String) {
        ARouter.getInstance().build(path).withString(key, info).navigation()
    }

    /**
     * Inline and reified so the cast checks T at runtime. A route that yields another type, or
     * yields nothing, makes the cast throw.
     */
    inline fun <reified T : Fragment> getFragment(path: String): T {
        val postcard = ARouter.getInstance().build(path)
        // 直接返回 Fragment
        return postcard.navigation() as T
    }

    fun navigateWithInt(path: String, siteId: Int) {
        // Puts the int under infoKey, while navigateWithSiteId uses siteKey, so the target must
        // read the matching key.
        ARouter.getInstance().build(path).withInt(infoKey, siteId).navigation()
    }

    fun navigateWithParcelable(path: String, info: Parcelable) {
        ARouter.getInstance().build(path).withParcelable(infoKey, info).navigation()
    }

    fun navigateWithParcelableKey(path: String, info: Parcelable, key: String) {
        ARouter.getInstance().build(path).withParcelable(key, info).navigation()
    }


    fun navigateWithString(path: String, info: String) {
        ARouter.getInstance().build(path).withString(infoKey, info).navigation()
    }

    fun navigateWithStringList(path: String, list: ArrayList<String>) {
        ARouter.getInstance().build(path).withStringArrayList(infoKey, list).navigation()
    }

    fun navigateWithBoolean(path: String, info: Boolean) {
        ARouter.getInstance().build(path).withBoolean(infoKey, info).navigation()
    }

    fun navigateWithSiteId(path: String, siteId: Int) {
        ARouter.getInstance().build(path).withInt(siteKey, siteId).navigation()
    }

    /** The type goes under siteKey, as in navigateWithSiteId. */
    fun navigateWithType(path: String, type: Int) = navigateWithSiteId(path, type)

    fun navigateWithParams(path: String, withInfo: (Postcard) -> Postcard) = navigate(path) { withInfo(it) }

    /** The code goes under siteKey, as in navigateWithSiteId. */
    fun navigateWithCode(path: String, code: Int) = navigateWithSiteId(path, code)

    /** Like navigate, with withInfo run on the postcard as its receiver. */
    fun to(path: String, withInfo: Postcard.() -> Unit) = navigate(path) { it.withInfo() }
}
