// Stand-in for Aliyun one-click login (com.mobile.auth.gatewayauth.AuthUIConfig), which no registry
// here serves: the auth page's look, kept as named values by the builder.
package com.mobile.auth.gatewayauth

import android.graphics.Typeface
import android.graphics.drawable.Drawable

/**
 * Only records each setter's value in an ordered map under a fixed name; a repeated setter
 * replaces the earlier value, and create copies the map. The SDK's AuthUIConfig instead keeps each
 * setting in its own field for the auth page to read.
 */
class AuthUIConfig private constructor(val values: Map<String, Any?>) {

    class Builder {
        private val values = LinkedHashMap<String, Any?>()

        private fun put(name: String, value: Any?): Builder {
            values[name] = value
            return this
        }

        fun setPrivacyBefore(text: String) = put("privacyBefore", text)
        fun setAppPrivacyOne(name: String, url: String) = put("appPrivacyOne", name to url)
        fun setAppPrivacyTwo(name: String, url: String) = put("appPrivacyTwo", name to url)
        fun setAppPrivacyThree(name: String, url: String) = put("appPrivacyThree", name to url)
        fun setAppPrivacyColor(baseColor: Int, protocolColor: Int) = put("appPrivacyColor", baseColor to protocolColor)
        fun setPrivacyTextSizeDp(size: Int) = put("privacyTextSizeDp", size)
        fun setPrivacyOffsetY(offset: Int) = put("privacyOffsetY", offset)
        fun setPrivacyState(checked: Boolean) = put("privacyState", checked)
        fun setNavHidden(hidden: Boolean) = put("navHidden", hidden)
        fun setLightColor(light: Boolean) = put("lightColor", light)
        fun setLogBtnToastHidden(hidden: Boolean) = put("logBtnToastHidden", hidden)
        fun setSloganHidden(hidden: Boolean) = put("sloganHidden", hidden)
        fun setCheckboxHidden(hidden: Boolean) = put("checkboxHidden", hidden)
        fun setSwitchAccHidden(hidden: Boolean) = put("switchAccHidden", hidden)
        fun setNavReturnHidden(hidden: Boolean) = put("navReturnHidden", hidden)
        fun setStatusBarUIFlag(flag: Int) = put("statusBarUIFlag", flag)
        fun setWebNavColor(color: Int) = put("webNavColor", color)
        fun setWebNavTextColor(color: Int) = put("webNavTextColor", color)
        fun setNumberColor(color: Int) = put("numberColor", color)
        fun setNumberSizeDp(size: Int) = put("numberSizeDp", size)
        fun setNumberTypeface(typeface: Typeface) = put("numberTypeface", typeface)
        fun setNumFieldOffsetY(offset: Int) = put("numFieldOffsetY", offset)
        fun setNumberLayoutGravity(gravity: Int) = put("numberLayoutGravity", gravity)
        fun setSloganTextColor(color: Int) = put("sloganTextColor", color)
        fun setSloganTextSizeDp(size: Int) = put("sloganTextSizeDp", size)
        fun setSloganOffsetY(offset: Int) = put("sloganOffsetY", offset)
        fun setLogBtnText(text: String) = put("logBtnText", text)
        fun setLogBtnTextColor(color: Int) = put("logBtnTextColor", color)
        fun setLogBtnTextSizeDp(size: Int) = put("logBtnTextSizeDp", size)
        fun setLogBtnHeight(height: Int) = put("logBtnHeight", height)
        fun setLogBtnBackgroundDrawable(drawable: Drawable?) = put("logBtnBackgroundDrawable", drawable)
        fun setLogBtnMarginLeftAndRight(margin: Int) = put("logBtnMarginLeftAndRight", margin)
        fun setLogBtnOffsetY(offset: Int) = put("logBtnOffsetY", offset)
        fun setCheckBoxWidth(width: Int) = put("checkBoxWidth", width)
        fun setCheckBoxHeight(height: Int) = put("checkBoxHeight", height)
        fun setCheckedImgDrawable(drawable: Drawable?) = put("checkedImgDrawable", drawable)
        fun setUncheckedImgDrawable(drawable: Drawable?) = put("uncheckedImgDrawable", drawable)
        fun setPageBackgroundPath(path: String) = put("pageBackgroundPath", path)
        fun setAuthPageActIn(enter: String, exit: String) = put("authPageActIn", enter to exit)
        fun setAuthPageActOut(enter: String, exit: String) = put("authPageActOut", enter to exit)
        fun setVendorPrivacyPrefix(prefix: String) = put("vendorPrivacyPrefix", prefix)
        fun setVendorPrivacySuffix(suffix: String) = put("vendorPrivacySuffix", suffix)
        fun setScreenOrientation(orientation: Int) = put("screenOrientation", orientation)

        fun create(): AuthUIConfig = AuthUIConfig(LinkedHashMap(values))
    }
}
