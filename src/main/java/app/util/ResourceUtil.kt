/*
 * Looks up Android resources by id or by name through one stored Application. Every ResourceUtil
 * function forwards to the single ResourceHelper, whose methods read this object's appContext
 * field. So init must be called with a non-null Application before any lookup that takes no
 * Context, or the !! checks throw. Name lookups use Resources.getIdentifier with the app's package
 * name and a fixed type such as "layout" or "string", and return 0 when no resource of that name
 * exists.
 */
package app.util

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.animation.Animation
import android.view.animation.AnimationUtils

/**
 * 资源工具类
 */
object ResourceUtil {
    /**
     * Stores the application that every context-free lookup uses; a second call replaces it, and
     * passing null makes those lookups throw.
     */
    @JvmStatic
    fun init(paramApplication: Application?) {
        helper.setApplication(paramApplication)
    }

    @JvmStatic
    fun loadAnimation(paramInt: Int): Animation {
        return this.helper.loadAnimation(paramInt)
    }

    @JvmStatic
    fun getArrayId(paramString: String?): Int {
        return this.helper.getArrayId(paramString)
    }

    @JvmStatic
    fun getThemeAttrResId(paramInt: Int): Int {
        return this.helper.getThemeAttrResId(paramInt)
    }

    @JvmStatic
    fun getColor(paramInt: Int): Int {
        return this.helper.getColor(paramInt)
    }

    @JvmStatic
    fun getColorWithContext(paramInt: Int, paramContext: Context?): Int {
        return this.helper.getColorWithContext(paramInt, paramContext)
    }

    @JvmStatic
    fun getColorId(paramString: String?): Int {
        return this.helper.getColorId(paramString)
    }

    /**
     * The size comes back in whole pixels as a Float, because Resources.getDimensionPixelSize
     * rounds before the widening, e.g. 10.4px becomes 10.0.
     */
    @JvmStatic
    fun getDimensionPixelSize(paramInt: Int): Float {
        return this.helper.getDimensionPixelSize(paramInt)
    }

    @JvmStatic
    fun getDimensionPixelSizeWithContext(paramInt: Int, paramContext: Context?): Float {
        return this.helper.getDimensionPixelSizeWithContext(paramInt, paramContext)
    }

    @JvmStatic
    fun getDrawable(paramInt: Int): Drawable? {
        return this.helper.getDrawable(paramInt)
    }

    @JvmStatic
    fun getDrawableId(paramString: String?): Int {
        return this.helper.getDrawableId(paramString)
    }

    @JvmStatic
    fun getIdId(paramString: String?): Int {
        return this.helper.getIdId(paramString)
    }

    @JvmStatic
    fun getLayoutId(paramString: String?): Int {
        return this.helper.getLayoutId(paramString)
    }

    @JvmStatic
    fun getMipmapId(paramString: String?): Int {
        return this.helper.getMipmapId(paramString)
    }

    @JvmStatic
    fun getString(paramInt: Int): String {
        return this.helper.getString(paramInt)
    }

    @JvmStatic
    fun getStringArray(paramInt: Int): Array<String> {
        return this.helper.getStringArray(paramInt)
    }

    @JvmStatic
    fun getStringId(paramString: String?): Int {
        return this.helper.getStringId(paramString)
    }

    @JvmStatic
    fun getStyleId(paramString: String?): Int {
        return this.helper.getStyleId(paramString)
    }

    /**
     * The argument is a dimension resource id, not a raw pixel count: it is resolved to pixels
     * first and then divided by the screen density.
     */
    @JvmStatic
    fun pxToDp(paramInt: Int): Float {
        return this.helper.pxToDp(paramInt)
    }

    @JvmStatic
    fun pxToDpWithContext(paramInt: Int, paramContext: Context?): Float {
        return this.helper.pxToDpWithContext(paramInt, paramContext)
    }

    /**
     * The shared helper instance; it keeps no state of its own and reads appContext from this
     * object.
     */
    val helper = ResourceHelper()

    /**
     * Null until init runs; read by every ResourceHelper method that takes no Context.
     */
    private var appContext: Application? = null

    class ResourceHelper {
        /**
         * Returns 0 when the app package has no array resource of that name.
         */
        fun getArrayId(str: String?): Int {
            val application = appContext!!
            return application.resources.getIdentifier(
                str,
                "array",
                application.packageName
            )
        }

        /**
         * The boolean result of resolveAttribute is not checked, so an attribute the theme does
         * not define leaves the TypedValue default resourceId of 0.
         */
        fun getThemeAttrResId(i: Int): Int {
            val typedValue = TypedValue()
            val application = appContext!!
            application.theme.resolveAttribute(
                i,
                typedValue,
                true
            )
            return typedValue.resourceId
        }

        fun getColor(i: Int): Int {
            return getColorWithContext(
                i,
                appContext
            )
        }

        /**
         * Resolves the color against the given context's theme; an unknown id throws
         * Resources.NotFoundException, and a null context throws at the !! check.
         */
        fun getColorWithContext(i: Int, context: Context?): Int {
            val colorInt = context!!.getColor(i)
            return colorInt
        }

        fun getColorId(str: String?): Int {
            val application = appContext!!
            return application.resources.getIdentifier(
                str,
                "color",
                application.packageName
            )
        }

        fun getDimensionPixelSize(i: Int): Float {
            return getDimensionPixelSizeWithContext(
                i,
                appContext
            )
        }

        fun getDimensionPixelSizeWithContext(i: Int, context: Context?): Float {
            val dimensionPixelSize = context!!.resources.getDimensionPixelSize(i)
            return dimensionPixelSize.toFloat()
        }

        /**
         * Loads the drawable with the application theme and sets its bounds to its minimum size,
         * so it already has a drawing area when handed to code that draws with existing bounds; a
         * drawable with no minimum size gets 0×0 bounds.
         */
        fun getDrawable(i: Int): Drawable? {
            val application = appContext!!
            val resources = application.resources
            val drawable = resources.getDrawable(
                i,
                appContext!!.theme
            )
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            return drawable
        }

        fun getDrawableId(str: String?): Int {
            val application = appContext!!
            return application.resources.getIdentifier(
                str,
                "drawable",
                application.packageName
            )
        }

        fun getIdId(str: String?): Int {
            val application = appContext!!
            return application.resources.getIdentifier(
                str,
                "id",
                application.packageName
            )
        }

        fun getLayoutId(str: String?): Int {
            val application = appContext!!
            return application.resources.getIdentifier(
                str,
                "layout",
                application.packageName
            )
        }

        fun getMipmapId(str: String?): Int {
            val application = appContext!!
            return application.resources.getIdentifier(
                str,
                "mipmap",
                application.packageName
            )
        }

        /**
         * ResourceUtil does not forward this one, so callers reach it through ResourceUtil.helper.
         */
        fun getResources(): Resources {
            val application = appContext!!
            val resources = application.resources
            return resources
        }

        /**
         * An unknown id throws Resources.NotFoundException rather than returning a default.
         */
        fun getString(i: Int): String {
            val string = appContext!!.getString(i)
            return string
        }

        fun getStringArray(i: Int): Array<String> {
            val application = appContext!!
            val resources = application.resources
            val strArr = resources.getStringArray(i)
            return strArr
        }

        fun getStringId(str: String?): Int {
            val application = appContext!!
            return application.resources.getIdentifier(
                str,
                "string",
                application.packageName
            )
        }

        fun getStyleId(str: String?): Int {
            val application = appContext!!
            return application.resources.getIdentifier(
                str,
                "style",
                application.packageName
            )
        }

        /**
         * appContext is passed without a !! check, so a missing init fails inside AnimationUtils
         * rather than here.
         */
        fun loadAnimation(i: Int): Animation {
            val loadAnimation = AnimationUtils.loadAnimation(
                appContext,
                i
            )
            return loadAnimation
        }

        fun pxToDp(i: Int): Float {
            return pxToDpWithContext(
                i,
                appContext
            )
        }

        // 尺寸像素值取自应用上下文，再按传入 context 的 density 换算
        fun pxToDpWithContext(i: Int, context: Context?): Float {
            // The pixel size is rounded to whole pixels before this division, so a 3.5dp dimension
            // at density 1.5 gives 5 px (5.25 rounded) and returns about 3.33 instead of 3.5.
            val density = context!!.resources.displayMetrics.density
            // With 48 px and density 3.0 this returns 16.0.
            return getDimensionPixelSize(i) / density
        }

        /**
         * Writes the appContext field of the enclosing object, so the change is seen by every
         * ResourceHelper instance.
         */
        fun setApplication(application: Application?) {
            appContext = application
        }
    }
}
