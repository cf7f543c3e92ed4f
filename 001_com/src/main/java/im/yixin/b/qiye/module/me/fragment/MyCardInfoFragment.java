/*
 * Lists the signed-in user's profile fields for editing and sends each tap to the matching editor.
 * refreshItems builds the rows from the field config held in AppConfig and the cached contact. It
 * runs once from the local cache at startup and again whenever onReceiveRemote gets a user-info
 * fetch or update reply. Text fields open MyInfoEditActivity. Sex and date fields use in-place
 * pickers that send the update directly and show a loading dialog. The action 2011 reply dismisses
 * that dialog and reloads the contact.
 */
package im.yixin.b.qiye.module.me.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import im.yixin.b.qiye.common.config.app.AppConfig;
import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.fragment.TFragment;
import im.yixin.b.qiye.common.ui.views.dialog.ChoiceItem;
import im.yixin.b.qiye.common.ui.views.dialog.LoadingDialog;
import im.yixin.b.qiye.common.ui.views.dialog.OptionPickerDialog;
import im.yixin.qiye.common.ui.views.datepicker.DatePickerDialog2;
import im.yixin.b.qiye.common.util.date.DateFormatUtil;
import im.yixin.b.qiye.common.util.toast.ToastUtil;
import im.yixin.b.qiye.module.contact.ContactsDataCache;
import im.yixin.b.qiye.module.contact.DepartmentDataCache;
import im.yixin.b.qiye.module.contact.model.Contact;
import im.yixin.b.qiye.module.contact.model.Department;
import im.yixin.b.qiye.module.contact.model.FieldItem;
import im.yixin.b.qiye.module.login.activity.GetSmsAuthCodeActivity;
import im.yixin.b.qiye.module.profile.EditTypeEnum;
import im.yixin.b.qiye.module.profile.ItemEnum;
import im.yixin.b.qiye.module.me.adapter.ProfileAdapter;
import im.yixin.b.qiye.module.me.activity.MyInfoEditActivity;
import im.yixin.b.qiye.module.me.activity.ShowHeadImageActivity;
import im.yixin.b.qiye.module.profile.ProfileItem;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.network.http.FNHttpClient;
import im.yixin.b.qiye.network.http.code.HttpResHintUtils;
import im.yixin.b.qiye.network.http.req.UpdateUserInfoReqInfo;
import im.yixin.b.qiye.network.http.trans.GetUserInfoTrans;
import im.yixin.b.qiye.network.http.trans.UpdateUserInfoTrans;
import im.yixin.qiye.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 *  编辑我的资料
 */
public class MyCardInfoFragment extends TFragment implements AdapterView.OnItemClickListener {

    private ProfileAdapter adapter;

    private ListView listView;

    /**
     * refreshItems edits this list in place and then calls notifyDataSetChanged on the adapter
     * built over it.
     */
    private List<ProfileItem> items = new ArrayList<>();

    /**
     * Cached contact of the signed-in user, or null until the cache holds it. Both row building
     * and tap handling read values from it.
     */
    private Contact contact;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.my_card_info_edit_fragment, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        listView = findView(R.id.listview);
        adapter = new ProfileAdapter(getContext(), items);

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        // Shows whatever the local cache already has right away. The fetch below refreshes it, and
        // its reply comes back as remote action 2009.
        contact = ContactsDataCache.getInstance().getContactByUid(AccountHelper.getUid(), false, false);
        if (contact != null) {
            refreshItems();
        }
        FNHttpClient.getUserInfo(AccountHelper.getUid(), null);
    }

    /**
     * Re-reads the contact from the cache after the server reported new data, then rebuilds the
     * rows. refreshItems itself returns early on a null contact.
     */
    private void reloadContact() {
        contact = ContactsDataCache.getInstance().getContact(AccountHelper.getUid());
        refreshItems();
    }

    @Override
    public void onReceiveRemote(Remote remote) {
        switch (remote.action) {
            case 2009: // 获取个人信息
                // 获取个人信息失败
                if (!GetUserInfoTrans.isGetMyInfoSuccess(remote)) {
                    break;
                }
                reloadContact();
                break;
            case 2120:
                refreshItems();
                break;
            case 2011: // 修改个人信息
                // Closes the loading dialog opened by the sex or date picker in this fragment
                // before the reply is read.
                LoadingDialog.dismiss();
                UpdateUserInfoTrans updateUserInfoTrans = (UpdateUserInfoTrans) remote.getObject();
                HttpResHintUtils.showHint(getActivity(), updateUserInfoTrans);
                // On failure only the hint from showHint is shown and the rows stay as they were.
                if (updateUserInfoTrans.isSuccess()) {
                    ToastUtil.showToast(getActivity(), "修改成功");
                    reloadContact();
                }
                break;
        }
    }

    /**
     * Rebuilds the rows: one for each visible field the switch handles, with departments expanded
     * into one row per active department. It then adds a group row before the first field with
     * isFix 2, a group row if needed, the signature row and a trailing group row.
     */
    private void refreshItems() {
        if (contact == null) {
            return;
        }
        // Hands the adapter the same contact the rows are built from.
        adapter.contact = contact;
        items.clear();
        String field = AppConfig.getFieldConfig();
        // An empty field list returns here with the rows already cleared, so not even the
        // signature row is added.
        List<FieldItem> fieldItems = JSONArray.parseArray(field, FieldItem.class);
        if (fieldItems.size() == 0) {
            return;
        }
        Collections.sort(fieldItems);
        for (FieldItem fieldItem : fieldItems) {

            if (fieldItem.getIsShow() == 2) {//不可见
                continue;
            }
            ItemEnum itemEnum = ItemEnum.getEnum(fieldItem.getField());
            // A field with no matching ItemEnum is treated as a custom extension field and gets a
            // plain type-2 row, the same type as most named fields.
            if (itemEnum == null) {
                items.add(new ProfileItem(2, fieldItem, fieldItem.getSort()));
            } else {
                switch (itemEnum) {
                    case NAME: {
                        items.add(new ProfileItem(2, fieldItem, fieldItem.getSort()));
                        break;
                    }
                    case EMAIL: {
                        items.add(new ProfileItem(2, fieldItem, fieldItem.getSort()));
                        break;
                    }
                    case SEX: {
                        items.add(new ProfileItem(2, fieldItem, fieldItem.getSort()));
                        break;
                    }
                    case BIND_MOBILE: {
                        items.add(new ProfileItem(2, fieldItem, fieldItem.getSort()));
                        break;
                    }
                    case POSITION: {
                        items.add(new ProfileItem(2, fieldItem, fieldItem.getSort()));
                        break;
                    }
                    case MOBILE: {
                        items.add(new ProfileItem(2, fieldItem, fieldItem.getSort()));
                        break;
                    }
                    case JOBNO: {
                        items.add(new ProfileItem(2, fieldItem, fieldItem.getSort()));
                        break;
                    }
                    case NOTE: {
                        items.add(new ProfileItem(2, fieldItem, fieldItem.getSort()));
                        break;
                    }
                    case DEPARTMENT: {
                        // Adds one row per department membership, kept only when the department is
                        // in the cache with state 1 and the membership state is 1 or 5. Each row
                        // carries that department id.
                        List<Contact.DepInfo> depInfos = contact.getDepInfos();
                        if (depInfos != null) {
                            for (Contact.DepInfo depInfo : depInfos) {
                                Department department = DepartmentDataCache.getInstance().getDepartment(depInfo.getDepId());
                                if (department != null && department.getState() == 1 &&
                                        (depInfo.getState() == 1 || depInfo.getState() == 5)) {
                                    items.add(new ProfileItem(fieldItem, fieldItem.getSort(), depInfo.getDepId()));
                                }
                            }

                        }
                        break;
                    }

                    case ICON: {
                        // The icon row is the only row built with type 3.
                        items.add(new ProfileItem(3, fieldItem, fieldItem.getSort()));
                        break;
                    }

                }
            }
        }
        // Sorts the rows by ProfileItem's ordering, so the group-row search below sees them in
        // their final order.
        Collections.sort(items);
        boolean addedSystemGroup = false;
        // Puts a single group row before the first field with isFix 2. After the insert, i moves
        // on to that same field, now shifted right, so the inserted row with its null fieldItem is
        // never read. Example: rows [A, B(isFix 2), C] become [A, group, B, C].
        for (int i = 0; i < items.size(); i++) {
            FieldItem item = items.get(i).fieldItem;
            if (item.getIsFix() == 2 && !addedSystemGroup) {
                // 分组
                items.add(i, new ProfileItem(1, null, 0));
                addedSystemGroup = true;
            }
        }

        // If every field was skipped, items is empty and a group row is added.
        if (items.isEmpty() || items.get(items.size() - 1).type != 1) {
            // Makes sure a group row sits just before the signature row unless the list already
            // ends with one.
            items.add(new ProfileItem(1, null, 0));
        }
        // 签名
        items.add(new ProfileItem(5, null, Integer.MAX_VALUE));
        // A trailing group row closes the list.
        items.add(new ProfileItem(1, null, 0));
        adapter.notifyDataSetChanged();
    }

    /**
     * Tapping a row with no field item edits the signature. Fields with edit type 0 ignore the
     * tap. Fields without an ItemEnum are edited as extension fields, and the rest by their
     * ItemEnum.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FieldItem fieldItem = items.get(position).fieldItem;
        if (fieldItem == null) { // 签名
            MyInfoEditActivity.start(getActivity(), EditTypeEnum.SIGNITURE.getId(), contact.getSign());
            return;
        }
        if (fieldItem.getEditType() == 0) {//不可编辑
            return;
        }
        ItemEnum itemEnum = ItemEnum.getEnum(fieldItem.getField());
        if (itemEnum == null) {
            // Field type 3 is edited with a date picker that opens at the current time. The chosen
            // date is formatted with DateFormatUtil.dateFormat and sent as this extension field's
            // value, and the reply arrives as action 2011.
            if (fieldItem.getFieldType() == 3) {
                final long timestamp = System.currentTimeMillis();
                final String field = fieldItem.getField();
                final Calendar calendar = Calendar.getInstance(Locale.getDefault());
                calendar.setTimeInMillis(timestamp);

                ContextThemeWrapper wrapper = new ContextThemeWrapper(getActivity(), R.style.DatePickerTheme);
                DatePickerDialog2 dialog = new DatePickerDialog2(wrapper, getActivity().getString(R.string.op_select_date), calendar, new DatePickerDialog2.DatePickerListener() {
                    @Override
                    public void onSelectDateDone(Calendar calendar) {
                        Date date = calendar.getTime();
                        String dateStr = DateFormatUtil.dateFormat.format(date);
                        UpdateUserInfoReqInfo info = new UpdateUserInfoReqInfo();
                        info.setExtName(field);
                        info.setExtValue(dateStr);
                        FNHttpClient.updateUserInfo(info);
                        LoadingDialog.show(getContext(), "", true);
                    }
                });
                dialog.show();
                return;
            }
            // Sets up the single shared EXTENTION constant with this field's title, id and input
            // limits before the editor opens. Field types 1, 2 and 4 set input type 1, 2 and 0
            // with limits of 32, 64 and 64 characters.
            EditTypeEnum typeEnum = EditTypeEnum.EXTENTION;
            typeEnum.setTitle(fieldItem.getShowName());
            typeEnum.setId(fieldItem.getField());
            if (fieldItem.getFieldType() == 1) {//输入框，数字
                typeEnum.setInputType(1);
                typeEnum.setMaxChar(32);
            } else if (fieldItem.getFieldType() == 2) { //输入框，字符
                typeEnum.setInputType(2);
                typeEnum.setMaxChar(64);
            } else if (fieldItem.getFieldType() == 4) { //输入框，文本
                typeEnum.setInputType(0);
                typeEnum.setMaxChar(64);
            }
            String value = "";
            // The current value comes from the contact's extension JSON, keyed by field name. If
            // the key is missing, the editor opens with an empty value.
            JSONObject extObject = JSONObject.parseObject(contact.getExtField());
            if (extObject != null && extObject.containsKey(fieldItem.getField())) {
                value = extObject.getString(fieldItem.getField());
            }
            MyInfoEditActivity.start(getActivity(), typeEnum.getId(), value);
            return;
        }
        switch (itemEnum) {
            case NAME: {//名称
                MyInfoEditActivity.start(getActivity(), EditTypeEnum.NAME.getId(), contact.getName());
                break;
            }
            // There is no editor for email. The department, job-number and SIGN cases below also
            // just break and ignore the tap.
            case EMAIL: {//邮箱
                break;
            }
            case DEPARTMENT: {//部门
                break;
            }
            case SEX:
                // Offers two choices and preselects from the stored sex. A stored 1 selects index
                // 0, a 2 selects index 1, and anything else leaves nothing selected (-1).
                List<ChoiceItem> data = new ArrayList<>();
                ChoiceItem item1 = new ChoiceItem();
                ChoiceItem item2 = new ChoiceItem();
                item1.name = "男";
                item2.name = "女";
                data.add(item1);
                data.add(item2);
                int selectedIndex = -1;
                if (contact.getSex() == 1) {
                    selectedIndex = 0;
                } else if (contact.getSex() == 2) {
                    selectedIndex = 1;
                }
                OptionPickerDialog dialog = new OptionPickerDialog(getContext(), "性别", selectedIndex, data);
                dialog.listener = new OptionPickerDialog.OnItemSelectedListener() {
                    @Override
                    public void onSelected(ChoiceItem data, int index) {
                        UpdateUserInfoReqInfo info = new UpdateUserInfoReqInfo();
                        // Turns the chosen index back into the stored code, so choosing index 0
                        // sends sex 1 and index 1 sends sex 2.
                        info.setSex(index + 1);
                        FNHttpClient.updateUserInfo(info);
                        LoadingDialog.show(getContext(), "", true);
                    }
                };
                dialog.show();

                break;
            case BIND_MOBILE: {//手机绑定
                // Starts the SMS binding flow only when no mobile is bound yet. With a bound
                // mobile, the tap does nothing.
                if (TextUtils.isEmpty(contact.getBindMobile())) {
                    GetSmsAuthCodeActivity.start(getActivity(), GetSmsAuthCodeActivity.TYPE_BIND);
                }
                break;
            }
            case POSITION: {//职位
                MyInfoEditActivity.start(getActivity(), EditTypeEnum.JOP.getId(), contact.getPosition());
                break;
            }

            case MOBILE: {//手机号
                MyInfoEditActivity.start(getActivity(), EditTypeEnum.NUMBER.getId(), contact.getMobile());
                break;
            }
            case JOBNO: {//工号
                break;
            }
            case NOTE: {//备注
                MyInfoEditActivity.start(getActivity(), EditTypeEnum.NOTE.getId(), contact.getNote());
                break;
            }

            case ICON: {//头像
                ShowHeadImageActivity.start(getContext(), contact.getIcon(), true);
                break;
            }

            case SIGN: {//签名
                break;
            }
        }
    }

    @Override
    public int getContainerId() {
        return R.id.fragment_container;
    }
}
