/*
 * Shows a user's circular avatar as an image loaded from a URL, a built-in placeholder drawable or
 * a text label, driven by callbacks from an AvatarViewModel. A caller starts a request with load,
 * loadByTokenAndNickname or the protected self variant. Each request records a unique id, then
 * either asks the view model at once or parks the user until onViewModelAttached replays it. The
 * view model answers through the three AvatarLoadCallback methods. Each answer is dropped unless
 * its id matches the one recorded by the latest request, so an older reply cannot overwrite a
 * newer one.
 */
package com.tencent.wemeet.sdk.meeting

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.ktextensions.disableGrayScaleEffect
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.module.base.databinding.WmViewUserAvatarBinding
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.base.widget.CircularImageConfig
import com.tencent.wemeet.sdk.base.widget.setCircularImageResourceAsync
import com.tencent.wemeet.sdk.meeting.premeeting.login.viewmodel.AvatarViewModel
import com.tencent.wemeet.sdk.util.ImageEngineWrapper
import com.tencent.wemeet.sdk.util.UniqueImageTarget
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlinx.coroutines.launch

/**
 * 头像图像视图
 */
open class AvatarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), AvatarViewModel.AvatarLoadCallback,
    MVVMView<AvatarViewModel> {

    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * ConstraintLayout as soon as the object is built.
     */
    private val binding: WmViewUserAvatarBinding =
        WmViewUserAvatarBinding.inflate(LayoutInflater.from(context), this, true)

    companion object {
        private const val TAG = "AvatarView"
        // Sentinel for the current user. It is matched only by identity (===), so no other map,
        // not even an empty one, is treated as self.
        private val USER_SELF: Variant.Map = Variant.newMap()
        private const val NAME_AVATAR_TEXT_SCALE = 3.5F
    }

    private val imageTarget: UniqueImageTarget =
        UniqueImageTarget(binding.ivAvatarCircle, R.drawable.wm_default_avatar_voip, "")

    /**
     * Id of the latest request, which filterNotSelfAvatar compares every callback against. It is
     * empty for the self avatar and for a null user.
     */
    private var mUniqueId = ""
    /**
     * User waiting for the view model to attach. Only the last user requested before attachment is
     * kept.
     */
    private var mUser: Variant.Map? = null

    private var byTokenAndNickname = false
    /**
     *  ViewModel绑定到AvatarView后回调，加载绑定前缓存的用户头像
     */
    override fun onViewModelAttached(vm: AvatarViewModel) {
        super.onViewModelAttached(vm)
        // The callback is registered before the pending user is replayed, so the reply to that
        // request reaches this view.
        getViewModel<AvatarViewModel>().avatarLoadCallback = this
        mUser?.let {
            // The flag records which path the latest request used, so the deferred load replays
            // the same way.
            if (byTokenAndNickname) {
                loadByTokenAndNickname(getViewModel<AvatarViewModel>(), it)
            } else {
                loadAvatar(getViewModel<AvatarViewModel>(), it)
            }
            // Cleared so that a later attach does not send the same request again.
            mUser = null
        }
    }

    override val viewModelType: Int get() {
        return 14
    }

    fun disableGrayScaleEffect() {
        binding.ivAvatarCircle.disableGrayScaleEffect()
    }

    fun setDefaultBitmapResources(res: Int) {
        binding.ivAvatarCircle.visibility = View.VISIBLE
        binding.tvDefaultAvatar.visibility = View.INVISIBLE
        binding.ivAvatarCircle.setImageResource(res)
    }

    /**
     * 加载用户的头像图像，无论该用户是否是自己
     */
    fun load(user: Variant.Map) {
        byTokenAndNickname = false
        loadInternal(user.copy())
    }

    fun loadByTokenAndNickname(user: Variant.Map){
        byTokenAndNickname = true
        loadInternalByTokenAndNickname(user.copy())
    }

    /**
     * 子类SelfAvatarView使用
     */
    protected fun loadSelfAvatar() {
        // Passes the sentinel itself, because the load helpers detect self by identity. This sets
        // mUniqueId to the empty string.
        loadInternal(USER_SELF)
    }

    // 加载用户头像
    private fun loadInternal(user: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "load avatar: user = $user, self = ${getSelf(user)}, this = $this", null, "unknown_file", "unknown_method", 0)

        // Recorded before the request goes out. Loading user A and then user B leaves B's id here,
        // so a late reply for A is ignored.
        mUniqueId = getUniqueId(user)
        if (isViewModelAttached()) {
            loadAvatar(getViewModel<AvatarViewModel>(), user)
        } else {
            mUser = user
        }
    }

    private fun loadInternalByTokenAndNickname(user: Variant.Map) {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "load avatar: user = $user, self = ${getSelf(user)}, this = $this", null, "unknown_file", "unknown_method", 0)

        mUniqueId = getUniqueId(user)
        if (isViewModelAttached()) {
            loadByTokenAndNickname(getViewModel<AvatarViewModel>(), user)
        } else {
            mUser = user
        }
    }

    private fun loadAvatar(viewModel: AvatarViewModel, user: Variant.Map) {
        // A self request goes to loadSelfAvatar without an id, which matches the empty mUniqueId.
        if (user === USER_SELF) {
            viewModel.loadSelfAvatar()
        } else {
            viewModel.load(user, getUniqueId(user))
        }
    }

    private fun loadByTokenAndNickname(viewModel: AvatarViewModel, user: Variant.Map) {
        if (user === USER_SELF) {
            viewModel.loadSelfAvatar()
        } else {
            viewModel.loadByTokenAndNickname(user, getUniqueId(user))
        }
    }

    private fun setDefaultAvatar(name: String) {
        binding.ivAvatarCircle.visibility = View.INVISIBLE
        binding.tvDefaultAvatar.visibility = View.VISIBLE
        binding.tvDefaultAvatar.text = name
        // The border background is set only when the config has a border of non-zero width.
        // Otherwise the text view keeps its current background.
        if (getAvatarConfig().hasBorder && getAvatarConfig().borderWidth != 0f) {
            binding.tvDefaultAvatar.background =
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.wm_bg_default_avatar_border_circle,
                    null
                )
        }
        val size = textSize
        // A zero or negative size, as seen before layout, keeps the layout's own text size.
        // onConfigurationChanged sets the size again later.
        if (size > 0) {
            binding.tvDefaultAvatar.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "$this: uniqueId = ${getUniqueId(mUser)}, name = $name", null, "unknown_file", "unknown_method", 0)
    }

    /**
     * 根据实际尺寸计算默认头像的字号
     */
    private val textSize: Float
        get() {
            // Before the first measure this falls back to the layout height. That value is
            // negative for MATCH_PARENT or WRAP_CONTENT, and 0 when there are no layoutParams.
            val height: Int = if (measuredHeight == 0) {
                layoutParams?.height ?: 0
            } else {
                measuredHeight
            }
            // Example: a view 70 px tall gives a 20 px label.
            return height / NAME_AVATAR_TEXT_SCALE
        }

    /**
     * Subclasses override this to change the circle settings used for URL loads, placeholder
     * drawables and the border check.
     */
    protected open fun getAvatarConfig(): CircularImageConfig {
        return CircularImageConfig(true)
    }

    override fun onAvatarLoad(uniqueId: String, url: String, fileChanged: Boolean) {
        filterNotSelfAvatar(uniqueId) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "$this: loaded: uniqueId = $uniqueId, url = $url", null, "unknown_file", "unknown_method", 0)

            val activity = context.asActivity()
            // A null activity does not stop the load; only a destroyed one does.
            if (activity?.isDestroyed == true) {
                LoggerHolder.log(4, LogTag.DEFAULT.name, "$this: activity destroyed: $activity", null, "unknown_file", "unknown_method", 0)
                return@filterNotSelfAvatar
            }
            // Keys the target by request id plus URL: id 100_42 and url u give 100_42u, while the
            // self avatar's empty id leaves the URL alone.
            imageTarget.uniqueId = if (uniqueId.isNotEmpty()) uniqueId + url else url
            ImageEngineWrapper.engine
                .loadImage(context, url, imageTarget, true, fileChanged, getAvatarConfig())
            binding.tvDefaultAvatar.visibility = View.INVISIBLE
            binding.ivAvatarCircle.visibility = View.VISIBLE
        }
    }

    override fun onDefaultAvatarLoaded(uniqueId: String, defaultAvatarName: String) {
        filterNotSelfAvatar(uniqueId) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "$this: loaded: uniqueId = $uniqueId, defaultAvatarName = $defaultAvatarName", null, "unknown_file", "unknown_method", 0)

            val activity = context.asActivity()
            if (activity?.isDestroyed == true) {
                LoggerHolder.log(4, LogTag.DEFAULT.name, "$this: activity destroyed: $activity", null, "unknown_file", "unknown_method", 0)
                return@filterNotSelfAvatar
            }
            binding.ivAvatarCircle.visibility = View.VISIBLE
            binding.tvDefaultAvatar.visibility = View.INVISIBLE

            viewModelScope.launch {
                // Unknown names are logged and fall back to the voip placeholder, so a drawable is
                // always set.
                val res =
                    when (defaultAvatarName) {
                        "default_avatar_voip" -> R.drawable.wm_default_avatar_voip
                        "default_avatar_pstn" -> R.drawable.wm_default_avatar_pstn
                        "default_avatar_sip" -> R.drawable.wm_default_avatar_sip
                        else -> {
                            LoggerHolder.log(1, LogTag.DEFAULT.name, "invalid default avatar name: $defaultAvatarName", null, "unknown_file", "unknown_method", 0)
                            R.drawable.wm_default_avatar_voip
                        }
                    }
                binding.ivAvatarCircle.setCircularImageResourceAsync(res, getAvatarConfig())
            }
        }
    }

    override fun onTextAvatarLoaded(uniqueId: String, text: String) {
        filterNotSelfAvatar(uniqueId) {
            setDefaultAvatar(text)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        post {
            // Posted so that textSize is read later, after the new configuration has had a chance
            // to lay out the view.
            binding.tvDefaultAvatar.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }
    }

    private fun filterNotSelfAvatar(uniqueId: String, func: () -> Unit) {
        //判断uniqueId是否与当前AvatarView匹配，不匹配则过滤
        if (mUniqueId != uniqueId) {
            return
        }
        func.invoke()
    }

    private fun getSelf(user: Variant.Map?) = user === USER_SELF

    private fun getUniqueId(user: Variant.Map?): String {
        // Self and null map to the empty id. Otherwise permission_id wins when present, else
        // app_id and app_uid are joined by an underscore, so 100 and 42 give 100_42.
        return if (user == null || getSelf(user)) "" else if (user.has("permission_id")) {
            user.getString("permission_id")
        } else {
            user.getString("app_id") + "_" + user.getString("app_uid")
        }
    }
}
