/*
 * Carries selector results between screens and expands chosen departments into person entries.
 * saveData stores a result Intent behind a soft reference; showConfirmDialog calls it on OK.
 * getData and the typed list getters read it back and fall back to empty values when nothing is
 * stored or it was reclaimed. getContactsContact walks the cached contact tree when a department
 * node exists, and otherwise the database tables recursively. It applies the Option filters and
 * may insert a leading marker entry. The count helpers size selections from tree nodes, and two
 * dialogs handle send confirmation and the contacts permission request.
 */
package im.yixin.b.qiye.module.selector;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.TextView;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import im.yixin.b.qiye.common.permision.PermisionActivity;
import im.yixin.b.qiye.common.ui.views.dialog.CommonDialog;
import im.yixin.b.qiye.common.ui.views.dialog.ConfirmDialog;
import im.yixin.b.qiye.common.util.sys.VersionUtil;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.model.dao.table.ContactTableHelper;
import im.yixin.b.qiye.module.contact.ContactsDataCache;
import im.yixin.b.qiye.module.contact.DepartmentDataCache;
import im.yixin.b.qiye.module.contact.IContact;
import im.yixin.b.qiye.module.contact.VisiblePermissionHelper;
import im.yixin.b.qiye.module.contact.item.ContactItem;
import im.yixin.b.qiye.module.contact.model.Contact;
import im.yixin.b.qiye.module.contact.model.ContactsContact;
import im.yixin.b.qiye.module.contact.model.DepartNumberContactsContact;
import im.yixin.b.qiye.module.contact.model.Department;
import im.yixin.b.qiye.module.contact.model.DepartmentContact;
import im.yixin.b.qiye.module.contact.model.SpecialContactsContact;
import im.yixin.b.qiye.module.contact.tree.ContactTreeCache;
import im.yixin.b.qiye.module.contact.tree.Node;
import im.yixin.qiye.R;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

public class SelectorHelper {
    /**
     * Only one result is held at a time, and the soft reference lets the VM reclaim the Intent
     * under memory pressure, so every reader must tolerate its loss.
     */
    private static SoftReference<Intent> dataCache;

    public static void saveData(Intent data) {
        dataCache = new SoftReference<>(data);
    }

    /**
     * Never returns null: a missing or reclaimed Intent yields a fresh empty Intent, so callers
     * can read extras without null checks.
     */
    public static Intent getData() {
        Intent data = dataCache == null ? null : dataCache.get();
        if (data == null) {
            return new Intent();
        }
        return data;
    }

    public static ArrayList<String> getDataIds() {
        return getData("RESULT_DATA_ID");
    }

    public static ArrayList<String> getDataNames() {
        return getData("RESULT_DATA_NAME");
    }

    /**
     * Reads the integer list stored under RESULT_DATA_TYPE and returns a new empty list when no
     * Intent is stored, it was reclaimed, or the extra is absent.
     */
    public static ArrayList<Integer> getDataTypes() {
        if (dataCache == null) {
            return new ArrayList<>();
        }

        Intent data = dataCache.get();
        if (data == null) {
            return new ArrayList<>();
        }

        ArrayList<Integer> result = data.getIntegerArrayListExtra("RESULT_DATA_TYPE");
        if (result == null) {
            result = new ArrayList<>();
        }
        return result;
    }

    /**
     * Shared by the id and name getters with the same empty-list fallback, so callers can iterate
     * the result without a null check.
     */
    private static ArrayList<String> getData(String key) {
        if (dataCache == null) {
            return new ArrayList<>();
        }

        Intent data = dataCache.get();
        if (data == null) {
            return new ArrayList<>();
        }

        ArrayList<String> result = data.getStringArrayListExtra(key);
        if (result == null) {
            result = new ArrayList<>();
        }

        return result;
    }

    /**
     * With a non-empty share path, OK shares that file to the current P2P session and returns no
     * data. Otherwise OK stores data in the soft cache and finishes with RESULT_OK and an empty
     * Intent, so the calling screen must read the selection through getData, not from the result
     * Intent.
     */
    public static void showConfirmDialog(final Activity activity,
                                         String hint, int contactSize, final Intent data) {
        createTransferConfirmDiolag(activity, "确定发送给：", hint, contactSize, true,
                new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void doOkAction() {
                        if (!TextUtils.isEmpty(AccountHelper.sharePath)) {
                            String sessionId = AccountHelper.getSessionId();
                            SelectorHandler.shareFile(activity, sessionId,
                                    SessionTypeEnum.P2P, AccountHelper.sharePath);
                        } else {
                            SelectorHelper.saveData(data);
                            activity.setResult(Activity.RESULT_OK, new Intent());
                            activity.finish();
                        }
                    }

                    @Override
                    public void doCancelAction() {
                    }
                }).show();
    }

    /**
     * Builds but does not show the dialog. Both buttons dismiss it before calling the listener,
     * and an empty title or message hides that area. The people-count suffix is applied in
     * onCreate, so it takes effect only when the dialog is shown.
     */
    public static CommonDialog createTransferConfirmDiolag(Context context, CharSequence title, final CharSequence message, final int count,
                                                           boolean cancelable, final ConfirmDialog.ConfirmDialogListener listener) {
        final CharSequence finalMessage = message;
        final CommonDialog dialog = new CommonDialog(context, R.layout.transfer_confirm_layout, R.style.dialog_default_style) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // A single recipient needs no count, so the message stays as set further down.
                if (count == 1) {
                    return;
                }
                // Example: count 3 gives the message followed by "(3人)", and the width of this
                // combined string decides the layout below.
                final String str = finalMessage + "(" + count + "人)";
                final TextView tv = (TextView) findViewById(R.id.easy_dialog_message_text_view);
                final TextView personCount = (TextView) findViewById(R.id.person_count);
                tv.setText(str);
                final float messageWitdth = tv.getPaint().measureText(str);
                // Runs on each layout pass of the text view. If the view is not wider than the
                // combined text, the count moves to its own person_count view and the message
                // shows alone. Otherwise the combined text stays in one view and person_count is
                // hidden.
                tv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (tv.getMeasuredWidth() <= messageWitdth) {
                            personCount.setText("(" + count + "人)");
                            personCount.setVisibility(View.VISIBLE);
                            tv.setText(finalMessage);
                        } else {
                            personCount.setVisibility(View.GONE);
                            tv.setText(str);
                        }
                    }
                });
            }
        };

        // ok button
        View.OnClickListener okListener = new View.OnClickListener() {
            // Dismissing first means the listener runs with the dialog already closed, which
            // matters when doOkAction finishes the activity, as in showConfirmDialog.
            public void onClick(View v) {
                dialog.dismiss();
                listener.doOkAction();
            }
        };

        // cancel button
        View.OnClickListener cancelListener = new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                listener.doCancelAction();
            }
        };

        if (TextUtils.isEmpty(title)) {
            dialog.setTitleVisible(false);
        } else {
            dialog.setTitle(title);
        }

        if (TextUtils.isEmpty(message)) {
            dialog.setMessageVisible(false);
        } else {
            dialog.setMessage(message);
        }

        dialog.addPositiveButton(context.getString(R.string.ok), okListener);
        dialog.addNegativeButton(context.getString(R.string.cancel), cancelListener);
        dialog.setCancelable(cancelable);

        return dialog;
    }

    /**
     * The dialog is not cancelable, so the user must tap one of its two buttons. Only btn_open
     * starts the READ_CONTACTS request, using code 107 from SelectorRequestCode.
     */
    public static void showRequestPermisonDialog(final Activity activity) {
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.request_read_contact_dialog);
        dialog.setCancelable(false);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);

        dialog.findViewById(R.id.btn_no_open).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.btn_open).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermisionActivity.requestPermision(activity, Manifest.permission.READ_CONTACTS, SelectorRequestCode.REQUEST_CODE_REQUEST_READ_CONTACT_PERMISION);
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * 6.0及以上未获取读取通讯录权限，可以去授权
     */
    public static boolean needShowRequestPermissionDialog(Activity activity) {
        // True only on API level M or later with READ_CONTACTS not granted, and then only when the
        // check result differs from -1 or the system reports that a rationale should be shown.
        return VersionUtil.isAtLeast(Build.VERSION_CODES.M)
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED
                && (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS) != -1
                || ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_CONTACTS));
    }

    /**
     * 获取最终的联系人
     *
     * @param src    原始的联系人列表
     * @param option 过滤选项
     * @return List<ContactsContact>
     */
    public static List<ContactsContact> getContactsContact(List<IContact> src, Option option) {
        // Every element of src is cast to DepartmentContact, so any other IContact type throws
        // ClassCastException. No de-duplication is done, so a person reached through two selected
        // departments appears twice.
        List<ContactsContact> result = new ArrayList<>();
        for (int load_i = 0; load_i < src.size(); load_i++) {
            DepartmentContact contact = ((DepartmentContact) src.get(load_i));
            Node depData = ContactTreeCache.getInstance().getNode(contact.getContactId());
            // Without a tree node, the department is expanded from the database, gated by the
            // visibility helper. With a node, only currentVisible 1 counts here, while nested
            // departments further down recurse when currentVisible is not 0.
            if (depData == null) {
                if (VisiblePermissionHelper.isDepartVisible(contact.getContactId())) {
                    fillContactsFromDep(contact.getContactId(), result, option);
                }
            } else {
                if (depData.getCurrentVisible() == 1) {
                    fillContactsFromDepNode(depData, result, option);
                }
            }
        }
        return result;
    }

    /**
     * 无树形管理的情况下填充从部门中得到的联系人，需要递归
     */
    private static void fillContactsFromDep(String id, List<ContactsContact> contacts, Option option) {
        // Members are read from the table for this department, and nodes with visible 0 are
        // skipped. Type 2 ids resolve through getContact and other ids through
        // getNotActiveContact; ids with no cached contact are dropped.
        List<Node> node = ContactTableHelper.getChildNodesByDepId(id);
        if (node != null && node.size() > 0) {
            for (int i = 0; i < node.size(); i++) {
                Node single = node.get(i);
                if (single.getVisible() == 0) { //不可见的情况下需要将成员剔除
                    continue;
                }
                Contact data;
                if (single.getType() == 2) {
                    data = ContactsDataCache.getInstance().getContact(single.getId());
                } else {
                    data = ContactsDataCache.getInstance().getNotActiveContact(single.getId());
                }

                if (data != null) {
                    ContactsContact contactsContact = null;
                    // Option type 65543 wraps entries as DepartNumberContactsContact; any other
                    // type uses plain ContactsContact, and the tree path makes the same choice.
                    if(option.type == 65543){
                        contactsContact = new DepartNumberContactsContact(data);
                    } else {
                        contactsContact =  new ContactsContact(data);
                    }
                    ContactItem cItem = new ContactItem(contactsContact, 1);

                    // Runs before the filters, so a contact that is later filtered out can still
                    // cause the marker entry to be inserted at the head.
                    checkPhoneInTelmeeting(contacts, option, data);

                    // A contact is added only when none of the three filters matches it, and a
                    // null filter never excludes anything.
                    if (option.itemFilter == null || !option.itemFilter.filter(cItem)) {
                        if ((option.itemSelectedDisabledFilter != null) && option.itemSelectedDisabledFilter.filter(cItem)) {

                        } else if (option.itemNotSelectDisableFilter != null && option.itemNotSelectDisableFilter.filter(cItem)) {

                        } else {
                            contacts.add(contactsContact);
                        }
                    }
                }
            }
        }

        // Child departments are expanded depth first after this department's members, into the
        // same list with the same option. Hidden child departments are skipped entirely.
        List<Department> departments = DepartmentDataCache.getInstance().getChildDepartments(id);
        if (departments != null && departments.size() > 0) {
            for (Department single : departments) {
                if (!VisiblePermissionHelper.isDepartVisible(single.getDeptId())) {
                    continue;
                }
                fillContactsFromDep(single.getDeptId(), contacts, option);
            }
        }
    }

    /**
     * 有部门树的情况下需要从树形节点获得联系人
     */
    private static void fillContactsFromDepNode(Node data, List<ContactsContact> contacts, Option option) {
        // Returns early on a null node or a null child list. Type 1 children are departments and
        // recurse when currentVisible is not 0. Any other child is skipped only when both the
        // parent's visible and the child's currentVisible are 0.
        if (data == null) {
            return;
        }

        List<Node> nodes = data.getChildNodes();
        if (nodes == null) {
            return;
        }
        int nodeSize = nodes.size();
        for (int i = 0; i < nodeSize; i++) {
            Node single = nodes.get(i);
            if (single.getType() == 1) { //部门
                if (single.getCurrentVisible() != 0) {
                    fillContactsFromDepNode(single, contacts, option);
                }
            } else {
                if (data.getVisible() == 0 && single.getCurrentVisible() == 0) {
                    continue;
                }
                Contact user = null;
                if (single.getType() == 2) {
                    user = ContactsDataCache.getInstance().getContact(single.getId());
                } else {
                    user = ContactsDataCache.getInstance().getNotActiveContact(single.getId());
                }
                if (user == null) {
                    continue;
                }
                ContactsContact contactsContact = null;
                if(option.type == 65543){
                    contactsContact = new DepartNumberContactsContact(user);
                } else {
                    contactsContact =  new ContactsContact(user);
                }

                ContactItem cItem = new ContactItem(contactsContact, 1);

                checkPhoneInTelmeeting(contacts, option, user);

                // Same exclusion rule as the table path: any matching filter drops the item, and a
                // null filter excludes nothing.
                if (option.itemFilter != null && option.itemFilter.filter(cItem)) { //在此过滤

                } else if (option.itemSelectedDisabledFilter != null && option.itemSelectedDisabledFilter.filter(cItem)) {

                } else if (option.itemNotSelectDisableFilter != null && option.itemNotSelectDisableFilter.filter(cItem)) {

                } else {
                    contacts.add(contactsContact);
                }
            }
        }
    }

    /**
     * Acts only for option type 65543. A contact with a bound mobile and country code "86" changes
     * nothing. Any other contact inserts one SpecialContactsContact at index 0 unless the head
     * already holds one, so repeated calls keep a single marker at the front.
     */
    private static void checkPhoneInTelmeeting(List<ContactsContact> contacts, Option option, Contact data) {
        if (option.type == 65543) { //需要添加号码
            if ((!TextUtils.isEmpty(data.getBindMobile()) && "86".equals(data.getCountryCode()))) {
                ;
            } else if (contacts.size() > 0 
                    ? !(contacts.get(0) instanceof SpecialContactsContact) : true) { //只有不是真实联系人的情况才去判断联系人是不是包含特殊联系人
                contacts.add(0, new SpecialContactsContact());
            }
        }
    }

    /**
     * 获取联系人的总数
     */
    public static int getContactsSize(List<IContact> src) {
        // A department entry adds its node's getChildUsersNum when the tree node exists and
        // currentVisible is not 0, and adds 0 otherwise, with no database fallback. Every other
        // entry counts 1. Example: a visible department of 5 users plus two people gives 7.
        int count = 0;
        for (int i = 0; i < src.size(); i++) {
            IContact model = src.get(i);
            if (model instanceof DepartmentContact) {
                DepartmentContact contact = (DepartmentContact) model;
                Node depData = ContactTreeCache.getInstance().getNode(contact.getContactId());
                if (depData != null && depData.getCurrentVisible() != 0) {
                    count += depData.getChildUsersNum();
                }
            } else {
                count++;
            }
        }
        return count;
    }

    /**
     * 得到单个的数量
     */
    public static int getContactSize(IContact src) {
        // Single-entry form of getContactsSize with the same rules: 1 for a non-department, the
        // node's user count for a visible department, and 0 when the node is absent or hidden.
        if (src instanceof DepartmentContact) {
            DepartmentContact contact = (DepartmentContact) src;
            Node depData = ContactTreeCache.getInstance().getNode(contact.getContactId());
            if (depData != null && depData.getCurrentVisible() != 0) {
                return depData.getChildUsersNum();
            } else {
                return 0;
            }
        } else {
            return 1;
        }
    }
}
