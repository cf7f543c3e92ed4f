/*
 * Shows the user's saved favorites and, depending on the page that opened it, either forwards a
 * tapped favorite into a conversation or opens a viewer for it. List data lives in the
 * PagerLoadManager singleton: resetFavorData copies its pages into mFavorData, and FavorAdapter
 * renders them, asking this activity for a view holder class per type code. Scrolling to the end
 * loads further pages. Typing in the search box replaces the list with FavorHelper.search results
 * and puts the adapter in search mode, during which onReceiveRemote ignores most broadcasts. Other
 * broadcasts reload or prune the list, and onFavorChanged swaps in the empty hint after each
 * change.
 */
package im.yixin.b.qiye.module.favor.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.torrelia.im.module.business.sendlocation.LocationMapActivity;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.adapter.BaseViewHolder;
import im.yixin.b.qiye.common.ui.adapter.ViewHolderFactory;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.common.ui.views.dialog.ConfirmDialog;
import com.torrelia.im.module.widget.dialog.ListDialog;
import im.yixin.b.qiye.common.ui.views.dialog.LoadingDialog;
import im.yixin.b.qiye.common.util.toast.ToastUtil;
import im.yixin.b.qiye.common.util.NetworkUtils;
import im.yixin.b.qiye.model.image.ImageLoadHelper;
import im.yixin.b.qiye.model.dao.preferences.FNPreferences;
import im.yixin.b.qiye.module.contact.ContactsDataCache;
import im.yixin.b.qiye.module.favor.FavorAdapter;
import im.yixin.b.qiye.module.favor.helper.FavorHelper;
import im.yixin.b.qiye.module.favor.model.FavorModel;
import im.yixin.b.qiye.module.favor.model.PagerLoadManager;
import im.yixin.b.qiye.module.favor.model.TextAttach;
import im.yixin.b.qiye.module.favor.viewholder.AudioViewHolder;
import im.yixin.b.qiye.module.favor.viewholder.FileViewHolder;
import im.yixin.b.qiye.module.favor.viewholder.ImageViewHolder;
import im.yixin.b.qiye.module.favor.viewholder.LinkViewHolder;
import im.yixin.b.qiye.module.favor.viewholder.LocationViewHolder;
import im.yixin.b.qiye.module.favor.viewholder.MergeMsgViewHolder;
import im.yixin.b.qiye.module.favor.viewholder.OAViewHolder;
import im.yixin.b.qiye.module.favor.viewholder.TextViewHolder;
import im.yixin.b.qiye.module.favor.viewholder.ThirdViewHolder;
import im.yixin.b.qiye.module.session.activity.MergeMsgDetailActivity;
import im.yixin.b.qiye.module.session.extension.LinkAttachment;
import im.yixin.b.qiye.module.session.extension.MergeMsgsAttachment;
import im.yixin.b.qiye.module.session.helper.AppAideChecker;
import im.yixin.b.qiye.module.session.helper.AppAideHelper;
import im.yixin.b.qiye.module.session.helper.MessageSender;
import im.yixin.b.qiye.module.team.cache.TeamDataCache;
import im.yixin.b.qiye.module.teamsns.model.UrlShare;
import im.yixin.b.qiye.module.webview.TransferProxy;
import im.yixin.b.qiye.module.webview.WebViewActivity;
import im.yixin.b.qiye.module.work.email.attachment.AttachmentActivity;
import im.yixin.b.qiye.module.work.email.attachment.EmailAttachment;
import im.yixin.b.qiye.network.http.res.AppAideInfo;
import im.yixin.b.qiye.network.http.res.FavorDeleteResInfo;
import im.yixin.b.qiye.network.http.res.FetchFavorResInfo;
import im.yixin.b.qiye.network.http.res.MergeMsgsInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;
import im.yixin.qiye.R;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnQueryTextListener so every keystroke in the search box drives filtering, and
 * ViewHolderFactory so the adapter asks this activity which holder class fits each row.
 */
public class FavorListActivity extends TActionBarActivity implements SearchView.OnQueryTextListener, ViewHolderFactory {
    public static final String EXTRA_PARENT = "extra_parent";
    /**
     * When the parent is Message, this extra must hold an IMMessage, because forward casts it and
     * sends to that message's session.
     */
    public static final String EXTRA_DATA = "extra_data";
    private static final String TAG = FavorListActivity.class.getSimpleName();
    /**
     * Created lazily in appItemClick and set back to null once the check reports either outcome; a
     * pending check is cancelled when action 2025 arrives.
     */
    protected AppAideChecker appCheck;
    private ListView lvFavor;
    /**
     * Backing list handed to FavorAdapter at construction, so every refresh clears and refills it
     * in place instead of assigning a new list.
     */
    private List<FavorModel> mFavorData = new ArrayList<>();
    private FavorAdapter mFavorAdapter;
    private TextView emptyHint;
    private View favorFailHint;
    /**
     * Read from the intent in initViews; decides whether a tap forwards or opens a viewer, and
     * turns long-press deletion off in Message mode.
     */
    private ParentPage parentPage;

    public static void start(Context context, ParentPage parent, Serializable data) {
        Intent intent = new Intent(context, FavorListActivity.class);
        intent.putExtra(EXTRA_PARENT, parent);
        intent.putExtra(EXTRA_DATA, data);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favor_list);
        findViews();
        initViews();
    }

    private void findViews() {
        lvFavor = (ListView) findViewById(R.id.list_favor);
        emptyHint = (TextView) findViewById(R.id.hint_empty);
        favorFailHint = findViewById(R.id.favor_fail_hint);
    }

    private void initViews() {
        parentPage = (ParentPage) getIntent().getSerializableExtra(EXTRA_PARENT);
        // Passing true lets the activity start a resync when the exceed flag is already set and
        // the network is up.
        favorExceedListener(true);
        lvFavor.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Any change of scroll state hides the keyboard, so scrolling also dismisses
                // search typing.
                showKeyboard(false);
                // Paging is only considered once scrolling stops with the last data row on screen.
                if (scrollState == SCROLL_STATE_IDLE && lvFavor.getLastVisiblePosition() == mFavorData.size() - 1) {
                    // Fewer child views than rows means the list is longer than the screen; search
                    // results are never paged, so search mode skips loading.
                    if (lvFavor.getChildCount() < mFavorData.size() && !mFavorAdapter.isSearchMode()) {
                        // A false result is treated as new data, so the list is copied again from
                        // the manager. A true result shows the no-more-data toast, but only when
                        // the last row's bottom sits flush with the list's bottom edge.
                        if (!PagerLoadManager.getInstance().load()) {
                            resetFavorData(false);
                            onFavorChanged(false);
                        } else if (view.getChildAt(lvFavor.getChildCount() - 1).getBottom() == view.getHeight()) {
                            ToastUtil.showToast(FavorListActivity.this, R.string.no_more_data);
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        lvFavor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int index = position - lvFavor.getHeaderViewsCount();  // 去除头的干扰
                FavorModel model = mFavorData.get(index);
                // Message mode forwards the favorite into the conversation passed in EXTRA_DATA;
                // PersonnalCenter mode opens a viewer suited to the favorite's type.
                switch (parentPage) {
                    case Message:
                        forward(model);
                        break;
                    case PersonnalCenter:
                        enterFavorDetail(model);
                        break;
                }
            }
        });
        lvFavor.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // Returning true consumes the long press, so in forwarding mode nothing happens
                // and no click follows it.
                if (ParentPage.Message == parentPage) {
                    return true;
                }
                List<String> actionEntries = new ArrayList<>(1);
                actionEntries.add(getString(R.string.delete));
                new ListDialog(FavorListActivity.this, actionEntries, new ListDialog.OnButtonClickListener() {
                    @Override
                    public void onButtonClick(final int which, String data1) {
                        // The row is looked up when the button is pressed, using the position
                        // captured at long-press time. The list is not changed here; the row is
                        // removed when a successful delete result reaches onReceiveRemote.
                        FavorModel model = mFavorData.get(position - lvFavor.getHeaderViewsCount());
                        FavorHelper.hintForDeleteFavor(FavorListActivity.this, model.getMsgUUID());
                    }
                }).show();
                return true;
            }
        });
        // Order matters. Data is loaded while mFavorAdapter is still null, so the notify inside
        // resetFavorData is skipped. searchModeChange can only run after the adapter exists,
        // because it dereferences it.
        resetFavorData(true);
        mFavorAdapter = new FavorAdapter(this, mFavorData, this);
        searchModeChange(false);
        lvFavor.setAdapter(mFavorAdapter);
        onFavorChanged(false);
    }

    // 转发收藏消息
    private void forward(FavorModel model) {
        // The target session comes from the message passed in at start.
        final IMMessage originMessage = (IMMessage) getIntent().getSerializableExtra(EXTRA_DATA);
        IMMessage tmpMessage = null;
        // Types 1, 3, 7, 8 and 9 are rebuilt as new messages for the target session. Types 2, 4, 5
        // and 6 only show a refusal dialog and leave tmpMessage null, so nothing is sent. Unknown
        // types do nothing.
        switch (model.getType()) {
            case 1:
                TextAttach textAttach = (TextAttach) FavorHelper.getAttach(model);
                tmpMessage = MessageBuilder.createTextMessage(
                        originMessage.getSessionId(), originMessage.getSessionType(), textAttach.getMsg());
                break;
            case 2:
                ConfirmDialog.show(this, 0, R.string.audio_disable_forward, R.string.i_know, true, null);
                break;
            case 3:
                ImageAttachment imageAttach = (ImageAttachment) FavorHelper.getAttach(model);
                // An image is only forwarded from a locally cached file. If the image was never
                // downloaded, the method returns after the dialog, without reaching the send step.
                File file = ImageLoadHelper.getCachedFile(imageAttach.getUrl());
                if (file == null) {
                    ConfirmDialog.show(this, 0, R.string.disable_forward_undownload, R.string.i_know, true, null);
                    return;
                }
                tmpMessage = MessageBuilder.createImageMessage(originMessage.getSessionId(), originMessage.getSessionType(), file);
                ((FileAttachment) tmpMessage.getAttachment()).setExtension(imageAttach.getExtension());
                break;
            case 4:
                ConfirmDialog.show(this, 0, R.string.file_disable_forward, R.string.i_know, true, null);
                break;
            case 5:
            case 6:
                ConfirmDialog.show(this, 0, R.string.oa_disable_forward, R.string.i_know, true, null);
                break;
            case 7:
                LinkAttachment linkAttach = new LinkAttachment();
                // Link and merged-message favorites keep their attachment as JSON in the model
                // content, so it is parsed back into a fresh attachment object.
                linkAttach.fromJson(JSON.parseObject(model.getContent()));
                tmpMessage = MessageBuilder.createCustomMessage(
                        originMessage.getSessionId(), originMessage.getSessionType(), linkAttach);
                break;
            case 8:
                MergeMsgsAttachment mAttach = new MergeMsgsAttachment();
                mAttach.fromJson(JSON.parseObject(model.getContent()));
                tmpMessage = MessageBuilder.createCustomMessage(
                        originMessage.getSessionId(), originMessage.getSessionType(), mAttach);
                break;
            case 9:
                LocationAttachment locationAttach = (LocationAttachment) FavorHelper.getAttach(model);
                tmpMessage = MessageBuilder.createLocationMessage(originMessage.getSessionId(), originMessage.getSessionType(),
                        locationAttach.getLatitude(), locationAttach.getLongitude(), locationAttach.getAddress());
                break;
            default:
                break;
        }
        if (tmpMessage != null) {
            // Builds the recipient label for the confirm dialog. Session id "1" gets a fixed
            // label, P2P uses the contact name, Team uses the team name, and any other session
            // type leaves it empty.
            String to = "";
            final String sessionId = originMessage.getSessionId();
            final SessionTypeEnum sessionType = originMessage.getSessionType();
            if (TextUtils.equals("1", sessionId)) {
                to = "工作助手";
            } else if (sessionType == SessionTypeEnum.P2P) {
                to = ContactsDataCache.getInstance().getContactName(originMessage.getSessionId());
            } else if (sessionType == SessionTypeEnum.Team) {
                to = TeamDataCache.getInstance().getTeamName(originMessage.getSessionId());
            }
            final IMMessage msg = tmpMessage;
            ConfirmDialog.create(
                    this,
                    getString(R.string.confirm_send_to),
                    to,
                    getString(R.string.ok),
                    getString(R.string.cancel),
                    false,
                    new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void doOkAction() {
                            // The page closes only when MessageSender.send returns true; otherwise
                            // the user stays on the list.
                            if (MessageSender.send(FavorListActivity.this, msg
                                    , sessionId, sessionType, new TransferProxy())) {
                                // 发送成功后直接finish当期页面
                                finish();
                            }
                        }

                        @Override
                        public void doCancelAction() {
                        }
                    })
                    .show();
        }
    }

    // 超出界限的提示
    private void favorExceedListener(boolean forceQuery) {
        // The exceed flag is read from preferences and defaults to false, so the warning stays
        // hidden until something sets it.
        if (!FNPreferences.FAVOR_EXCEED.getBoolean(false)) {
            favorFailHint.setVisibility(View.GONE);
        } else {
            favorFailHint.setVisibility(View.VISIBLE);
            // 网络可用时重新同步收藏
            if (forceQuery && NetworkUtils.isNetworkAvailable(this)) {
                FavorHelper.syncRequest(false);
            }
        }
    }

    private void enterFavorDetail(FavorModel model) {
        // Types 4, 5, 7, 8 and 9 get their own screens. Every other type, including text, audio,
        // image and type 6, falls through to FavorDetailActivity.
        switch (model.getType()) {
            case 4:
                fileActivity(model);
                break;
            case 5:
                oaActivity(model);
                break;
            case 7:
                linkActivity(model);
                break;
            case 8:
                mergeActivity(model);
                break;
            case 9:
                locationActivity(model);
                break;
            default:
                FavorDetailActivity.start(this, model);
                break;
        }
    }

    private void mergeActivity(FavorModel model) {
        MergeMsgsInfo mergeInfo = (MergeMsgsInfo) FavorHelper.getAttach(model);
        // The favorite's message UUID is stored on the merged-message info before the detail
        // screen opens.
        mergeInfo.setMsgIdForFavor(model.getMsgUUID());
        MergeMsgDetailActivity.start(this, mergeInfo, true);
    }

    private void fileActivity(FavorModel model) {
        FileAttachment attachment = (FileAttachment) FavorHelper.getAttach(model);
        EmailAttachment attach = new EmailAttachment();
        attach.init(attachment);
        // The favorite model travels with the attachment as its extra, alongside the fields copied
        // by init.
        attach.setExtra(model);
        AttachmentActivity.start(this, attach);
    }

    private void locationActivity(FavorModel model) {
        LocationAttachment attachment = (LocationAttachment) FavorHelper.getAttach(model);
        String address = attachment.getAddress();
        LocationMapActivity.start(this, attachment.getLatitude(), attachment.getLongitude(), address);
    }

    private void linkActivity(FavorModel model) {
        UrlShare urlShare = (UrlShare) FavorHelper.getAttach(model);
        // A missing share or an empty URL makes the tap a no-op.
        if (urlShare == null || TextUtils.isEmpty(urlShare.getUrl())) {
            return;
        }
        WebViewActivity.start(this, urlShare.getUrl());
    }

    private void oaActivity(FavorModel model) {
        final AppAideInfo info = (AppAideInfo) FavorHelper.getAttach(model);
        if (info == null) {
            return;
        }
        // Favorites without a mobile URL fall back to the generic detail page; otherwise the app's
        // availability is checked before its page opens.
        if (TextUtils.isEmpty(info.getMobileUrl())) {
            // 没有移动端地址,走之前的详情链接
            FavorDetailActivity.start(this, model);
        } else {
            // 验证服务
            appItemClick(info);
        }
    }

    private void appItemClick(final AppAideInfo url) {
        // Reuses a check already in progress; the callbacks clear the field so the next tap starts
        // a new one.
        if (appCheck == null) {
            appCheck = new AppAideChecker();
        }
        appCheck.check(new AppAideChecker.AppCheckCallback() {
            @Override
            public AppAideHelper.AppState appStatus() {
                return AppAideHelper.getAppState(url.getAppId());
            }

            @Override
            public void onAppExist() {
                WebViewActivity.startApp(FavorListActivity.this, url.getMobileUrl(), true, url.getAppId());
                appCheck = null;
            }

            @Override
            public void onAppNotExist(AppAideHelper.AppState state) {
                // Only the none and invisible states show a dialog; any other missing-app state
                // just ends the check silently.
                if (state == AppAideHelper.AppState.none) {
                    ConfirmDialog.show(FavorListActivity.this, null, "应用已下架，无法查看", "确定", true, null);
                } else if (state == AppAideHelper.AppState.invisible) {
                    ConfirmDialog.show(FavorListActivity.this, null, getString(R.string.open_in_pc), "确定", true, null);
                }
                appCheck = null;
            }
        }, this, 0);
    }

    // resetData
    private void resetFavorData(boolean loadFirst) {
        // With loadFirst the manager reloads before its data is read; otherwise the pages it
        // already holds are copied. A null result leaves mFavorData untouched.
        PagerLoadManager pagerManager = PagerLoadManager.getInstance();
        if (loadFirst) {
            pagerManager.reload();
        }
        List<FavorModel> result = pagerManager.getData();
        if (result != null) {
            mFavorData.clear();
            mFavorData.addAll(result);
            if (mFavorAdapter != null) {
                mFavorAdapter.notifyDataSetChanged();
            }
        }
    }

    // handle change
    private void onFavorChanged(boolean searchMode) {
        // The flag only picks the hint text. An empty search says nothing matched, while an empty
        // normal list says there are no favorites.
        if (mFavorData.isEmpty()) {
            lvFavor.setVisibility(View.GONE);
            if (searchMode) {
                emptyHint.setText(R.string.search_favor_failed);
            } else {
                emptyHint.setText(R.string.hint_no_favor);
            }
            emptyHint.setVisibility(View.VISIBLE);
        } else {
            emptyHint.setVisibility(View.GONE);
            lvFavor.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onReceiveRemote(final Remote remote) {
        // Handled before the search-mode check, so the loading dialog is dismissed and any pending
        // app check is cancelled even while searching.
        if (remote.action == 2025) {
            LoadingDialog.dismiss();
            if (appCheck != null) {
                appCheck.cancel();
            }
            return;
        }
        // In search mode only 3022, which carries search results, is applied; every other action
        // is dropped so it cannot overwrite the results on screen.
        if (interceptBroadcast()) {
            if (remote.action == 3022) {
                onSearchOver((ArrayList<FavorModel>) remote.getObject());
            }
            return;
        }
        switch (remote.action) {
            case 2089: // 拉取收藏
                FNHttpsTrans trans = (FNHttpsTrans) remote.getObject();
                if (trans.isSuccess()) {
                    FetchFavorResInfo data = (FetchFavorResInfo) trans.getResData();
                    // Only a successful fetch with at least one favorite reloads the list from the
                    // first page; an empty fetch leaves the list as it is.
                    if (data != null && data.getFavors() != null && !data.getFavors().isEmpty()) {
                        resetFavorData(true);
                        onFavorChanged(false);
                    }
                }
                break;
            case 2087: // 删除收藏
                FNHttpsTrans honorTrans = (FNHttpsTrans) remote.getObject();
                if (honorTrans.isSuccess()) {
                    FavorDeleteResInfo data = (FavorDeleteResInfo) honorTrans.getResData();
                    if (data != null && data.getList() != null && data.getList().length > 0) {
                        // Slot i receives the row whose id equals the i-th deleted id. Example:
                        // ids [5, 9] with only 9 present gives [null, row9], and null slots are
                        // skipped below. Removal runs after the scan because changing mFavorData
                        // while iterating it would throw ConcurrentModificationException.
                        FavorModel[] willRemove = new FavorModel[data.getList().length];
                        for (int i = 0; i < data.getList().length; i++) {
                            for (FavorModel model : mFavorData) {
                                if (model.getId() == data.getList()[i]) {
                                    willRemove[i] = model;
                                }
                            }
                        }
                        for (FavorModel model : willRemove) {
                            if (model != null) {
                                mFavorData.remove(model);
                            }
                        }
                        if (mFavorAdapter != null) {
                            mFavorAdapter.notifyDataSetChanged();
                        }
                        onFavorChanged(false);
                    }
                }
                break;
            case 2088: // 收藏超出界限
                // Passes false because this broadcast already reports the exceed state, then
                // reloads the list from the first page.
                favorExceedListener(false);
                resetFavorData(true);
                onFavorChanged(false);
                break;
            case 3021:
                // Shows the already-deleted hint and then drops that favorite from the list.
                FavorHelper.processHint(this, getString(R.string.already_delete));  // 收藏已删除内容已删除的收藏的刷新逻辑
                deleteFavor((FavorModel) remote.getObject());
                break;
            default:
                break;
        }
    }

    private void deleteFavor(FavorModel model) {
        if (model == null) {
            return;
        }
        // Loads page 1, drops the first entry whose message UUID matches the deleted favorite, and
        // copies the result into mFavorData. Other pages already shown are not re-read here.
        PagerLoadManager pagerManager = PagerLoadManager.getInstance();
        pagerManager.load(1);
        List<FavorModel> result = pagerManager.getData();
        if (result != null) {
            int index = -1;
            for (int i = 0; i < result.size(); i++) {
                if (TextUtils.equals(result.get(i).getMsgUUID(), model.getMsgUUID())) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                result.remove(index);
            }
            mFavorData.clear();
            mFavorData.addAll(result);
            if (mFavorAdapter != null) {
                mFavorAdapter.notifyDataSetChanged();
            }
            onFavorChanged(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // PagerLoadManager is a singleton, so its pages would outlive this screen unless they are
        // cleared here.
        PagerLoadManager.getInstance().clear();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.contacts_search_menu, menu);
        MenuItem menuItem = menu.findItem(R.id.action_search);

        final SearchView searchView = (SearchView) menuItem.getActionView();
        // The search text field is located through a library resource id so its size, hint color
        // and hint text can be styled.
        final SearchView.SearchAutoComplete textSearch = (SearchView.SearchAutoComplete) searchView.findViewById(com.sysarix.lib.R.id.search_src_text);
        textSearch.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textSearch.setHintTextColor(Color.parseColor("#cccccc"));
        textSearch.setHint(getString(R.string.search_all_favors));

        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing only clears the adapter's search mode; it does not reload mFavorData
                // itself.
                searchModeChange(false);
                return false;
            }
        });
        searchView.setOnQueryTextListener(this);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public Class<? extends BaseViewHolder> viewHolderAtPosition(int position) {
        // Maps the row's type code to its holder class. An unrecognized type returns null.
        Class vh = null;
        FavorModel model = mFavorData.get(position);
        switch (model.getType()) {
            case 1:
                vh = TextViewHolder.class;
                break;
            case 4:
                vh = FileViewHolder.class;
                break;
            case 3:
                vh = ImageViewHolder.class;
                break;
            case 2:
                vh = AudioViewHolder.class;
                break;
            case 5:
                vh = OAViewHolder.class;
                break;
            case 7:
                vh = LinkViewHolder.class;
                break;
            case 8:
                vh = MergeMsgViewHolder.class;
                break;
            case 6:
                vh = ThirdViewHolder.class;
                break;
            case 9:
                vh = LocationViewHolder.class;
                break;
        }
        return vh;
    }

    @Override
    public int getViewTypeCount() {
        // Matches the nine distinct holder classes that viewHolderAtPosition can return.
        return 9;
    }

    @Override
    public boolean enabled(int position) {
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returns false because filtering already happens on every text change, so submitting adds
        // nothing.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Clearing the text leaves search mode and reloads from the first page. Any other text
        // enters search mode first, so broadcasts are intercepted, then shows the matches from
        // FavorHelper.search.
        if (TextUtils.isEmpty(newText)) {
            searchModeChange(false);
            resetFavorData(true);
            onFavorChanged(false);
        } else {
            searchModeChange(true);
            ArrayList<FavorModel> result = FavorHelper.search(newText);
            onSearchOver(result);
            onFavorChanged(true);
        }
        return true;
    }

    private void searchModeChange(boolean searchMode) {
        mFavorAdapter.setSearchMode(searchMode);
    }

    private boolean interceptBroadcast() {
        return mFavorAdapter.isSearchMode();
    }

    /**
     * A null result empties the list, which onFavorChanged then shows as a failed search.
     */
    private void onSearchOver(ArrayList<FavorModel> data) {
        mFavorData.clear();
        if (data != null) {
            mFavorData.addAll(data);
        }
        if (mFavorAdapter != null) {
            mFavorAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Message means the list was opened to pick a favorite to forward; PersonnalCenter means it
     * was opened for browsing and deleting.
     */
    public enum ParentPage {
        Message, PersonnalCenter
    }
}
