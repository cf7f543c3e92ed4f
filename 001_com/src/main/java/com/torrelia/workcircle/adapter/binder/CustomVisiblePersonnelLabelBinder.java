/*
 * Binds one row of the visible-range label list, setting its icon, texts and visibility from the
 * item's label type and wiring two click targets. A tap on the row toggles the item's selection,
 * mirrors it in the WorkCirclePostDynamicManager singleton, then asks the listener to refresh its
 * selection view. The right icon opens a follow-up screen instead: contact selection for adding
 * members, the temporary-circle editor, or a label's detail list. Results from those screens come
 * back through the listener's onAddMembersLabelResult. For the temporary-circle editor, the
 * employee list is passed in and read back through the EditTempCircleLabelHelper singleton around
 * the activity launch.
 */
package com.torrelia.workcircle.adapter.binder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.torrelia.app_work_circle.R;
import com.torrelia.app_work_circle.databinding.CustomVisiblePersonnalLabelItemBinding;
import com.torrelia.workcircle.OnResponseListener;
import com.torrelia.workcircle.bean.CustomVisiblePersonnelLabel;
import com.torrelia.workcircle.bean.SelectContactBean;
import com.torrelia.workcircle.bean.VisiblePersonnelLabelMember;
import com.torrelia.workcircle.data.net.WorkCircleApiUtilKt;
import com.torrelia.workcircle.listener.CustomVisiblePersonnelLabelBinderListener;
import com.torrelia.workcircle.ui.activity.EditTempCircleLabelActivity;
import com.torrelia.workcircle.ui.activity.EditTempCircleLabelHelper;
import com.torrelia.workcircle.ui.dialog.WorkCircleSaveLabelDialog;
import com.torrelia.workcircle.utils.WorkCirclePostDynamicManager;
import com.sysarix.kuasheng.api.ISelectContactsService;
import com.sysarix.kuasheng.api.IUserService;
import com.sysarix.kuasheng.api.SelectOption;
import com.sysarix.kuasheng.common.kit.log.KyLog;
import com.sysarix.kuasheng.common.kit.util.ActivityManager;
import com.sysarix.kuasheng.common.kit.util.ToastUtil;
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil;
import com.sysarix.kuasheng.common.ui.adapter.BaseItemViewBinder;
import com.sysarix.kuasheng.common.ui.routerhelper.ActivityOnResult;
import com.sysarix.kuasheng.router.PluginService;
import com.sysarix.kuasheng.router.navigation.RouterManager;
import com.umeng.analytics.autotrack.ClickTracker;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * 可见范围
 * 自定义可见标签显示
 */
public class CustomVisiblePersonnelLabelBinder extends BaseItemViewBinder<CustomVisiblePersonnelLabel, CustomVisiblePersonnalLabelItemBinding> {

    /**
     * Matched against item.getLabelType() in the bind switch and both click switches; any other
     * value gets no view setup and no click action.
     */
    public static final int TYPE_ADD_MEMBERS_LABEL = 1;    //添加人员标签
    public static final int TYPE_TEMP_SELECTED_LABEL = 2;  //临时圈子标签
    public static final int TYPE_UNFOLD_LABEL = 3;         //展开标签
    public static final int TYPE_NORMAL_LABEL = 4;         //普通标签

    /**
     * Used for colors, building the Intent and routing; the actual launches use the current
     * activity from ActivityManager.
     */
    private Context mContext;

    private static final String TAG = "CustomVisiblePersonnelL";

    /**
     * May be null; every call site in this class checks for null before calling it.
     */
    private CustomVisiblePersonnelLabelBinderListener labelBinderListener;

    public CustomVisiblePersonnelLabelBinder(Context mContext,
                                             CustomVisiblePersonnelLabelBinderListener labelBinderListener) {
        this.mContext = mContext;
        this.labelBinderListener = labelBinderListener;
    }

    @Override
    public int layoutResId() {
        return R.layout.custom_visible_personnal_label_item;
    }

    @Override
    public void onBindViewHolder(@NotNull CustomVisiblePersonnalLabelItemBinding binding, @NotNull final CustomVisiblePersonnelLabel item, int position) {
        // Captured once per bind so both click lambdas act on the type the row was bound with.
        final int type = item.getLabelType();
        boolean isSelected = item.isSelected();
        // Reset on every bind because the temporary-circle case switches to MIDDLE; without this a
        // recycled row would keep middle truncation.
        binding.labelName.setEllipsize(TextUtils.TruncateAt.END);
        switch (type) {
            case TYPE_ADD_MEMBERS_LABEL:
                // The add-members row has no selection state, so its icon never changes.
                binding.ivLeft.setImageResource(R.mipmap.icon_add_members);
                binding.labelName.setText("添加人员");
                binding.labelName.setTextColor(ContextCompat.getColor(mContext, R.color.color_7972FE));
                //默认状态下，右侧图标不展示
                binding.ivRight.setVisibility(View.GONE);
                binding.labelDescription.setVisibility(View.GONE);
                break;
            case TYPE_TEMP_SELECTED_LABEL:
                // The descriptor is cut in the middle, so its start and end both stay visible.
                binding.labelName.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                //根据item的数据，显示当前标签在临时圈子中的选中状态
                binding.ivLeft.setImageResource(isSelected ? R.mipmap.icon_react_selectd : R.mipmap.icon_react_unselectd);
                binding.labelName.setText(item.getDescriptor());
                binding.labelDescription.setVisibility(View.GONE);
                binding.ivRight.setVisibility(View.VISIBLE);
                break;
            // The unfold row hides the right icon, and the right-icon switch has no case for it.
            case TYPE_UNFOLD_LABEL:
                binding.ivLeft.setImageResource(isSelected ? R.mipmap.icon_react_selectd : R.mipmap.icon_react_unselectd);
                binding.labelName.setText(item.getLabelName());
                binding.labelDescription.setVisibility(View.GONE);
                binding.ivRight.setVisibility(View.GONE);
                break;
            case TYPE_NORMAL_LABEL:
                binding.ivLeft.setImageResource(isSelected ? R.mipmap.icon_react_selectd : R.mipmap.icon_react_unselectd);
                binding.labelName.setText(item.getLabelName());
                binding.labelDescription.setText(item.getDescriptor());
                binding.labelDescription.setVisibility(View.VISIBLE);
                binding.ivRight.setVisibility(View.VISIBLE);
                break;
        }
        //根据不同的标签类型处理不同的事件
        binding.llItemRootView.setOnClickListener(v -> {
            switch (type) {
                case TYPE_ADD_MEMBERS_LABEL://添加人员标签
                    toAddMembersLabel(item);
                    break;
                case TYPE_TEMP_SELECTED_LABEL://临时标签
                    // The temporary-circle selection is kept in the manager as a boolean only; the
                    // item itself is not added to the label selection.
                    if (item.isSelected()) {
                        item.setSelected(false);
                        WorkCirclePostDynamicManager.getInstance().updateSelectedEmployeesState(false);
                    } else {
                        item.setSelected(true);
                        WorkCirclePostDynamicManager.getInstance().updateSelectedEmployeesState(true);
                    }
                    // The icon is updated in place rather than by rebinding the row.
                    binding.ivLeft.setImageResource(item.isSelected() ? R.mipmap.icon_react_selectd : R.mipmap.icon_react_unselectd);
                    //回调listener
                    if (CustomVisiblePersonnelLabelBinder.this.labelBinderListener != null) {
                        CustomVisiblePersonnelLabelBinder.this.labelBinderListener.updateLastSelectionView();
                    }
                    break;
                case TYPE_UNFOLD_LABEL://展开标签
                case TYPE_NORMAL_LABEL://普通可见范围标签
                    // Unfold and normal labels share one path: the item itself is added to or
                    // removed from the manager's current label selection.
                    if (item.isSelected()) {
                        item.setSelected(false);
                        WorkCirclePostDynamicManager.getInstance().removeCurSelectionLabel(item);
                    } else {
                        item.setSelected(true);
                        WorkCirclePostDynamicManager.getInstance().addCurSelectedLabel(item);
                    }
                    binding.ivLeft.setImageResource(item.isSelected() ? R.mipmap.icon_react_selectd : R.mipmap.icon_react_unselectd);
                    //回调listener
                    if (CustomVisiblePersonnelLabelBinder.this.labelBinderListener != null) {
                        CustomVisiblePersonnelLabelBinder.this.labelBinderListener.updateLastSelectionView();
                    }
                    break;
            }
            ClickTracker.trackViewOnClick(v);
        });
        binding.ivRight.setOnClickListener(v -> {
            //点击右侧图标区域
            if (ViewClickUtil.isFastDoubleClick(v, 800)) {
                ClickTracker.trackViewOnClick(v);
                return;
            }
            switch (type) {
                case TYPE_ADD_MEMBERS_LABEL://添加成员
                    toAddMembersLabel(item);
                    break;
                case TYPE_TEMP_SELECTED_LABEL://临时圈子标签
                    toTempEmployeeList(item);
                    break;
                case TYPE_NORMAL_LABEL://普通可见范围标签
                    // Opens the detail list for this label, keyed by its label id.
                    RouterManager.jumpWorkCircleCustomLabelDetailListActivity(mContext, item.getLabelId());
                    break;
            }
            ClickTracker.trackViewOnClick(v);
        });
    }

    public void setLabelBinderListener(CustomVisiblePersonnelLabelBinderListener labelBinderListener) {
        this.labelBinderListener = labelBinderListener;
    }

    /**
     * 临时圈子跳转编辑人员列表
     */
    private void toTempEmployeeList(CustomVisiblePersonnelLabel item) {
        // The launch uses the current foreground activity, cast to FragmentActivity, because
        // startForResult and the transition need an activity.
        FragmentActivity currentActivity = (FragmentActivity) ActivityManager.getInstance().getCurrentActivity();
        Intent mIntent = new Intent(mContext, EditTempCircleLabelActivity.class);
        // The employee list travels through the helper singleton, not intent extras, so it must be
        // set before the activity starts.
        EditTempCircleLabelHelper.INSTANCE.setEmployees(item.getEmployees());
        ActivityOnResult.startForResult(currentActivity, mIntent)
                .subscribe(activityResult -> {
                    // Only a result that carries a data intent is handled; the listener then gets
                    // the save flag, the label id and the employee list as the editor left it in
                    // the helper.
                    Intent intent = activityResult.getData();
                    if (intent != null) {
                        boolean isSaveLabel = intent.getBooleanExtra("isSaveLabel", false);
                        String labelId = intent.getStringExtra("labelId");
                        if (CustomVisiblePersonnelLabelBinder.this.labelBinderListener != null) {
                            CustomVisiblePersonnelLabelBinder.this.labelBinderListener.onAddMembersLabelResult(item, isSaveLabel, labelId,
                                    EditTempCircleLabelHelper.INSTANCE.getEmployees());
                        }
                        // Cleared after the listener has read it, so the next launch does not
                        // start from this list.
                        EditTempCircleLabelHelper.INSTANCE.setEmployees(null);
                    }
                }, e -> {
                });
        // Called right after the start, so the new screen slides in from the right while the
        // current one stays in place.
        currentActivity.overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_stay_orig);
    }

    /**
     * 添加人员标签
     */
    private void toAddMembersLabel(CustomVisiblePersonnelLabel item) {
        // The current user's IM id is pre-marked as selected, and at most 2000 contacts can be
        // chosen.
        SelectOption option = SelectOption.Companion.formNormal();
        option.getSelectedImIds().add(PluginService.getService(IUserService.class).getImUserId());
        option.setTitle("添加人员");
        option.setSelectLimit(2000);
        PluginService.getService(ISelectContactsService.class).toSelect(
                option,
                null,
                null,
                new Function3<Context, String, Function1<? super Boolean, Unit>, Unit>() {
                    AtomicReference<WorkCircleSaveLabelDialog> dialogRef = new AtomicReference<>();

                    @Override
                    public Unit invoke(Context context, String s, Function1<? super Boolean, Unit> callback) {
                        KyLog.it(TAG, "toAddMembersLabel");
                        KyLog.it(TAG, s);
                        // The action lambda below captures this local reference, which is filled
                        // only after the dialog is built, so the action can dismiss the dialog
                        // that invoked it.
                        AtomicReference<WorkCircleSaveLabelDialog> dialogRef = new AtomicReference<>();
                        // Called by the dialog with the user's choice to save a label and the name
                        // entered.
                        Function2<Boolean, String, Unit> action = (isSaveLabel, labelName) -> {
                            List<SelectContactBean> contactBeans = JSON.parseArray(s, SelectContactBean.class);
                            List<VisiblePersonnelLabelMember> employees = new ArrayList<>();
                            for (SelectContactBean contactBean : contactBeans) {
                                // Null contacts and contacts without an employee number are left
                                // out; for example, three contacts with one empty number give two
                                // members.
                                if (contactBean == null || TextUtils.isEmpty(contactBean.getEmployeeNumber())) {
                                    continue;
                                }
                                employees.add(new VisiblePersonnelLabelMember(contactBean.getEmployeeName(),
                                        contactBean.getEmployeeNumber(), contactBean.getImUserId()));
                            }
                            if (isSaveLabel) {
                                List<Long> imUserIds = new ArrayList<>();
                                // Built from every parsed contact, without the filter above, so it
                                // can hold more ids than there are members.
                                for (SelectContactBean contactBean : contactBeans) {
                                    imUserIds.add(Long.valueOf(contactBean.getImUserId()));
                                }
                                // On success the returned data, turned into a string, is passed on
                                // as the new label's id.
                                WorkCircleApiUtilKt.saveLabel(null, labelName, imUserIds, new OnResponseListener() {
                                    @Override
                                    public void onFailure(int code, String msg) {
                                        // On failure only a warning is shown; the dialog stays
                                        // open and the callback is not invoked.
                                        ToastUtil.showWarn(msg);
                                    }

                                    @Override
                                    public void onSuccess(Object data) {
                                        ToastUtil.showComplete("保存成功");
                                        if (CustomVisiblePersonnelLabelBinder.this.labelBinderListener != null) {
                                            CustomVisiblePersonnelLabelBinder.this.labelBinderListener.onAddMembersLabelResult(item,
                                                    true, data.toString(), employees);
                                        }
                                        if (dialogRef.get() != null) {
                                            dialogRef.get().dismissAllowingStateLoss();
                                            dialogRef.set(null);
                                        }
                                        // Reports to the selection flow that the label step
                                        // completed.
                                        callback.invoke(true);
                                    }
                                });
                            } else {
                                // Without saving, the members are still reported, with a null
                                // label id.
                                if (CustomVisiblePersonnelLabelBinder.this.labelBinderListener != null) {
                                    CustomVisiblePersonnelLabelBinder.this.labelBinderListener.onAddMembersLabelResult(
                                            item, false, null, employees);
                                }
                                if (dialogRef.get() != null) {
                                    dialogRef.get().dismissAllowingStateLoss();
                                    dialogRef.set(null);
                                }
                                callback.invoke(true);
                            }
                            return null;
                        };
                        FragmentActivity currentActivity = (FragmentActivity) ActivityManager.getInstance().getCurrentActivity();
                        WorkCircleSaveLabelDialog dialog = new WorkCircleSaveLabelDialog(currentActivity, action);
                        // Dismissing the dialog tells the selection flow that the label step did
                        // not complete.
                        dialog.setOnDismissListener(dialog1 -> {
                            if (callback != null) {
                                callback.invoke(false);
                            }
                        });
                        // Stored before show so the action can always find the dialog it has to
                        // dismiss.
                        dialogRef.set(dialog);
                        dialog.show(currentActivity.getSupportFragmentManager());
                        return null;
                    }
                });
    }
}
