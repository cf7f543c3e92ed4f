/*
 * Runs the bottom bar of a contact selector. It keeps two maps, keyed by contact id: one for
 * individual contacts and one for departments. These maps drive the count label and the confirm
 * button. On confirm, the selected departments are expanded into contacts and merged with the
 * directly picked ones without duplicates. The merged list is checked against the option's
 * min/max, possibly confirmed in a dialog, and then either handed to SelectorHandler or saved via
 * SelectorHelper before the activity finishes. If the contact tree is not loaded yet, submission
 * waits behind a loading dialog until a remote event resumes it. The option is read in
 * onActivityCreated, so every method using it needs that step done first.
 */
package im.yixin.b.qiye.module.selector.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrelia.im.network.CommunicationApi;
import com.torrelia.im.network.network.ResponseCallback;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.fragment.TFragment;
import im.yixin.b.qiye.common.ui.views.dialog.ConfirmDialog;
import im.yixin.b.qiye.common.ui.views.dialog.CommonProgressDialog;
import im.yixin.b.qiye.common.ui.views.dialog.LoadingDialog;
import im.yixin.b.qiye.common.util.toast.ToastUtil;
import im.yixin.b.qiye.common.util.NetworkUtils;
import im.yixin.b.qiye.module.contact.ContactsDataCache;
import im.yixin.b.qiye.module.contact.DepartmentDataCache;
import im.yixin.b.qiye.module.contact.IContact;
import im.yixin.b.qiye.module.contact.model.Contact;
import im.yixin.b.qiye.module.contact.model.ContactsContact;
import im.yixin.b.qiye.module.contact.model.Department;
import im.yixin.b.qiye.module.contact.model.DepartmentContact;
import im.yixin.b.qiye.module.contact.model.SpecialContactsContact;
import im.yixin.b.qiye.module.contact.tree.ContactTreeCache;
import im.yixin.b.qiye.module.friend.activity.TeamStrangeDialogActivity;
import im.yixin.b.qiye.module.friend.model.CommunicationModel;
import im.yixin.b.qiye.module.friend.model.CommunicationRequestModel;
import im.yixin.b.qiye.module.selector.Option;
import im.yixin.b.qiye.module.selector.SelectorHandler;
import im.yixin.b.qiye.module.selector.SelectorHelper;
import im.yixin.b.qiye.module.selector.activity.ContactSelectShowAllActivity;
import im.yixin.qiye.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 联系人多选底部模块 fragment
 */
public class BottomSelectFragment extends TFragment implements View.OnClickListener {

    private static final String EXTRA_OPTION = "EXTRA_OPTION";
    /**
     * This field is static, so all instances share it. initData and onStart set it to this
     * instance's requestCode plus hashCode(). onReceiveRemote forwards remotes to SelectorHandler
     * only while the value matches, so only the most recently initialized or started instance
     * handles them.
     */
    private static int optionRequestCode;
    /**
     * 查看全部已选项的请求码
     */
    public static final int REQUEST_SHOW_ALL = 111;

    /**
     * 已选择的人员
     */
    protected HashMap<String, IContact> selectedContactItems = new HashMap<>();

    /**
     * 已选择的部门
     */
    protected HashMap<String, IContact> selectedDepartmentItems = new HashMap<>();


    /**
     * This is null until initData reads it from the arguments.
     */
    private Option option;
    private TextView btnSelect;

    /**
     * This is set only when confirm is pressed before the tree has loaded. Its still-showing state
     * is what onReceiveRemote uses to decide whether to resume submission.
     */
    private CommonProgressDialog mProgressDialog;

    private TextView selectNum;
    private RelativeLayout bottomPanel;

    /**
     * This is held only as a field, supplied by newFragment, and is not part of the arguments
     * bundle.
     */
    private BottomSelectListener bottomListener;

    public void setBottomListener(BottomSelectListener bottomListener) {
        this.bottomListener = bottomListener;
    }

    public static BottomSelectFragment newFragment(Option option, BottomSelectListener listener) {
        BottomSelectFragment fragment = new BottomSelectFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable(EXTRA_OPTION, option);
        fragment.setArguments(arguments);
        fragment.setBottomListener(listener);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData must run before initSelected and arrangeSelected, because the latter read
        // option.
        initViews();
        initData();
        initSelected();
        arrangeSelected();
    }

    private void initViews() {
        btnSelect = findView(R.id.btnSelect);
        selectNum = findView(R.id.tv_num_tip);
        bottomPanel = findView(R.id.rlCtrl);
        btnSelect.setOnClickListener(this);
        selectNum.setOnClickListener(this);
    }

    private void initData() {
        option = (Option) getArguments().getSerializable(EXTRA_OPTION);
        // For example, requestCode 104 and hashCode 1000 give 1104.
        optionRequestCode = option.requestCode + hashCode();
        if (option.multi) {
            bottomPanel.setVisibility(View.VISIBLE);
        } else {
            bottomPanel.setVisibility(View.GONE);
        }
    }

    private void initSelected() {
        if (bottomListener != null) {
            List<IContact> alreadySelectContacts = bottomListener.getAlreadySelectContacts();
            if (alreadySelectContacts != null) {
                addContacts(alreadySelectContacts);
            }
        }
    }

    @Override
    public void onStart() {
        optionRequestCode = option.requestCode + hashCode();
        super.onStart();

    }

    public void arrangeSelected() {
        // In single-select mode the panel is hidden in initData, so there is nothing to refresh.
        if (!option.multi) {
            return;
        }
        updateOkBtn();
        updateSelectNumText();
    }

    /**
     * The four branches cover every combination of zero and positive counts. The label is disabled
     * and dimmed only when both counts are zero.
     */
    private void updateSelectNumText() {
        int departCount = selectedDepartmentItems.size();
        int contactCount = selectedContactItems.size();
        if (departCount == 0 && contactCount == 0) {
            selectNum.setEnabled(false);
            selectNum.setAlpha(0.5f);
            selectNum.setText(getString(R.string.select_num_tip0));
        } else if (departCount == 0 && contactCount > 0) {
            selectNum.setEnabled(true);
            selectNum.setAlpha(1f);
            selectNum.setText(getString(R.string.select_num_tip1, contactCount));
        } else if (departCount > 0 && contactCount == 0) {
            selectNum.setEnabled(true);
            selectNum.setAlpha(1f);
            selectNum.setText(getString(R.string.select_num_tip2, departCount));
        } else if (departCount > 0 && contactCount > 0) {
            selectNum.setEnabled(true);
            selectNum.setAlpha(1f);
            selectNum.setText(getString(R.string.select_num_tip3, contactCount, departCount));
        }
    }

    private void updateOkBtn() {
        // Any selected department enables the button whatever the contact count, because
        // departments are expanded only on submit, where checkMinMaxSelection counts the real
        // total. For example, with minSelectNum 2, one contact and no department, the button is
        // disabled.
        if (selectedContactItems.size() < option.minSelectNum && selectedDepartmentItems.size() == 0) {
            btnSelect.setEnabled(false);
            btnSelect.setBackgroundResource(R.drawable.bg_selector_btn_enable);
            btnSelect.setTextColor(Color.parseColor("#1affffff"));
        } else {
            btnSelect.setEnabled(true);
            btnSelect.setBackgroundResource(R.drawable.main_green_btn_bg);
            btnSelect.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    /**
     * This joins the names with "、". For example, ["A","B","C"] gives "A、B、C", and an empty list
     * gives "".
     */
    private String getSelectNamesStr(List<String> selectedNames) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < selectedNames.size(); i++) {
            sb.append(selectedNames.get(i));
            if (i != selectedNames.size() - 1) {
                sb.append("、");
            }
        }
        return sb.toString();
    }

    /**
     * The method returns true when the count is within range. Otherwise it toasts the matching tip
     * and returns false, with the minimum checked first.
     */
    private boolean checkMinMaxSelection(int selectedNumber) {
        if (option.minSelectNum > selectedNumber) {
            return showMaxMinSelectTip(true);
        }
        if (option.maxSelectNum < selectedNumber) {
            return showMaxMinSelectTip(false);
        }
        return true;
    }

    private boolean showMaxMinSelectTip(boolean isMinSelect) {
        if (isMinSelect) {
            ToastUtil.show(getContext(), option.minSelectedTip);
        } else {
            ToastUtil.show(getContext(), option.maxSelectedTip);
        }
        return false;
    }

    @Override
    public void onReceiveRemote(Remote remote) {
        if (remote.action == 3002) {
            // 通讯录树加载完成后继续提交
            if (mProgressDialog != null && mProgressDialog.isShowing() && ContactTreeCache.getInstance().isCorpAllNodesLoaded()) {
                mProgressDialog.dismiss();

                handleOnClick();
            }
        }

        // Forwarding happens only when the shared static code still belongs to this instance.
        if (optionRequestCode == option.requestCode + hashCode()) {
            SelectorHandler.handleRemote(getActivity(), remote, option);
        }
    }

    @Override
    public String toString() {
        return super.toString();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSelect:
                // If the tree is not fully loaded, the click only shows a loading dialog, and
                // onReceiveRemote finishes the submission later.
                if (ContactTreeCache.getInstance().isCorpAllNodesLoaded()) {
                    handleOnClick();
                } else {
                    mProgressDialog = LoadingDialog.show(getActivity(), "通讯录加载中", true);
                }
                break;
            case R.id.tv_num_tip:
                // The cast holds because getSelectIContact always builds an ArrayList.
                ContactSelectShowAllActivity.start(getActivity(), (ArrayList<IContact>) getSelectIContact(), option.requestCode == 109, REQUEST_SHOW_ALL);
                break;
        }
    }

    /**
     * The selection travels through SelectorHelper.saveData, while the activity result is
     * RESULT_CANCELED with an empty intent.
     */
    public void onBackPressed() {
        List<IContact> selectedDataList = getSelectIContact();
        Intent result = new Intent();
        result.putExtra("data", (Serializable) selectedDataList);
        SelectorHelper.saveData(result);
        getActivity().setResult(Activity.RESULT_CANCELED, new Intent());
        getActivity().finish();
    }

    public void handleOnClick() {
        // Direct contact ids are seeded first, so department members already picked individually
        // are skipped later.
        Set<String> uniqueContactIds = new HashSet<>();
        List<IContact> listDirectSelected = new ArrayList<>();

        for (IContact item : selectedContactItems.values()) {
            uniqueContactIds.add(item.getContactId());
        }
        listDirectSelected.addAll(selectedContactItems.values());

        List<IContact> selectedDepartIContact = new ArrayList<>(selectedDepartmentItems.values());

        List<ContactsContact> listInDepartment = SelectorHelper.getContactsContact(selectedDepartIContact, option);

        checkAndSubmit(uniqueContactIds, listDirectSelected, listInDepartment);
    }


    private void checkAndSubmit(Set<String> uniqueContactIds, List<IContact> listDirectSelected, List<ContactsContact> listInDepartment) {
        final FragmentActivity activity = getActivity();
        int size = listInDepartment.size();
        // When the type is 65543 and the first expanded entry is a SpecialContactsContact, that
        // entry is not a real member. size excludes it: 4 entries with the marker give size 3.
        if (option.type == 65543 && listInDepartment.size() > 0
                && (listInDepartment.get(0) instanceof SpecialContactsContact)) {
            size--;
        }
        // This stops only when nothing was picked directly and the selected departments expand to
        // no real members.
        if (listDirectSelected.size() == 0 && selectedDepartmentItems.size() > 0 && size <= 0) {
            ToastUtil.show(getContext(), getString(R.string.select_dep_no_contact_tip));
            return;
        }

        boolean isNoPhoneContact = false;
        if (size != listInDepartment.size()) {
            isNoPhoneContact = true;
        }
        // For example, with direct ids {u1} and department members [u1, u2], only u2 is appended,
        // giving 2 entries.
        for (int i = isNoPhoneContact ? 1 : 0; i < listInDepartment.size(); i++) {// i从1开始是跳过首位的 SpecialContactsContact
            ContactsContact contact = listInDepartment.get(i);
            if (!uniqueContactIds.contains(contact.getContactId())) {
                listDirectSelected.add(contact);
                uniqueContactIds.add(contact.getContactId());
            }
        }
        // The limits apply to the merged, deduplicated count, not to the map sizes.
        if (!checkMinMaxSelection(listDirectSelected.size())) {
            return;
        }
        // When the marker was present, the user must confirm in a dialog. Cancel does nothing and
        // leaves the selection untouched.
        if (isNoPhoneContact) {
            final List<IContact> finalListDirectSelected = listDirectSelected;
            ConfirmDialog.create(activity, "", "所选人员中存在无手机号或国际号码，该人员将无法收到电话会议，仍发起电话会议?", false,
                    new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void doOkAction() {
                            checkOver(finalListDirectSelected);
                        }

                        @Override
                        public void doCancelAction() {

                        }
                    }).show();
            return;
        }
        checkOver(listDirectSelected);
    }

    private void checkOver(List<IContact> listDirectSelected) {
        ArrayList<String> selectedIds = new ArrayList<>();
        ArrayList<String> selectedNames = new ArrayList<>();
        ArrayList<Integer> selectedTypes = new ArrayList<>();
        // A true result from SelectorHandler means it consumed the selection, so no result intent
        // is built.
        if (SelectorHandler.handle(getActivity(), option, listDirectSelected)) {
            return;
        }

        // The three lists stay index-aligned with listDirectSelected.
        for (IContact temp : listDirectSelected) {
            selectedIds.add(temp.getContactId());
            selectedNames.add(temp.getDisplayName());
            selectedTypes.add(temp.getContactType());
        }
        onSelected(selectedIds, selectedNames, selectedTypes, listDirectSelected);
    }


    public void onSelected(ArrayList<String> selectedIds, ArrayList<String> selectedNames, ArrayList<Integer> selectedTypes,
                           List<IContact> listDirectSelected) {
        // Without a network connection, the submission stops here before anything is saved.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtil.show(getActivity(), R.string.net_broken2);
            return;
        }
        Intent intent = new Intent();

        intent.putStringArrayListExtra("RESULT_DATA_ID", selectedIds);
        intent.putStringArrayListExtra("RESULT_DATA_NAME", selectedNames);
        intent.putIntegerArrayListExtra("RESULT_DATA_TYPE", selectedTypes);
        // The optional handler can add to the intent before it is saved or passed on.
        if (option.selectorDatasHandler != null) {
            option.selectorDatasHandler.handler(intent, listDirectSelected);
        }

        // Request codes 104 and 10 go through the server check. All others save the intent through
        // SelectorHelper and finish with an empty RESULT_OK intent.
        if (option.requestCode == 104 || option.requestCode == 10) {
            requestPermitCommunication(selectedIds, getSelectNamesStr(selectedNames), selectedNames.size(), intent);
        } else {
            SelectorHelper.saveData(intent);
            getActivity().setResult(Activity.RESULT_OK, new Intent());
            getActivity().finish();
        }

    }

    /**
     * Request entries are built only for ids found in ContactsDataCache. If none are found, no
     * request is sent and the confirm dialog opens directly. A non-empty server list opens
     * TeamStrangeDialogActivity, and an empty or null one opens the confirm dialog. Every path
     * dismisses the loading dialog.
     */
    private void requestPermitCommunication(ArrayList<String> selectedIds, final String selectsName, final int size, final Intent intent) {
        LoadingDialog.show(getActivity(), "权限校验中", true);
        ArrayList<CommunicationRequestModel> list = new ArrayList<>();
        for (String userId : selectedIds) {
            Contact contact = ContactsDataCache.getInstance().getContactByGuid(userId);

            if (contact != null) {
                CommunicationRequestModel communicationRequestModel = new CommunicationRequestModel();
                communicationRequestModel.setEmployeeNumber(contact.getJobNo());
                communicationRequestModel.setUserId(userId);
                list.add(communicationRequestModel);
            }
        }
        if (list.size() == 0) {
            LoadingDialog.dismiss();
            SelectorHelper.showConfirmDialog(getActivity(), selectsName, size, intent);
            return;
        }
        CommunicationApi.checkCommunication(new ResponseCallback() {
            @Override
            public void onResponse(Object data, int totalCount, String tag) {
                LoadingDialog.dismiss();
                CommunicationModel model = (CommunicationModel) data;
                if (model != null && model.getData() != null && model.getData().size() > 0) {
                    TeamStrangeDialogActivity.start(getActivity(), model.getData());
                } else {
                    SelectorHelper.showConfirmDialog(getActivity(), selectsName, size, intent);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                LoadingDialog.dismiss();
                ToastUtil.show(getActivity(), msg);
            }
        }, list);
    }

    /**
     * This counts only individual contacts, not departments.
     */
    public int getCount() {
        return selectedContactItems.size();
    }

    public void addContact(IContact item) {
        // Departments go through addDepartment so that already selected descendants are pruned.
        if (item instanceof DepartmentContact) {
            addDepartment(item);
        } else {
            selectedContactItems.put(item.getContactId(), item);
        }
    }

    private void addDepartment(IContact item) {
        // 新选部门是已选部门的父部门时，移除该已选子部门
        String[] mKeys = new String[selectedDepartmentItems.size()];
        // The loop iterates over an array copy of the keys, so removing from the map inside it is
        // allowed. For example, if B's super departments are [A, root], adding A removes B and
        // calls onRemoveDepartment("B"). Adding a child of an already selected department is not
        // blocked here, and bottomListener must be set.
        for (String key : selectedDepartmentItems.keySet().toArray(mKeys)) {
            List<Department> parentDepartmentIds = DepartmentDataCache.getInstance().getSuperDepartments(key);
            for (int i = 0; i < parentDepartmentIds.size(); i++) {
                String parentId = parentDepartmentIds.get(i).getDeptId();
                if (parentId.equals(item.getContactId())) {
                    bottomListener.onRemoveDepartment(key);
                    selectedDepartmentItems.remove(key);
                    break;
                }
            }
        }
        selectedDepartmentItems.put(item.getContactId(), item);
    }

    public void removeContact(IContact item) {
        // A null item is ignored, and an id that is not present leaves the maps unchanged.
        if (item == null) {
            return;
        }

        HashMap<String, IContact> tempContactItems = selectedContactItems;
        if (item instanceof DepartmentContact) tempContactItems = selectedDepartmentItems;

        if (tempContactItems.containsKey(item.getContactId())) {
            tempContactItems.remove(item.getContactId());
        }
    }

    /**
     * 添加所有联系人
     */
    public void addContacts(@NonNull List<IContact> selectedContacts) {
        // Unlike addContact, this puts entries straight into the maps with no descendant pruning.
        // initSelected uses it for the preselected items.
        for (IContact contact : selectedContacts) {
            if (contact instanceof DepartmentContact) {
                selectedDepartmentItems.put(contact.getContactId(), contact);
            } else {
                selectedContactItems.put(contact.getContactId(), contact);
            }
        }
    }

    public void removeContacts(@NonNull List<IContact> selectedContacts) {
        for (IContact contact : selectedContacts) {
            if (contact instanceof DepartmentContact) {
                selectedDepartmentItems.remove(contact.getContactId());
            } else {
                selectedContactItems.remove(contact.getContactId());
            }
        }
    }

    /**
     * The count label and button are refreshed only by arrangeSelected.
     */
    public void clear() {
        selectedContactItems.clear();
        selectedDepartmentItems.clear();
    }

    public List<IContact> getSelectIContact() {
        // Contacts come first and departments after. A new list is built on each call.
        List<IContact> selectedDataList = new ArrayList<>();
        selectedDataList.addAll(selectedContactItems.values());
        selectedDataList.addAll(selectedDepartmentItems.values());
        return selectedDataList;
    }


    @Override
    public int getContainerId() {
        return R.id.bottom_select_container;
    }

    protected int getLayoutId() {
        return R.layout.contacts_selector_bottom;
    }

    /**
     * onRemoveDepartment is called for each child department pruned in addDepartment.
     * getAlreadySelectContacts is read once in initSelected, and null means no preselection.
     */
    public interface BottomSelectListener {
        // 移除指定id的已选部门
        void onRemoveDepartment(String did);

        // 获取已选择的联系人
        List<IContact> getAlreadySelectContacts();
    }
}
