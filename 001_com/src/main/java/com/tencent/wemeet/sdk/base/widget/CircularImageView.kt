/*
 * Extension functions on ImageView that turn a bitmap into a round drawable and set it on the
 * view: either a bordered BorderCircularBitmapDrawable or a plain circular RoundedBitmapDrawable.
 * The file, drawable and resource variants all end in one of the two setCircularImageBitmap
 * overloads. The file and resource variants decode through BitmapUtil in a main-dispatcher
 * coroutine, while the suspend variants decode in the caller's coroutine. A null decode result
 * leaves the current image untouched.
 */
package com.tencent.wemeet.sdk.base.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory

import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.base.widget.wheel.BorderCircularBitmapDrawable
import com.tencent.wemeet.sdk.util.BitmapUtil
import com.tencent.wemeet.sdk.util.ImageUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.asAutoDisposable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * With a border, the color comes from the wm_circle_view_boarder resource and the drawable keeps
 * its own border width; without one, the bitmap is only clipped to a circle.
 */
fun ImageView.setCircularImageBitmap(bitmap: Bitmap, hasBorder: Boolean = true) {
    if (hasBorder) {
        setImageDrawable(
            BorderCircularBitmapDrawable(context.resources, bitmap, true).apply {
                borderColor = ContextCompat.getColor(context, R.color.wm_circle_view_boarder)
            }
        )
    } else {
        setImageDrawable(
            RoundedBitmapDrawableFactory.create(resources, bitmap).apply {
                isCircular = true
            }
        )
    }
}

/**
 * Makes the same border or no-border choice as the overload above, but takes the border color
 * resource id and the width from the config.
 */
fun ImageView.setCircularImageBitmap(bitmap: Bitmap, borderConfig: CircularImageConfig) {
    if (borderConfig.hasBorder) {
        setImageDrawable(
            BorderCircularBitmapDrawable(context.resources, bitmap, true).apply {
                borderColor = ContextCompat.getColor(context, borderConfig.borderColor)
                borderWidth = borderConfig.borderWidth
            }
        )
    } else {
        setImageDrawable(
            RoundedBitmapDrawableFactory.create(resources, bitmap).apply {
                isCircular = true
            }
        )
    }
}

/**
 * Always uses the default bordered style, and hands the launched job to asAutoDisposable with this
 * view.
 */
fun ImageView.setCircularImageFile(path: String) {
    GlobalScope.launch(Dispatchers.Main) {
        BitmapUtil.decodeFileAsync(path)?.also {
            setCircularImageBitmap(it)
        }
    }.asAutoDisposable(this)
}

fun ImageView.setCircularImageFile(
    path: String,
    config: CircularImageConfig
) {
    // The whole config is used here, so the configured border color and width are applied
    // to file images.
    GlobalScope.launch(Dispatchers.Main) {
        BitmapUtil.decodeFileAsync(path)?.also {
            setCircularImageBitmap(it, config)
        }
    }.run {
        // With autoDispose off, the job is handed to the config's viewGroup instead; if that is
        // also null, it is handed to nothing.
        if (config.autoDispose) {
            asAutoDisposable(this@setCircularImageFile)
        } else {
            config.viewGroup?.also { asAutoDisposable(it) }
        }
    }
}

/**
 * Converts the drawable on the calling thread, then always applies the default border.
 */
fun ImageView.setCircularImageDrawable(drawable: Drawable) {
    setCircularImageBitmap(ImageUtil.drawableToBitmap(drawable))
}

/**
 * Returns the job so the caller can keep or cancel it; the bitmap is set and the log entry written
 * only when decoding gives a non-null bitmap.
 */
fun ImageView.setCircularImageResource(
    @DrawableRes resId: Int,
    avatarHasBorder: Boolean = true
): Job {
    return GlobalScope.launch(Dispatchers.Main) {
        BitmapUtil.decodeResourceAsync(resources, resId)?.also {
            this@setCircularImageResource.setCircularImageBitmap(it, avatarHasBorder)
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "imageView = ${this@setCircularImageResource}, res = $resId",
                null,
                "unknown_file",
                "unknown_method",
                0
            )
        }
    }.asAutoDisposable(this)
}

/**
 * Runs in the caller's coroutine, so the view is updated in the caller's context, and no job or
 * disposal is involved.
 */
suspend fun ImageView.setCircularImageResourceAsync(
    @DrawableRes resId: Int
) {
    BitmapUtil.decodeResourceAsync(resources, resId)?.also {
        setCircularImageBitmap(it)
    }
}

suspend fun ImageView.setCircularImageResourceAsync(
    @DrawableRes resId: Int,
    config: CircularImageConfig
) {
    BitmapUtil.decodeResourceAsync(resources, resId)?.also {
        setCircularImageBitmap(it, config)
    }
}

/**
 * Unlike the functions above, this sets the decoded bitmap as is, with no circular clipping.
 */
fun ImageView.setImageResourceAsync(
    @DrawableRes resId: Int,
): Job {
    return GlobalScope.launch(Dispatchers.Main) {
        BitmapUtil.decodeResourceAsync(resources, resId)?.also {
            setImageBitmap(it)
        }
    }.asAutoDisposable(this)
}

/**
 * The image view of round pictures (avatars): what it shows is made round by the setCircularImage*
 * functions above, which the image engines call for it.
 */
open class CircularImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr)
