/*
 * Routes the app's image loads through Glide in several forms. These are a plain URL load, a load
 * with optional config, a local file, a placeholder that also serves as the error image, a
 * caller-built RequestOptions, and a bitmap delivered to a custom target. ImageOptions wraps a
 * RequestOptions that transformations are folded into, and ImageLoaderConfig carries one
 * ImageOptions into load. ImageEngineProvider adapts Glide to the picture library's ImageEngine.
 * Its detailed loadImage swaps between an ordinary ImageView and a zoomable long-image view,
 * depending on the decoded bitmap's shape.
 */
package app.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.ImageViewTarget
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.tools.MediaUtils
import com.luck.picture.lib.widget.longimage.ImageSource
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView
import java.io.File

/**
 * The app's image loading, on Glide.
 */
object ImageLoader {

    fun load(view: ImageView, url: String?, config: ImageLoaderConfig? = null) {
        // When config or its options is null, a fresh default RequestOptions is applied, so the
        // load uses Glide's defaults.
        Glide.with(view).load(url).apply(config?.options?.requestOptions ?: RequestOptions()).into(view)
    }

    fun loadImage(view: ImageView, url: String?) = load(view, url)

    fun loadLocal(view: ImageView, path: String?) {
        Glide.with(view).load(path?.let { File(it) }).into(view)
    }

    fun loadWithPlaceholder(
        view: ImageView,
        url: String?,
        placeholderRes: Int,
        transform: ((RequestOptions) -> RequestOptions)? = null
    ) {
        // The same resource is both placeholder and error image, so a failed load leaves the
        // placeholder showing. transform receives these options and its result replaces them, so
        // it must build on them to keep the placeholder.
        val options = RequestOptions().placeholder(placeholderRes).error(placeholderRes)
        Glide.with(view).load(url).apply(transform?.invoke(options) ?: options).into(view)
    }

    fun loadWithOptions(view: ImageView, url: String?, transform: ((RequestOptions) -> RequestOptions)? = null) {
        Glide.with(view).load(url).apply(transform?.invoke(RequestOptions()) ?: RequestOptions()).into(view)
    }

    fun loadWithOptions(view: ImageView, url: String?, options: ImageOptions) {
        Glide.with(view).load(url).apply(options.requestOptions).into(view)
    }

    fun loadBitmap(view: ImageView, url: String?, target: CustomTarget<Bitmap>) {
        // The bitmap goes only to target; view provides the request's lifecycle and is not drawn
        // into by this call.
        Glide.with(view).asBitmap().load(url).into(target)
    }
}

/** Glide request options for one load. */
class ImageOptions private constructor(var requestOptions: RequestOptions) {

    /**
     * Reassigns requestOptions with the transformed options and returns this ImageOptions, so
     * calls can be chained.
     */
    fun transform(transformation: Transformation<Bitmap>) =
        apply { requestOptions = requestOptions.transform(transformation) }

    companion object {
        fun create() = ImageOptions(RequestOptions())
    }
}

/** How ImageLoader.load treats one image. */
class ImageLoaderConfig private constructor() {
    var options: ImageOptions? = null
        private set

    fun withOptions(options: ImageOptions?) = apply { this.options = options }

    /**
     * Builds fresh options holding only this transformation, replacing any options set earlier.
     */
    fun withOptions(transformation: Transformation<Bitmap>) =
        withOptions(ImageOptions.create().transform(transformation))

    companion object {
        fun create() = ImageLoaderConfig()
    }
}

/** PictureSelector's image engine, on Glide. */
object ImageEngineProvider {

    fun getEngine(): ImageEngine = create()

    fun create(): ImageEngine = object : ImageEngine {
        override fun loadImage(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).load(url).into(imageView)
        }

        override fun loadImage(
            context: Context,
            url: String,
            imageView: ImageView,
            longImageView: SubsamplingScaleImageView?,
            callback: OnImageCompleteCallback?
        ) {
            // Decoding as a Bitmap makes width and height available, so the code can choose which
            // view shows the image.
            Glide.with(context).asBitmap().load(url).into(object : ImageViewTarget<Bitmap>(imageView) {
                override fun onLoadStarted(placeholder: Drawable?) {
                    super.onLoadStarted(placeholder)
                    callback?.onShowLoading()
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    callback?.onHideLoading()
                }

                override fun setResource(resource: Bitmap?) {
                    // Loading is hidden before the null check, so the indicator clears even when
                    // no bitmap arrives.
                    callback?.onHideLoading()
                    if (resource == null) return
                    // Without a long-image view, isLong is always false and the normal ImageView
                    // is used. Otherwise the size test decides, and exactly one of the two views
                    // is left visible.
                    val isLong = longImageView != null && MediaUtils.isLongImg(resource.width, resource.height)
                    longImageView?.visibility = if (isLong) View.VISIBLE else View.GONE
                    imageView.visibility = if (isLong) View.GONE else View.VISIBLE
                    if (isLong) {
                        longImageView?.isQuickScaleEnabled = true
                        longImageView?.isZoomEnabled = true
                        longImageView?.setImage(ImageSource.bitmap(resource))
                    } else {
                        imageView.setImageBitmap(resource)
                    }
                }
            })
        }

        // Folder and grid thumbnails use the plain three-argument load, with no loading callback
        // or long-image handling.
        override fun loadFolderImage(context: Context, url: String, imageView: ImageView) =
            loadImage(context, url, imageView)

        override fun loadGridImage(context: Context, url: String, imageView: ImageView) =
            loadImage(context, url, imageView)
    }
}
