/*
 * Builds the rows of a contact profile card list, where each ViewEntry's view type picks the row
 * builder in getView: separators, spacers, title/value rows, email, department path, signature,
 * phone and leader rows. Phone rows show an 11-character number masked, and revealing, calling or
 * texting it first goes through a confirm dialog warning that the action is monitored. Confirming
 * posts a log request with the full number before the action runs. Leader rows start a request
 * that resolves the leader's account number into the shared contactId field, which that row's chat
 * button reads later.
 */
package im.yixin.b.qiye.module.contact.card;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrelia.im.application.KyeApplication;
import com.torrelia.im.network.network.RequestBuilder;
import com.torrelia.im.network.network.ResponseCallback;
import com.torrelia.im.network.network.ResponseType;
import com.sysarix.lib.util.StringUtils;

import im.yixin.b.qiye.common.ui.views.dialog.ConfirmDialog;
import com.torrelia.im.module.widget.dialog.ListDialog;
import im.yixin.b.qiye.common.util.TextLinkUtil;
import im.yixin.b.qiye.common.util.log.LogUtil;
import com.sysarix.kuasheng.common.kit.util.ClipboardUtil;
import com.sysarix.lib.util.DensityUtil;
import im.yixin.b.qiye.common.util.toast.ToastUtil;
import im.yixin.b.qiye.module.contact.DepartmentDataCache;
import im.yixin.b.qiye.module.contact.model.Contact;
import im.yixin.b.qiye.module.contact.model.Department;
import im.yixin.b.qiye.module.profile.ContactActionUtil;
import im.yixin.b.qiye.module.session.SessionHelper;
import im.yixin.qiye.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 个人信息卡数据适配
 */

public class ProfileCardAdapter extends BaseAdapter {

    /**
     * Stored as passed to the constructor, and getItems hands back this same reference; row order
     * and each row's view type come from it.
     */
    protected List<ViewEntry> mLists;

    public List<ViewEntry> getItems() {
        return mLists;
    }

    protected Context context;
    /**
     * Written only by the getcontactId response callback and read by the leader chat button. It is
     * one field for the whole adapter, so each leader row's request overwrites it with its own
     * result.
     */
    protected String contactId;
    private Contact contact;

    public ProfileCardAdapter(List<ViewEntry> lists, Context context) {
        mLists = lists;
        this.context = context;
    }

    /**
     * Prompts for revealing, calling and texting a number, passed as the message of
     * showTotalPhoneDialog; each warns the user that the action will be monitored.
     */
    protected String lookPhone = "查看此号码将会被监控，是否继续查看？";
    protected String takePhone = "拨打此号码将会被监控，是否继续拨打？";
    protected String sendMsg = "发送短信将会被监控，是否继续发送？";


    @Override
    public int getCount() {
        return mLists.size();
    }

    @Override
    public Object getItem(int i) {
        return mLists.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Must stay below getViewTypeCount, because ListView uses the type as an index into its
        // recycled-view pools.
        return mLists.get(position).getViewTpe();
    }

    @Override
    public int getViewTypeCount() {
        return ViewEntryType.getTypeCount();
    }

    @Override
    public boolean isEnabled(int position) {
        //空白间隔不能被点击
        return getItemViewType(position) != 5;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //看看当前数据是那种类型的
        int viewType = getItemViewType(position);
        // convertView is never reused: each case builds a fresh view, so every scroll re-inflates
        // rows. Types 1, 3 and 4 share the plain title/value layout, and any type not listed
        // throws.
        switch (viewType) {
            case 0:
                //分割线
                convertView = getSpliteView();
                break;
            case 1:
            case 3:
            case 4:
                //有两个文本框的，由标题和内容的
                convertView = getKeyValueView(position, parent);
                break;
            case 2:
                //需要携带邮件地址
                convertView = getEmailView(position, parent);
                break;
            case 6:
                //部门信息
                convertView = getDepartmentView(position, parent);
                break;
            case 7:
                //签名
                convertView = getSignView(position, parent);
                break;
            case 8:
                convertView = getNumberView(position, parent, true);
                break;
            case 9:
                convertView = getLeaderView(position, parent);
                break;
            case 5:
                //空数据，头像和分割线之间的间隔
                convertView = getEmptyView(position);
                break;
            default:
                throw new RuntimeException("ProfileCardAdapter  出错啦");
        }
        return convertView;
    }

    /**
     * 复制邮件地址
     */
    private View getEmailView(int position, ViewGroup parent) {
        // Reuses the title/value layout and adds a click handler, so email rows look like plain
        // rows but act on tap.
        View convertView = getKeyValueView(position, parent);
        final ViewEntry entry = mLists.get(position);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //复制到剪切版
                ClipboardUtil.clipboardCopyText(context, entry.getValue());
                // The copy happens before any mail app is looked up, so the address is on the
                // clipboard even when no client is found.
                ToastUtil.show(context, context.getString(R.string.profile_card_copy_email));
                //直接发邮件
                Context context = ProfileCardAdapter.this.context;
                // The bare mailto URI is used only to discover which apps handle email. The apps
                // are then opened through their launcher intents, so the address reaches them only
                // via the clipboard.
                String url = "mailto:";
                Uri uri = Uri.parse(url);
                List<Intent> targetIntents = new ArrayList<>();
                Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                PackageManager packageManager = context.getPackageManager();
                List<ResolveInfo> resInfos = packageManager.queryIntentActivities(intent, 0);
                if (!resInfos.isEmpty()) {
                    List<String> packageNames = new ArrayList<>();
                    for (ResolveInfo resInfo : resInfos) {
                        String packageName = resInfo.activityInfo.packageName;
                        // One app may register several activities for SENDTO, so packages are
                        // de-duplicated to list each app once.
                        if (!packageNames.contains(packageName)) {
                            packageNames.add(packageName);
                            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
                            if (launchIntent != null) {
                                targetIntents.add(launchIntent);
                            }
                        }
                    }
                }
                if (!targetIntents.isEmpty()) {
                    // The chooser needs one target intent, so the first launch intent is taken out
                    // and the rest go in EXTRA_INITIAL_INTENTS. For example, three mail apps give
                    // one target plus two extra entries, and all three are shown.
                    Intent chooserIntent = Intent.createChooser(targetIntents.remove(0), "选择邮箱");
                    if (chooserIntent != null) {
                        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetIntents.toArray(new Parcelable[]{}));
                        context.startActivity(chooserIntent);
                    } else {
                        ToastUtil.show(context, "没有找到可用的邮件客户端");
                    }
                } else {
                    ToastUtil.show(context, "没有找到可用的邮件客户端");
                }
            }
        });
        return convertView;
    }


    /**
     * 部门信息
     */
    protected View getDepartmentView(int position, ViewGroup parent) {
        // The cast assumes every type-6 entry is a DepartmentViewEntry; any other entry class
        // throws ClassCastException here.
        DepartmentViewEntry entry = (DepartmentViewEntry) mLists.get(position);
        View convertView = getDepartmentLayout(parent);

        final HorizontalScrollView scrollView = (HorizontalScrollView) convertView.findViewById(R.id.scroll_content);
        LinearLayout depContent = (LinearLayout) convertView.findViewById(R.id.depart_content);

        Contact.DepInfo depInfo = entry.getDepInfo();
        // The list is walked from its last index down to 0, and an arrow follows every name except
        // the one at index 0. For example, [A, B, C] is shown as C > B > A.
        List<Department> superDepartments = DepartmentDataCache.getInstance().getSuperDepartments(depInfo.getDepId());

        for (int index = superDepartments.size() - 1; index >= 0; index--) {
            TextView textView = new TextView(context);
            textView.setText(superDepartments.get(index).getName());
            depContent.addView(textView);
            if (index != 0) {
                ImageView imageView = new ImageView(context);
                imageView.setImageResource(R.drawable.list_next);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.rightMargin = DensityUtil.dip2px(10f);
                params.leftMargin = DensityUtil.dip2px(10f);
                //绘制箭头
                depContent.addView(imageView, params);
            }
        }
        //让滚动总是在最右边
        scrollView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(scrollView.getChildAt(0).getMeasuredWidth() - scrollView.getWidth(), 0);
            }
        });
        updateLine(convertView, position);
        return convertView;
    }

    /**
     * 绘制一个空的间隔
     * 用来分割
     */
    private View getEmptyView(int position) {
        //得到对应的数据
        ViewEntry viewEntry = mLists.get(position);
        // Spacer rows do not call updateLine, so their layout is not required to contain the line
        // views.
        View emptyView = View.inflate(context, R.layout.profile_card_empty, null);
        View emptyLine = emptyView.findViewById(R.id.empty_view);
        return emptyView;
    }

    /**
     * 构造一个分割view
     *
     * @return 分割view
     */
    public View getSpliteView() {
        return View.inflate(context, R.layout.profile_card_splite, null);
    }


    /**
     * 构造部门的布局
     *
     * @return 部门的view
     */
    public View getDepartmentLayout(ViewGroup parent) {
        // Inflating against parent without attaching lets the parent's layout params apply while
        // ListView attaches the view itself.
        return LayoutInflater.from(context).inflate(R.layout.profile_card_department, parent, false);
    }

    /**
     * 根据文本框的个数,构建对应的view
     */
    public View getKeyValueView(int position, ViewGroup parent) {
        //第几个位置
        ViewEntry entry = mLists.get(position);
        View contentView = LayoutInflater.from(context).inflate(R.layout.profile_card_value, parent, false);

        //标题
        TextView titleView = (TextView) contentView.findViewById(R.id.item_title);
        //内容
        TextView valueView = (TextView) contentView.findViewById(R.id.item_desc);
        ContactActionUtil.limitLines(valueView, 5);
        titleView.setText(entry.getTitle());
        valueView.setText(entry.getValue());

        //更新线显示
        updateLine(contentView, position);

        return contentView;
    }

    @NonNull
    private String getTitle(String key) {
        if (key.length() == 1) {
            //填充
            key = key + "　　　";
        } else if (key.length() == 2) {
            key = key.substring(0, 1) + "　" + key.substring(1, 2) + "　";
        } else if (key.length() == 3) {
            key = key + "　";
        }
        return key;
    }

    /**
     * 签名档
     */
    public View getSignView(int position, ViewGroup parent) {
        //第几个位置
        ViewEntry entry = mLists.get(position);
        View contentView = LayoutInflater.from(context).inflate(R.layout.profile_card_sign, parent, false);

        //标题
        TextView titleView = (TextView) contentView.findViewById(R.id.item_title);
        //内容
        TextView valueView = (TextView) contentView.findViewById(R.id.item_desc);
        ContactActionUtil.limitLines(valueView, 5);
        titleView.setText(entry.getTitle());
        // Wrapped in a SpannableString so TextLinkUtil.addLinks has a spannable text to attach
        // link spans to.
        valueView.setText(TextLinkUtil.addLinks(context, new SpannableString(entry.getValue())));

        //更新线显示
        updateLine(contentView, position);

        return contentView;
    }

    /**
     * 手机号的view
     */
    public View getNumberView(int position, ViewGroup parent, boolean isLong) {
        //第几个位置
        final ViewEntry entry = mLists.get(position);
        final View contentView = LayoutInflater.from(context).inflate(R.layout.profile_card_phone, parent, false);
        //标题
        TextView titleView = (TextView) contentView.findViewById(R.id.item_title);
        //内容
        final TextView valueView = (TextView) contentView.findViewById(R.id.item_desc);
        //消息按钮
        ImageView msgImg = (ImageView) contentView.findViewById(R.id.iv_msg);
        //电话按钮
        ImageView callImg = (ImageView) contentView.findViewById(R.id.iv_phone);
        //电话号码
        final String phoneNumber = entry.getValue();
        String fullPhoneNumber = "";


        // encryptionPhoneNum returns "" for any length other than 11, so the fallback below then
        // shows the raw number. For example, "13812345678" is shown as "138****5678", while a
        // 7-digit number is shown unmasked.
        if (!StringUtils.isEmpty(phoneNumber)) {
            fullPhoneNumber = encryptionPhoneNum(phoneNumber);
        }

        titleView.setText(entry.getTitle());

        valueView.setText(fullPhoneNumber.length() > 0 ? fullPhoneNumber : phoneNumber);
        callImg.setBackgroundResource(R.drawable.ic_call_phone);
        valueView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action depends on the text currently displayed. While it still contains
                // "****", a tap asks to reveal the number (type 0). Once it has been revealed, the
                // same tap asks to call it (type 1).
                String currentPhone = valueView.getText().toString().trim();
                //带*显示的电话
                if (!StringUtils.isEmpty((Object) currentPhone) && currentPhone.contains("****")) {
                    showTotalPhoneDialog(context, valueView, phoneNumber, lookPhone, 0, entry);
                } else {
                    showTotalPhoneDialog(context, valueView, phoneNumber, takePhone, 1, entry);
                }

            }
        });

        callImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTotalPhoneDialog(context, valueView, phoneNumber, takePhone, 1, entry);
            }
        });
        msgImg.setBackgroundResource(R.drawable.ic_send_msg);
        msgImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTotalPhoneDialog(context, valueView, phoneNumber, sendMsg, 2, entry);
            }
        });
        //点击弹出电话菜单
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPhoneMenu(entry);
            }
        });
        updateLine(contentView, position);
        return contentView;
    }

    /**
     * 直属领导
     *
     * @return 直属领导的view
     */
    public View getLeaderView(int position, ViewGroup parent) {
        //第几个位置
        LeaderViewEntry entry = (LeaderViewEntry) mLists.get(position);
        View contentView = LayoutInflater.from(context).inflate(R.layout.profile_card_leader, parent, false);
        //标题
        TextView titleView = (TextView) contentView.findViewById(R.id.item_title);
        //电话全号码
        contentView.findViewById(R.id.item_phone);
        //内容
        final TextView valueView = (TextView) contentView.findViewById(R.id.item_desc);
        //消息按钮
        ImageView msgImg = (ImageView) contentView.findViewById(R.id.iv_msg);
        //电话按钮
        ImageView callImg = (ImageView) contentView.findViewById(R.id.iv_phone);
        //电话号码
        String phoneNumber = entry.getExtValue();
        //名字
        String name = entry.getValue();
        //人事号
        String iaaNum = entry.getAcount();

        valueView.setText(name);
        if (!StringUtils.isEmpty(phoneNumber)) {
            encryptionPhoneNum(phoneNumber);
        }

        titleView.setText(entry.getTitle());


        callImg.setBackgroundResource(R.drawable.ic_call_phone);
        msgImg.setBackgroundResource(R.drawable.ic_chat);
        msgImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // contactId stays empty until the lookup response arrives, so a tap before then,
                // or after a failed lookup, only shows a toast.
                if (!TextUtils.isEmpty(contactId)) {

                    SessionHelper.startP2PSession(context, contactId, true);
                } else {
                    ToastUtil.show(context, "无法进入聊天");
                }
            }
        });

        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        updateLine(contentView, position);

        // Because getView always builds fresh views, this lookup request is sent again each time
        // the leader row is rebuilt.
        getcontactId(iaaNum);

        return contentView;
    }


    /**
     * Prefers extValue and falls back to value, which holds the number itself for ordinary phone
     * rows.
     */
    public void callPhone(ViewEntry entry) {

        String phoneNumber = entry.getExtValue();

        phoneNumber = (TextUtils.isEmpty(phoneNumber) ? entry.getValue() : phoneNumber);

        ContactActionUtil.dial(context, phoneNumber);
    }

    private void sendMsg(ViewEntry entry) {
        String phoneNumber = entry.getExtValue();

        phoneNumber = (TextUtils.isEmpty(phoneNumber) ? entry.getValue() : phoneNumber);
        Context context = this.context;
        // An empty number does nothing. A failure to start the SMS activity, such as no app
        // handling smsto, is caught and shown as a toast.
        if (!TextUtils.isEmpty(phoneNumber)) {
            phoneNumber = phoneNumber.trim();
            try {
                Intent sendIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("smsto:" + phoneNumber));
                context.startActivity(sendIntent);
            } catch (Exception e) {
                ToastUtil.show(context, "发短信失败");
            }
        }

    }

    /**
     * type selects the confirmed action: 0 replaces view's text with the full phone, 1 calls, 2
     * texts. view is used only for type 0, so callers may pass null for types 1 and 2 but never
     * for 0.
     */
    protected void showTotalPhoneDialog(Context context, final TextView view, final String phone, String msg, final int type, final ViewEntry entry) {
        ConfirmDialog.create(context, "", msg, "继续", null, true, new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void doOkAction() {
                //记录
                recordPhoneAction(phone);

                switch (type) {
                    case 0:
                        view.setText(phone);
                        break;
                    case 1:
                        if (entry != null) {
                            callPhone(entry);
                        }
                        break;
                    case 2:
                        if (entry != null) {
                            sendMsg(entry);
                        }
                        break;
                }
            }

            @Override
            public void doCancelAction() {
            }
        }).show();

    }

    public void recordPhoneAction(String fullPhoneNum) {
        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onResponse(Object response, int errorCode, String errorMsg) {
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
            }
        };
        // Posts a sensitive-field view log holding the full number together with the signed-in
        // user's employee number and name. It is sent encrypted, with a loading indicator, and its
        // string response is discarded.
        RequestBuilder builder = RequestBuilder.create().init();
        builder.url = "syslog.sensitiveFieldViewLog.add";
        builder = builder.addParam("fieldName", "phone")
                .addParam("fieldContent", fullPhoneNum)
                .addParam("dataId", KyeApplication.getInstance().getUserInfoV2().getEmployeeNumber())
                .addParam("moduleCode", "iaa_address_book")
                .addParam("businessNo", KyeApplication.getInstance().getUserInfoV2().getName());
        builder.encrypt = true;
        builder.showLoading = true;
        builder.responseType = ResponseType.RESULT_STRING;
        builder.execute(callback);
    }

    protected String encryptionPhoneNum(String phoneNumber) {
        String encryptionPhone = "";
        // Hides the fourth to seventh characters of an 11-character number. Any other length
        // returns "", which callers treat as "no mask".
        if (phoneNumber.length() == 11) {
            //只遮盖第4到第7位
            encryptionPhone = phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7);
        }

        return encryptionPhone;
    }

    protected void showPhoneMenu(final ViewEntry entry) {
        List<String> items = new ArrayList<>();
        items.add("呼叫");
        items.add("发短信");
        items.add("复制");
        items.add("取消");
        // The list position matches the items above: 0 call, 1 text, 2 copy. Position 3 has no
        // case in the switch, so it triggers no action.
        ListDialog dialog = new ListDialog(context, items, new ListDialog.OnButtonClickListener() {
            @Override
            public void onButtonClick(int position, String content) {
                //电话号码
                String phoneNumber = entry.getExtValue();
                phoneNumber = (TextUtils.isEmpty(phoneNumber) ? entry.getValue() : phoneNumber);
                switch (position) {
                    case 0:
                        // null is passed for the view because types 1 and 2 never use it.
                        showTotalPhoneDialog(context, null, phoneNumber, takePhone, 1, entry);
                        break;
                    case 1:
                        showTotalPhoneDialog(context, null, phoneNumber, sendMsg, 2, entry);
                        break;
                    case 2:
                        //设置剪切版
                        try {
                            // The copy runs inside try/catch, so a clipboard failure is only
                            // logged and the success toast is skipped.
                            ClipboardUtil.clipboardCopyText(context, phoneNumber);
                            ToastUtil.show(context, "已复制到剪贴板");
                        } catch (Exception e) {
                            LogUtil.e("clipboard", "clipboard paste error:" + e.getMessage());
                        }
                        break;
                }
            }
        });
        dialog.show();
    }

    /**
     * 由于需要显示长线支持不同和显示间隔线，那就需要设计成更新线显示
     *
     * @param convertView 父layout view
     * @param position    当前的位置
     */
    protected void updateLine(View convertView, int position) {
        View fullLineView = convertView.findViewById(R.id.full_line);
        View marginLineView = convertView.findViewById(R.id.margin_line);
        //当前数据等于或者总数-1那就是最后一个
        int itemCount = getCount();
        int nextIndex = position + 1;
        if (itemCount == nextIndex) {
            fullLineView.setVisibility(View.VISIBLE);
            marginLineView.setVisibility(View.GONE);
        } else {
            fullLineView.setVisibility(View.GONE);
            //看看下一个是不是分割线
            ViewEntry nextViewEntry = mLists.get(nextIndex);
            //是分割线就不能显示间隔线
            marginLineView.setVisibility(nextViewEntry.getViewTpe() == 0 ? View.GONE : View.VISIBLE);
        }
    }

    public void setContact(Contact contact) {
        this.contact = contact;
    }

    /**
     * Sends a one-element employeeNumberList and reads the result from response.data keyed by that
     * same id. optString stores "" when the key is missing, and a missing data object throws
     * inside the try, which is caught and printed. Nonzero error codes and failures leave
     * contactId unchanged.
     */
    protected void getcontactId(final String id) {
        final ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onResponse(Object response, int errorCode, String errorMsg) {
                if (errorCode == 0) {
                    try {

                        JSONObject data = new JSONObject(response.toString()).optJSONObject("data");

                        contactId = data.optString(id);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {

            }
        };

        List<String> list = new ArrayList<>();
        list.add(id);

        RequestBuilder builder = RequestBuilder.create().init();
        builder.url = "iaa.user.getOpenId";
        builder = builder.addParam("employeeNumberList", list);

        builder.encrypt = true;
        builder.showLoading = true;
        builder.responseType = ResponseType.RESULT_STRING;
        builder.execute(callback);
    }


}
