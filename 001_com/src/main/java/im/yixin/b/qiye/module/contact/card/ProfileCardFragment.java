/*
 * Shows one contact's profile card. The contact is looked up in the contacts cache by the guid
 * from the host intent, and its fields are turned into ViewEntry rows using the app's field
 * configuration. filterList then copies the rows into a fixed label order for the adapter. Remote
 * callbacks handled in onReceiveRemote refresh the watermark, update the frequent-contact toggle
 * and report invite results, and several codes rebuild the card through fillData. Each rebuild
 * starts asynchronous requests that check VIP status and then friendship or communication
 * permission, and that fetch the employee record to add an email row and a direct-leader row.
 */
package im.yixin.b.qiye.module.contact.card;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.torrelia.im.application.KyeApplication;
import com.torrelia.im.module.event.FriendEvents.ApplyFriendEvent;
import com.torrelia.im.module.publicmodel.UserInfoV2;
import com.sysarix.android.app.site.widget.BottomDialog;
import com.torrelia.im.network.CommunicationApi;
import com.torrelia.im.network.network.RequestBuilder;
import com.torrelia.im.network.network.ResponseCallback;
import com.torrelia.im.network.network.ResponseType;
import com.sysarix.lib.util.ActivityHelper;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.fragment.TFragment;
import im.yixin.b.qiye.common.ui.views.dialog.LoadingDialog;
import im.yixin.b.qiye.common.ui.views.dialog.ConfirmDialog;
import im.yixin.b.qiye.common.ui.views.watermark.WatermarkHelper;
import im.yixin.b.qiye.common.ui.views.imageview.HeadImageView;
import im.yixin.b.qiye.common.util.toast.ToastUtil;
import com.sysarix.kuasheng.common.kit.util.ClipboardUtil;
import im.yixin.b.qiye.common.util.NetworkUtils;
import im.yixin.b.qiye.common.config.app.AppConfig;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.model.dao.preferences.FNPreferences;
import im.yixin.b.qiye.model.dao.table.FreqContactTableHelper;
import im.yixin.b.qiye.module.contact.ContactsDataCache;
import im.yixin.b.qiye.module.contact.DepartmentDataCache;
import im.yixin.b.qiye.module.contact.VisiblePermissionHelper;
import im.yixin.b.qiye.module.contact.model.Contact;
import im.yixin.b.qiye.module.contact.model.Department;
import im.yixin.b.qiye.module.contact.model.FieldItem;
import im.yixin.b.qiye.module.friend.activity.ApplyFriendActivity;
import im.yixin.b.qiye.module.friend.model.ApplyFriendStatusModel;
import im.yixin.b.qiye.module.friend.model.CommunicationModel;
import im.yixin.qiye.module.login.CountryData;
import im.yixin.b.qiye.module.profile.ItemEnum;
import im.yixin.b.qiye.module.me.activity.ShowHeadImageActivity;
import im.yixin.b.qiye.module.session.SessionHelper;
import im.yixin.b.qiye.module.work.email.activity.InlineEmailBindActivity;
import im.yixin.b.qiye.module.work.email.activity.SendInlineEmailActivity;
import im.yixin.b.qiye.network.http.FNHttpClient;
import im.yixin.b.qiye.network.http.code.HttpResHintUtils;
import im.yixin.b.qiye.network.http.req.SetFrequentUserReqInfo;
import im.yixin.b.qiye.network.http.trans.GetUserInfoTrans;
import im.yixin.b.qiye.network.http.trans.InviteActiveTrans;
import im.yixin.b.qiye.network.http.trans.SetFrequentUserTrans;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;
import im.yixin.b.qiye.network.http.trans.base.HttpTrans;
import im.yixin.qiye.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProfileCardFragment extends TFragment implements View.OnClickListener, AbsListView.OnScrollListener {

    protected TextView mTvName;
    protected TextView mTvWorkTime;
    protected TextView mTvRemark;
    protected TextView mTvEmail;
    protected TextView mBtnSend;
    protected TextView mBtnSendPhone;
    protected TextView mBtnSendEmail;
    protected View mBtnContainer;

    /**
     * Background view behind the list that carries the watermark; its first layout pass produces
     * the handle stored in mFetchContactHttpTrans.
     */
    private ImageView mListViewBg;

    protected ListView mListView;
    protected HeadImageView mHead;
    protected View mTopBg;
    private View mHideTip;
    /**
     * Copy of mContact.isActive() from the last successful fillData; it decides whether mAcount
     * holds a user id or a contact id, and which argument requestUpdate fills.
     */
    private boolean isUserId;
    protected TextView btnEdit;
    protected CheckedTextView btnSetOften;

    protected String mAcount; // 能够发起点对点聊天的账号

    protected String mGuid;   // 关联contact数据的guid

    /**
     * Every row built by fillData, with null-title separators of view type 0 between groups.
     * Lookups by title (work phone, department, leader) search this list rather than the filtered
     * one the adapter shows.
     */
    protected List<ViewEntry> mLists = new ArrayList<>();

    // 过滤后的资料
    protected List<ViewEntry> mFilterLists = new ArrayList<>();

    private TextView tvTitle;
    private RelativeLayout actionbar; // 顶部toolbar
    private ImageView ivBack;  // 返回按钮
    protected ImageView ivMore; // 右上角更多
    protected ProfileCardKyeAdapter adapter;

    protected Contact mContact; // 联系人数据对象

    /**
     * Handle returned by WatermarkHelper.show on first layout; remote code 2009 compares its
     * GetUserInfoTrans against this with same() before re-showing the watermark.
     */
    private HttpTrans mFetchContactHttpTrans;
    private ViewStub friendPanelView;
    /**
     * Bottom sheet opened from the more icon; it holds the frequent-contact toggle and the
     * delete-friend entry, both wired in initViews.
     */
    private BottomSheetDialog mBottomDialog;
    private TextView mTvSetContact;
    /**
     * Most recent setFrequentContact request; a 2075 response only hides the loading dialog and
     * flips the toggle label when it matches this request.
     */
    private FNHttpsTrans mFNHttpsTrans;
    private TextView mTvDeletFriend;
    /**
     * Direct-leader row built by getDuty. It is kept between rebuilds so fillData can reinsert it
     * after the department row, and contains() checks against it prevent a second copy.
     */
    private ViewEntry entry;
    /**
     * Request code for the mail binding screen; onActivityResult opens the compose screen only for
     * this code with RESULT_OK.
     */
    private static final int REQUEST_CODE_BIND_EMAIL = 1;

    public ProfileCardFragment() {
    }

    /**
     * The order is required: initViews creates the header views and bottom dialog that fillData
     * writes to, initTitle binds tvTitle which fillData sets, parseIntent sets mGuid before the
     * cache lookup, and updateData reads the mContact that fillData just resolved.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initViews();
        initTitle();
        parseIntent();
        fillData();
        updateData();
    }

    /**
     * Codes that reach the final fillData rebuild the card from the cache. 3037 and 3039 only
     * refresh the watermark, 2075 and 2128 update their own UI and return, and any other code
     * returns with no rebuild.
     */
    @Override
    public void onReceiveRemote(Remote remote) {
        switch (remote.what) {

            // For 2009 the watermark is redrawn only when this response belongs to the watermark
            // request, but the break still rebuilds the card for any 2009 response.
            case 2009:

                GetUserInfoTrans trans = (GetUserInfoTrans) remote.getObject();
                if (trans.same(mFetchContactHttpTrans)) {
                    WatermarkHelper.show(mListViewBg, false, false, false);
                }
                break;

            case 2073:
            case 2120:
            case 2122:
            case 3018:
            case 7020:
                break;
            // These codes only redraw the watermark; the return skips the card rebuild.
            case 3037:
            case 3039:
                WatermarkHelper.show(mListViewBg, false, false, false);
                return;

            case 2075: {
                SetFrequentUserTrans req = (SetFrequentUserTrans) remote.getObject();
                // The hint is shown for every 2075 response, including requests this fragment did
                // not send.
                HttpResHintUtils.showHint(getActivity(), req);
                if (req.same(mFNHttpsTrans)) {
                    LoadingDialog.hide();
                }
                if (req.isSuccess()) {
                    SetFrequentUserReqInfo reqData = (SetFrequentUserReqInfo) req.getReqData();
                    if (req.same(mFNHttpsTrans)) {
                        // State 1 is the value sent when the tag was false, meaning the contact
                        // was just added. The tag becomes true so the next tap sends 2; for
                        // example, false sends 1, the reply sets true, and a second tap sends 2.
                        if (reqData.getState() == 1) {
                            mTvSetContact.setText("取消常用联系人");
                            mTvSetContact.setTag(true);
                            ToastUtil.show(getContext(), "已设为常用联系人");
                        } else {
                            mTvSetContact.setText("设为常用联系人");
                            mTvSetContact.setTag(false);
                            ToastUtil.show(getContext(), "已取消常用联系人");
                        }
                    }
                }

                return;
            }
            // Reports the result of inviteForActive as a toast: the success string, or the server
            // message on failure.
            case 2128:
                InviteActiveTrans inviteActiveTrans = (InviteActiveTrans) remote.getObject();
                String hint = "";
                if (inviteActiveTrans.isSuccess()) {
                    hint = getString(R.string.invite_active_success);
                } else {
                    int resCode = inviteActiveTrans.getResCode();
                    // Result code 421 also triggers a refetch of this contact by contact id before
                    // the server message is shown.
                    if (resCode == 421) {
                        FNHttpClient.getUserInfo(null, mContact.getContactId());
                    }
                    hint = inviteActiveTrans.getResMsg();

                }
                ToastUtil.show(getContext(), hint);
                return;
            default: {
                return;
            }
        }

        fillData();
    }

    /**
     * Pads the action bar down by the status bar height so the bar, which turns transparent over
     * the header, sits below the system status bar. A height of 0 from a failed lookup leaves the
     * padding unchanged.
     */
    protected void initTitle() {
        ivBack = findView(R.id.iv_back);
        tvTitle = findView(R.id.tv_title);
        actionbar = findView(R.id.rl_actionbar);
        int stateBar = getStateBar();
        if (stateBar != 0) {
            actionbar.setPadding(0, stateBar, 0, 0);
        }
        ivBack.setOnClickListener(this);
    }

    /**
     * Must run before fillData. The header inflated at the addHeaderView call assigns mHead and
     * the header text views, so the mHead listener below depends on that line running first.
     */
    protected void initViews() {
        mBottomDialog = BottomDialog.createDialog(getActivity(), R.layout.bottom_sheet_dialog_profile_layout);
        mTvSetContact = ((TextView) mBottomDialog.findViewById(R.id.tv_set_contact));
        mTvDeletFriend = (TextView) mBottomDialog.findViewById(R.id.tv_delete_friend);
        mTvSetContact.setOnClickListener(this);
        mTvDeletFriend.setOnClickListener(this);
        mListViewBg = findView(R.id.listview_bg);
        // One-shot listener: it unregisters itself before drawing, so the watermark request is
        // issued once, after the background has a measured size.
        mListViewBg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mListViewBg.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mFetchContactHttpTrans = WatermarkHelper.show(mListViewBg, true, false, false);
            }
        });
        mListView = findView(R.id.list_view);
        mListView.addHeaderView(getHeadView());
        // The adapter is bound to mFilterLists, so rows added to mLists only appear after
        // filterList copies them and notifies the adapter.
        adapter = new ProfileCardKyeAdapter(mFilterLists, getActivity());
        mListView.setAdapter(adapter);
        mListView.setOnScrollListener(this);
        mBtnSend = findView(R.id.btn_send);
        mBtnSendPhone = findView(R.id.btn_send_phone);
        mBtnSendEmail = findView(R.id.btn_send_email);
        mBtnContainer = findView(R.id.bottom_container);
        mHideTip = findView(R.id.hide_tip);
        mBtnSend.setOnClickListener(this);
        mBtnSendPhone.setOnClickListener(this);
        mBtnSendEmail.setOnClickListener(this);
        mHead.setOnClickListener(this);
        btnEdit = findView(R.id.right_btn);
        btnSetOften = findView(R.id.btn_set_often);
        ivMore = findView(R.id.iv_more);
        ivMore.setVisibility(View.VISIBLE);
        ivMore.setOnClickListener(this);
        // The stub is inflated later, when loadFriendNotice makes it visible; the inflate listener
        // binds tvApplyFriend, so code touching that button does nothing before then.
        friendPanelView = (ViewStub) findView(R.id.add_friend_panel);
        friendPanelView.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                tvApplyFriend = (TextView) inflated.findViewById(R.id.btn_add_friend);
                tvApplyFriend.setOnClickListener(ProfileCardFragment.this);
            }
        });
    }

    /**
     * Inflates with the list as parent only for layout params; attachToRoot is false because the
     * ListView attaches header views itself.
     */
    private View getHeadView() {
        View headView = getLayoutInflater().inflate(R.layout.profile_card_header, mListView, false);
        mTvName = (TextView) headView.findViewById(R.id.card_name);
        mTvWorkTime = (TextView) headView.findViewById(R.id.card_work_time);
        mTvRemark = (TextView) headView.findViewById(R.id.card_remark);
        mTvEmail = (TextView) headView.findViewById(R.id.card_email);
        mHead = (HeadImageView) headView.findViewById(R.id.card_head_img);
        mTopBg = headView.findViewById(R.id.top_bg);
        return headView;
    }

    /**
     * Reads the contact guid from the host activity's intent extra "EXTRA_ID"; subclasses may
     * override it to supply the guid another way.
     */
    protected void parseIntent() {
        mGuid = getActivity().getIntent().getStringExtra("EXTRA_ID");
    }

    /**
     * Rebuilds the whole card from the cache and clears both row lists each time, so repeated
     * calls from remote events don't pile up rows. The leader row is restored from the entry field
     * rather than refetched before the follow-up requests run.
     */
    protected void fillData() {

        mContact = ContactsDataCache.getInstance().getContactByGuid(mGuid);
        // With no cached contact or a detached fragment, the action buttons and more icon are
        // hidden and nothing else is filled; a later remote rebuild can fill the card once the
        // contact is cached.
        if (mContact == null || !isAdded()) {
            mBtnContainer.setVisibility(View.GONE);
            ivMore.setVisibility(View.GONE);
            return;
        }

        isUserId = mContact.isActive();
        // Active contacts are chatted with by user id and inactive ones by contact id; the same
        // value is sent by requestUpdate.
        mAcount = isUserId ? mContact.getUserId() : mContact.getContactId();

        mTvName.setText(mContact.getName());
        tvTitle.setText(mContact.getName());

        mHead.loadAvatar(mContact.getUserId());
        boolean freqUser = FreqContactTableHelper.isFreqUser(mContact.getGuid());
        mTvSetContact.setText(freqUser ? "取消常用联系人" : "设为常用联系人");
        // The tag stores the current frequent state as a Boolean, which the tv_set_contact click
        // reads to choose request value 2 or 1.
        mTvSetContact.setTag(freqUser);
        // 人员性别

        if (mContact.getSex() == 1 || mContact.getSex() == 2) {
            // Sex 1 shows the boy icon and 2 the girl icon. Bounds must be set by hand because
            // setCompoundDrawables draws using the drawable's existing bounds.
            Drawable drawable = getResources().getDrawable(mContact.getSex() == 1 ? R.drawable.ic_boy : R.drawable.ic_girl);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvName.setCompoundDrawables(null, null, drawable, null);

        } else {
            // Any other sex value clears an icon left over from an earlier rebuild.
            mTvName.setCompoundDrawables(null, null, null, null);
        }

        mLists.clear();
        mFilterLists.clear();

        // A null state, or any state other than 1 or 5, shows the deleted text on a disabled send
        // button and hides the more icon. The field rows below are still built in this case.
        if (mContact.getState() == null || (mContact.getState().intValue() != 1 && mContact.getState().intValue() != 5)) {
            mBtnContainer.setVisibility(View.VISIBLE);
            mBtnSend.setText(getString(R.string.profile_card_delete));
            ivMore.setVisibility(View.GONE);
            mBtnSend.setEnabled(false);
        } else {
            ivMore.setVisibility(View.VISIBLE);
            if (mContact.isActive()) {
                mBtnSend.setVisibility(View.VISIBLE);
                mBtnSend.setText(R.string.card_enter_im);
            } else {
                mBtnSend.setVisibility(View.GONE);
                mBtnSend.setText(R.string.card_not_active);
            }
            // The card is shown when the CAN_SEARCH preference (default 2) equals 1 or the
            // permission helper reports the contact visible. Otherwise the hide tip is shown and
            // the fill stops, so no VIP, friend or leader requests are sent.
            if (FNPreferences.CAN_SEARCH.getInt(2) == 1 || VisiblePermissionHelper.visible(mContact)) {
                mHideTip.setVisibility(View.GONE);
                ivMore.setVisibility(View.VISIBLE);
                mBtnContainer.setVisibility(View.VISIBLE);
            } else {
                mHideTip.setVisibility(View.VISIBLE);
                ivMore.setVisibility(View.GONE);
                mBtnContainer.setVisibility(View.GONE);
                // Both lists were cleared above, so this notify leaves only the header on screen.
                adapter.notifyDataSetChanged();
                return;
            }
        }

        // 没有可见权限信息且不是本人时不展示资料
        if (VisiblePermissionHelper.timetag != 0
                || VisiblePermissionHelper.visibleInfo != null
                || TextUtils.equals(
                AccountHelper.getUserId(),
                mContact.getUserId())
                ) {

            // The field configuration is a JSON array parsed into FieldItem objects. An empty
            // configuration returns here with the lists cleared and without filterList or any
            // follow-up request.
            List<FieldItem> fieldConfigs = JSONArray.parseArray(AppConfig.getFieldConfig(), FieldItem.class);
            if (fieldConfigs.size() == 0)
                return;//说明没有配置文件


            // Extension field values come from the contact's ext-field JSON. A null result makes
            // the extension branch skip every non-system field.
            JSONObject jsonObject = JSONObject.parseObject(mContact.getExtField());

            // The rows follow FieldItem's natural ordering, and the separator and work-time
            // handling below depend on that order.
            Collections.sort(fieldConfigs);
            // Becomes true when the first field with isFix 2 is reached. Exactly one separator is
            // added before that field; later isFix 2 fields add none.
            boolean gongzuo = false;
            for (FieldItem fieldItem : fieldConfigs) {

                // Fields with isShow 2 are skipped before the separator check, so a hidden field
                // can't trigger the separator.
                if (fieldItem.getIsShow() == 2)
                    continue;

                // Field names that map to an ItemEnum are system fields handled by the switch; a
                // null result means an extension field read from the JSON.
                ItemEnum temp = ItemEnum.getEnum(fieldItem.getField());

                if (fieldItem.getIsFix() == 2 && !gongzuo) {
                    mLists.add(new ViewEntry(null, null, 0, 0));
                    gongzuo = true;
                }

                // An extension field becomes a row only when the JSON exists, the config type is 2
                // and the key is present. For example, type 1 or a missing key skips the field
                // silently.
                if (temp == null) {

                    //这里说明不是系统字段，可能是扩展字段
                    if (jsonObject == null ||
                            fieldItem.getType() != 2 ||
                            !jsonObject.containsKey(fieldItem.getField())) {
                        continue;
                    }
                    // An empty value skips the row; if the field's label is the work-time label,
                    // the header work-time line is also cleared and hidden.
                    if (TextUtils.isEmpty(jsonObject.getString(fieldItem.getField()))) {
                        if ("工作时间".equals(fieldItem.getShowName())) {
                            mTvWorkTime.setText("");
                            mTvWorkTime.setVisibility(View.GONE);
                        }
                        continue;
                    }
                    // A non-empty work-time value is shown in the header line and also added as an
                    // ordinary row.
                    if ("工作时间".equals(fieldItem.getShowName())) {
                        mTvWorkTime.setText(jsonObject.getString(fieldItem.getField()));
                        mTvWorkTime.setVisibility(View.VISIBLE);
                    }
                    mLists.add(new ViewEntry(fieldItem.getShowName(), jsonObject.getString(fieldItem.getField()), fieldItem.getFieldType(), fieldItem.getSort()));
                    continue;

                }

                switch (temp) {

                    case NAME:
                        // The name row uses a string resource title and sort 0 instead of the
                        // configured label and sort.
                        mLists.add(new ViewEntry(getString(R.string.profile_card_name), mContact.getRealName(), 4, 0));
                        break;

                    case DEPARTMENT:

                        if (mContact.getDepInfos() != null) {
                            // Adds one row per department membership, but only when the department
                            // is cached and either the department state is 1 or the membership
                            // state is 1 or 5.
                            for (Contact.DepInfo depInfo : mContact.getDepInfos()) {

                                Department department = DepartmentDataCache.getInstance().getDepartment(depInfo.getDepId());
                                if (department != null
                                        && (department.getState() == 1
                                        || depInfo.getState() == 1
                                        || depInfo.getState() == 5)) {
                                    mLists.add(new DepartmentViewEntry(depInfo, getString(R.string.profile_card_depart), 6, 0));
                                }

                            }
                        }

                        break;

                    case EMAIL:

                        if (!TextUtils.isEmpty(mContact.getEmail())) {
                            mLists.add(new ViewEntry(getString(R.string.profile_card_email), mContact.getEmail(), 2, 0));
                        }

                        break;

                    case MOBILE:

                        if (!TextUtils.isEmpty(mContact.getMobile())) {
                            mLists.add(new ViewEntry(fieldItem.getShowName(), mContact.getMobile(), 1, fieldItem.getSort()));
                        }

                        break;

                    case BIND_MOBILE:

                        // formatMobile is called with false for the displayed text and with true
                        // for the second value stored in the entry; an empty display text skips
                        // the row.
                        String mobile = CountryData.formatMobile(mContact.getCountryCode(), mContact.getBindMobile(), false);

                        if (!TextUtils.isEmpty(mobile)) {
                            String fullMobile = CountryData.formatMobile(mContact.getCountryCode(), mContact.getBindMobile(), true);
                            mLists.add(new ViewEntry(fieldItem.getShowName(), mobile, fullMobile, 8, fieldItem.getSort()));
                        }

                        break;

                    case POSITION:

                        if (!TextUtils.isEmpty(mContact.getPosition())) {
                            mLists.add(new ViewEntry(fieldItem.getShowName(), mContact.getPosition(), 4, fieldItem.getSort()));
                        }

                        break;

                    case JOBNO:
                        if (!TextUtils.isEmpty(mContact.getJobNo())) {
                            mLists.add(new ViewEntry(fieldItem.getShowName(), mContact.getJobNo(), 4, fieldItem.getSort()));
                        }

                        break;

                    case NOTE:

                        if (!TextUtils.isEmpty(mContact.getNote())) {
                            mLists.add(new ViewEntry(fieldItem.getShowName(), mContact.getNote(), 4, fieldItem.getSort()));
                        }

                        break;

                    default:
                        break;

                }

            }

            // A separator goes before the signature only when the list is non-empty and its last
            // row isn't already a separator, which avoids two separators in a row. The signature
            // also fills the header remark line.
            if (!TextUtils.isEmpty(mContact.getSign())) {
                if (!mLists.isEmpty() && mLists.get(mLists.size() - 1).getViewTpe() != 0)
                    mLists.add(new ViewEntry(null, null, 0, 0));
                mLists.add(new ViewEntry(getString(R.string.profile_card_sign), mContact.getSign(), 7, 1000));
                mTvRemark.setText(mContact.getSign());
                mTvRemark.setVisibility(View.VISIBLE);
            } else {
                mTvRemark.setText("");
                mTvRemark.setVisibility(View.GONE);
            }

            // Removes a trailing separator, for example when the isFix 2 separator was added but
            // every field after it was empty or hidden.
            if (mLists.size() > 0 && mLists.get(mLists.size() - 1).getViewTpe() == 0) {
                mLists.remove(mLists.size() - 1);
            }
        } else {
            // Without visibility info, and when the card isn't the current user's own, the rows
            // stay cleared and no filtering or follow-up request runs.
            return;
        }

        // The leader row fetched by an earlier getDuty is reinserted right after the first
        // department row, because mLists was cleared above. Any exception here is printed and the
        // method continues to filterList.
        try {
            if (entry != null) {
                int size = mLists.size();
                for (int i = 0; i < size; i++) {
                    String title = mLists.get(i).getTitle();
                    String value = mLists.get(i).getValue();
                    if (((TextUtils.isEmpty(title) && TextUtils.isEmpty(value)) ||
                            (!title.contains(getString(R.string.profile_card_depart)) && !value.contains(getString(R.string.profile_card_depart))))) {
                        continue;
                    }
                    // 直属领导插在部门之后
                    int distance = i + 1;
                    if (!mLists.contains(entry)) {
                        mLists.add(distance, entry);
                    }
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each rebuild reaches this point and issues the VIP, friendship or permission and leader
        // requests again.
        filterList();
        checkVipSetting();
        getLeader();
    }

    /**
     * Builds the display list in a fixed label order. Each empty label adds a separator, and each
     * other label takes only the first mLists row whose title equals it exactly. Rows with other
     * titles, such as name or signature, never reach the adapter. For example, rows titled
     * position and job number give separator, position, separator, job number.
     */
    private void filterList() {
        mFilterLists.clear();
        String[] filters = new String[]{"", "部门", "职位", "直属领导", "", "工号", "短号", "座机电话", "邮箱"};
        for (int i = 0; i < filters.length; i++) {
            String current = filters[i];
            if ("".equals(current)) {
                mFilterLists.add(new ViewEntry(null, null, 0, 0));
            }

            for (ViewEntry entry : mLists) {
                if (current.equals(entry.getTitle())) {
                    mFilterLists.add(entry);
                    break;
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Copies the contact's email to the clipboard and confirms with a toast; it does nothing
     * without a contact or an email.
     */
    protected void onEmailClicked() {
        if (mContact == null || TextUtils.isEmpty(mContact.getEmail())) {
            return;
        }

        ClipboardUtil.clipboardCopyText(getActivity(), mContact.getEmail());
        ToastUtil.show(getContext(), getString(R.string.profile_card_copy_email));
    }

    /**
     * For an active contact, an icon key listed in the app's avatar-mapping JSON is replaced by
     * its mapped value, and any other icon is shown as stored. An inactive contact shows a fixed
     * drawable URI.
     */
    protected void onIconClicked() {
        if (mContact != null) {
            //Avatar(头像)的处理
            if (mContact.isActive()) {
                JSONObject jsonObject = JSONObject.parseObject(AppConfig.getAvatarMapping());
                if (jsonObject.containsKey(mContact.getIcon())) {
                    ShowHeadImageActivity.start(getActivity(), jsonObject.getString(mContact.getIcon()), false);

                } else {

                    ShowHeadImageActivity.start(getActivity(), mContact.getIcon(), false);
                }
            } else {
                ShowHeadImageActivity.start(getActivity(), "drawable://2130837773", false);
            }
        }
    }

    /**
     * Opens a one-to-one session with mAcount; the clear-history flag is forwarded from the host
     * intent and defaults to false.
     */
    protected void onSendBtnClick() {
        SessionHelper.startP2PSession(getActivity(), mAcount, getActivity().getIntent().getBooleanExtra("EXTRA_P2P_CLEAR_HISTORY", false));
    }

    /**
     * Returns an empty string when no contact is loaded, so callers can test it with
     * TextUtils.isEmpty.
     */
    protected String getEmail() {
        if (mContact != null)
            return mContact.getEmail();
        return "";
    }

    /**
     * Refetches when the contact isn't cached, has no job number, has optTag 0, or was last
     * updated more than an hour ago; the reply arrives as a remote event that rebuilds the card.
     */
    protected void updateData() {

        // 获取最新的数据
        if (mContact == null || TextUtils.isEmpty(mContact.getJobNo()) || mContact.getOptTag() == 0 || needUpdate(mContact.getUpdateTag())) {
            requestUpdate();
        }
    }

    /**
     * Only one argument is set: the user id slot for active contacts and the contact id slot
     * otherwise. Before any successful fill, isUserId is false and mAcount is null, so both
     * arguments are null.
     */
    private void requestUpdate() {

        FNHttpClient.getUserInfo(isUserId ? mAcount : null, !isUserId ? mAcount : null);
    }

    /**
     * The check is strictly greater than one hour. For example, a tag 7,200,000 ms old exceeds
     * 3,600,000 and returns true, while exactly 3,600,000 ms returns false.
     */
    private boolean needUpdate(final long updateTag) {
        return (System.currentTimeMillis() - updateTag) > DateUtils.HOUR_IN_MILLIS;
    }

    /**
     * Every click, including back, is ignored while no contact is loaded.
     */
    @Override
    public void onClick(View v) {

        if (mContact == null) {
            return;
        }

        switch (v.getId()) {

            case R.id.right_btn:
                if (mContact != null) {
                    CardMoreActivity.start(getContext(), mContact.getGuid());
                }
                break;
            case R.id.iv_back: {
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            }
            case R.id.tv_set_contact: {
                if (mContact == null) {
                    return;
                }
                if (NetworkUtils.isNetworkAvailable(getActivity())) {
                    LoadingDialog.show(getActivity(), "", true);
                    mTvSetContact.getText().toString();
                    // A true tag (already frequent) sends 2 and a false tag sends 1. The loading
                    // dialog stays up until the matching 2075 response hides it.
                    mFNHttpsTrans = FNHttpClient.setFrequentContact(mContact.getGuid(), (Boolean) mTvSetContact.getTag() ? 2 : 1);
                } else {
                    ToastUtil.show(getActivity(), R.string.net_broken2);
                }

                // The sheet is dismissed whether or not the request was sent.
                if (mBottomDialog != null) {
                    mBottomDialog.dismiss();
                }

                break;
            }
            case R.id.tv_delete_friend:
                if (mBottomDialog != null) {
                    mBottomDialog.dismiss();
                }
                requestDeleteFriend();
                break;

            case R.id.card_head_img:
                onIconClicked();
                break;

            case R.id.card_email:
                onEmailClicked();
                break;

            case R.id.btn_send_email:
                onSendEmailBtnClick();
                break;

            // Looks up the first row titled as work phone in mLists and asks for confirmation
            // before dialing; without such a row, or with an empty value, a toast is shown
            // instead.
            case R.id.btn_send_phone: {
                ViewEntry entry = null;
                for (ViewEntry viewEntry : mLists) {
                    if ("工作电话".equals(viewEntry.getTitle())) {
                        entry = viewEntry;
                        break;
                    }
                }
                if (entry != null && !TextUtils.isEmpty(entry.getValue())) {
                    showTotalPhoneDialog(getActivity(), entry.getValue(), entry);
                } else {
                    ToastUtil.show(getContext(), "对方暂无工作电话");
                }
                break;
            }
            // An active contact opens a chat; an inactive one gets an activation invite, whose
            // result comes back as remote code 2128.
            case R.id.btn_send:
                if (mContact != null) {
                    if (mContact.isActive()) {
                        onSendBtnClick();
                    } else {
                        inviteForActive();
                    }
                }

                break;
            case R.id.iv_more:

                if (mBottomDialog != null) {
                    mBottomDialog.show();
                }

                break;
            // This button exists only after the friend panel stub is inflated.
            case R.id.btn_add_friend:
                ApplyFriendActivity.start(getActivity(), mContact.getJobNo(), mContact.getUserId());

                break;
            default:
                break;
        }
    }

    /**
     * Three-way choice: an unknown VIP state is queried first, a VIP checks the existing
     * friendship, and anyone else checks communication permission.
     */
    protected void checkVipSetting() {
        // 判断是否为vip
        if (KyeApplication.getInstance().unKnowVip()) {
            getVip();
        } else if (KyeApplication.getInstance().isVip()) {
            requestFriend();
        } else {
            requestPermitCommunication();
        }
    }

    /**
     * Response code 1 is taken as VIP and any other code falls back to the permission check; a
     * failure stops the chain with no UI change.
     */
    private void getVip() {
        CommunicationApi.checkVip(new ResponseCallback() {
            @Override
            public void onResponse(Object o, int code, String message) {
                if (code == 1) {
                    requestFriend();
                } else {
                    requestPermitCommunication();
                }
            }

            @Override
            public void onFailure(int code, String message) {

            }
        });
    }

    /**
     * Queries the friend relation from the contact's job number to the current user's. flexInt1
     * equal to 1 reveals the delete entry and stores the record id in its tag for
     * requestDeleteFriend.
     */
    private void requestFriend() {
        if (mContact == null || TextUtils.isEmpty(mContact.getJobNo())) {
            return;
        }
        CommunicationApi.getFriendStatus(mContact.getJobNo(), AccountHelper.getJobNo(), new ResponseCallback() {
            @Override
            public void onResponse(Object o, int code, String message) {
                ApplyFriendStatusModel model = (ApplyFriendStatusModel) o;
                if (model != null && model.getFlexInt1() == 1) {
                    mTvDeletFriend.setVisibility(View.VISIBLE);
                    mTvDeletFriend.setTag(model.getId());
                }
            }

            @Override
            public void onFailure(int code, String message) {

            }
        });

    }

    /**
     * Sends the record id stored in the delete entry's tag. Response code 0 hides the entry, and
     * other codes or failures show the server message.
     */
    private void requestDeleteFriend() {
        HashMap<String, Object> reqMap = new HashMap<>();
        reqMap.put("id", mTvDeletFriend.getTag());
        RequestBuilder builder = RequestBuilder.create();
        builder.method = "kuasheng.ksEmployeeFriend.delete";
        RequestBuilder request = builder.withSession().addParams(reqMap);
        request.needAuth = true;
        request.responseType = ResponseType.RESULT_STRING;
        request.execute(new ResponseCallback() {
                    @Override
                    public void onResponse(Object o, int code, String message) {
                        if (code == 0) {
                            mTvDeletFriend.setVisibility(View.GONE);
                            ToastUtil.show(getActivity(), "删除成功");
                        } else {
                            ToastUtil.show(getActivity(), message);
                        }

                    }

                    @Override
                    public void onFailure(int code, String message) {
                        ToastUtil.show(getActivity(), message);
                    }
                });
    }

    /**
     * Sends the activation invite for this contact; its result is handled under remote code 2128.
     */
    private void inviteForActive() {
        FNHttpClient.inviteActive(mContact.getGuid());
    }


    /**
     * If the current user's own email is in the bound mail list, compose starts with the contact's
     * email as recipient; otherwise the binding dialog opens, and a successful bind resumes in
     * onActivityResult.
     */
    protected void onSendEmailBtnClick() {
        if (TextUtils.isEmpty(getEmail())) {
            return;
        }
        if (isBind()) {
            ArrayList<String> mails = new ArrayList<>();
            mails.add(getEmail());
            SendInlineEmailActivity.start(getContext(), mails);
        } else {
            showBindDialog();
        }
    }

    protected String getTitleString() {
        return "";
    }

    /**
     * After a successful bind, compose opens with the contact's email as the only recipient, the
     * same as the bound path in onSendEmailBtnClick.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_BIND_EMAIL && resultCode == Activity.RESULT_OK) {
            ArrayList<String> mails = new ArrayList<>();
            mails.add(getEmail());
            SendInlineEmailActivity.start(getContext(), mails);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getContainerId() {
        return R.id.fragment_container;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.profile_card_layout, container, false);
    }

    /**
     * The OK action starts the bind screen for a result through this fragment, so the result is
     * delivered to onActivityResult here; cancel does nothing.
     */
    private void showBindDialog() {

        ConfirmDialog.create(getActivity(), "",
                getString(R.string.inline_email_bo_bind_tip), getString(R.string.inline_email_goto_bind), getString(R.string.cancel), true,
                new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void doOkAction() {
                        InlineEmailBindActivity.startForResult(ProfileCardFragment.this, REQUEST_CODE_BIND_EMAIL);
                    }

                    @Override
                    public void doCancelAction() {

                    }
                }
        ).show();
    }

    /**
     * The preference holds a JSON array of bound addresses, with "[]" as default. The check is
     * made with the current user's email from the cache, not the contact's.
     */
    private boolean isBind() {
        String bindList = FNPreferences.BIND_INLINE_MAIL.getString("[]");
        List<String> binds = JSON.parseArray(bindList, String.class);
        return binds.contains(ContactsDataCache.getInstance().getEmailByUserId(AccountHelper.getUserId()));
    }

    /**
     * Runs on every scroll callback. Once the header name's window y is at or above the action
     * bar's height, the bar turns white with dark icons and shows the title; otherwise it is
     * transparent with white icons.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mContact == null) {
            return;
        }
        int[] location = new int[2];
        mTvName.getLocationInWindow(location);
        if (location[1] <= actionbar.getHeight()) {
            actionbar.setBackgroundColor(Color.WHITE);
            btnEdit.setTextColor(Color.BLACK);
            tvTitle.setVisibility(View.VISIBLE);
            ivBack.setImageResource(R.mipmap.kye_icon_back);
            btnSetOften.setBackground(getResources().getDrawable(R.drawable.selector_freq_user_black));
            ivMore.setImageDrawable(getResources().getDrawable(R.drawable.icon_more));
            ActivityHelper.setStatusBarColor(getActivity(), Color.WHITE);
        } else {
            actionbar.setBackgroundColor(Color.TRANSPARENT);
            btnEdit.setTextColor(Color.WHITE);
            tvTitle.setVisibility(View.INVISIBLE);
            ivBack.setImageResource(R.mipmap.kye_icon_back_white);
            btnSetOften.setBackground(getResources().getDrawable(R.drawable.selector_freq_user));
            ivMore.setImageDrawable(getResources().getDrawable(R.drawable.icon_more_white));
            ActivityHelper.setStatusBarColor(getActivity(), Color.TRANSPARENT);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    /**
     * Fetches the employee record by the contact's job number. A missing contact email is filled
     * from the record with a row titled to match the email label in filterList, and a non-empty
     * leader starts getDuty.
     */
    protected void getLeader() {
        if (mContact == null || TextUtils.isEmpty(mContact.getJobNo())) {
            return;
        }

        String jobNo = mContact.getJobNo();

        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onResponse(Object o, int code, String message) {
                try {
                    UserInfoV2 userInfoV2 = (UserInfoV2) o;
                    if (TextUtils.isEmpty(mContact.getEmail()) && !TextUtils.isEmpty(userInfoV2.getEmail())) {
                        mLists.add(new ViewEntry("邮箱", userInfoV2.getEmail(), 2, 0));
                        filterList();
                    }
                    if (userInfoV2 != null && !TextUtils.isEmpty(userInfoV2.getLeader())) {
                        getDuty(userInfoV2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String message) {

            }
        };

        RequestBuilder builder = RequestBuilder.create().withSession();
        builder.method = "hr.remoteEmployee.get";
        RequestBuilder request = builder.addParam("employeeNumber", jobNo);
        request.needAuth = true;
        request.showProgress = true;
        request.responseType = ResponseType.RESULT_JAVA_BEAN;
        request.resultClass = UserInfoV2.class;
        request.execute(callback);
    }

    /**
     * Fetches the leader's record by leader id and builds a leader row, using the company mobile
     * or, if that is empty, the private mobile. The row is stored in entry so later rebuilds can
     * reinsert it.
     */
    private void getDuty(UserInfoV2 userInfoV2) {
        String leader = userInfoV2.getLeaderId();
        ResponseCallback callback = new ResponseCallback() {

            @Override
            public void onResponse(Object o, int code, String message) {
                try {
                    UserInfoV2 userInfoV2 = (UserInfoV2) o;

                    if (!TextUtils.isEmpty(userInfoV2.getName())) {
                        int size = mLists.size();
                        for (int i = 0; i < size; i++) {
                            String title = mLists.get(i).getTitle();
                            String value = mLists.get(i).getValue();
                            // Skips rows until the first one whose title or value contains the
                            // department label; the leader goes immediately after that row.
                            if ((TextUtils.isEmpty(title) || !title.contains(getString(R.string.profile_card_depart)))
                                    && (TextUtils.isEmpty(value) || !value.contains(getString(R.string.profile_card_depart)))) {
                                continue;
                            }
                            final int insertAt = i + 1;
                            entry = new LeaderViewEntry("直属领导", userInfoV2.getName(), TextUtils.isEmpty(userInfoV2.getCompanyMobile()) ? userInfoV2.getPrivateMobile() : userInfoV2.getCompanyMobile(), userInfoV2.getEmployeeNumber(), 9, 11);
                            // The insertion is posted 10 ms later on a Handler for the current
                            // thread's looper. The contains check stops a duplicate if a rebuild
                            // has already reinserted the same entry.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (!mLists.contains(entry)) {
                                        mLists.add(insertAt, entry);
                                        filterList();
                                    }
                                }
                            }, 10);
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String message) {

            }
        };

        RequestBuilder builder = RequestBuilder.create().withSession();
        builder.method = "hr.remoteEmployee.get";
        RequestBuilder request = builder.addParam("id", leader);
        request.needAuth = true;
        request.showProgress = true;
        request.responseType = ResponseType.RESULT_JAVA_BEAN;
        request.resultClass = UserInfoV2.class;
        request.execute(callback);

    }

    /**
     * Reads the status bar dimension id by reflection from the platform's internal dimension
     * resources, then converts it to pixels. Any exception returns 0.
     */
    private int getStateBar() {
        Class<?> c = null;
        Object obj = null;
        Field field = null;
        int x = 0, statusBarHeight = 0;
        try {
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = getResources().getDimensionPixelSize(x);
            return statusBarHeight;
        } catch (Exception e1) {
            e1.printStackTrace();
            return statusBarHeight;
        }
    }

    /**
     * Shows a confirmation that the call will be monitored, with no cancel text. OK records the
     * number through the adapter before it dials the entry, and does nothing if the adapter is
     * null.
     */
    protected void showTotalPhoneDialog(Context context, final String phone, final ViewEntry entry) {

        ConfirmDialog.create(
                context,
                "",
                "拨打此号码将会被监控，是否继续拨打？",
                "继续",
                null,
                true,
                new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void doOkAction() {
                        if (adapter == null) {
                            return;
                        }
                        adapter.recordPhoneAction(phone);
                        adapter.callPhone(entry);
                    }

                    @Override
                    public void doCancelAction() {

                    }
                }
        ).show();
    }


    /**
     * A non-empty permission data list reveals the add-friend panel; an empty or null response, or
     * a failure, leaves it hidden.
     */
    private void requestPermitCommunication() {

        if (mContact == null || TextUtils.isEmpty(mContact.getJobNo())) {
            return;
        }
        CommunicationApi.checkCommunicationPermission(new ResponseCallback() {
            @Override
            public void onResponse(Object o, int code, String message) {
                CommunicationModel model = (CommunicationModel) o;
                if (model != null && model.getData() != null && model.getData().size() > 0) {
                    loadFriendNotice();
                }
            }

            @Override
            public void onFailure(int code, String message) {

            }
        },mContact.getJobNo());
    }

    /**
     * Making the stub visible inflates it the first time, which runs the inflate listener that
     * binds tvApplyFriend before the apply status is requested.
     */
    private void loadFriendNotice() {
        if (friendPanelView != null) {
            friendPanelView.setVisibility(View.VISIBLE);
        }
        requestFriendApply();
    }

    /**
     * Asks for the relation from the current user to the contact, the reverse of requestFriend's
     * direction, so it sees this user's own outgoing application.
     */
    private void requestFriendApply() {
        CommunicationApi.getFriendStatus(AccountHelper.getJobNo(), mContact.getJobNo(), new ResponseCallback() {
            @Override
            public void onResponse(Object o, int code, String message) {
                ApplyFriendStatusModel model = (ApplyFriendStatusModel) o;
                if (model != null && model.getFlexInt1() == 0) {//申请中
                    setAlreadyApply();
                }
            }

            @Override
            public void onFailure(int code, String message) {

            }
        });
    }

    /**
     * Null until the friend panel stub is inflated; set by the inflate listener registered in
     * initViews.
     */
    protected TextView tvApplyFriend;

    /**
     * Registration here is paired with unregister in onDestroy, so apply events reach this
     * fragment for its whole lifetime.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because it changes the apply button's views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApplyFriendEvent(ApplyFriendEvent event) {
        setAlreadyApply();
    }

    /**
     * Disables the apply button and shows a waiting message; before the panel is inflated this
     * does nothing.
     */
    private void setAlreadyApply() {
        if (tvApplyFriend != null) {
            tvApplyFriend.setEnabled(false);
            tvApplyFriend.setText("已申请，请等待对方验证通过");
        }
    }
}
