/*
 * Lets a view follow the app-wide theme: onInit hooks a View's attach and detach events, so
 * attaching registers it with UiKitManager and restyles it if the theme changed while it was
 * detached, and detaching unregisters it. Implementers override onThemeChanged to restyle, then
 * call applyCurrentTheme so currentTheme matches the manager's.
 */
package com.tencent.wemeet.uikit.theme

import android.view.View

/**
 * 需要支持换肤的View接口
 */
interface IThemeView {
    /**
     * onThemeChanged的默认实现
     * 根据具体View来进行换肤
     * 然后调用applyCurrentTheme来更新ThemeData
     */
    fun onThemeChanged() {
        applyCurrentTheme()
    }

    /**
     * onAttach实现
     * View[onAttachedToWindow]调用
     * 如果发现记录的theme与[UiKitManager.currentTheme]不一致，则调用[onThemeChanged]
     */
    fun onAttach() {
        UiKitManager.registerThemeUpdateEvent(this)
        if (currentTheme.id != UiKitManager.currentTheme.id) {
            onThemeChanged()
        }
    }

    /**
     * onDetach实现
     * View[onDetachedFromWindow]调用
     */
    fun onDetach() {
        UiKitManager.unRegisterThemeUpdateEvent(this)
    }

    /**
     * onInit实现
     * 注册[onAttachedToWindow]、[onDetachedFromWindow]两个回调
     */
    fun onInit() {
        // Implementers that are not Views get no listener, so their onAttach and onDetach run only
        // when called directly.
        if (this !is View) return
        this.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewDetachedFromWindow(v: View) {
                this@IThemeView.onDetach()
            }
            override fun onViewAttachedToWindow(v: View) {
                this@IThemeView.onAttach()
            }
        })
    }

    /**
     * 记录当前对应的theme
     */
    var currentTheme: ThemeData

    /**
     * 刷新ThemeData
     */
    fun applyCurrentTheme() {
        currentTheme = UiKitManager.currentTheme
    }
}
