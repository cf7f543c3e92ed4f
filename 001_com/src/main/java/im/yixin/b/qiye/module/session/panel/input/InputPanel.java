package im.yixin.b.qiye.module.session.panel.input;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.netease.nimlib.sdk.msg.MessageBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import im.yixin.b.qiye.module.contact.DepartmentDataCache;
import im.yixin.b.qiye.module.selector.SelectorHelper;
import im.yixin.b.qiye.module.session.SessionCustomization;
import im.yixin.b.qiye.module.session.actions.BaseAction;
import im.yixin.b.qiye.module.session.helper.ImageSendHelper;
import im.yixin.b.qiye.module.session.panel.SessionContext;
import im.yixin.qiye.R;

/**
 * The chat's input panel (written from MessageFragment, its user): a text box with its send button, and the "more"
 * button that opens the chat's actions (photo, camera, location, call, mail, favourite, @...), each opening its own
 * screen. What is sent goes to the chat (sessionContext.proxy); the contacts and departments picked for an @ are put
 * into the text.
 */
public class InputPanel {
    public SessionContext sessionContext;
    public final List<BaseAction> actions;
    /** Sends each picture the picker hands back as an image message of the chat. */
    public final ImageSendHelper.ImageSendCallback imageSendCallback = new ImageSendHelper.ImageSendCallback() {
        @Override
        public void sendImage(File file, boolean isOrigin, String pathNet) {
            sessionContext.proxy.sendMessage(MessageBuilder.createImageMessage(sessionContext.account, sessionContext.sessionType, file));
        }
    };

    private final View contentView;
    private final EditText editText;
    private final GridView actionsGrid;

    public InputPanel(SessionContext sessionContext, View rootView, List<BaseAction> actions, byte mode) {
        this.sessionContext = sessionContext;
        this.actions = actions;
        contentView = rootView.findViewById(R.id.message_input_layout);
        editText = (EditText) rootView.findViewById(R.id.message_edit);
        actionsGrid = (GridView) rootView.findViewById(R.id.message_actions_grid);
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionsGrid.setVisibility(View.GONE);
                InputPanel.this.sessionContext.proxy.onInputPanelExpand();
            }
        });
        rootView.findViewById(R.id.message_send_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = editText.getText().toString();
                if (!TextUtils.isEmpty(text.trim()) && InputPanel.this.sessionContext.proxy.sendMessage(
                        MessageBuilder.createTextMessage(InputPanel.this.sessionContext.account, InputPanel.this.sessionContext.sessionType, text))) {
                    editText.setText("");
                }
            }
        });
        rootView.findViewById(R.id.message_more_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionsGrid.getVisibility() == View.VISIBLE) {
                    collapse(false);
                } else {
                    hideKeyboard();
                    actionsGrid.setVisibility(View.VISIBLE);
                    InputPanel.this.sessionContext.proxy.onInputPanelExpand();
                }
            }
        });
        actionsGrid.setAdapter(new ArrayAdapter<BaseAction>(rootView.getContext(), R.layout.nim_message_action_item, R.id.message_action_title, actions) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                BaseAction action = getItem(position);
                view.setText(action.getTitleId());
                view.setCompoundDrawablesWithIntrinsicBounds(0, action.getIconResId(), 0, 0);
                return view;
            }
        });
        actionsGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                InputPanel.this.actions.get(position).onClick();
            }
        });
        setCustomization(null);
    }

    /** Takes the chat's setup: the actions work in the panel's current chat, each knowing its position. */
    public void setCustomization(SessionCustomization customization) {
        for (int i = 0; i < actions.size(); i++) {
            actions.get(i).setContainer(sessionContext);
            actions.get(i).setIndex(i);
        }
    }

    public View getContentView() {
        return contentView;
    }

    /** Closes the actions and the keyboard; true if the actions were open. */
    public boolean collapse(boolean immediately) {
        hideKeyboard();
        if (actionsGrid.getVisibility() != View.VISIBLE) {
            return false;
        }
        actionsGrid.setVisibility(View.GONE);
        return true;
    }

    /** A long press on the list opens no message menu while the actions are open. */
    public boolean isLongClickBlocked() {
        return actionsGrid.getVisibility() == View.VISIBLE;
    }

    /** The contacts picked for an @ (SelectorHelper's result) go into the text. */
    public void onSelectResult(Intent data, int resultCode) {
        if (resultCode != android.app.Activity.RESULT_OK) {
            return;
        }
        insertAt(SelectorHelper.getDataNames());
    }

    /** The departments and roles picked for an @ go into the text, or the whole company. */
    public void onDepartsSelected(HashSet roles, HashSet departs, boolean selectAllDepart) {
        List<String> names = new ArrayList<>();
        if (selectAllDepart) {
            names.add(sessionContext.activity.getString(R.string.at_all_departments));
        } else {
            if (departs != null) {
                for (Object depart : departs) {
                    names.add(DepartmentDataCache.getInstance().getDepartmentName(String.valueOf(depart)));
                }
            }
            if (roles != null) {
                for (Object role : roles) {
                    names.add(String.valueOf(role));
                }
            }
        }
        insertAt(names);
    }

    private void insertAt(List<String> names) {
        StringBuilder text = new StringBuilder();
        for (String name : names) {
            text.append('@').append(name).append(' ');
        }
        editText.getText().insert(Math.max(0, editText.getSelectionStart()), text);
    }

    public void onPause() {
        hideKeyboard();
    }

    public void onDestroy() {
        collapse(true);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) sessionContext.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
