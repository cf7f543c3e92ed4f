/*
 * Lists stored inline emails through a ContactDataAdapter whose only data type comes from
 * EmailProvider.provider(). The list reloads on resume, on remote codes 3011 and 3012, and after
 * an item is read or deleted. While the screen is in the foreground, the P2P session "4" is set as
 * the NIM chatting account, and onPause resets it. That session's unread count is cleared at
 * creation and on back. Creation also re-authenticates the mailbox when EmailProvider reports an
 * invalid time. Tapping a row opens the email, a long press offers deletion, and the action bar
 * opens compose and settings.
 */
package im.yixin.b.qiye.module.work.email.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import im.yixin.b.qiye.common.search.SearchQuery;
import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.common.ui.views.dialog.ActionSheetDialog;
import im.yixin.b.qiye.common.util.ui.ActionBarHelper;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.model.dao.table.EmailTableHelper;
import im.yixin.b.qiye.module.contact.ContactGroupStrategy;
import im.yixin.b.qiye.module.contact.ContactsDataCache;
import im.yixin.b.qiye.module.contact.adapter.ContactDataAdapter;
import im.yixin.b.qiye.module.contact.item.BaseContactItem;
import im.yixin.b.qiye.module.contact.item.ContactItem;
import im.yixin.b.qiye.module.contact.provider.IDataProvider;
import im.yixin.b.qiye.module.work.email.EmailHelper;
import im.yixin.b.qiye.module.work.email.EmailItem;
import im.yixin.b.qiye.module.work.email.EmailProvider;
import im.yixin.b.qiye.module.work.email.holder.InlineEmailViewHolder;
import im.yixin.b.qiye.network.http.FNHttpClient;
import im.yixin.qiye.R;

import java.util.List;

public class InlineEmailListActivity extends TActionBarActivity implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    private ListView listView;
    private ContactDataAdapter mAdapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, InlineEmailListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inline_email_list);
        // Runs before the adapter is built and loaded, so an expired auth is renewed as soon as
        // the screen opens.
        refreshCookie();
        initAdapter();
        initViews();
        initRightMenu();
        NIMClient.getService(MsgService.class).clearUnreadCount("4", SessionTypeEnum.P2P);
    }

    private void initRightMenu() {
        // The inflated menu view supplies both buttons that onClick handles.
        View view = ActionBarHelper.addRightView(this,R.layout.inline_email_list_menu, -2);
        view.findViewById(R.id.menu_write).setOnClickListener(this);
        view.findViewById(R.id.menu_setting).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tells the NIM message service that session "4" is being viewed. onPause resets this to
        // MSG_CHATTING_ACCOUNT_NONE, so the two calls must stay paired.
        NIMClient.getService(MsgService.class).setChattingAccount("4", SessionTypeEnum.P2P);
        refresh();
    }

    @Override
    protected void onPause() {
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
        super.onPause();
    }

    private void refresh() {
        // Each reload asks the provider again, so any change to the email table shows up.
        mAdapter.load(true);
    }

    private void refreshCookie() {
        if (EmailProvider.isInvalidTime()){
            FNHttpClient.authInlineEmail(this, ContactsDataCache.getInstance().getEmailByUserId(AccountHelper.getUserId()));
        }
    }

    private void initAdapter() {
        // The provider ignores the query and index arguments, so every load returns the full list
        // from EmailProvider.provider().
        mAdapter = new ContactDataAdapter(InlineEmailListActivity.this, new ContactGroupStrategy(), new IDataProvider() {
            @Override
            public List<BaseContactItem> provide(SearchQuery query, int i) {
                return EmailProvider.provider();
            }

            @Override
            public int getDataTypeCount() {
                // One data type, matching the single view holder registered at type 0 below.
                return 1;
            }
        });
        mAdapter.addViewHolder(0, InlineEmailViewHolder.class);
    }


    @Override
    public void onBackPressed() {
        NIMClient.getService(MsgService.class).clearUnreadCount("4", SessionTypeEnum.P2P);
        super.onBackPressed();
    }

    private void initViews() {
        listView = findView(R.id.listview);
        listView.setEmptyView(findView(R.id.empty_view));
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
    }

    @Override
    public void onReceiveRemote(Remote r) {
        switch (r.what) {
            case 3011:
            case 3012:
                refresh();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Assumes every row is a ContactItem wrapping an EmailItem. Any other row type would make
        // this cast throw.
        EmailItem item = (EmailItem)((ContactItem) mAdapter.getItem(i)).getContact();
        EmailWebViewActivity.viewEmail(this, item.getEmail());
        // The read flag is written after the viewer is launched, and the following reload redraws
        // the row with its new state.
        EmailTableHelper.updateReadState(item.getEmail().getMid());
        refresh();

    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        EmailItem item = (EmailItem)((ContactItem) mAdapter.getItem(i)).getContact();
        showDeleteDialog(item.getEmail().getMid(),item.getEmail().getMsgId());
        return true;
    }

    private void showDeleteDialog(final String mid,final String msgId ) {
        ActionSheetDialog actionSheet = new ActionSheetDialog(this);
        actionSheet.addItem(R.string.inline_email_delete, new ActionSheetDialog.ActionSheetItemListener() {
            @Override
            public void onClick() {
                // The attachment URL must be read before the row is deleted, because the lookup
                // goes through the same table.
                String url = EmailTableHelper.getAttachUrl(mid);
                EmailTableHelper.delete(mid);
                EmailHelper.deleteMsg(msgId);
                EmailHelper.cleanAttachments(url);
                mAdapter.load(true);
            }
        });
        // The cancel item has an empty listener and performs no action.
        actionSheet.addItem(R.string.cancel, new ActionSheetDialog.ActionSheetItemListener() {
            @Override
            public void onClick() {

            }
        });
        actionSheet.show();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.menu_write:
                SendInlineEmailActivity.start(this);
                break;
            case R.id.menu_setting:
                InlineEmailSettingActivity.start(this);
                break;

            default:
                break;
        }
    }
}
