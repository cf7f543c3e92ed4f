/*
 * Adds a rich text action to the chat input panel that opens a rich text editor fragment over the
 * chat screen when tapped. The click handler gets the activity's MessageViewModel, waits for the
 * current session data, hides the reply panel and shows the editor container. It then sets
 * richTextVisible to true and passes the session and the current input draft to the fragment as
 * arguments. When the fragment finishes, its callback clears the layout's hide listener and resets
 * richTextVisible to false.
 */
package com.sysarix.kuasheng.im.ui.chat.ext

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import com.sysarix.kuasheng.common.kit.ext.asLifecycleOwner
import com.sysarix.kuasheng.common.kit.ext.gone
import com.sysarix.kuasheng.common.kit.ext.launch
import com.sysarix.kuasheng.common.kit.ext.visible
import com.sysarix.kuasheng.common.kit.util.StringUtils
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.ui.chat.MessageViewModel
import com.sysarix.kuasheng.im.ui.chat.input.MessageInputPanel
import com.sysarix.kuasheng.im.ui.chat.richtext.ui.richtextedit.RichTextEditFragment
import com.sysarix.kuasheng.im.ui.chat.sendValue
import com.sysarix.kuasheng.im.widget.InputAwareLayout
import kotlinx.coroutines.flow.take

class RichTextExt : BaseExt() {
    override fun iconResId(): Int = R.drawable.input_panel_action_rich_text
    override fun title(context: Context): String = context.getString(R.string.rich_text)
    override fun onClick(view: View) {
        // A tap within 1000 ms of the previous one is dropped, so a quick double tap cannot stack
        // two editors.
        if (ViewClickUtil.isFastDoubleClick(view, 1000)) {
            return
        }
        // Resolving viewModels on the activity returns the activity-scoped MessageViewModel shared
        // with the chat screen; the cast requires the context's lifecycle owner to be a
        // ComponentActivity.
        val viewModel = (view.context.asLifecycleOwner as ComponentActivity).viewModels<MessageViewModel>().value
        view.context.launch {
            // The block runs only for the first value sessionData emits, so each tap adds a single
            // editor fragment on top of the container.
            viewModel.sessionData.take(1).collect {
                val activity: FragmentActivity = view.asLifecycleOwner as FragmentActivity
                val layout = view.asLifecycleOwner.findViewById<InputAwareLayout>(R.id.rootLinearLayout)
                val inputLayout: MessageInputPanel? = view.asLifecycleOwner.findViewById(R.id.inputPanelFrameLayout)
                activity.findViewById<View>(R.id.reply_message_panel).gone()
                activity.findViewById<View>(R.id.rich_fragment_container).visible()
                // This flag stays true until the fragment's onFinishCallback sends false.
                viewModel.richTextVisible.emit(true)
                val transaction = activity.supportFragmentManager.beginTransaction()
                transaction.setCustomAnimations(
                    com.sysarix.kuasheng.common.ui.R.anim.bottom_enter_anim,
                    com.sysarix.kuasheng.common.ui.R.anim.bottom_exit_anim
                )
                transaction.add(
                    R.id.rich_fragment_container, RichTextEditFragment.newInstance().apply {
                        arguments = Bundle().apply {
                            putLong("sessionId", it.sessionId)
                            putInt("sessionType", it.sessionType)
                            // A non-empty richTextStr takes priority over the plain edit text, and
                            // the chosen string goes through getAtHtml; without an input panel the
                            // argument is null.
                            putString("text", if (inputLayout != null) inputLayout.getAtHtml(if (!StringUtils.isNullOrEmpty(inputLayout.richTextStr)) inputLayout.richTextStr else inputLayout.getCurEditText().toString()) else null)
                            putString("htmlContent", if (!StringUtils.isNullOrEmpty(inputLayout?.richText)) inputLayout?.richText else "")
                            // Mention entries are joined with commas, so a list of a and b becomes
                            // "a,b", and a missing list becomes an empty string.
                            putString("extra_account", inputLayout?.richAtList?.joinToString(",").orEmpty())
                            putBoolean("isForward", false)
                        }
                        // This undoes the listener set after the commit and the visibility flag
                        // set before the transaction.
                        onFinishCallback = {
                            layout.setCanShouldHideAttachListener(null)
                            viewModel.richTextVisible.sendValue(viewModel, false)
                        }
                    }, "rich_text"
                )
                // The commit runs synchronously, so the fragment is attached before the hide
                // listener is installed, and it does not throw if the activity state was already
                // saved.
                transaction.commitNowAllowingStateLoss()
                // keep the attach panel from hiding while the rich text editor is open
                layout.setCanShouldHideAttachListener { true }
            }
        }
    }

}
