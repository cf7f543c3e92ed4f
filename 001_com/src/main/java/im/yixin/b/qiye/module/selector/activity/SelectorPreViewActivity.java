/*
 * Shows the accounts passed in by the caller as a checkable contact list, where the user can
 * uncheck or recheck rows, add more receivers through the contact selector, and then confirm. The
 * account list flows from start() into the intent, then into accounts, and getContactItems turns
 * it into adapter rows each time mAdapter.load(true) runs. Confirming passes the checked contacts
 * to SelectorHelper.saveData and finishes with an empty RESULT_OK intent. Picking a team in the
 * add flow merges its members, minus the current user, into the selection. If the cached member
 * list is incomplete, the merge is put off until onReceiveRemote gets what 10005, using
 * selectTeamId.
 */
package im.yixin.b.qiye.module.selector.activity;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import im.yixin.b.qiye.common.search.SearchQuery;
import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.common.util.ui.ActionBarHelper;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.module.contact.ContactGroupStrategy;
import im.yixin.b.qiye.module.contact.ContactsDataCache;
import im.yixin.b.qiye.module.contact.FuncItem;
import im.yixin.b.qiye.module.contact.item.BaseContactItem;
import im.yixin.b.qiye.module.contact.item.ContactItem;
import im.yixin.b.qiye.module.contact.item.LabelItem;
import im.yixin.b.qiye.module.contact.model.Contact;
import im.yixin.b.qiye.module.contact.model.ContactsContact;
import im.yixin.b.qiye.module.contact.provider.IDataProvider;
import im.yixin.b.qiye.module.contact.viewholder.LabelViewHolder;
import im.yixin.b.qiye.module.selector.ContactsSelector;
import im.yixin.b.qiye.module.selector.ISelectorAllCallback;
import im.yixin.b.qiye.module.selector.SelectorAllSelectItem;
import im.yixin.b.qiye.module.selector.SelectorHelper;
import im.yixin.b.qiye.module.selector.adapter.ContactSelectAdapter;
import im.yixin.b.qiye.module.selector.viewholder.ContactsAllSelectHolder;
import im.yixin.b.qiye.module.selector.viewholder.SelectorContactHolder;
import im.yixin.b.qiye.module.team.cache.TeamDataCache;
import im.yixin.qiye.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 接收已选联系人人
 */
public class SelectorPreViewActivity extends TActionBarActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, ISelectorAllCallback{
    /**
     * Account ids to show as rows; replaced after an add or a team merge. getContactItems iterates
     * it, so the EXTRA_ACCOUNTS extra must be present.
     */
    private List<String> accounts;

    private static final String EXTRA_ACCOUNTS = "EXTRA_ACCOUNTS";

    private static final int REQUEST_CODE_ADD = 100;

    private ListView mListView;

    private ContactSelectAdapter mAdapter;

    private TextView mEditBtn;

    /**
     * The caller gets RESULT_OK with an empty intent; the chosen data is left in SelectorHelper,
     * not in the result.
     */
    public static void start(Activity activity, ArrayList<String> accounts, int requestCode) {
        Intent intent = new Intent(activity, SelectorPreViewActivity.class);
        intent.putStringArrayListExtra(EXTRA_ACCOUNTS, accounts);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contacts_selector_preview);
        initDatas();
        initAdapter();
        initListView();
        initEditBar();
        mAdapter.load(true);
    }

    private void initEditBar() {
        // 右边确定按钮
        mEditBtn = (TextView) ActionBarHelper.addRightView(this,
                R.layout.action_right_text_button, ActionBar.LayoutParams.WRAP_CONTENT);
        mEditBtn.setOnClickListener(this);
        updateBtn();
    }

    private void initListView() {
        mListView = (ListView) findView(R.id.contact_listview_preview);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
    }

    /**
     * The data provider ignores the query and request id and always rebuilds rows from accounts.
     * onNonDataItems adds the add-receiver entry and the select-all entry on top of them. View
     * holders are keyed by item type: -1 label, 1 contact, 5 select-all, 0 function item. The
     * passed accounts start out checked.
     */
    private void initAdapter() {
        mAdapter = new ContactSelectAdapter(this, new ContactsSelectGroupStrategy(),
                new IDataProvider() {

                    @Override
                    public List<BaseContactItem> provide(SearchQuery query, int reqId) {
                        return getContactItems();
                    }

                    @Override
                    public int getDataTypeCount() {
                        return 1;
                    }
                }, true) {

            @Override
            protected List<? extends BaseContactItem> onNonDataItems() {
                List<BaseContactItem> noDataItems = new ArrayList<>();
                noDataItems.add(FuncItem.FUNC_ADD_RECEIVER);
                noDataItems.add(new SelectorAllSelectItem(SelectorPreViewActivity.this));
                return noDataItems;
            }
        };
        mAdapter.addViewHolder(-1, LabelViewHolder.class);
        mAdapter.addViewHolder(1, SelectorContactHolder.class);
        mAdapter.addViewHolder(5, ContactsAllSelectHolder.class);
        mAdapter.addViewHolder(0, FuncItem.FuncViewHolder.class);
        mAdapter.setAlreadySelectedAccounts(accounts);
    }

    private void initDatas() {
        accounts = getIntent().getStringArrayListExtra(EXTRA_ACCOUNTS);

    }

    /**
     * Team chosen in the add flow, kept so onReceiveRemote can finish the merge once that team's
     * members have loaded.
     */
    String selectTeamId;


    @Override
    public void onReceiveRemote(Remote r) {
        if (r.what == 10005) {
            if (TextUtils.isEmpty(selectTeamId)) {
                return;
            }

            List<String> alreadySelectedAccounts = getSelectAccounts();

            List<TeamMember> tms = TeamDataCache.getInstance().getTeamMembers(selectTeamId);
            for (TeamMember tm : tms) {
                if (!alreadySelectedAccounts.contains(tm.getAccount())) {
                    if(!tm.getAccount().equals(AccountHelper.getCurrentAccount())) {
                        alreadySelectedAccounts.add(tm.getAccount());
                    }
                }
            }

            accounts = alreadySelectedAccounts;
            mAdapter.setAlreadySelectedAccounts(alreadySelectedAccounts);
            mAdapter.load(true);
            updateBtn();
        }
    }

    @Override
    public int getAllSelectState() {
        return mAdapter.getAllSelectState();
    }

    @Override
    public void onAllSelected(boolean isSelected) {
        mAdapter.onAllSelected(isSelected);
        updateBtn();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Converts the list position to an adapter position by removing header rows.
        position -= mListView.getHeaderViewsCount();
         // 添加
        if(((BaseContactItem)mAdapter.getItem(position)).getItemType() == 0){
            // Type 0 is the add-receiver entry; the current selection goes into the selector
            // options, and the answer comes back in onActivityResult under REQUEST_CODE_ADD.
            ContactsSelector.select(this, ContactsSelector.getSelectContactOrTeamOption(getSelectAccounts()), REQUEST_CODE_ADD);
            return;
        }

        // 取消选择
        if (mAdapter.isSelected(position)) {
            mAdapter.cancelItem(position);
        } else {
            // 勾选
            mAdapter.selectItem(position);
        }
        updateBtn();
    }

    /**
     * The label shows the checked count, for example three checked rows give "确定(3)".
     */
    private void updateBtn() {
        mEditBtn.setText("确定(" + mAdapter.getSelectSize() + ")");
    }

    /**
     * Accounts missing from ContactsDataCache produce no row. The label row is added only when at
     * least one contact resolved, so an empty selection shows only the non-data items.
     */
    private List<BaseContactItem> getContactItems() {
        List<BaseContactItem> items = new ArrayList<>();
        for (String account : accounts) {
            Contact contact = ContactsDataCache.getInstance().getContact(account);
            if (contact != null) {
                items.add(new ContactItem(new ContactsContact(contact), 1));
            }
        }
        if (items.size() > 0) {
            items.add(createSelectorReceivers());
        }
        return items;
    }

    private LabelItem createSelectorReceivers() {
        return new LabelItem("已选择的接收人") {
            @Override
            public String belongsGroup() {
                return ContactsSelectGroupStrategy.GROUP_SELECTED;
            }
        };
    }

    /**
     * Only mEditBtn uses this listener. It builds five parallel lists where index i describes the
     * same contact in each. The ContactsContact casts hold for rows built by getContactItems,
     * which wraps every contact that way.
     */
    @Override
    public void onClick(View v) {
        List<ContactItem> items = mAdapter.getSelectedItem();
        ArrayList<String> ids = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        ArrayList<Integer> types = new ArrayList<>();
        ArrayList<String> icons = new ArrayList<>();
        ArrayList<String> guids = new ArrayList<>();
        for (ContactItem item : items) {
            ids.add(item.getContact().getContactId());
            names.add(item.getContact().getDisplayName());
            types.add(item.getContact().getContactType());
            icons.add(((ContactsContact) (item.getContact())).getContact().getIcon());
            guids.add(((ContactsContact) (item.getContact())).getContact().getGuid());
        }
        onSelected(ids, names, types, icons, guids);

    }

    /**
     * Data travels through SelectorHelper.saveData under these keys. The Intent given to setResult
     * carries no extras.
     */
    public void onSelected(ArrayList<String> ids, ArrayList<String> names, ArrayList<Integer> types, ArrayList<String> icons, ArrayList<String> guids) {
        Intent data = new Intent();
        data.putStringArrayListExtra("RESULT_DATA_ID", ids);
        data.putStringArrayListExtra("RESULT_DATA_NAME", names);
        data.putIntegerArrayListExtra("RESULT_DATA_TYPE", types);
        data.putStringArrayListExtra("icons", icons);
        data.putStringArrayListExtra("guids", guids);
        SelectorHelper.saveData(data);
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }


    /**
     * Orders the groups as add (0), select-all (1), selected receivers (2), then letter groups
     * from index 3. Types 0 and 5 are routed explicitly; everything else uses the base rule.
     */
    private class ContactsSelectGroupStrategy extends ContactGroupStrategy {

        private static final String GROUP_ADD = "GROUP_ADD";

        private static final String GROUP_ALL = "GROUP_ALL";

        private static final String GROUP_SELECTED = "GROUP_SELECTED";

        public ContactsSelectGroupStrategy() {
            add(GROUP_ADD, 0, "");
            add(GROUP_ALL, 1, "");
            add(GROUP_SELECTED, 2, "");
            addABC2(3);
        }

        @Override
        public String belongs(BaseContactItem item) {
            if (item.getItemType() == 0) {
                return GROUP_ADD;
            } else if (item.getItemType() == 5) {
                return GROUP_ALL;
            }
            return super.belongs(item);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_ADD) {
            if (resultCode == Activity.RESULT_OK) {

                List<String> ids = SelectorHelper.getDataIds();
                List<Integer> types = SelectorHelper.getDataTypes();
                if (ids == null || ids.size() == 0) {
                    return;
                }

                // 选择了群：把群成员加入已选列表
                if (types.get(0) == 2) {
                    selectTeamId = ids.get(0);
                    Team team = TeamDataCache.getInstance().getTeam(selectTeamId);
                    List<TeamMember> tms = TeamDataCache.getInstance().getTeamMembers(selectTeamId);
                    // A size mismatch means the member cache is incomplete. The code requests a
                    // load and returns, and onReceiveRemote finishes the merge with selectTeamId.
                    if (team.getMemberCount() != tms.size()) {
                        TeamDataCache.getInstance().loadTeamMembers(selectTeamId, null);
                        return;
                    }
                    List<String> alreadySelectedAccounts = getSelectAccounts();
                    for (TeamMember tm : tms) {
                        if (!alreadySelectedAccounts.contains(tm.getAccount())) {
                            if(!tm.getAccount().equals(AccountHelper.getCurrentAccount())) {
                                alreadySelectedAccounts.add(tm.getAccount());
                            }
                        }
                    }
                    ids = alreadySelectedAccounts;
                }
                // For a non-team result, the returned ids replace the whole list rather than being
                // added to it.
                accounts = ids;
                mAdapter.setAlreadySelectedAccountsClear(accounts);
                mAdapter.load(true);
                updateBtn();
            }
        }
        // Runs for every request code, including after REQUEST_CODE_ADD has been handled.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns a new list on each call, so callers can append to it without changing adapter state.
     */
    private ArrayList<String> getSelectAccounts(){
        ArrayList<String> accounts = new ArrayList<>();
        for(ContactItem ci : mAdapter.getSelectedItem()){
            accounts.add(ci.getContact().getContactId());
        }
        return accounts;
    }
}
