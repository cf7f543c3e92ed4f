/*
 * Searches the chat history of one session, either one-to-one or team, by keyword and by date.
 * Typing or submitting text runs doSearch, which gathers the accounts whose names contain the
 * keyword and asks the message service for a page of 20 hits from an anchor. When the list is
 * refreshed from its end, it pages further using the last shown hit as the anchor. The date picker
 * instead runs time-bounded queries through one shared callback, which either reports a message or
 * opens the session screen, then closes this screen. The searching, pendingQuery, dateSearchMode
 * and fallbackQueried flags coordinate these asynchronous calls.
 */
package im.yixin.b.qiye.module.session.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bigkoo.pickerview.b.a;
import com.bigkoo.pickerview.d.d;
import com.bigkoo.pickerview.f.b;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import im.yixin.b.qiye.helper.ContactNameResolver;
import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.common.ui.views.watermark.WatermarkHelper;
import im.yixin.b.qiye.common.ui.views.listview.AutoRefreshListView;
import im.yixin.b.qiye.common.ui.views.listview.ListItemHelper;
import com.sysarix.lib.util.DensityUtil;
import im.yixin.b.qiye.common.util.toast.ToastUtil;
import im.yixin.b.qiye.common.util.log.LogUtil;
import im.yixin.b.qiye.module.contact.CorpTeamHelper;
import im.yixin.b.qiye.module.session.SessionCustomization;
import im.yixin.b.qiye.module.session.adapter.SessionMessageAdapter;
import im.yixin.b.qiye.module.session.extension.StickerAttachment;
import im.yixin.b.qiye.module.team.cache.TeamDataCache;
import im.yixin.b.qiye.module.team.activity.CorpTeamInfoActivity;
import im.yixin.b.qiye.module.team.activity.TeamInfoActivity;
import im.yixin.b.qiye.nim.NimKit;
import im.yixin.qiye.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SearchMessageActivity extends TActionBarActivity implements View.OnClickListener {

    /**
     * Tag for the debug lines that log the limit and anchor times of each date query.
     */
    static final String logTag = SearchMessageActivity.class.getSimpleName();

    /**
     * ***************************************** 启动 ********************************************
     */

    public static final void start(Context context, String sessionId, SessionTypeEnum sessionType) {
        // Launches without a query extra, so initialQuery stays null and nothing is searched until
        // the user types.
        Intent intent = new Intent();
        intent.setClass(context, SearchMessageActivity.class);
        intent.putExtra(INTENT_UID, sessionId);
        intent.putExtra(INTENT_SESSION_TYPE, sessionType);
        context.startActivity(intent);
    }

    public static final void start(Context context, String sessionId, SessionTypeEnum sessionType,
                                   String query) {
        // Also passes a query; onCreateOptionsMenu puts it into the search view and submits it,
        // which starts the first search.
        Intent intent = new Intent();
        intent.setClass(context, SearchMessageActivity.class);
        intent.putExtra(INTENT_UID, sessionId);
        intent.putExtra(INTENT_SESSION_TYPE, sessionType);
        intent.putExtra(INTENT_MSG, query);
        context.startActivity(intent);
    }

    /**
     * The same keys are written by both start methods and read by readIntentExtras, so renaming
     * one side silently drops that extra.
     */
    private static final String INTENT_UID = "intent_extra_uid";
    private static final String INTENT_SESSION_TYPE = "intent_extra_session_type";
    private static final String INTENT_MSG = "intent_extra_session_msg";

    /** ------------------生命周期方法--------------------------------- */

    AutoRefreshListView listView;
    /**
     * Shown only after a finished keyword search leaves messages empty; whitespace-only input
     * shows an empty list without it.
     */
    private View emptyView;
    /**
     * Backing list shared with the adapter; it is always mutated in place and followed by
     * notifyDataSetChanged, so assigning a new list would detach it from the adapter.
     */
    List<IMMessage> messages = new ArrayList<>();
    private SessionMessageAdapter adapter;

    /**
     * Empty message of this session with time 0, rebuilt by resetSearchState and used as the
     * anchor of every fresh, non-paging search.
     */
    private IMMessage anchorMessage;
    private String initialQuery;
    SearchView searchView;
    String sessionId;
    SessionTypeEnum sessionType;
    /**
     * Filled lazily from TeamDataCache on the first team search and reused afterwards; if the
     * cache returns null, the next search tries again.
     */
    private List<TeamMember> teamMembers;
    /**
     * Set only when the picked date is today or later; it tells queryCallback to treat the answer
     * as the up-to-8-message range query of today, and it is cleared once consumed.
     */
    boolean dateSearchMode;
    /**
     * Marks that queryCallback already issued its whole-range fallback query, so a second empty
     * answer closes the screen instead of querying again forever.
     */
    private boolean fallbackQueried;
    private b pickerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.message_search_activity);
        installToolbar();
        findViewById(R.id.btn_search_img).setOnClickListener(this);
        findViewById(R.id.btn_search_file).setOnClickListener(this);
        findViewById(R.id.ll_search_datapicker).setOnClickListener(this);
        listView = (AutoRefreshListView) findViewById(R.id.searchResultList);
        // Refresh only from the bottom, matching onRefreshFromEnd as the paging hook.
        listView.mode = AutoRefreshListView.Mode.END;
        // Stays hidden until a search returns or the text becomes whitespace only.
        listView.setVisibility(View.GONE);
        emptyView = findViewById(R.id.empty_list_item);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap hands the chosen message on through notifyMessageChosen and closes the
                // search.
                final IMMessage message = (IMMessage) listView.getAdapter().getItem(position);
                showKeyboard(false);
                notifyMessageChosen(message);
                finish();
            }
        });
        listView.addOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                showKeyboard(false);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                    int totalItemCount) {
            }
        });
        listView.onRefreshListener = new AutoRefreshListView.OnRefreshListener() {
            @Override
            public void onRefreshFromEnd() {
                // 请求更多
                showKeyboard(false);
                // loadMore is true only when results exist, because doSearch then reads the last
                // element as the anchor; with an empty list it falls back to anchorMessage.
                doSearch(searchView.getQuery().toString(), messages.size() > 0);
            }

            @Override
            public void onRefreshFromStart() {
            }
        };
        adapter = new SessionMessageAdapter(this, messages);
        listView.setAdapter(adapter);
        emptyView.setVisibility(View.GONE);
        // Must run after the adapter exists, since resetSearchState calls
        // adapter.notifyDataSetChanged.
        readIntentExtras();
        WatermarkHelper.show(listView, false, false, false);
    }

    @Override
    public void onReceiveRemote(Remote remote) {
        // Re-applies the watermark when this remote event arrives, with the same flags as
        // onCreate.
        if (remote.what == 2009) {
            WatermarkHelper.show(listView, false, false, false);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, readIntentExtras would read the extras of the first launch again.
        setIntent(intent);
        readIntentExtras();
    }

    private void readIntentExtras() {
        sessionId = getIntent().getStringExtra(INTENT_UID);
        sessionType = (SessionTypeEnum) getIntent().getSerializableExtra(INTENT_SESSION_TYPE);
        initialQuery = getIntent().getStringExtra(INTENT_MSG);
        // Clears old results and rebuilds the time-0 anchor for the possibly different session.
        resetSearchState();
    }

    final void notifyMessageChosen(IMMessage message) {
        // Posts the message through notifyUI with a fixed pair of codes; the list tap and the
        // date-query callback both report through here.
        notifyUI(20000, 20002, message);
    }

    /** ------------------搜索栏--------------------------------- */

    private String pendingQuery;
    /**
     * searching is true while one searchMessageHistory call is in flight; new queries made
     * meanwhile are stored in pendingQuery, where an empty string means the box was cleared, and
     * the callback replays them.
     */
    private boolean searching;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.global_search_menu, menu);
        final MenuItem menuItem = menu.findItem(R.id.action_search);
        // Posted to the handler rather than done inline, so the expansion runs after
        // onCreateOptionsMenu returns.
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                menuItem.expandActionView();
            }
        });
        menuItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                // Collapsing the search view ends the activity, so there is no collapsed state to
                // handle.
                finish();
                return false;
            }

            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }
        });

        searchView = (SearchView) MenuItemCompat.getActionView(menuItem);
        searchView.onActionViewExpanded();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Same three cases as onQueryTextChange: empty resets, whitespace only shows an
                // empty list without querying, anything else starts a fresh search.
                if (TextUtils.isEmpty(query)) {
                    listView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.GONE);
                    resetSearchState();
                } else {
                    // For example, "   " is not empty but trims to empty, so the list is emptied
                    // and shown while emptyView stays hidden.
                    if (TextUtils.isEmpty(query.trim())) {
                        messages.clear();
                        adapter.notifyDataSetChanged();
                        listView.setVisibility(View.VISIBLE);
                    } else {
                        doSearch(query, false);
                    }
                }
                // Submitting also hides the keyboard; text changes leave it open.
                showKeyboard(false);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (TextUtils.isEmpty(newText)) {
                    // An empty pendingQuery tells the in-flight callback to discard its results
                    // and reset rather than show them.
                    if (searching) {
                        pendingQuery = "";
                    }
                    listView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.GONE);
                    resetSearchState();
                } else {
                    if (TextUtils.isEmpty(newText.trim())) {
                        messages.clear();
                        adapter.notifyDataSetChanged();
                        listView.setVisibility(View.VISIBLE);
                    } else {
                        // Every keystroke calls doSearch; while a call is running, only the latest
                        // text survives in pendingQuery.
                        doSearch(newText, false);
                    }
                }
                return true;
            }
        });
        searchView.setIconified(false);
        // The inner views are looked up by the library's ids so their size, hint, icons and
        // background can be restyled.
        final SearchView.SearchAutoComplete searchAutoComplete = (SearchView.SearchAutoComplete) searchView
                .findViewById(com.sysarix.lib.R.id.search_src_text);
        searchView.setPadding(0, 0, DensityUtil.dp2px(12.0F), 0);// 搜索框右边距
        searchAutoComplete.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);// 搜索框字号
        searchAutoComplete.setHint(getString(R.string.search_chat_content));// 修改默认提示
        searchAutoComplete.setHintTextColor(getResources().getColor(R.color.color_grey_cccccc));// 修改提示字体颜色
        final View plate = searchView.findViewById(com.sysarix.lib.R.id.search_plate);// 这是搜索框背景输入的框的父元素
        plate.setBackgroundResource(R.drawable.actionbar_search_view_bg); // 重新设置背景
        ImageView closeImage = (ImageView) searchView.findViewById(com.sysarix.lib.R.id.search_close_btn);
        closeImage.setImageResource(R.drawable.search_close_gray);// 修改搜索框删除图标
        ImageView magImage = (ImageView) searchView.findViewById(com.sysarix.lib.R.id.search_button);
        magImage.setImageResource(R.drawable.title_search_gray);// 修改搜索图标

        searchView.setBackgroundColor(0xFFFFFFFF);// 搜索框的颜色

        if (initialQuery != null) {
            // Passing true submits the query, so a query given to start runs at once; setting the
            // text also fires onQueryTextChange first.
            searchView.setQuery(initialQuery, true);
        }
        return true;
    }


    public void doSearch(final String query, final boolean loadMore) {
        // While busy, a fresh query replaces pendingQuery and a load-more request is dropped;
        // either way no second call starts.
        if (searching && !loadMore) {
            pendingQuery = query;
        }

        if (searching) {
            return;
        }
        searching = true;

        // Lowercased only for the name matching below; the service receives the query as typed.
        final String keyword = query.toLowerCase();
        // Paging continues from the last shown hit; a fresh search starts from the time-0
        // anchorMessage.
        IMMessage anchor = loadMore ? messages.get(messages.size() - 1) : anchorMessage;
        MsgService service = NIMClient.getService(MsgService.class);
        // Accounts whose names contain the keyword, passed to the service together with the query.
        ArrayList<String> accounts = new ArrayList<>();
        if (sessionType == SessionTypeEnum.Team) {
            if (teamMembers == null) {
                teamMembers = TeamDataCache.getInstance().getTeamMembers(sessionId);
            }
            if (teamMembers != null) {
                // Each member is checked against the team nick, then the one-to-one display name,
                // then the alias; the first match adds the account, so one member is added at most
                // once. For example, with a null nick and display name "Li Lei", keyword "li" adds
                // the member at the second check.
                for (TeamMember attachment : teamMembers) {
                    if (attachment == null) {
                        continue;
                    }
                    String uid = attachment.getAccount();
                    if (containsIgnoreCase(attachment.getTeamNick(), keyword)) {
                        accounts.add(uid);
                    } else {
                        if (containsIgnoreCase(
                                ContactNameResolver.getDisplayName(uid, SessionTypeEnum.P2P),
                                keyword)) {
                            accounts.add(uid);
                        } else {
                            if (containsIgnoreCase(ContactNameResolver.getAlias(uid), keyword)) {
                                accounts.add(uid);
                            }
                        }
                    }
                }
            }
        } else if (sessionType == SessionTypeEnum.P2P) {
            // Unlike the team branch, these checks are independent, so sessionId is added twice
            // when both its display name and its alias contain the keyword.
            if (containsIgnoreCase(
                    ContactNameResolver.getDisplayName(NimKit.getAccount(), sessionType), keyword)) {
                accounts.add(NimKit.getAccount());
            }
            if (containsIgnoreCase(
                    ContactNameResolver.getDisplayName(sessionId, sessionType), keyword)) {
                accounts.add(sessionId);
            }
            if (containsIgnoreCase(ContactNameResolver.getAlias(sessionId), keyword)) {
                accounts.add(sessionId);
            }
        }
        // Pages hold at most 20 messages from the anchor.
        service.searchMessageHistory(query, accounts, anchor, 20).setCallback(
                new RequestCallbackWrapper<List<IMMessage>>() {

                    @Override
                    public void onResult(int code, List<IMMessage> result, Throwable exception) {
                        // Cleared before anything else, so the pending query replayed below can
                        // actually start.
                        searching = false;
                        // A null result leaves pendingQuery in place, so it is replayed only when
                        // a later call returns.
                        if (result == null) {
                            return;
                        }

                        listView.onRefreshComplete(result.size());
                        listView.onRefreshComplete();
                        // An empty pending query resets and drops these results; a non-empty one
                        // starts a new search, and these results are still applied below.
                        if (pendingQuery != null) {
                            if (pendingQuery.length() == 0) {
                                resetSearchState();
                                pendingQuery = null;
                                return;
                            } else {
                                doSearch(pendingQuery, false);
                            }
                            pendingQuery = null;
                        }

                        // A fresh search replaces the list; paging appends to it.
                        if (!loadMore) {
                            messages.clear();
                        }
                        // Only non-draft text messages are kept, so a page of 20 can add fewer
                        // rows, or none.
                        for (IMMessage message : result) {
                            // 需要新增的类型在这里新增
                            if (message.getMsgType() == MsgTypeEnum.text
                                    && message.getStatus() != MsgStatusEnum.draft) {
                                messages.add(message);
                            }
                        }
                        // The adapter is given the query of the page it is about to show.
                        adapter.keyword = query;
                        adapter.notifyDataSetChanged();
                        listView.setVisibility(View.VISIBLE);
                        if (messages == null || messages.size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                        }
                        if (!loadMore) {
                            // Fresh results scroll back to the top; paged results keep the scroll
                            // position.
                            ListItemHelper.scrollToPosition(listView, 0, 0, null);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both onDestroy and finish hide the keyboard, covering every way this screen closes.
        showKeyboard(false);
    }

    @Override
    public void finish() {
        super.finish();
        showKeyboard(false);
    }


    /**
     * Only src is lowercased, so sub must already be lowercase, as doSearch's keyword is. For
     * example, ("Zhang", "zh") gives true, but ("Zhang", "ZH") gives false. A null or empty src
     * always gives false.
     */
    private static boolean containsIgnoreCase(String src, String sub) {
        if (TextUtils.isEmpty(src)) {
            return false;
        }
        src = src.toLowerCase();
        return src.contains(sub);
    }

    /**
     * Runs on launch, on a new intent and when the box is cleared; the time-0 anchor is what each
     * fresh search starts from.
     */
    private void resetSearchState() {
        messages.clear();
        adapter.notifyDataSetChanged();
        anchorMessage = MessageBuilder.createEmptyMessage(sessionId, sessionType, 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_search_img:
                // Image and file search open their own screens for the same session; this screen
                // stays open.
                SearchPicActivity.start(this, sessionId, sessionType);
                break;
            case R.id.btn_search_file:
                SearchFileActivity.start(this, sessionId, sessionType);
                break;
            case R.id.ll_search_datapicker:
                showKeyboard(false);
                // The picker offers days from the fixed start date up to today.
                Calendar startDate = Calendar.getInstance();
                startDate.set(2017, 0, 1);
                Calendar endDate = Calendar.getInstance();
                endDate.setTimeInMillis(System.currentTimeMillis());
                endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH),
                        endDate.get(Calendar.DAY_OF_MONTH));
                a builder = new a(this,
                        new d() {
                            @Override
                            public void a(Date date) {
                                // Each pick starts with no fallback done, so one empty answer can
                                // still trigger the whole-range retry.
                                fallbackQueried = false;
                                Calendar calendar = Calendar.getInstance();
                                Date nowDate = new Date(System.currentTimeMillis());
                                calendar.setTime(nowDate);
                                // Today's local midnight, to the second, used to decide whether
                                // the picked day is in the past.
                                calendar.set(calendar.get(Calendar.YEAR),
                                        calendar.get(Calendar.MONTH),
                                        calendar.get(Calendar.DAY_OF_MONTH),
                                        0,
                                        0,
                                        0);

                                long nowStartMili = calendar.getTime().getTime();
                                long limitTime;
                                long anchorTime;
                                // For a past day, one message is queried forward from that day's
                                // midnight up to the end of today, so it finds the first message
                                // on or after the chosen day. dateSearchMode stays false, so the
                                // callback reports that message. For example, picking a day at
                                // 15:00 gives an anchor of that day at 00:00:00.000.
                                if (date.getTime() < nowStartMili) { // 选择的时间早于今天
                                    limitTime = todayEndMillis();
                                    // Cuts the chosen date down to local midnight of that day.
                                    Calendar anchorCal = Calendar.getInstance();
                                    anchorCal.setTime(date);
                                    anchorCal.set(anchorCal.get(Calendar.YEAR),
                                            anchorCal.get(Calendar.MONTH),
                                            anchorCal.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
                                    anchorCal.set(Calendar.MILLISECOND, 0);
                                    anchorTime = anchorCal.getTimeInMillis();
                                    IMMessage anchor = MessageBuilder.createEmptyMessage(sessionId,
                                            sessionType, anchorTime);
                                    NIMClient.getService(MsgService.class)
                                            .queryMessageListExTime(anchor, limitTime, QueryDirectionEnum.QUERY_NEW, 1)
                                            .setCallback(queryCallback);
                                } else {
                                    // For today, up to 8 messages are queried backward from the
                                    // end of today down to today's midnight; dateSearchMode routes
                                    // the answer to the date branch of the callback.
                                    dateSearchMode = true;
                                    Calendar startDateCal = Calendar.getInstance();
                                    startDateCal.setTime(new Date(date.getTime()));
                                    startDateCal.set(startDateCal.get(Calendar.YEAR),
                                            startDateCal.get(Calendar.MONTH),
                                            startDateCal.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
                                    limitTime = startDateCal.getTime().getTime();
                                    anchorTime = todayEndMillis();
                                    IMMessage anchor = MessageBuilder.createEmptyMessage(sessionId,
                                            sessionType, anchorTime);
                                    NIMClient.getService(MsgService.class)
                                            .queryMessageListExTime(anchor, limitTime,
                                                    QueryDirectionEnum.QUERY_OLD, 8)
                                            .setCallback(queryCallback);
                                }
                                SimpleDateFormat sdf = new SimpleDateFormat(
                                        "yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                                // Both bounds are formatted only for the debug log.
                                String limit = sdf.format(Long.valueOf(limitTime));
                                String anchorText = sdf.format(Long.valueOf(anchorTime));
                                LogUtil.debug(logTag, limit);
                                LogUtil.debug(logTag, anchorText);
                            }
                        });
                builder.a.i = new boolean[] {
                        true, true, true, false, false, false
                };/* 年月日时分秒 的显示与否 */
                builder.a.o = false;/* 是否是循环滚动 */
                builder.a.k = startDate;/* 起始时间 */
                builder.a.l = endDate; // 终止时间
                builder.a.j = endDate; // 显示时间
                builder.a.X = true;
                builder.a.W = true;
                pickerView = new b(builder.a);
                // Layout and window tweaks apply only when the picker has a dialog; a null dialog
                // skips them.
                Dialog mDialog = pickerView.g;
                if (mDialog != null) {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            Gravity.BOTTOM);
                    params.leftMargin = 0;
                    params.rightMargin = 0;
                    pickerView.g().setLayoutParams(params);
                    Window dialogWindow = mDialog.getWindow();
                    if (dialogWindow != null) {
                        dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                        dialogWindow.setGravity(Gravity.BOTTOM);
                        dialogWindow.setDimAmount(0.1f);
                    }
                }

                // When pickerView.c() returns true, the click returns without calling
                // pickerView.a(v).
                if (pickerView != null && pickerView.c()) {
                    return;
                }
                pickerView.a(v);
                break;
        }
    }

    /**
     * A single callback serves every date query, including the follow-up queries it starts itself.
     * Failures and exceptions only clear the date mode, so the screen stays open.
     */
    RequestCallback<List<IMMessage>> queryCallback = new RequestCallback<List<IMMessage>>() {
        @Override
        public void onSuccess(List<IMMessage> imMessages) {
            // No messages in range: re-query for the single newest message between 1 January 2017
            // and the end of today. If that also finds nothing, the screen closes.
            if (imMessages == null || imMessages.size() <= 0) {
                // A second empty answer in a row means the session has no messages in range, so
                // the screen closes.
                if (fallbackQueried) {
                    fallbackQueried = false;
                    showKeyboard(false);
                    finish();
                    return;
                }
                // The fallback keeps dateSearchMode as it was. For example, if today was picked
                // and today is empty, the newest message overall comes back into the date branch,
                // is not from today, and opens the session screen.
                fallbackQueried = true;
                Calendar calendar = Calendar.getInstance();
                calendar.set(2017, 0, 1, 0, 0, 0);
                long startTime = calendar.getTime().getTime();
                long endTime = todayEndMillis();
                IMMessage anchor = MessageBuilder.createEmptyMessage(sessionId, sessionType, endTime);
                NIMClient.getService(MsgService.class).queryMessageListExTime(
                                anchor,
                                startTime,
                                QueryDirectionEnum.QUERY_OLD,
                                1)
                        .setCallback(queryCallback);
                return;
            } else {
                if (!dateSearchMode) {
                    // Results are replaced by the found messages before one is reported and the
                    // screen closes.
                    messages.clear();
                    messages.addAll(imMessages);
                    notifyMessageChosen((IMMessage) listView.getAdapter().getItem(1));
                } else {
                    // Consumed here, so the follow-up query below lands in the non-date branch.
                    dateSearchMode = false;
                    long msgTime = imMessages.get(0).getTime();
                    Date msgDate = new Date(msgTime);
                    Date todayDate = new Date(System.currentTimeMillis());
                    // With at least 8 messages whose newest is from today, one message is
                    // re-queried forward from today's midnight, and that answer is reported. With
                    // fewer than 8, or with the newest not from today, the session screen opens
                    // directly.
                    if (dateCompare(msgDate, todayDate) == 0 && imMessages.size() >= 8) { // 若今天有聊天记录，则锚点定在今天最早消息
                        Date now = null;
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                                Locale.getDefault());
                        String format = sdf.format(msgTime);
                        try {
                            // The format-then-parse round trip keeps the time to the second; only
                            // year, month and day are read from it afterwards.
                            now = sdf.parse(format);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(now);
                        int year = cal.get(Calendar.YEAR);
                        // The +1 here and the -1 below cancel out, so the calendar gets the same
                        // zero-based month.
                        int month = cal.get(Calendar.MONTH) + 1;
                        int date = cal.get(Calendar.DAY_OF_MONTH);

                        Calendar calendar = Calendar.getInstance();
                        calendar.set(year, month - 1, date, 0, 0, 0);

                        long anchorMills = calendar.getTime().getTime(); //获取毫秒数
                        long endTime = todayEndMillis();
                        IMMessage anchor = MessageBuilder.createEmptyMessage(sessionId, sessionType, anchorMills);
                        NIMClient.getService(MsgService.class).queryMessageListExTime(
                                anchor,
                                endTime,
                                QueryDirectionEnum.QUERY_NEW,
                                1)
                                .setCallback(queryCallback);
                    } else {
                        // Following the code's own comments, 0 is one-to-one and 1 is team; any
                        // other value opens nothing and just reaches finish.
                        switch (sessionType.getValue()) {
                            case 0://点对点会话
                                // chatCustomization is static, so it is built once and shared by
                                // later instances; only its buttons list is rebuilt on each use.
                                if (chatCustomization == null) {
                                    chatCustomization = new SessionCustomization() {
                                        @Override
                                        public MsgAttachment createStickerAttachment(String category,
                                                                                     String item) {
                                            return new StickerAttachment(category, item);
                                        }

                                        @Override
                                        public void onActivityResult(Activity activity, int requestCode,
                                                                     int resultCode, Intent data) {
                                            super.onActivityResult(activity, requestCode, resultCode, data);
                                        }
                                    };
                                    chatCustomization.withSticker = true;
                                }

                                // A fresh single-button list replaces the old one each time, so
                                // buttons never pile up.
                                ArrayList<SessionCustomization.OptionsButton> buttonsP2P = new ArrayList<SessionCustomization.OptionsButton>();
                                SessionCustomization.OptionsButton buttonAdd = new SessionCustomization.OptionsButton() {
                                    @Override
                                    public void onClick(Context context, View view, String p2pId) {
                                        MessageInfoActivity.startActivity(context, p2pId);
                                    }
                                };
                                buttonAdd.iconId = R.mipmap.kye_icon_more;
                                buttonsP2P.add(buttonAdd);
                                chatCustomization.buttons = buttonsP2P;
                                P2PMessageActivity.start(SearchMessageActivity.this, sessionId, chatCustomization,
                                        false);
                                break;
                            case 1: //群聊会话
                                SessionCustomization tCustomization = SearchMessageActivity.getTeamCustomization();
                                TeamMessageActivity.start(SearchMessageActivity.this, sessionId, tCustomization,
                                        (IMMessage) null, null);
                                break;
                        }
                    }
                }
            }
            // Reached after every non-empty answer, including the branch that just issued a
            // follow-up query, so the screen finishes before that query's callback runs.
            showKeyboard(false);
            finish();
        }

        @Override
        public void onFailed(int i) {
            // Failures only clear the date mode; fallbackQueried is left as is, but the next pick
            // resets it.
            dateSearchMode = false;
        }

        @Override
        public void onException(Throwable throwable) {
            dateSearchMode = false;
        }
    };

    /**
     * Returns 23:59:59 of today in local time. The millisecond field is not cleared, so at
     * 10:15:30.250 the result is 23:59:59.250.
     */
    static long todayEndMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH),
                23,
                59,
                59);
        return calendar.getTime().getTime(); //获取毫秒数
    }

    /**
     * date1 >date2 return 1 <br/>
     * date1 <date2 return -1 <br/>
     * date1 =date2 return 0
     */
    public static int dateCompare(Date date1, Date date2) {
        // Compares by calendar day in the default time zone: each date becomes a yyyyMMdd integer,
        // so any two times on the same local day give 0, whatever their hour.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd",
                Locale.getDefault());
        String format1 = simpleDateFormat.format(date1);
        String format2 = simpleDateFormat.format(date2);

        int d1 = Integer.parseInt(format1);
        int d2 = Integer.parseInt(format2);
        if (d1 > d2) {
            return 1;
        } else if (d1 < d2) {
            return -1;
        } else {
            return 0;
        }
    }

    /**
     * Static, so both customizations outlive this activity and are shared by every caller of
     * getTeamCustomization and by the date callback.
     */
    private static SessionCustomization teamCustomization;
    private static SessionCustomization chatCustomization;

    /**
     * Creates the team customization once, then replaces its buttons with a fresh single-button
     * list on every call.
     */
    public static SessionCustomization getTeamCustomization() {
        if (teamCustomization == null) {
            teamCustomization = new SessionCustomization() {
                @Override
                public MsgAttachment createStickerAttachment(String category, String item) {
                    return new StickerAttachment(category, item);
                }

                @Override
                public void onActivityResult(Activity activity, int requestCode, int resultCode,
                                             Intent data) {
                    // 解散或退出群
                    if (requestCode == 4 && resultCode == RESULT_OK) {
                        // Only the two listed reason strings finish the hosting activity; any
                        // other reason, or none, leaves it open.
                        String reason = data.getStringExtra("RESULT_EXTRA_REASON");
                        if (reason != null) {
                            String[] goBackRoot = new String[]{
                                    "RESULT_EXTRA_REASON_DISMISS",
                                    "RESULT_EXTRA_REASON_QUIT"
                            };
                            boolean needGoBackRoot = reason.equals(goBackRoot[0])
                                    || reason.equals(goBackRoot[1]);
                            if (needGoBackRoot) {
                                activity.finish();
                            }
                        }
                    }
                }
            };
            teamCustomization.withSticker = true;
        }

        // Built anew on each call and assigned over the previous list, so repeated calls keep
        // exactly one button.
        ArrayList<SessionCustomization.OptionsButton> buttonsTeam = new ArrayList<>();
        SessionCustomization.OptionsButton buttonAddTeam = new SessionCustomization.OptionsButton() {
            @Override
            public void onClick(Context context, View view, String teamId) {
                Team team = TeamDataCache.getInstance().getTeam(teamId);
                // The info screen opens only for a team the user still belongs to, and corporate
                // teams get their own screen; otherwise a toast is shown.
                if (team != null && team.isMyTeam()) {
                    if (CorpTeamHelper.isCorpTeam(team)) {
                        CorpTeamInfoActivity.start(context, teamId);
                    } else {
                        TeamInfoActivity.start(context, teamId);
                    }
                } else {
                    ToastUtil.show(context, R.string.team_invalid_tip);
                }
            }
        };
        buttonAddTeam.iconId = R.mipmap.kye_icon_more;
        buttonsTeam.add(buttonAddTeam);
        teamCustomization.buttons = buttonsTeam;
        return teamCustomization;
    }
}
