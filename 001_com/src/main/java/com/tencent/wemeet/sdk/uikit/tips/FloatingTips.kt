package com.tencent.wemeet.sdk.uikit.tips

import android.content.Context
import android.graphics.Point
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.ktextensions.children
import com.tencent.wemeet.ktextensions.locationInWindow
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.R
import com.tencent.wemeet.sdk.util.databinding.WmLayoutFloatingTipsBinding
import com.umeng.analytics.autotrack.ClickTracker

/**
 * 浮动提示
 *
 * Note:
 * 1. 如果锚点View是普通的子View，当它的坐标发生改变时，仍处于显示状态的悬浮提示将不会跟随改变，需手动处理;
 *
 */
class FloatingTips(private val anchor: View, gravity: Int = Gravity.START or Gravity.TOP) {

    private val context: Context get() = anchor.context

    // 父容器
    private val parent: ViewGroup

    // 悬浮容器，负责悬浮包裹
    private val container: TipsContainer

    // 悬浮 view
    private val contentView: View

    private val binding: WmLayoutFloatingTipsBinding

    private val textView: TextView

    private val button: Button

    private val buttonDismiss: ImageView

    init {
        // 父容器
        parent = findSuitableParent(anchor)
        // 悬浮容器
        container = findOrCreateTipsContainer(parent, anchor, gravity)
        // 内容 view
        contentView = LayoutInflater.from(context)
            .inflate(R.layout.wm_layout_floating_tips, parent, false)
        binding = WmLayoutFloatingTipsBinding.bind(contentView)
        textView = binding.tvTipsText
        button = binding.btnTipsButton
        buttonDismiss = binding.ivTipsDismissBtn

        // Passes the inflated text back to the same TextView, as the text setter below would; the
        // setter itself can't be called before its declaration.
        textView.text = text

        // 按钮关闭
        buttonDismiss.setOnClickListener {
            dismiss()
            ClickTracker.trackViewOnClick(it)
        }

        // 按钮点击事件
        button.setOnClickListener {
            buttonOnClickListener?.invoke(it)
            ClickTracker.trackViewOnClick(it)
        }
    }

    /**
     * Tips 文本
     */
    var text: String
        get() = textView.text.toString()
        set(value) {
            textView.text = value
        }

    /**
     * 按钮文本
     */
    var buttonText: String
        get() = button.text.toString()
        set(value) {
            // Setting the button text is the only place the button is made visible here; a tip
            // without button text keeps the visibility set in the layout.
            button.visibility = View.VISIBLE
            button.text = value
        }

    /**
     * Tips 按钮点击事件
     */
    var buttonOnClickListener: ((View) -> Unit)? = null

    /**
     * 关闭监听
     */
    var onDismissListener: ((FloatingTips) -> Unit)? = null

    /**
     * 显示监听
     */
    var onShowListener: ((FloatingTips) -> Unit)? = null

    /**
     * 查找合适的父容器，当前为 activity content
     *
     * @param anchor 锚点 view
     * @return 合适的父容器
     */
    private fun findSuitableParent(anchor: View): ViewGroup {
        // Throws if the anchor's context does not resolve to an activity or the activity has no
        // content view, so the anchor must belong to an activity window.
        return anchor.context.asActivity()?.findViewById<ViewGroup>(android.R.id.content)!!
    }

    /**
     * 查找或创建当前锚点和布局对应的悬浮容器
     *
     * @param parent 父容器
     * @param anchor 锚点 view
     * @param gravity 布局位置
     * @return 悬浮容器
     */
    private fun findOrCreateTipsContainer(
        parent: ViewGroup,
        anchor: View,
        gravity: Int
    ): TipsContainer {
        // 先查找
        return parent.children.firstOrNull {
            // Containers are shared per anchor and gravity, so several tips on the same anchor
            // with the same gravity stack in one vertical container instead of overlapping.
            it is TipsContainer && it.anchor == anchor && it.layoutGravity == gravity
        } as? TipsContainer ?: createTipsContainer(parent, anchor, gravity)
    }

    /**
     * 创建悬浮容器
     *
     * @param parent 父容器
     * @param anchor 锚点 view
     * @param gravity 布局位置
     * @return 悬浮容器
     */
    private fun createTipsContainer(
        parent: ViewGroup,
        anchor: View,
        gravity: Int
    ): TipsContainer {
        return TipsContainer(parent.context, anchor).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                this.gravity = gravity
            }

            // The position is taken once, when the container is created; a container found again
            // keeps its first position even if the anchor has moved since.
            val point = anchor.locationTo(parent)
            setPosition(this, point.x, point.y)
        }
    }

    /**
     * 显示提示
     *
     * @return this@FloatingTips 以便链式调用
     */
    fun show(): FloatingTips {
        // -1 appends the tip below any tips already in the container; showAtFirst inserts it at
        // index 0, above them.
        show(-1)
        return this
    }

    /**
     * 显示提示
     *
     * @return this@FloatingTips 以便链式调用
     */
    fun showAtFirst(): FloatingTips {
        show(0)
        return this
    }

    /**
     * 显示提示
     *
     * @param index 显示索引，为 -1 时表示在最后面添加，其他表示在指定 index 位置添加
     */
    private fun show(index: Int) {
        // 必要时附加容器
        attachContainerIfNeeded()

        // 添加
        if (index == -1) {
            // Calling show twice without dismissing adds a view that already has a parent, which
            // the platform rejects with an exception.
            container.addView(contentView)
        } else {
            container.addView(contentView, index)
        }

        onShow()
    }

    /**
     * 通知显示监听
     */
    private fun onShow() {
        onShowListener?.invoke(this)
    }

    /**
     * 关闭 Tips
     */
    fun dismiss() {
        // 移除 view
        container.removeView(contentView)
        // 必要时移除容器
        detachContainerIfNeeded()
        // The dismiss listener runs even when the tip was never shown.
        onDismiss()
    }

    private fun onDismiss() {
        onDismissListener?.invoke(this)
    }

    /**
     * 获取当前 view 在给定 view 内的坐标
     *
     * @param other 某个祖先 view
     * @return 当前 view 在 other 内的坐标
     */
    private fun View.locationTo(other: ViewGroup): Point {
        // view 在 window 的坐标
        val location = locationInWindow
        // 祖先 view 在 window 的坐标
        val parentLocation = other.locationInWindow
        // view 在 parent 内的坐标
        return Point(
            location.x - parentLocation.x,
            location.y - parentLocation.y
        )
    }

    private fun setPosition(view: View, x: Int, y: Int) {
        // Adds a 20dp margin on every side, so the top-left of the container sits 20dp right of
        // and below the anchor's top-left. For an anchor at (100, 300) in the content view and a
        // density of 2, the margins become left 140, top 340, right 40, bottom 40.
        val margin = DimenUtil.dp2px(20f)
        (view.layoutParams as FrameLayout.LayoutParams).setMargins(
            x + margin,
            y + margin,
            margin,
            margin
        )
    }

    /**
     * 必要时附加悬浮容器
     */
    private fun attachContainerIfNeeded() {
        // The container is added only when it has no parent, so showing a second tip on a shared
        // container does not add it twice.
        if (container.parent == null) {
            parent.addView(container)
        }
    }

    /**
     * 必要时移除悬浮容器
     */
    private fun detachContainerIfNeeded() {
        // The container is removed only once its last tip is gone, so other tips that share it
        // stay visible.
        if (container.childCount == 0 && container.parent != null) {
            parent.removeView(container)
        }
    }
}
