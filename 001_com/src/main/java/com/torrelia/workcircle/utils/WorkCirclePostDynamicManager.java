/*
 * A lazily created singleton for the post-moment screens. It holds one shared SelectionBean of
 * chosen labels, chosen employees and a per-person flag, which the modify, add, remove, update and
 * clear methods change in place, plus two fixed row items for "add people" and "selected". Other
 * methods hide the keyboard, confirm leaving the screen, build description strings, and upload
 * images: postTencent sets the scale base, uploads each image (compressed unless it is in the IM
 * temp folder) and computedImageScaleWH adds a file name with width and height parameters to the
 * caller's list.
 */
package com.torrelia.workcircle.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.torrelia.workcircle.MomentManager;
import com.torrelia.workcircle.adapter.RVAdapter;
import com.torrelia.workcircle.bean.CustomVisiblePersonnelLabel;
import com.torrelia.workcircle.bean.SelectionBean;
import com.torrelia.workcircle.bean.VisiblePersonnelLabelMember;
import com.torrelia.workcircle.ui.dialog.PromptDialog;
import com.sysarix.kuasheng.common.kit.util.ListUtil;
import com.sysarix.kuasheng.common.ui.loading.LoadingDialogHelper;
import com.sysarix.kuasheng.common.ui.widget.timepicker.utils.DateTimeUtils;
import com.sysarix.kuasheng.func.qcloud.PostTencentHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class WorkCirclePostDynamicManager {
    private static String TAG = WorkCirclePostDynamicManager.class.getSimpleName();
    //一行添加成员的特殊id
    public static final int ADD_LABEL_ID = -111111;
    public static final String ADD_LABEL_NAME = "添加人员";
    //一行已选成员的特殊id
    public static final int SELECTED_LABEL_ID = -222222;
    public static final String SELECTED_LABEL_NAME = "已选";

    /**
     * Created once in the constructor and only changed in place, so a reference returned by
     * getCurrentSelection stays current.
     */
    private SelectionBean currentSelection; //当前可见范围选择成员
    private CustomVisiblePersonnelLabel addLabelItem;  //一行添加成员
    private CustomVisiblePersonnelLabel selectedLabelItem;  //一行已选成员

    private WorkCirclePostDynamicManager() {
        currentSelection = new SelectionBean(new ArrayList<CustomVisiblePersonnelLabel>(), new ArrayList<VisiblePersonnelLabelMember>(), false);
        // Both fixed rows are built once and handed out as the same instances on every call.
        addLabelItem = new CustomVisiblePersonnelLabel(ADD_LABEL_ID,
                ADD_LABEL_NAME, null, false, 1, "", false);
        selectedLabelItem = new CustomVisiblePersonnelLabel(SELECTED_LABEL_ID,
                SELECTED_LABEL_NAME, null, false, 2, "", false);
    }

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile WorkCirclePostDynamicManager instance;

    /**
     * 获取单例
     */
    public static WorkCirclePostDynamicManager getInstance() {
        if (instance == null) {
            synchronized (WorkCirclePostDynamicManager.class) {
                if (instance == null) {
                    instance = new WorkCirclePostDynamicManager();
                }
            }
        }
        return instance;
    }

    /**
     * 当点击处位置坐标不在编辑框的控件区域，返回true，隐藏键盘
     */
    public boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Views other than EditText give false. The touch is compared with the view's window
        // rectangle with strict bounds, so a touch exactly on the edge counts as outside; the
        // event's coordinates must be window-relative for this to match.
        if (v != null && (v instanceof EditText)) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0], top = location[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard(IBinder token, Context context) {
        if (token != null) {
            InputMethodManager manager = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS asks the input method to hide unless it was shown explicitly by the
            // user.
            manager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 退出提示框
     */
    public void showExitPromptDialog(Activity activity) {
        PromptDialog promptDialog = new PromptDialog(activity);
        promptDialog.setContent("退出此次编辑？");
        // Confirming the dialog finishes the given activity.
        promptDialog.setOnBtnClickListener(v -> {
            activity.finish();
        });
        promptDialog.show();
    }

    /**
     * 腾讯图片上传
     */
    public void postTencent(Context context, PostTencentHelper tenCentHelper, RVAdapter<Object> imageAdapter, List<String> lists) {
        // The loading dialog is shown here but not dismissed by this method.
        LoadingDialogHelper.showLoadingDialog(context, true, "正在上传...");
        // The count excludes a trailing Integer placeholder, so only image paths are uploaded; the
        // scale base is then 160 for several images and 360 for one.
        int size = getRealList(imageAdapter).size();
        //多图时缩放基准边长为160，单图时为360
        imageScaleWH = size > 1 ? 160f : 360f;

        for (int i = 0; i < size; i++) {
            String path = getRealList(imageAdapter).get(i);
            if (!TextUtils.isEmpty(path)) {
                File file = new File(path);
                String fileName = file.getName();
                // Images in this temp path are measured and uploaded as they are, right away.
                if (path.contains("com.torrelia.im/temp")) {
                    //im临时目录下的图片不压缩，直接上传
                    computedImageScaleWH(file, lists);
                    tenCentHelper.postPic(kyeURLRule(fileName), file.getAbsolutePath());
                } else {
                    //其他图片先压缩（gif除外）再上传
                    Luban.with(context)
                            .load(file)
                            .ignoreBy(100)
                            .filter(path1 -> !(TextUtils.isEmpty(path1) || path1.toLowerCase().endsWith(".gif")))
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(File file) {
                                    // The compressed file supplies both the dimensions and the
                                    // uploaded name.
                                    computedImageScaleWH(file, lists);
                                    tenCentHelper.postPic(kyeURLRule(file.getName()), file.getAbsolutePath());
                                }

                                @Override
                                public void onError(Throwable e) {
                                    //压缩失败时上传原图
                                    computedImageScaleWH(file, lists);
                                    tenCentHelper.postPic(kyeURLRule(fileName), file.getAbsolutePath());
                                }
                            }).launch();
                }

            }
        }
    }

    /**
     * Scale base shared with computedImageScaleWH, which reads whatever value postTencent set
     * last.
     */
    private float imageScaleWH;

    /**
     * Copies the adapter data, drops the last element when it is an Integer placeholder, and casts
     * the rest to String, so any other element type throws ClassCastException.
     */
    public List<String> getRealList(RVAdapter<Object> imageAdapter) {
        List realList = new ArrayList<>(imageAdapter.getData());
        Collections.copy(realList, imageAdapter.getData());

        if (getLastItem(imageAdapter) instanceof Integer) {
            realList.remove(realList.size() - 1);
        }

        List<String> strings = new ArrayList<>();
        for (int i = 0; i < realList.size(); i++) {
            strings.add(((String) realList.get(i)));
        }
        return strings;
    }

    /**
     * Returns null for an empty adapter, which getRealList treats as no placeholder.
     */
    public Object getLastItem(RVAdapter<Object> imageAdapter) {
        int dataSize = imageAdapter.getDataSize();
        if (dataSize <= 0) {
            return null;
        }
        return imageAdapter.getData(dataSize - 1);
    }

    /**
     * 按缩放基准边长计算图片缩放后尺寸，并把文件名加处理参数后放入lists
     */
    public void computedImageScaleWH(File file, List<String> lists) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        //只读取图片尺寸
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds only outWidth and outHeight are filled; no bitmap is returned.
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        float[] posQuery = {0f, 0f};
        //判断缩放的是哪一边
        if (options.outWidth > options.outHeight && options.outHeight < imageScaleWH
                || options.outHeight > options.outWidth && options.outWidth < imageScaleWH) {
            // Example: with base 160, a 1000x100 image keeps its size because its shorter side is
            // below the base; square images never take this branch.
            posQuery[0] = options.outWidth;
            posQuery[1] = options.outHeight;
        } else {
            // Example: with base 160, a 1000x800 image gives 800 / 160 = 5, so 200x160; a 100x100
            // image gives 0.625 and becomes 160x160.
            float inSampleSize = (float) Math.min(options.outWidth, options.outHeight) / imageScaleWH;
            posQuery[0] = (float) options.outWidth / inSampleSize;
            posQuery[1] = (float) options.outHeight / inSampleSize;
        }

        // The file name plus the processing suffix with the scaled width and height is recorded.
        lists.add(file.getName().substring(file.getName().lastIndexOf("/") + 1) + "?imageView2/1/"
                + "w/" + (int) posQuery[0] + "/h/" + (int) posQuery[1]);
    }


    /**
     * app/community/账号/yyyyMM/fileName
     */
    private String kyeURLRule(String fileName) {
        // Example: for a.jpg the key is app/community/<account>/<yyyyMM of now>/a.jpg.
        return "app/community" + "/" + MomentManager.getAppAccount() + "/" + DateTimeUtils.dateFormat(System.currentTimeMillis(), "yyyyMM") + "/" + fileName;
    }

    public SelectionBean getCurrentSelection() {
        return currentSelection;
    }

    /**
     * 设置当前选中的可见范围
     *
     * @param newSelection 新的选取，追加到currentSelection
     */
    public void setCurrentSelection(SelectionBean newSelection) {
        //已选的标签
        currentSelection.getLabels().addAll(newSelection.getLabels());
        //已选的人员
        currentSelection.getEmployees().addAll(newSelection.getEmployees());
        //是否按人选状态
        currentSelection.setSelectedEmployees(newSelection.isSelectedEmployees());
    }

    /**
     * 修改传入普通列表，同步：
     * 1、标签描述
     * 2、标签选择状态（数据存于currentSelection）
     * 3、标签名称(标签名+人员数)
     * 4、标签类型：有人员为4，无人员为3
     *
     * @param isSelection 主要处理分组头
     *                    true不带数量
     *                    false带数量
     */
    public void modifyNormalLabelList(List<CustomVisiblePersonnelLabel> labels, boolean isSelection) {
        // A null or empty list changes nothing, not even currentSelection.
        if (!ListUtil.listEmpty(labels)) {
            List<CustomVisiblePersonnelLabel> selectedLabels = new ArrayList<>();
            for (CustomVisiblePersonnelLabel label : labels) {
                List<VisiblePersonnelLabelMember> employees = label.getEmployees();
                if (!ListUtil.listEmpty(employees)) {
                    String employeesDesc = getEmployeesDesc(employees);
                    label.setDescriptor(employeesDesc);
                    if (!isSelection) {
                        // The count is appended to the current name, e.g. Team with 3 employees
                        // becomes Team(3); calling again on the same objects appends again.
                        label.setLabelName(label.getLabelName() + "(" + employees.size() + ")");
                    }
                    // Type 4 marks a label with members and type 3 one without, as the method
                    // comment says.
                    label.setLabelType(4);
                } else {
                    label.setDescriptor("");
                    label.setLabelType(3);
                }
                // Selection is taken from currentSelection by label id.
                boolean b = containsLabel(label);
                label.setSelected(b);
                if (b) {
                    selectedLabels.add(label);
                }
            }
            //同步已选列表
            currentSelection.getLabels().clear();
            // The selection is replaced by the matches found in this list, so selected labels not
            // in it are dropped.
            currentSelection.getLabels().addAll(selectedLabels);
        }
    }

    /**
     * 判断当前标签列表是否已存在传入标签
     * true 存在
     * false 不存在
     */
    public boolean containsLabel(CustomVisiblePersonnelLabel label) {
        // Linear scan by id; a null label is never contained.
        if (label != null) {
            for (CustomVisiblePersonnelLabel selectedLabel : currentSelection.getLabels()) {
                if (label.getLabelId() == selectedLabel.getLabelId()) {
                    return true;
                }
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * 用于新建自定义标签逻辑
     */
    public void addCurSelectedLabel(CustomVisiblePersonnelLabel label) {
        // Removing first then inserting at 0 moves an existing label to the front instead of
        // adding a second entry with the same id.
        if (label != null) {
            removeCurSelectionLabel(label);
            currentSelection.getLabels().add(0, label);
        }
    }

    /**
     * 用于新建自定义标签逻辑
     */
    public void removeCurSelectionLabel(CustomVisiblePersonnelLabel label) {
        if (label != null) {
            // Only the first entry with a matching id is removed.
            Iterator<CustomVisiblePersonnelLabel> iterator = currentSelection.getLabels().iterator();
            while (iterator.hasNext()) {
                CustomVisiblePersonnelLabel next = iterator.next();
                if (label.getLabelId() == next.getLabelId()) {
                    iterator.remove();
                    break;
                }
            }
        }
    }

    /**
     * 按人选，状态更新
     */
    public void updateSelectedEmployeesState(boolean isChecked) {
        // Only the flag changes; the chosen employees stay as they are.
        currentSelection.setSelectedEmployees(isChecked);
    }

    /**
     * 按人选，人员更新
     */
    public void updateCurrentSelectionEmploys(List<VisiblePersonnelLabelMember> labelMembers) {
        // Replaces the chosen employees and always turns per-person selection on.
        currentSelection.getEmployees().clear();
        currentSelection.getEmployees().addAll(labelMembers);
        currentSelection.setSelectedEmployees(true);
    }

    /**
     * 清空按标签列表信息
     */
    public void clearCurrentSelectionLabels() {
        currentSelection.getLabels().clear();
    }

    /**
     * 清空原始选择数据
     */
    public void clearCurrentSelection() {
        // The per-person flag is left unchanged; only the lists are emptied and the fixed selected
        // row unchecked.
        currentSelection.getEmployees().clear();
        currentSelection.getLabels().clear();
        selectedLabelItem.setSelected(false);
    }

    /**
     * 获取最多显示6个用户名，如：张三星-交易员、李四星-后台、王五星-产品
     */
    public String getEmployeesDesc(List<VisiblePersonnelLabelMember> employees) {
        // Example: Zhang with duty Trader and Li with no duty give "Zhang-Trader、Li"; at most six
        // entries are joined and the trailing separator is removed.
        StringBuilder sb = new StringBuilder();
        if (!ListUtil.listEmpty(employees)) {
            int i = 0;
            for (VisiblePersonnelLabelMember employee : employees) {
                String employeeName = employee.getEmployeeName();
                String duty = employee.getDuty();
                if (!TextUtils.isEmpty(duty)) {
                    employeeName += "-" + duty;
                }
                sb.append(employeeName + "、");
                i++;
                if (i >= 6) {
                    break;
                }
            }
        }

        String resultTips = sb.toString();
        if (resultTips.endsWith("、")) {
            resultTips = resultTips.substring(0, resultTips.length() - 1);
        }

        return resultTips;
    }

    /**
     * 获取最多显示6个标签名，如：标签名、标签名、标签名、标签名、
     */
    public String getLabelsDesc(List<CustomVisiblePersonnelLabel> labels) {
        // Unlike getEmployeesDesc the trailing separator is kept, e.g. "A、B、", so getMergeDesc can
        // append employee names directly.
        StringBuilder sb = new StringBuilder();
        int i = 0;
        if (!ListUtil.listEmpty(labels)) {
            for (CustomVisiblePersonnelLabel label : labels) {
                String labelName = label.getLabelName();
                sb.append(labelName + "、");
                i++;
                if (i >= 6) {
                    break;
                }
            }
        }
        return sb.toString();
    }

    /**
     * 合并标签和人员描述信息，用于组织列表行item描述
     *
     * @param forcePerson=true强制查询人
     */
    public String getMergeDesc(SelectionBean labels, boolean forcePerson) {
        // A null selection gives an empty description.
        if (labels == null) {
            return "";
        }
        //标签和人员各只显示前6项
        List<CustomVisiblePersonnelLabel> labs = new ArrayList<>();
        labs.addAll(labels.getLabels());

        List<VisiblePersonnelLabelMember> empls = new ArrayList<>();
        // With forcePerson the employees are included even when per-person selection is off.
        if (forcePerson) {
            empls.addAll(labels.getEmployees());
        } else {
            if (labels.isSelectedEmployees()) {
                empls.addAll(labels.getEmployees());
            }
        }
        String labsDesc = getLabelsDesc(labs);
        String employeesDesc = getEmployeesDesc(empls);
        // Example: labels A and B plus employee Li give "A、B、Li"; with no employees the labels'
        // trailing separator is removed.
        String totalDesc = labsDesc + employeesDesc;
        if (totalDesc.endsWith("、")) {
            totalDesc = totalDesc.substring(0, totalDesc.length() - 1);
        }

        return totalDesc;
    }

    /**
     * 获取添加人行元素
     */
    public CustomVisiblePersonnelLabel initAddLabel() {
        // Returns the shared row item, not a new one.
        return addLabelItem;
    }

    /**
     * 获取已选人行元素
     */
    public CustomVisiblePersonnelLabel initSelectedLabel() {
        //拿到当前选择的人员列表
        List<VisiblePersonnelLabelMember> labelMembers = new ArrayList<>();
        // The copy becomes the row's employee list, so it is separate from the list held by
        // currentSelection.
        labelMembers.addAll(currentSelection.getEmployees());
        if (!ListUtil.listEmpty(labelMembers)) {
            //取前几位，填充描述、张三-交易员、张三-交易员、张三-交易员...
            String prefix = "已选: %s%s";
            String middle = "等";
            String tail = "人";
            String descPre = getEmployeesDesc(labelMembers);
            String descMid = middle + labelMembers.size() + tail;
            // Example: with 8 employees the text holds the first six names followed by 等8人.
            String descTail = String.format(prefix, descPre, descMid);
            //更新已选描述
            selectedLabelItem.setDescriptor(descTail);
        } else {
            selectedLabelItem.setDescriptor("");
        }
        //更新已选人列表
        selectedLabelItem.setEmployees(labelMembers);
        // The row's checked state follows the per-person flag of the shared selection.
        selectedLabelItem.setSelected(currentSelection.isSelectedEmployees());

        return selectedLabelItem;
    }
}
