/*
 * Password text field that lets a caller veto pastes and routes soft-keyboard deletions to its key
 * listener. setOnKeyListener keeps its own copy of the listener, because the input connection
 * wrapper created in onCreateInputConnection calls it directly for each key event sent through the
 * connection. Deletions that an input method sends as deleteSurroundingText become KEYCODE_DEL
 * down and up events and go the same way.
 */
package com.tencent.wemeet.module.login.view

import android.content.ClipboardManager
import android.content.Context
import android.os.RemoteException
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper

import androidx.appcompat.widget.AppCompatEditText

import com.tencent.wemeet.module.login.modules.LoginModuleConfig
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * 密码输入框特殊处理以下情况：
 * 1. 安卓软件盘的backspace键的触发转换为按下keycode的触发
 * 2. 粘贴时可通过[pasteInterceptor]拦截剪贴板内容
 */
@WemeetModule(LoginModuleConfig.NAME)
internal class EditText2 : AppCompatEditText {

    companion object {
        private const val TAG = "EditText2"
    }

    private var onKeyListener: View.OnKeyListener? = null

    /**
     * Receives the first clipboard item's text, or null; returning true consumes the paste so the
     * default paste never runs.
     */
    var pasteInterceptor: ((text: CharSequence?) -> Boolean)? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onTextContextMenuItem(id: Int): Boolean {
        if (id == android.R.id.paste) {
            pasteInterceptor?.let {
                if (it(getClipboardText())) {
                    return true
                }
            }
        }
        return super.onTextContextMenuItem(id)
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo?): InputConnection? {
        return super.onCreateInputConnection(outAttrs)?.let { InputConnectionCompat(it) }
    }

    override fun setOnKeyListener(l: View.OnKeyListener?) {
        onKeyListener = l

        super.setOnKeyListener(l)
    }

    private inner class InputConnectionCompat(inputConnection: InputConnection) :
        InputConnectionWrapper(inputConnection, true) {
            override fun sendKeyEvent(event: KeyEvent): Boolean {
                // A listener that returns true stops the event here, so it never reaches the
                // wrapped connection.
                if (onKeyListener?.onKey(this@EditText2, event.keyCode, event) == true) {
                    return true
                }
                return super.sendKeyEvent(event)
            }

            override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
                // 键盘上的删除事件通过[deleteSurroundingText]进行传递，
                // 在此处将删除操作转换为keycode事件
                if (beforeLength > afterLength) {
                    // Example: (1, 0) becomes a delete key press, while (0, 1) and (0, 0) pass
                    // through unchanged. Because of &&, the up event is sent only if the down
                    // event returned true.
                    return sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) &&
                            sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL))
                }

                return super.deleteSurroundingText(beforeLength, afterLength)
            }
        }

    /**
     * Returns null when the clipboard service is unavailable, there is no clip, the clip has no
     * items, or a RemoteException is raised while reading.
     */
    private fun getClipboardText(): CharSequence? {
        return try {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                ?: return null
            val clip = clipboard.primaryClip ?: return null
            if (clip.itemCount > 0) clip.getItemAt(0).text else null
        } catch (e: RemoteException) {
            LoggerHolder.log(4, LogTag.DEFAULT.name, "cannot read clipboard", null, "unknown_file", "unknown_method", 0)
            null
        }
    }
}
