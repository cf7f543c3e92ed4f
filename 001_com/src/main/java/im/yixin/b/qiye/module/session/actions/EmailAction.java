/*
 * Sends an internal email from a chat. onClick checks whether the current user's email is in the
 * bound-mailbox list kept in preferences. If it is not, a dialog offers the binding screen, and a
 * RESULT_OK from that screen returns through onActivityResult to sendEmail. sendEmail gathers
 * recipients from the peer or the team members and opens the compose screen with them.
 */
package im.yixin.b.qiye.module.session.actions;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.model.TeamMember;

import im.yixin.b.qiye.common.ui.views.dialog.ConfirmDialog;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.model.dao.preferences.FNPreferences;
import im.yixin.b.qiye.module.contact.ContactsDataCache;
import im.yixin.b.qiye.module.contact.model.Contact;
import im.yixin.b.qiye.module.team.cache.TeamDataCache;
import im.yixin.b.qiye.module.work.email.activity.InlineEmailBindActivity;
import im.yixin.b.qiye.module.work.email.activity.SendInlineEmailActivity;
import im.yixin.qiye.R;

import java.util.ArrayList;
import java.util.List;

public class EmailAction extends BaseAction {
    /**
     * The binding screen is started with makeRequestCode of this value, and onActivityResult
     * compares the returned request code with it.
     */
    private static final int REQUEST_CODE_BIND = 11;

    public EmailAction() {
        super(R.drawable.action_input_email, R.string.send_email);
    }

    @Override
    public void onClick() {
        // 判断邮箱是否已绑定
        String emails = FNPreferences.BIND_INLINE_MAIL.getString("[]");
        // The stored JSON defaults to an empty array, so with nothing bound the list is empty and
        // the bind dialog appears.
        List<String> emailLists = JSON.parseArray(emails, String.class);

        if (!emailLists.contains(ContactsDataCache.getInstance().getEmailByUserId(AccountHelper.getCurrentAccount()))) {
            showBindDialog();
        } else {
            sendEmail();
        }
    }

    private void sendEmail() {
        SessionTypeEnum sessionType = getSessionType();
        ArrayList<String> rcptEmails = new ArrayList<>();
        if (sessionType == SessionTypeEnum.P2P) {
            Contact contact = ContactsDataCache.getInstance().getContact(getAccount());
            if (contact == null) {
                return;
            }
            // Only a peer in state 1 or 5 receives mail; any other state shows a cannot-send
            // notice and stops.
            if (contact.getState() == 1 || contact.getState() == 5) {
                rcptEmails.add(contact.getEmail());
            } else {
                ConfirmDialog.show(getActivity(), getActivity().getString(R.string.inline_email_cannot_send_email), null);
                return;
            }
        } else if (sessionType == SessionTypeEnum.Team) {
            List<TeamMember> members = TeamDataCache.getInstance().getTeamMembers(getAccount());
            // Members are scanned in order until 500 recipients are collected. A team with 700
            // eligible members yields the first 500 emails, and the sender's own account is never
            // added.
            for (int i = 0; i < members.size() && rcptEmails.size() < 500; i++) {
                Contact contact = ContactsDataCache.getInstance().getContact(members.get(i).getAccount());
                if (contact != null
                        && (contact.getState() == 1 || contact.getState() == 5)
                        && !AccountHelper.getCurrentAccount().equals(contact.getUserId())) {
                    rcptEmails.add(contact.getEmail());
                }
            }
        } else {
            // Session types other than P2P and Team open nothing.
            return;
        }

        SendInlineEmailActivity.start(getActivity(), rcptEmails);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_BIND && resultCode == Activity.RESULT_OK) {
            sendEmail();
        }

        // Every result is still passed to the base class, whether or not it was handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void showBindDialog() {
        ConfirmDialog dialog = ConfirmDialog.create(getActivity(),
                "",
                getActivity().getString(R.string.inline_email_bo_bind_tip),
                getActivity().getString(R.string.inline_email_goto_bind),
                getActivity().getString(R.string.cancel),
                true,
                new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void doOkAction() {
                        InlineEmailBindActivity.startForResult(getActivity(), makeRequestCode(REQUEST_CODE_BIND));
                    }

                    @Override
                    public void doCancelAction() {

                    }
                });
        dialog.show();
    }
}
