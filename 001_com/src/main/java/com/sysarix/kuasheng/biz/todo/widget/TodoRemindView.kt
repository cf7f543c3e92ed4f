package com.sysarix.kuasheng.biz.todo.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.PixelFormat
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView
import com.sysarix.kuasheng.biz.todo.R
import com.sysarix.kuasheng.biz.todo.entity.resp.TodoRemindInfo
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.ActivityManager
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.TimeUtil
import com.sysarix.kuasheng.router.navigation.RouterManager
import com.umeng.analytics.autotrack.ClickTracker
import kotlin.math.abs

/**
 * 待办提醒悬浮窗
 */
@SuppressLint("ViewConstructor", "InflateParams")
class TodoRemindView(info: String, callBack: CallBack) : RelativeLayout(AppGlobals.get()!!) {
    private lateinit var mContext: Context
    private var mInfo: TodoRemindInfo? = null
    private lateinit var mCallBack: CallBack

    fun getInfo(): TodoRemindInfo? {
        return mInfo
    }

    fun setInfo(info: TodoRemindInfo?) {
        mInfo = info
    }

    /**
     * Holds what inflate returns, which is this view itself because this is passed as root, so
     * adding mView and later removing this act on the same window.
     */
    private lateinit var mView: View

    private var tvContent: TextView? = null
    private var tvKnow: TextView? = null
    private var tvConfirm: TextView? = null
    private lateinit var mWindowManager: WindowManager

    /**
     * Last touch position, updated on every down and move, so swipe direction is judged between
     * consecutive events.
     */
    private var mDx = 0f
    private var mDy = 0f
    private lateinit var mParams: WindowManager.LayoutParams

    /**
     * Any exception during setup is only logged, so the object can exist without ever reaching the
     * window.
     */
    init {
        try {
            KyLog.i("TodoRemindView", "init", false)
            mContext = AppGlobals.get()!!
            mInfo = GsonUtils.fromJson(info, TodoRemindInfo::class.java)
            mCallBack = callBack
            mView = LayoutInflater.from(mContext).inflate(R.layout.view_todo_remind, this)
            tvContent = mView.findViewById(R.id.tvContent)
            tvKnow = mView.findViewById(R.id.tvKnow)
            tvConfirm = mView.findViewById(R.id.tvConfirm)
            tvKnow?.setOnClickListener { v: View? ->
                this.destroy()
                ClickTracker.trackViewOnClick(v)
            }
            // Opens the to-do detail from the topmost activity, then removes the overlay through
            // destroy so the callback still fires.
            tvConfirm?.setOnClickListener { v: View? ->
                RouterManager.jumpTodoDetailActivity(
                    ActivityManager.getInstance().getTopActivity(), mInfo?.todoId, false
                )
                this.destroy()
                ClickTracker.trackViewOnClick(v)
            }
            bindViews(tvContent)
            mWindowManager = mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            mParams = WindowManager.LayoutParams()
            // Overlay windows must use TYPE_APPLICATION_OVERLAY from Android O onward, and
            // TYPE_PHONE on older versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else {
                mParams.type = WindowManager.LayoutParams.TYPE_PHONE
            }
            mParams.format = PixelFormat.TRANSLUCENT
            mParams.gravity = Gravity.TOP or Gravity.CENTER
            // Touches outside the window pass through to windows behind it, it never takes key
            // focus, and it is still told about outside touches.
            mParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                    WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
            // Spans the whole width of the default display, whatever the content.
            mParams.width = mWindowManager.defaultDisplay.width
            // 设置窗口高度
            mParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            mParams.windowAnimations = R.style.TopDownAnimation3
            mWindowManager.addView(mView, mParams)
            // Attached but invisible until show() is called.
            hide()
        } catch (e: Exception) {
            e.printStackTrace()
            KyLog.e("TodoRemindView", "init e:$e", true)
        }
    }

    private fun bindViews(tvContent: TextView?) {
        if (mInfo != null) {
            val endTime = mInfo?.endTime
            val time = if (endTime == null) {
                ""
            } else {
                TimeUtil.getTimeTodoRemind(endTime) ?: ""
            }
            val todoContent = mInfo?.todoContent ?: ""
            // The text before ${time} is exactly 10 characters long, and the span offsets below
            // depend on that.
            val remind = "你有以下待办任务将于${time}截止:\n${todoContent}"
            val span = SpannableString(remind)
            //设置指定位置文字的颜色
            span.setSpan(
                ForegroundColorSpan(Color.parseColor("#03050D")),
                0,
                10,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            // For a 5-character time, the time is colored over 10..15 and "截止:" over 15..18. The
            // newline at 18 is skipped, so the content starts at 19.
            span.setSpan(
                ForegroundColorSpan(Color.parseColor("#FF9300")),
                10,
                10 + time.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            span.setSpan(
                ForegroundColorSpan(Color.parseColor("#03050D")),
                10 + time.length,
                10 + time.length + 3,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            span.setSpan(
                ForegroundColorSpan(Color.parseColor("#03050D")),
                10 + time.length + 3 + 1,
                10 + time.length + 3 + 1 + todoContent.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            tvContent?.text = span;
        }
        KyLog.i("TodoRemindView", "bindViews tvContent.text:${tvContent?.text}", false)
    }


    /**
     * 隐藏
     */
    fun hide() {
        try {
            KyLog.i("TodoRemindView", "hide", false)
            // GONE hides the content while the window stays attached, so show() can bring it back.
            visibility = GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 显示
     */
    fun show() {
        try {
            KyLog.i("TodoRemindView", "show", false)
            visibility = VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 销毁
     */
    fun destroy() {
        try {
            KyLog.i("TodoRemindView", "destroy", false)
            visibility = GONE
            // Notifies only when info was parsed, and does so before the window is removed.
            if (mInfo != null) mCallBack.dismissCallBack(mInfo?.todoId)
            mWindowManager.removeViewImmediate(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 销毁，不回调
     */
    fun destroyAsync() {
        // Same teardown as destroy, but the CallBack is not told.
        try {
            KyLog.i("TodoRemindView", "destroyAsync", false)
            visibility = GONE
            mWindowManager.removeViewImmediate(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                mDx = event.x
                mDy = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                val moveX = event.x
                val moveY = event.y
                val disX: Float = moveX - mDx
                val disY: Float = moveY - mDy
                // Down at (100,100), then move to (102,90), gives disX 2 and disY -10, a mostly
                // vertical upward swipe, so destroy runs. A move to (120,95) is mostly horizontal
                // and is ignored.
                if (abs(disX) > abs(disY)) {
                    // 横向滑动不处理
                } else if (disY >= 0) {
                    // 向下滑动不处理
                } else {
                    //向上滑动，关闭提醒
                    if (mInfo != null) destroy();
                }
                mDx = moveX
                mDy = moveY
            }
        }
        // Consuming every event, ACTION_DOWN included, keeps the later MOVE events coming to this
        // view.
        return true
    }


    interface CallBack {
        fun dismissCallBack(todoId: String?)
    }

}
