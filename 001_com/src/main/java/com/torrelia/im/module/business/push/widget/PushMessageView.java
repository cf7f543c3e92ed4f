/*
 * Draws one work-assistant push message card in a list row and opens its target when the detail
 * row is tapped. setData stores the AppAideInfo and the app type, then calls render. render
 * re-inflates the card and picks a parser by checking the mobile URL for the substring "form":
 * text without it is read as PushModel, and text with it as MobileUrlModel, whose form entries
 * each become one text row. If pushBean is set before render, a return-goods section is added. On
 * tap the URL is parsed again and either handed to PushActionHandler, with form messages marked
 * read, or opened in a web view after an app check.
 */
package com.torrelia.im.module.business.push.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.torrelia.im.R;
import com.torrelia.im.application.KyeApplication;
import com.torrelia.im.module.business.push.bean.PushBean;
import com.torrelia.im.module.business.push.handler.PushActionHandler;
import com.torrelia.im.module.business.push.model.PushModel;
import com.torrelia.im.module.business.push.util.PushUrlChecker;
import com.torrelia.im.network.network.ResponseCallback;
import com.torrelia.im.utils.UserInfoLoader;
import com.sysarix.lib.util.ToastUtils;
import com.orhanobut.logger.Logger;

import im.yixin.b.qiye.common.ui.views.dialog.ConfirmDialog;
import im.yixin.b.qiye.common.util.toast.ToastUtil;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.module.session.helper.AppAideChecker;
import im.yixin.b.qiye.module.session.helper.AppAideHelper;
import im.yixin.b.qiye.module.session.ui.adapter.MessageAdapter;
import im.yixin.b.qiye.module.team.helper.MessageReadHelper;
import im.yixin.b.qiye.module.webview.WebViewActivity;
import im.yixin.b.qiye.network.http.res.AppAideInfo;
import im.yixin.b.qiye.network.http.res.MobileUrlModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PushMessageView extends FrameLayout {

    /**
     * Card titles chosen by MobileUrlModel type: index 0 for type 0 and index 1 for type 1.
     */
    String[] titles = {"工作待办", "系统消息"};
    String[] messageTypes = {"OA申请-申请审批完成", "TIC系统-新任务通知"};

    private LayoutInflater inflater;
    private RelativeLayout titleBgLayout;
    private TextView titleText;
    private TextView statusText;
    private TextView contentText;
    private LinearLayout formLayout;
    RelativeLayout detailLayout;
    private TextView detailInfoText;
    ImageView detailArrow;
    RelativeLayout salesReturnLayout;
    TextView customerText;
    TextView orderIdText;

    /**
     * Must be set before render runs, because render reads its mobile URL directly; setData does
     * this.
     */
    public AppAideInfo appInfo;
    /**
     * Read only at render time. Set it before setData to show the return-goods section, or leave
     * it null to skip that section.
     */
    public PushBean pushBean;
    /**
     * Set only through setData and passed to AppAideChecker.check when the detail row is tapped.
     */
    private int appType;

    public PushModel pushModel;
    /**
     * Must be set before a form-format message is tapped, because the mark-read success callback
     * calls notifyDataSetChanged on it so the list redraws with the new read state.
     */
    public MessageAdapter adapter;

    public PushMessageView(@NonNull Context context) {
        this(context, null);
    }

    public PushMessageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PushMessageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflater = LayoutInflater.from(context);
    }

    /**
     * Rebuilds the whole card on each call. removeAllViews drops the previous card, and the newly
     * inflated layout means form rows and the click listener from an earlier render do not carry
     * over.
     */
    public final void render() {
        removeAllViews();
        // Inflated without a parent, so the card is attached only by the addView at the end of
        // render.
        View view = inflater.inflate(R.layout.view_push_instant_message, null);
        titleBgLayout = (RelativeLayout) view.findViewById(R.id.tv_workhelper_title_bg);
        titleText = (TextView) view.findViewById(R.id.tv_workhelper_title);
        statusText = (TextView) view.findViewById(R.id.tv_workhelper_status);
        contentText = (TextView) view.findViewById(R.id.tv_workhelper_content);
        formLayout = (LinearLayout) view.findViewById(R.id.ll_workhelper_form);
        detailLayout = (RelativeLayout) view.findViewById(R.id.rl_workhelper_detail_layout);
        detailInfoText = (TextView) view.findViewById(R.id.tv_workhelper_detail_info);
        detailArrow = (ImageView) view.findViewById(R.id.iv_workhelper_detail_arrow);
        //退货通知内容
        salesReturnLayout = (RelativeLayout) view.findViewById(R.id.rl_workhelper_salesreturn);
        customerText = (TextView) view.findViewById(R.id.tv_return_push_show_customer);
        orderIdText = (TextView) view.findViewById(R.id.tv_return_push_show_orederId);

        Gson gson = new Gson();
        MobileUrlModel appDefFormData = new MobileUrlModel();
        new PushModel();
        String url = appInfo.getMobileUrl();
        //不含form字段的为旧格式push消息
        boolean isOldFormat = !url.contains("form");
        if (isOldFormat) {
            // Only isClick is read from this model; the title, subtitle and body text come from
            // appInfo itself.
            PushModel model = gson.fromJson(url, PushModel.class);
            titleText.setText(appInfo.getHeadTitle());
            titleBgLayout.setBackground(ContextCompat.getDrawable(KyeApplication.getInstance(), R.drawable.workhelper_item_purple));
            statusText.setVisibility(GONE);
            contentText.setText(appInfo.getTitle());
            // The body goes into a single added row that is not set to single-line, so it can
            // wrap, unlike the form rows in the newer format.
            TextView textView = new TextView(KyeApplication.getInstance());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            textView.setTextColor(getResources().getColor(R.color.txt_gray_color));
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setText(appInfo.getContent());
            //动态添加消息内容
            formLayout.setVisibility(View.VISIBLE);
            formLayout.addView(textView);
            // In this format, isClick 0 hides the detail row completely; any other value shows it
            // and attaches the listener.
            if (model.getIsClick() == 0) {
                detailLayout.setVisibility(GONE);
            } else {
                detailLayout.setVisibility(VISIBLE);
                detailInfoText.setText("查看详情");
                setDetailClickListener();
            }
        } else {
            appDefFormData = gson.fromJson(url, MobileUrlModel.class);
            // Types other than 0 and 1 keep whatever title text the layout already holds.
            switch (appDefFormData.getType()) {
                case 0:
                    titleText.setText(titles[0]);
                    break;
                case 1:
                    titleText.setText(titles[1]);
                    break;
                default:
                    break;
            }

            if (TextUtils.isEmpty(appInfo.getTitle())) {
                contentText.setVisibility(GONE);
            } else {
                contentText.setVisibility(VISIBLE);
                contentText.setText(appInfo.getTitle());
                contentText.setSingleLine();
            }

            int titleBg;

            // Type 0 always gets one background. Other types get the gray background when isClick
            // is 0 and the blue one otherwise, so type 1 with isClick 0 ends up gray with the
            // darker text color.
            if (appDefFormData.getType() == 0) {
                titleBg = R.drawable.workhelper_item_yellow;
                titleText.setTextColor(getResources().getColor(R.color.color_global_bg));
            } else {
                if (appDefFormData.getIsClick() == 0) {
                    //不可点击，灰色
                    titleBg = R.drawable.workhelper_item_gray;
                    titleText.setTextColor(getResources().getColor(R.color.txt_black_color));
                } else {
                    //可点击，蓝色
                    titleBg = R.drawable.workhelper_item_blue;
                    titleText.setTextColor(getResources().getColor(R.color.color_global_bg));
                }
            }

            titleBgLayout.setBackground(ContextCompat.getDrawable(KyeApplication.getInstance(), titleBg));

            if (appDefFormData.getType() == 0) {
                //待办状态显示
                statusText.setVisibility(VISIBLE);
            } else {
                //系统状态不显示
                statusText.setVisibility(GONE);
            }

            //存储消息内容
            List<String> pushMes = new ArrayList<>();
            // When the form is already an ArrayList of maps, it is walked directly. Otherwise its
            // toString text is parsed again with fastjson as an array of objects, so that text has
            // to be a JSON array.
            if (appDefFormData.getForm() instanceof ArrayList) {
                ArrayList<Map<String, Object>> arrayList = (ArrayList<Map<String, Object>>) appDefFormData.getForm();
                for (Map<String, Object> map : arrayList) {
                    Set<Map.Entry<String, Object>> entries = map.entrySet();
                    for (Map.Entry<String, Object> entry : entries) {
                        String key = entry.getKey();
                        Object value = entry.getValue();
                        // Each key/value pair becomes one row, "key：value", using a full-width
                        // colon and following map iteration order. Example:
                        // [{"Dept":"Sales"},{"Status":"Done"}] gives two rows, "Dept：Sales" and
                        // "Status：Done".
                        pushMes.add(key + "：" + value);
                    }
                }
            } else {
                JSONArray jsonArray = JSONObject.parseArray(appDefFormData.getForm().toString());

                for (int i = 0; i < jsonArray.size(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    Set<Map.Entry<String, Object>> entries = jsonObject.getInnerMap().entrySet();
                    for (Map.Entry<String, Object> entry : entries) {
                        String key = entry.getKey();
                        Object value = entry.getValue();
                        //存储消息
                        pushMes.add(key + "：" + value);
                    }
                }
            }
            //如果有值则显示，无值则隐藏
            if (pushMes.size() > 0) {
                formLayout.setVisibility(View.VISIBLE);
                for (int i = 0; i < pushMes.size(); i++) {
                    //动态添加pushMes
                    TextView textView = new TextView((KyeApplication.getInstance()));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    textView.setSingleLine();
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    textView.setTextColor(getResources().getColor(R.color.txt_gray_color));
                    textView.setText(pushMes.get(i));
                    formLayout.addView(textView);
                }
            }
            //根据是否可查看详情判断
            if (appDefFormData.getIsClick() == 0) {
                //不显示ArrowView
                detailArrow.setVisibility(GONE);
                detailInfoText.setText("此消息详情请在ERP查看");
                detailLayout.setGravity(Gravity.CENTER);
            } else {
                //显示ArrowView
                detailArrow.setVisibility(View.VISIBLE);
                detailInfoText.setText("查看详情");
                detailLayout.setGravity(Gravity.END);
                setDetailClickListener();
            }
        }
        //退货通知内容
        if (pushBean != null) {
            if (TextUtils.isEmpty(pushBean.getPayCustomerShortName()) && TextUtils.isEmpty(pushBean.getWayBillNumber())) {
                salesReturnLayout.setVisibility(GONE);
            } else {
                salesReturnLayout.setVisibility(VISIBLE);
                if (!TextUtils.isEmpty(pushBean.getPayCustomerShortName())) {
                    customerText.setText(pushBean.getPayCustomerShortName());
                }
                if (!TextUtils.isEmpty(pushBean.getWayBillNumber())) {
                    //红色显示订单号
                    String hint = "<font color='#ff6666'>" + pushBean.getWayBillNumber() + "</font>" + getResources().getString(R.string.string_return_show_push_mes);
                    orderIdText.setText(Html.fromHtml(hint));
                }
            }
        }
        addView(view);
    }

    /**
     * Attached only to clickable messages, yet the listener parses appInfo again on each tap,
     * because the stored URL can change after render when the mark-read path rewrites it.
     */
    private void setDetailClickListener() {
        detailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap does nothing when appInfo or its URL is missing.
                if (appInfo != null && !TextUtils.isEmpty(appInfo.getMobileUrl())) {
                    //兼容旧格式的push消息
                    MobileUrlModel appDefFormData = new MobileUrlModel();
                    Gson gson = new Gson();
                    PushModel pushModel;
                    // Uses the same substring test as render, so a message is classified the same
                    // way in both places.
                    boolean isOldFormat = !appInfo.getMobileUrl().contains("form");
                    if (isOldFormat) {
                        //oldFormatData
                        pushModel = gson.fromJson(appInfo.getMobileUrl(), PushModel.class);
                        //首先判断是否可查看
                        if (pushModel.getIsClick() == 0) {
                            return;
                        }
                    } else {
                        appDefFormData = gson.fromJson(appInfo.getMobileUrl(), MobileUrlModel.class);
                        if (appDefFormData.getIsClick() == 0) {
                            //不可点击,直接返回
                            return;
                        }
                    }
                    //解析url
                    if (PushUrlChecker.isPushUrl(appInfo.getMobileUrl())) {
                        //使用现存的跳转方式
                        if (!UserInfoLoader.getInstance().loaded) {
                            UserInfoLoader.getInstance().load(null);
                            ToastUtils.show(KyeApplication.getInstance(), "获取用户信息异常，请检查工作应用是否运行正常");
                            return;
                        }
                        PushActionHandler.handle(appInfo);
                        //表格类型，设置未读消息状态为已读
                        if (!isOldFormat) {
                            // init runs before every markRead call, which sends the parsed
                            // messageId and the current user's employee number.
                            MessageReadHelper.init();
                            MessageReadHelper.markRead(appDefFormData.getMessageId(), KyeApplication.getInstance().getUserInfoV2().getEmployeeNumber(), new ResponseCallback() {
                                @Override
                                public final void onResponse(Object data, int resultCode, String errMsg) {
                                    Logger.d((Object) "设置未读消息状态为已读成功");
                                    //本地更新
                                    if (appInfo.getMobileUrl().contains("form")) {
                                        //setRead == 1
                                        MobileUrlModel urlReadModel = gson.fromJson(appInfo.getMobileUrl(), MobileUrlModel.class);
                                        urlReadModel.setRead(1);
                                        String jsonStr = gson.toJson(urlReadModel);
                                        appInfo.setMobileUrl(jsonStr);
                                    }
                                    adapter.notifyDataSetChanged();
                                }

                                @Override
                                public final void onFailure(int resultCode, String errMsg) {
                                    // Failure only shows the server message in a toast; the URL
                                    // and the read state stay unchanged.
                                    ToastUtil.show(AccountHelper.getContext(), errMsg);
                                }
                            });
                        }
                    } else {
                        KyeApplication app = KyeApplication.getInstance();
                        //app校验
                        AppAideChecker appAideChecker = new AppAideChecker();
                        // appStatus reports the state of appInfo's app id, and the checker uses it
                        // to call either onAppExist or onAppNotExist.
                        appAideChecker.check(new AppAideChecker.AppCheckCallback() {
                            @Override
                            public AppAideHelper.AppState appStatus() {
                                return AppAideHelper.getAppState(appInfo.getAppId());
                            }

                            @Override
                            public void onAppExist() {
                                // Opens the mobile URL in the web view using the application
                                // context.
                                WebViewActivity.startApp(app, appInfo.getMobileUrl(), true, appInfo.getAppId());
                            }

                            @Override
                            public void onAppNotExist(AppAideHelper.AppState appState) {
                                // Only the none and invisible states show a dialog; any other
                                // state reported here does nothing.
                                if (appState == AppAideHelper.AppState.none) {
                                    ConfirmDialog.show(app, null, "应用已下架，无法查看", "确定", true, null);
                                } else if (appState == AppAideHelper.AppState.invisible) {
                                    ConfirmDialog.show(app, null, app.getString(R.string.open_in_pc), "确定", true, null);
                                }
                            }
                        }, app, appType);
                    }
                }
            }
        });
    }

    /**
     * Entry point for each bind: stores the message and the app type and renders right away, so
     * pushBean must already be set if the return section is wanted.
     */
    public final void setData(AppAideInfo data, int type) {
        appInfo = data;
        appType = type;
        render();
    }
}
