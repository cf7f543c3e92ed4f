package im.yixin.b.qiye.module.session.panel;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * What the chat's input panel asks of the chat (MessageFragment): send a message, follow the panel's expanding, collapse
 * it, and whether a long press may open the message menu.
 */
public interface InputPanelCallback {
    boolean sendMessage(IMMessage msg);

    void onInputPanelExpand();

    void shouldCollapseInputPanel();

    boolean isLongClickEnabled();
}
