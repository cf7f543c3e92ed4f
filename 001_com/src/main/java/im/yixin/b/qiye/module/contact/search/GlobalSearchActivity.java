/*
 * Runs a combined search screen over contacts, teams and chat records, with an on-demand cloud
 * user search added on top. Trimmed search text that differs from the last key goes to
 * GlobalSearchAdapter. Its ContactSearchDataProvider supplies the rows, SearchGroupStrategy sorts
 * them into labelled groups, and onPostLoad updates the loading and empty views. Cloud results
 * travel a separate path: a tap on the cloud entry sends an HTTP search, onReceiveRemote turns the
 * response into ContactItems in cloudSearchResult, and re-running the current query lets the
 * provider splice them in as data source 0. "More" rows and the shortcut labels open further
 * instances of this activity with a narrower SearchOption and showBack set.
 */
package im.yixin.b.qiye.module.contact.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sysarix.lib.util.ActivityHelper;
import com.sysarix.lib.util.TaskRunner;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.search.model.MsgIndexRecord;

import im.yixin.b.qiye.common.search.SearchQuery;
import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.common.ui.views.dialog.LoadingDialog;
import im.yixin.b.qiye.common.ui.views.watermark.WatermarkHelper;
import im.yixin.b.qiye.common.ui.views.widget.ClearableEditText;
import im.yixin.b.qiye.common.util.NetworkUtils;
import im.yixin.b.qiye.common.util.toast.ToastUtil;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.model.dao.preferences.FNPreferences;
import im.yixin.b.qiye.model.dao.table.CorpTeamMemberTableHelper;
import im.yixin.b.qiye.module.contact.ContactGroupStrategy;
import im.yixin.b.qiye.module.contact.IContact;
import im.yixin.b.qiye.module.contact.VisiblePermissionHelper;
import im.yixin.b.qiye.module.contact.activity.JoinCorpTeamActivity;
import im.yixin.b.qiye.module.contact.card.ProfileCardActivity;
import im.yixin.b.qiye.module.contact.item.BaseContactItem;
import im.yixin.b.qiye.module.contact.item.ContactItem;
import im.yixin.b.qiye.module.contact.item.MsgItem;
import im.yixin.b.qiye.module.contact.model.Contact;
import im.yixin.b.qiye.module.contact.model.ContactsContact;
import im.yixin.b.qiye.module.contact.model.CorpTeamMemberModel;
import im.yixin.b.qiye.module.contact.model.CorpTeamModel;
import im.yixin.b.qiye.module.contact.provider.MsgDataProvider;
import im.yixin.b.qiye.module.contact.viewholder.GlobalSearchLabelViewHolder;
import im.yixin.b.qiye.module.contact.viewholder.GlobalSearchMsgHolder;
import im.yixin.b.qiye.module.contact.viewholder.NewContactViewHolder;
import im.yixin.b.qiye.module.main.activity.MainActivity;
import im.yixin.b.qiye.module.session.activity.P2PMessageActivity;
import im.yixin.b.qiye.module.session.SessionHelper;
import im.yixin.b.qiye.module.team.model.CorpTeamContact;
import im.yixin.b.qiye.module.team.model.TeamContact;
import im.yixin.b.qiye.network.http.FNHttpClient;
import im.yixin.b.qiye.network.http.code.HttpResHintUtils;
import im.yixin.b.qiye.network.http.req.EnterCorpTeamReqInfo;
import im.yixin.b.qiye.network.http.req.SearchUserListReqInfo;
import im.yixin.b.qiye.network.http.res.SearchUserListResInfo;
import im.yixin.b.qiye.network.http.trans.GetVisiblePermissionTrans;
import im.yixin.b.qiye.network.http.trans.SearchUserListTrans;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;
import im.yixin.qiye.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class GlobalSearchActivity extends TActionBarActivity implements AdapterView.OnItemClickListener {

    /**
     * Intent extra keys shared by the start methods and by initView and the text watcher, which
     * read them back.
     */
    private static final String SHOW_BACK = "SHOW_BACK";
    private static final String EXTRA_CLOUD_RESULT = "EXTRA_CLOUD_RESULT";
    private static final String EXTRA_OPTION = "EXTRA_OPTION";

    private TextView tvCancel;
    private ClearableEditText mSearchView;
    private ListView mListView;
    private TextView mEmptyView;
    private View mLoadingView;
    private View mBackgroundView;
    private View mRootView;
    private ImageView backBtn;
    private FrameLayout flSearchTips;
    private TextView tvTelephoneBook;
    private TextView tvGroup;
    private TextView tvChatRecord;

    private SearchOption option;
    private FNHttpsTrans mFNHttpsTrans;

    /**
     * Raw cloud-search rows that arrived before visible-permission data existed. They are parked
     * here until the 2122 remote arrives, converted once, then cleared.
     */
    private List<SearchUserListResInfo.SearchResult> results;

    /**
     * Cloud contacts that the provider shows as data source 0. The field is reset on every changed
     * query and, when the option has no "more" entry, after its first use.
     */
    private ArrayList<BaseContactItem> cloudSearchResult;

    private GlobalSearchAdapter mAdapter;
    private ContactSearchDataProvider dataProvider;

    private boolean isLoading = false;
    /**
     * Last trimmed query sent to the adapter. Comparing against it means edits that only add or
     * remove surrounding spaces do not restart the search.
     */
    private String lastKey = "";

    private Boolean showBack = false;
    /**
     * Static, so it is shared by every instance. onResume stores the resumed instance's hashCode,
     * and the cloud-search handler ignores responses in any other instance, such as a parent
     * search page lower in the stack.
     */
    private static int objectId;

    /**
     * Time of the last accepted list tap, used by onItemClick to drop taps closer together than
     * MIN_CLICK_DELAY_TIME milliseconds.
     */
    private long lastClickTime = 0l;
    public static final int MIN_CLICK_DELAY_TIME = 800;

    /**
     * Opens the full search page with the default option. It passes no cloud results and leaves
     * SHOW_BACK unset, so the page shows the shortcut tips rather than a back button.
     */
    public static final void start(Context context) {
        SearchOption option = new SearchOption(null, new int[]{1, 2, 12}, new int[]{3, 3, 100}, true);
        start(context, option, null);
    }

    /**
     * The option is put into the intent as given. Cloud results are attached only when non-null,
     * so the text watcher finds EXTRA_CLOUD_RESULT only if a list was actually passed in.
     */
    public static final void start(Context context, SearchOption option, ArrayList<BaseContactItem> cloudSearchResult) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_OPTION, option);
        if (cloudSearchResult != null) {
            intent.putExtra(EXTRA_CLOUD_RESULT, cloudSearchResult);
        }
        intent.setClass(context, GlobalSearchActivity.class);
        context.startActivity(intent);
    }

    /**
     * Same as the three-argument start, but a null option is replaced by the default one, and
     * SHOW_BACK is always written. The "more" rows and shortcut labels use this variant to open
     * narrower sub-searches.
     */
    public static final void start(Context context, SearchOption option, ArrayList<BaseContactItem> cloudSearchResult, boolean showBack) {
        Intent intent = new Intent();
        option = option == null ? new SearchOption(null, new int[]{1, 2, 12}, new int[]{3, 3, 100}, true) : option;
        intent.putExtra(EXTRA_OPTION, option);
        intent.putExtra(SHOW_BACK, showBack);
        if (cloudSearchResult != null) {
            intent.putExtra(EXTRA_CLOUD_RESULT, cloudSearchResult);
        }
        intent.setClass(context, GlobalSearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.global_search_layout);

        // findViews must run first, because setViewListeners and initView both dereference the
        // view fields it assigns.
        findViews();
        setViewListeners();

        initView();

        /**
         * 改变状态栏的颜色
         */
        int color = Color.parseColor("#f7f8f9");
        ActivityHelper.setStatusBarColor(this, color);
        // Watermark on the result list; the 2009 remote applies it again.
        WatermarkHelper.show(mListView, false, false, false);
    }

    private void setViewListeners() {
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On a sub-search page, cancel goes to MainActivity instead of back to the page
                // that opened it.
                if (showBack) {
                    MainActivity.start(GlobalSearchActivity.this, null);
                } else {
                    onBackPressed();
                }
            }
        });
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        mSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimmed, so "  abc " and "abc" count as the same key. The check below then
                // returns early for the second one without querying again.
                String query = editable.toString().trim();
                if (lastKey.equals(query)) {
                    return;
                }
                // Cloud results belong to the previous query, so they are dropped before the new
                // text is handled.
                cloudSearchResult = null;
                // Empty text stops any running adapter task, hides loading, clears the rows and
                // resets lastKey, so typing the same word again later starts a fresh search.
                if (TextUtils.isEmpty(query)) {
                    updateEmptyView(false, null, 0);
                    mLoadingView.setVisibility(View.GONE);
                    mAdapter.terminateTask();
                    if (!showBack) {
                        flSearchTips.setVisibility(View.VISIBLE);
                    }
                    isLoading = false;
                    mAdapter.cleanDates();
                    lastKey = "";
                } else {
                    lastKey = query;
                    // Cloud results handed in by a "more contacts" tap are read once and then
                    // removed from the intent, so later queries on this page do not reuse them.
                    if (getIntent().hasExtra(EXTRA_CLOUD_RESULT)) {
                        cloudSearchResult = (ArrayList<BaseContactItem>) getIntent().getSerializableExtra(EXTRA_CLOUD_RESULT);
                        getIntent().removeExtra(EXTRA_CLOUD_RESULT);
                    }
                    flSearchTips.setVisibility(View.GONE);
                    mLoadingView.setVisibility(View.VISIBLE);
                    // The loading view shown just above stays visible until onPostLoad calls
                    // updateEmptyView.
                    mAdapter.query(query);
                }
            }
        });
        mListView.setOnItemClickListener(GlobalSearchActivity.this);
        // Any touch on the list hides the keyboard. Returning false leaves the event to the
        // ListView, so scrolling and item clicks still work.
        mListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                showKeyboard(false);
                return false;
            }
        });
        mBackgroundView = findViewById(R.id.listview_bg);
        mRootView = findViewById(R.id.global_search_root);
        tvTelephoneBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each shortcut label opens a new instance of this page restricted to one kind of
                // result, with showBack true so it shows a back button instead of the tips.
                SearchOption option = new SearchOption(null, new int[]{1}, new int[]{50}, false);
                GlobalSearchActivity.start(GlobalSearchActivity.this, option, null, true);
            }
        });
        tvGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final SearchOption option = new SearchOption(null, new int[]{2, 8}, new int[]{50}, false);
                GlobalSearchActivity.this.start(GlobalSearchActivity.this, option, null, true);
            }
        });
        tvChatRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final SearchOption option = new SearchOption(null, new int[]{12}, new int[]{50}, false);
                GlobalSearchActivity.this.start(GlobalSearchActivity.this, option, null, true);
            }
        });
    }

    private void findViews() {
        backBtn = (ImageView) findViewById(R.id.back_btn);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        mSearchView = (ClearableEditText) findViewById(R.id.search_view);
        mListView = (ListView) findViewById(R.id.searchResultList);
        mLoadingView = findViewById(R.id.fl_loading);
        mEmptyView = (TextView) findView(R.id.empty_view);
        flSearchTips = (FrameLayout) findView(R.id.fl_search_tips);
        tvTelephoneBook = (TextView) findView(R.id.tv_telephone_book);
        tvGroup = (TextView) findView(R.id.tv_group);
        tvChatRecord = (TextView) findView(R.id.tv_chat_record);
    }


    private void initView() {
        // The option comes from the extras written by the start methods. The later hint, the
        // provider and the prefilled text all read it.
        option = (SearchOption) getIntent().getSerializableExtra(EXTRA_OPTION);
        if (getIntent() != null) {
            showBack = getIntent().getBooleanExtra(SHOW_BACK, false);
        }
        // Sub-search pages hide the shortcut tips and show a back button; the top-level page does
        // the reverse.
        if (showBack) {
            flSearchTips.setVisibility(View.GONE);
            backBtn.setVisibility(View.VISIBLE);
        } else {
            flSearchTips.setVisibility(View.VISIBLE);
            backBtn.setVisibility(View.GONE);
        }

        mSearchView.requestFocus();
        mSearchView.setHint(getSearchTextHint());

        mListView.setEmptyView(mEmptyView);

        initAdapter();

        mListView.setAdapter(mAdapter);

        // A preset query is typed into the box after a 200 ms delay. This fires the TextWatcher,
        // which runs the search, and the cursor is placed after the text. Without a preset query,
        // the keyboard opens instead.
        if (!TextUtils.isEmpty(option.query)) {
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mSearchView.setText(option.query);
                    mSearchView.setSelection(option.query.length());
                }
            }, 200);

        } else {
            showKeyboardDelayed(mSearchView);
        }
    }

    private void initAdapter() {
        SearchGroupStrategy strategy = new SearchGroupStrategy();
        // Provider that lets cloud results replace data source 0 whenever cloudSearchResult is set
        // and the query text is non-empty. Example: with 5 cloud contacts, a first limit of 3 and
        // a "more" option, it returns 3 contacts plus a MoreItem(-3).
        dataProvider = new ContactSearchDataProvider(option) {
            @Override
            public List<BaseContactItem> provide(SearchQuery query, int dataSourceIndex) {
                if (dataSourceIndex == 0 && cloudSearchResult != null && query != null && !TextUtils.isEmpty(query.text)) {
                    List<BaseContactItem> temp = new ArrayList<BaseContactItem>();
                    for (int i = 0; i < cloudSearchResult.size(); i++) {
                        if (i < option.showMax[0])
                            temp.add(cloudSearchResult.get(i));
                    }
                    // The "more contacts" row appears only when the option allows it and results
                    // exceed the limit. When the option does not allow it, the list is consumed
                    // here so a re-query falls back to the normal source.
                    if (option.isShowMore && cloudSearchResult.size() > option.showMax[0]) {
                        temp.add(new MoreItem(-3));//过量联系人
                    }
                    if (!option.isShowMore) {
                        cloudSearchResult = null;
                    }
                    // An empty cloud result still yields a row: the cloud-search state is set to 2
                    // and a -7 item is shown in place of contacts.
                    if (temp.size() == 0) {
                        mAdapter.setCloudSearchState(2);
                        temp.add(new MoreItem(-7));
                    }
                    return temp;
                }

                // With no query text, every data source returns null, so nothing is listed.
                if (query != null && !TextUtils.isEmpty(query.text))
                    return super.provide(query, dataSourceIndex);
                return null;
            }
        };
        mAdapter = new GlobalSearchAdapter(this, strategy, dataProvider) {
            @Override
            protected void onPostLoad(boolean success, String query, boolean fromRemoteSearch, int count) {
                // After each adapter load, updateEmptyView hides loading and sets the empty text.
                super.onPostLoad(success, query, fromRemoteSearch, count);
                updateEmptyView(success, query, count);
            }
        };

        // Maps each item type to the view holder that draws it. Types -3 and -4 share the same
        // "more" holder.
        mAdapter.addViewHolder(-1, GlobalSearchLabelViewHolder.class);
        mAdapter.addViewHolder(1, NewContactViewHolder.class);
        mAdapter.addViewHolder(65536, NewContactSearchViewHolder.class);
        mAdapter.addViewHolder(2, NewTeamSearchViewHolder.class);
        mAdapter.addViewHolder(-3, NewMoreViewHolder.class);
        mAdapter.addViewHolder(-4, NewMoreViewHolder.class);
        mAdapter.addViewHolder(-7, CloudMoreViewHolder.class);
        mAdapter.addViewHolder(12, GlobalSearchMsgHolder.class);
    }

    public void findChatRecords(final String query) {
        TaskRunner runner = TaskRunner.getInstance();
        // The lookup runs on the shared TaskRunner alongside tasks queued by other callers.
        runner.execute(new Runnable() {
            @Override
            public void run() {
                List<BaseContactItem> records = MsgDataProvider.provide(new SearchQuery(query));
                if (records != null) {
                    for (BaseContactItem item : records) {
                        ((MsgItem) item).getRecord().getCount();
                    }
                }
            }
        }, 10);
    }

    /**
     * Only the query matters here: an empty query clears the empty view's text, and any other
     * query shows the not-found message.
     */
    private void updateEmptyView(boolean success, String query, int count) {
        mLoadingView.setVisibility(View.GONE);
        if (TextUtils.isEmpty(query)) {
            mEmptyView.setText("");
        } else {
            mEmptyView.setText("未搜索到相关内容");
        }
    }

    private String getSearchTextHint() {
        // The hint follows the option's type list. A single type chooses between contact, the 12
        // case and team. Three or more types get the combined hint, and exactly two, as with the
        // group label's {2, 8}, get the contact-and-team hint.
        if (option.types.length == 1) {
            if (option.types[0] == 1) {
                return getString(R.string.search_contact);
            } else if (option.types[0] == 12) {
                return getString(R.string.search_recente_contact);
            } else {
                return getString(R.string.search_team);
            }
        } else if (option.types.length > 2) {
            return getString(R.string.search_contact_team_message);
        } else {
            return getString(R.string.search_contact_team);
        }
    }

    @Override
    public void onReceiveRemote(Remote remote) {
        switch (remote.what) {
            // result of entering a corp team
            case 2146: {
                FNHttpsTrans task = (FNHttpsTrans) remote.getObject();
                // Only the enter-team request this activity stored in mFNHttpsTrans is handled. On
                // success, the team id from that request opens the session and this page closes.
                if (task.same(mFNHttpsTrans)) {
                    LoadingDialog.dismiss();
                    if (task.isSuccess()) {
                        EnterCorpTeamReqInfo req = (EnterCorpTeamReqInfo) task.getReqData();
                        SessionHelper.startTeamSession(getContext(), req.getTeamId());
                        finish();
                    } else {
                        HttpResHintUtils.showHint(getContext(), task);
                    }
                }
                break;
            }
            // result of the cloud user search
            case 2076: {
                // Responses are ignored unless this is the instance resumed most recently.
                if (objectId != hashCode()) {
                    return;
                }
                SearchUserListTrans trans = (SearchUserListTrans) remote.getObject();
                SearchUserListReqInfo req = (SearchUserListReqInfo) trans.getReqData();

                HttpResHintUtils.showHint(this, trans);
                LoadingDialog.dismiss();
                if (trans.isSuccess()) {
                    // Stale responses are dropped: the keyword sent must still equal the adapter's
                    // current query text.
                    if (TextUtils.equals(mAdapter.getQuery().text, req.getKeyword())) {
                        results = ((SearchUserListResInfo) trans.getResData()).getList();
                        // If neither visible-permission field is set yet, the rows stay in results
                        // for the 2122 case. Otherwise they become items at once, and re-running
                        // the current query lets the provider show them.
                        if (VisiblePermissionHelper.visibleInfo != null || VisiblePermissionHelper.timetag != 0) {
                            cloudSearchResult = createSearchItem(results);
                            mAdapter.query(mAdapter.getQuery().text);
                            results = null;
                        }
                    }
                }
                break;
            }
            // visible permission loaded
            case 2122: {
                GetVisiblePermissionTrans trans = (GetVisiblePermissionTrans) remote.getObject();
                if (trans.isSuccess()) {
                    // Handles the case where the search response arrived first: parked rows are
                    // converted now that the permission load succeeded.
                    if (results != null) {
                        cloudSearchResult = createSearchItem(results);
                        mAdapter.query(mAdapter.getQuery().text);
                        results = null;
                    }
                }
                break;
            }
            case 2009: {
                WatermarkHelper.show(mListView, false, false, false);
                break;
            }
        }
    }

    /**
     * Builds one ContactItem per person from the cloud rows, skipping rows for the current
     * account. A row is merged only into the contact built for the row just before it, so the sort
     * order decides which rows combine. For example, rows (g1,d1), (g1,d2), (g2,d3) give two
     * contacts, the first carrying two DepInfos.
     */
    private ArrayList<BaseContactItem> createSearchItem(List<SearchUserListResInfo.SearchResult> list) {
        ArrayList<BaseContactItem> items = new ArrayList<>();
        if (list == null) {
            return items;
        }
        Collections.sort(list);

        Contact contact = null;
        for (SearchUserListResInfo.SearchResult searchResult : list) {
            if (!TextUtils.equals(AccountHelper.getCurrentAccount(), searchResult.getU())) {
                // A merged row adds its department to the earlier contact, and its state
                // overwrites that contact's state. The continue means no second list item is
                // produced for the same person.
                if (contact != null && TextUtils.equals(contact.getGuid(), searchResult.getG())) {
                    List<Contact.DepInfo> depInfos = contact.getDepInfos();
                    Contact.DepInfo depInfo = new Contact.DepInfo();
                    depInfo.setDepId(searchResult.getD());
                    depInfo.setContactId(searchResult.getC());
                    depInfo.setState(searchResult.getS());
                    depInfos.add(depInfo);
                    contact.setDepInfos(depInfos);
                    contact.setState(searchResult.getS());
                    continue;
                } else {
                    contact = new Contact();
                    contact.setContactId(searchResult.getC());
                    // The user id is set only when the row's value is non-empty and not "0".
                    if (TextUtils.isEmpty(searchResult.getU()) || TextUtils.equals("0", searchResult.getU())) {
                    } else {
                        contact.setUserId(searchResult.getU());
                    }
                    contact.setName(searchResult.getN());
                    contact.setIcon(searchResult.getI());
                    contact.setEmail(searchResult.getE());
                    contact.setGuid(searchResult.getG());
                    contact.setState(searchResult.getS());

                    List<Contact.DepInfo> depInfos = new ArrayList<>();
                    Contact.DepInfo depInfo = new Contact.DepInfo();
                    depInfo.setDepId(searchResult.getD());
                    depInfo.setContactId(searchResult.getC());
                    depInfo.setState(searchResult.getS());
                    depInfos.add(depInfo);
                    contact.setDepInfos(depInfos);
                }

                // When the CAN_SEARCH preference reads 2 (with 2 passed to getInt), contacts that
                // VisiblePermissionHelper.visible rejects are left out.
                if (FNPreferences.CAN_SEARCH.getInt(2) == 2 && !VisiblePermissionHelper.visible(contact)) {
                    continue;
                }
                ContactsContact contactsContact = new ContactsContact(contact);
                items.add(new ContactItem(contactsContact, 1));
            }
        }
        return items;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records this instance as the one allowed to receive cloud-search responses; see
        // objectId.
        objectId = hashCode();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Debounce: with lastClickTime 1000, a tap at 1500 (500 ms later) is ignored, and one at
        // 1900 (900 ms later) is accepted and becomes the new reference. Ignored taps do not move
        // the reference time.
        long currentTime = Calendar.getInstance().getTimeInMillis();
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
        } else {
            return;
        }

        BaseContactItem item = (BaseContactItem) mAdapter.getItem(i);
        switch (item.getItemType()) {
            // start the cloud search
            case -7: {
                isLoading = true;
                // The request is sent only from cloud-search state 0, which moves to 1 and
                // redraws, so repeated taps do not send duplicate searches. Visible-permission
                // data is requested as well when neither of its fields is set yet.
                if (mAdapter.getCloudSearchState() == 0) {
                    mAdapter.setCloudSearchState(1);
                    mAdapter.notifyDataSetChanged();
                    FNHttpClient.searchUserList(mAdapter.getQuery().text);
                    if (VisiblePermissionHelper.visibleInfo == null && VisiblePermissionHelper.timetag == 0) {
                        FNHttpClient.getVisiblePermission(0l);
                    }
                }
                break;
            }
            // more teams
            case -4: {
                SearchOption option = new SearchOption(mAdapter.getQuery().text, new int[]{2}, new int[]{50}, false);
                GlobalSearchActivity.start(GlobalSearchActivity.this, option, null, true);
                break;
            }
            // more contacts
            case -3: {
                // The current cloud results are passed along, so the contacts-only page shows them
                // through its provider on its first query.
                GlobalSearchActivity.start(GlobalSearchActivity.this, new SearchOption(mAdapter.getQuery().text, new int[]{1}, new int[]{50}, false), cloudSearchResult, true);
                break;
            }
            case 65536:
            case 1: {
                // Both contact types open the profile card of the wrapped Contact, passing its
                // active flag.
                Contact contact = ((ContactsContact) ((ContactItem) item).getContact()).getContact();
                ProfileCardActivity.start(GlobalSearchActivity.this, contact, contact.isActive());
                break;
            }
            case 2: {
                IContact contact = ((ContactItem) item).getContact();
                if (contact instanceof TeamContact) {
                    SessionHelper.startTeamSession(GlobalSearchActivity.this, ((TeamContact) contact).getContactId());
                    finish();
                } else if (contact instanceof CorpTeamContact) {
                    CorpTeamModel model = ((CorpTeamContact) contact).getCorpTeamModel();
                    // For a corp team, the current account's membership row decides the action. No
                    // row opens the join screen. Type 1 opens the session directly. Type 2 sends
                    // an enter request whose result arrives as remote 2146. Any other type does
                    // nothing.
                    CorpTeamMemberModel memberModel = CorpTeamMemberTableHelper.queryMember(String.valueOf(model.getId()), AccountHelper.getCurrentAccount());
                    if (memberModel == null) {
                        JoinCorpTeamActivity.start(getContext(), model.getId());
                        finish();
                        break;
                    } else {
                        if (memberModel.getType() == 1) {
                            SessionHelper.startTeamSession(getContext(), String.valueOf(model.getId()));
                            finish();
                        } else if (memberModel.getType() == 2) {
                            if (NetworkUtils.isNetworkAvailable(getContext())) {
                                LoadingDialog.show(getContext(), "", true);
                                mFNHttpsTrans = FNHttpClient.enterCorpTeam(String.valueOf(model.getId()));
                            } else {
                                ToastUtil.show(getContext(), getString(R.string.net_broken2));
                            }
                        }
                    }
                }
                break;
            }
            case 12: {
                MsgIndexRecord record = ((MsgItem) item).getRecord();
                IMMessage message = record.getMessage();
                showKeyboard(false);
                String query = mSearchView.getText().toString();
                // A message result opens its P2P or team session positioned at that message with
                // the search text passed along. This happens only while the box still holds text.
                if (!TextUtils.isEmpty(query)) {
                    switch (record.getSessionType()) {
                        case P2P: {
                            P2PMessageActivity.start(this, message.getSessionId(), SessionHelper.getP2pCustomization(), true, message, query);
                            break;
                        }
                        case Team: {
                            SessionHelper.startTeamSession(this, message.getSessionId(), message, query);
                            break;
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public void finish() {
        // Every close of this page, including those after opening a session, uses the fade
        // animations.
        super.finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Groups rows for the adapter. Each group gets an order number and a title, and the two "more"
     * groups have empty titles so the "more" rows sit directly under their contacts or teams.
     */
    private class SearchGroupStrategy extends ContactGroupStrategy {

        public static final String GROUP_CONTACG = "CONTACT";
        public static final String GROUP_CONTACTS_MORE = "GROUP_CONTACTS_MORE";

        public static final String GROUP_TEAM = "TEAM";
        public static final String GROUP_TEAMS_MORE = "GROUP_TEAMS_MORE";
        public static final String GROUP_MSG = "MSG";
        public static final String GROUP_BIZ = "BIZ";

        SearchGroupStrategy() {
            add("?", 0, "");
            add(GROUP_CONTACG, 1, getString(R.string.group_colleague));
            add(GROUP_CONTACTS_MORE, 2, "");//放置'更多…'条目
            add(GROUP_TEAM, 3, getString(R.string.group_team));
            add(GROUP_TEAMS_MORE, 4, "");//放置'更多…'条目
            add(GROUP_BIZ, 5, getString(R.string.group_more));
            add(GROUP_MSG, 12, getString(R.string.group_chatting_records));
        }

        @Override
        public String belongs(BaseContactItem item) {
            switch (item.getItemType()) {
                case 1:
                    return GROUP_CONTACG;
                case 2:
                    return GROUP_TEAM;
                case 12:
                    return GROUP_MSG;
                case -7:
                    return GROUP_CONTACG;
                case -3:
                    return GROUP_CONTACTS_MORE;
                case -4:
                    return GROUP_TEAMS_MORE;
            }
            return "?";
        }
    }

}
