/*
 * Extension functions that load images into an ImageView with Glide, from URLs, drawable
 * resources, local files and video frames, with optional circle or rounded-corner shapes. Each one
 * first returns without doing anything when KyViewUtil.isActivityDestroyed reports the view's
 * context as destroyed. It then builds a Glide request with optional placeholder, error, fallback
 * and transformation options and starts it. Two of them are data binding adapters, so layouts can
 * set images from XML attributes.
 */
package com.sysarix.kuasheng.common.ui.ext

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.VideoDecoder
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.sysarix.kuasheng.common.kit.ext.packageName
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.KyViewUtil
import java.security.MessageDigest

fun ImageView.loadUrl(url: String?) {
    if (KyViewUtil.isActivityDestroyed(context)) return
    // A null or empty url starts no request, so the view keeps whatever it showed before.
    if (!TextUtils.isEmpty(url)) Glide.with(context).load(url).into(this)
}

fun ImageView.loadUrl(@DrawableRes res: Int) {
    if (KyViewUtil.isActivityDestroyed(context)) return
    Glide.with(context).load(res).into(this)
}


fun ImageView.loadLocalPath(path: String, corner: Int = 0) {
    if (KyViewUtil.isActivityDestroyed(context)) return
    if (!TextUtils.isEmpty(path)) {
        var option: RequestOptions? = null
        if (corner > 0) {
            option =
                RequestOptions().transform(CenterCrop(), RoundedCorners(corner))
        }
        val builder = Glide.with(context).load("file://$path")
        if (option != null) {
            builder.apply(option)
        }

        builder.dontAnimate().into(this)
    }
}

/**
 * The same drawable is the placeholder while loading, the error image on failure and the fallback
 * when url is null, so a null url shows res instead of being skipped.
 */
fun ImageView.loadUrl(url: String?, @DrawableRes res: Int) {
    if (KyViewUtil.isActivityDestroyed(context)) return
    Glide.with(context).load(url).error(res).placeholder(res).fallback(res).into(this)
}

fun ImageView.loadUrlByCenterCorp(url: String?) {
    if (KyViewUtil.isActivityDestroyed(context)) return
    if (!TextUtils.isEmpty(url)) Glide.with(context).load(url).centerCrop().into(this)
}

fun ImageView.loadUrlByCenterCorp(url: String?, @DrawableRes res: Int) {
    if (KyViewUtil.isActivityDestroyed(context)) return
    Glide.with(context).load(url)
        .error(res).placeholder(res).fallback(res)
        .centerCrop()
        .into(this)
}

/**
 * A zero resource id means that no placeholder or error image is set.
 */
fun ImageView.loadUrl(
    url: String?,
    @DrawableRes placeHolder: Int,
    @DrawableRes errorHolder: Int
) {
    if (KyViewUtil.isActivityDestroyed(context)) return
    if (!TextUtils.isEmpty(url)) {
        var builder = Glide.with(context).load(url)
        if (errorHolder != 0) {
            builder = builder.error(errorHolder)
        }
        if (placeHolder != 0) {
            builder = builder.placeholder(placeHolder)
        }
        builder
            .fallback(errorHolder)
            .into(this)
    }
}

/**
 * The result goes to the callback instead of into the view, which only supplies the context; a
 * failed load never calls the callback.
 */
fun ImageView.loadUrl(url: String?, callback: (Drawable) -> Unit) {
    if (KyViewUtil.isActivityDestroyed(context)) return
    if (!TextUtils.isEmpty(url)) Glide.with(context).load(url).into(object : SimpleTarget<Drawable>() {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            callback.invoke(resource)
        }
    })
}

fun ImageView.loadVideoCover(videoUrl: String?, position: Int = 1) {
    if (KyViewUtil.isActivityDestroyed(context)) return
    if (!TextUtils.isEmpty(videoUrl)) {
        // position is in seconds and frameOf takes microseconds, so the default 1 becomes
        // 1,000,000.
        val options = RequestOptions
            .frameOf(position * 1000L * 1000)

        // OPTION_CLOSEST asks for the frame nearest that time rather than the nearest sync frame.
        options.set(
            VideoDecoder.FRAME_OPTION,
            MediaMetadataRetriever.OPTION_CLOSEST
        )
        // This transformation returns the bitmap unchanged; its cache key is built from
        // packageName plus "Transform".
        options.transform(object : BitmapTransformation() {
            override fun updateDiskCacheKey(messageDigest: MessageDigest) {
                messageDigest.update((packageName + "Transform").toByteArray())
            }

            override fun transform(
                pool: BitmapPool,
                toTransform: Bitmap,
                outWidth: Int,
                outHeight: Int
            ): Bitmap = toTransform
        })
        Glide.with(context).load(videoUrl).apply(options).into(this)
    }
}

/**
 * Data binding requires both attributes here. A placeholder of 0 skips the placeholder and error
 * images, and the result is always cropped to a circle.
 */
@BindingAdapter("circleUrl", "placeholder")
fun ImageView.loadCircle(circleUrl: String?, @DrawableRes placeholder: Int = 0) {
    if (KyViewUtil.isActivityDestroyed(context)) return
    var builder = Glide.with(this).load(circleUrl)
    if (placeholder != 0) {
        builder = builder.error(placeholder)
            .placeholder(placeholder)
    }
    builder.transform(CircleCrop())
        .into(this)
}

/**
 * With requireAll false, data binding passes the type's default (null, 0, false) for any attribute
 * left out, so an unset isCenterCrop arrives as false rather than the Kotlin default true.
 */
@BindingAdapter(
    value = ["url", "corner", "placeholder", "isCenterCrop"],
    requireAll = false
)
fun ImageView.loadCorner(
    url: String?,
    corner: Int,
    @DrawableRes placeholder: Int = 0,
    isCenterCrop: Boolean = true,
) {
    if (KyViewUtil.isActivityDestroyed(context)) return
    var requestOptions: RequestOptions
    // Example: corner 8 with isCenterCrop gives CenterCrop then RoundedCorners(8); corner 0
    // ignores isCenterCrop and only center-crops.
    if (corner > 0) {
        requestOptions = RequestOptions()
        if (isCenterCrop) {
            requestOptions.transform(CenterCrop(), RoundedCorners(corner))
        } else {
            requestOptions.transform(RoundedCorners(corner))
        }
    } else {
        requestOptions = RequestOptions().transform(CenterCrop())
    }
    if (placeholder != 0) {
        requestOptions = requestOptions.placeholder(placeholder).error(placeholder)
    }
    // Returning false from both callbacks lets Glide go on to show the result or the error
    // drawable; failures are only logged together with the url.
    val l = object : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            KyLog.i(
                "ImageView",
                "load image failed e: ${Log.getStackTraceString(e)}, isFirstResource: $isFirstResource, url: $url"
            )
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            return false
        }
    }
    // Only rounded loads get a thumbnail request, which shows the placeholder drawable with the
    // same corner radius until the main image is ready.
    if (corner > 0) {
        Glide.with(this)
            .load(url)
            .apply(requestOptions)
            .thumbnail(loadTransform(this, placeholder, corner))
            .addListener(l)
            .into(this)
    } else {
        Glide.with(this).load(url).apply(requestOptions).addListener(l).into(this)
    }

}

/**
 * Builds the thumbnail request for loadCorner, which loads the placeholder drawable resource with
 * RoundedCorners(corner).
 */
private fun loadTransform(
    view: View,
    @DrawableRes placeholderId: Int,
    corner: Int,
): RequestBuilder<Drawable> {
    return Glide.with(view)
        .load(placeholderId)
        .apply(
            RequestOptions()
                .centerCrop()
                .transform(RoundedCorners(corner))
        )
}


/**
 * An empty url is skipped; otherwise CircleBorderTransform receives the border width and color,
 * which is white by default.
 */
fun ImageView.loadCircleBorder(
    url: String,
    borderWidth: Float = 0f,
    @ColorInt borderColor: Int = Color.WHITE
) {
    if (KyViewUtil.isActivityDestroyed(context)) return
    if (!TextUtils.isEmpty(url)) Glide.with(this)
        .load(url)
        .transform(CircleBorderTransform(borderWidth, borderColor))
        .into(this)
}
