/*
 * Builds the screen for composing and publishing a work-circle post, in text-only, album-picture
 * or video-preview form as chosen by the "media_type" intent extra. Pictures sit in a three-column
 * grid. Its adapter data mixes picture path strings with one Integer "add" tile kept at the end,
 * and items can be dragged to reorder or delete, opened in a preview, or added from the gallery or
 * camera up to nine. On Send, album posts upload each real picture through tencentHelper and count
 * the callbacks in uploadCount; once every picture has reported, appendPicUrl joins the URLs and
 * postDynamicData sends the create request through the view model. A success posts a local
 * WorkingCircleDynamics on EventBus and finishes. The visibility section switches between all
 * employees and a custom selection held in WorkCirclePostDynamicManager's current selection, and
 * its label list is rebuilt whenever the view model's data changes, which onStart requests on
 * every start.
 */
package com.torrelia.workcircle.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.torrelia.app_work_circle.R;
import com.torrelia.workcircle.MomentManager;
import com.torrelia.workcircle.adapter.RVAdapter;
import com.torrelia.workcircle.adapter.binder.CustomVisiblePersonnelLabelBinder;
import com.torrelia.workcircle.bean.CustomVisiblePersonnelLabel;
import com.torrelia.workcircle.bean.SelectionBean;
import com.torrelia.workcircle.bean.UserInfo;
import com.torrelia.workcircle.bean.VisiblePersonnelBean;
import com.torrelia.workcircle.bean.VisiblePersonnelLabelMember;
import com.torrelia.workcircle.bean.WorkingCircleDynamics;
import com.torrelia.workcircle.data.net.req.CreatCommunityReqInfo;
import com.torrelia.workcircle.listener.CustomVisiblePersonnelLabelBinderListener;
import com.torrelia.workcircle.ui.dialog.PopupSelectPostType;
import com.torrelia.workcircle.ui.viewmode.WorkCirclePostDynamicViewMode;
import com.torrelia.workcircle.utils.ItemTouchHelperCallBack;
import com.torrelia.workcircle.utils.OnRecyclerItemClickListener;
import com.torrelia.workcircle.utils.WorkCirclePostDynamicManager;
import com.torrelia.workcircle.view.GridItemDecoration;
import com.torrelia.workcircle.view.VideoPreview;
import com.sysarix.kuasheng.api.IUserService;
import com.sysarix.kuasheng.common.http.util.KvEnvironmentKvUtils;
import com.sysarix.kuasheng.common.kit.RequestCallbackKt;
import com.sysarix.kuasheng.common.kit.log.KyLog;
import com.sysarix.kuasheng.common.kit.mmkv.KvUtils;
import com.sysarix.kuasheng.common.kit.util.AppGlobals;
import com.sysarix.kuasheng.common.kit.util.GsonUtils;
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil;
import com.sysarix.kuasheng.common.kit.util.ListUtil;
import com.sysarix.kuasheng.common.kit.util.MediaUtil;
import com.sysarix.kuasheng.common.kit.util.RxPermissionsManager;
import com.sysarix.kuasheng.common.ui.loading.LoadingDialogHelper;
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter;
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper;
import com.sysarix.kuasheng.func.album.extend.engine.KyeGlideEngine;
import com.sysarix.kuasheng.func.album.extend.listener.KyeOnCameraInterceptListener;
import com.sysarix.kuasheng.func.album.extend.listener.KyeOnSelectLimitTipsListener;
import com.sysarix.kuasheng.func.album.extend.style.KyeSelectStyleManager;
import com.sysarix.kuasheng.func.album.selector.basic.PictureSelector;
import com.sysarix.kuasheng.func.album.selector.config.SelectMimeType;
import com.sysarix.kuasheng.func.album.selector.entity.LocalMedia;
import com.sysarix.kuasheng.func.album.selector.interfaces.OnResultCallbackListener;
import com.sysarix.kuasheng.func.qcloud.PostTencentHelper;
import com.sysarix.kuasheng.router.PluginService;
import com.umeng.analytics.autotrack.ClickTracker;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Overrides the base activity's hooks for layout, title bar sides, views, listeners and data.
 * onStart relies on mViewMode, which initData creates.
 */
public class WorkCirclePostDynamicActivity extends WorkCircleBaseActivity {

    /**
     * These are values of the "media_type" extra. Any other value, including the default of 1,
     * goes down the text-only paths that compare mPublishType with 1 or fall into the default
     * branches.
     */
    public static final int POST_TYPE_VIDEO = 2;
    public static final int POST_TYPE_ALBUM = 3;

    /**
     * Passed to the preview screen so that onActivityResult can recognise its result and read the
     * deleted positions.
     */
    private static final int PICTURE_PREVIEW_REQUEST = 1000;
    /**
     * 图片服务地址设置（如 "http://host:port/path"），设置后优先于按环境选的图片域名
     */
    private static final String KV_PICTURE_SERVER = "kv_work_circle_picture_server";
    private static final String TAG = "WorkCirclePostDynamicActivity";
    /**
     * Caps the grid at nine items, counting the add tile. The tile is appended only while the size
     * is below nine, so 8 pictures show 8 + tile = 9 items and 9 pictures show no tile.
     */
    private static final int mMaxSelectPicture = 9;

    /**
     * Holds the rewritten URL of each successful upload, in callback order. resetValue clears it
     * on every Send tap, and appendPicUrl compares its size with uploadCount to detect failures.
     */
    private List<String> uploadUrl = new ArrayList<>();
    /**
     * Handed to postTencent with the adapter. onSuccess searches it for an entry containing the
     * uploaded file name and uses that entry as the URL's tail.
     */
    private List<String> suffixUrl = new ArrayList<>();

    private TextView tvCancel;
    private RecyclerView recyclerView;
    private File videoFile;

    // 视频预览
    private VideoPreview viewPreView;
    // 发送按钮
    private TextView tvComplete;
    // 发动态的类型
    private int mPublishType;
    /**
     * Counts finished uploads, both successes and failures. When it equals the number of real
     * pictures, the post request is sent once if every upload succeeded.
     */
    private int uploadCount;
    /**
     * Stays null until appendPicUrl joins the uploaded URLs. It is sent as the picture field and
     * copied into the local item after a successful post.
     */
    private String uploadPicUrl;
    /**
     * resetValue sets it to null on each Send, and postDynamicData sends it as the video field.
     */
    private String uploadVideoUrl;
    private EditText editContent;
    /**
     * afterTextChanged cuts the text back to this many characters.
     */
    private static final int MAX_INPUT_COUNT = 1000;
    private PostTencentHelper tencentHelper;

    private ItemTouchHelper itemTouchHelper;
    private RVAdapter<Object> adapter;
    /**
     * Computed once in initRV and applied to every cell in convert, which makes each thumbnail
     * square.
     */
    private int gridItemWidth;

    private TextView tvDelete;

    // 可见人员选择范围选择控件
    private RelativeLayout rlCustomMembersItem;
    private ImageView iconCustomMembers;
    private TextView tvCustomMembers;
    private TextView tvCustomMembersDesc;
    private TextView tvAllMembers;
    private ImageView iconAllMembers;
    private LinearLayout llAllItem;

    /**
     * Values of typeVisiblePersonnel. Any other value is normalised to TYPE_ALL_EMPLOYS by
     * initVisiblePersonnelRootView.
     */
    private static final int TYPE_ALL_EMPLOYS = 101;
    private static final int TYPE_CUSTOM_EMPLOYS = 102;

    // 可见范围：101为全部员工可见，102为指定员工可见，未设置时按全部员工可见处理
    private int typeVisiblePersonnel;

    private RecyclerView rvVisiblePersonnel;
    private KyeMultiTypeAdapter visiblePersonnelAdapter;
    /**
     * The adapter keeps this same list instance. refreshVisiblePersonnelRv clears and refills it
     * in place.
     */
    private List<CustomVisiblePersonnelLabel> labelList = new ArrayList<>();

    /**
     * Refreshed from the view model's LiveData each time refreshVisiblePersonnelRv runs.
     */
    private VisiblePersonnelBean mVisiblePersonnelBean;
    private WorkCirclePostDynamicViewMode mViewMode;

    private NestedScrollView sclRootView;

    /**
     * Incremented in onStart. setLastSelectionView forces custom visibility from a previous
     * selection only when the count is exactly 1, which is the first start.
     */
    private int startTimes = 0;

    public static void setPictureServer(String pictureServer) {
        KvUtils.INSTANCE.encode(KV_PICTURE_SERVER, pictureServer);
    }

    @Override
    protected void initImmersionBar() {
        // Only the builder is created here. keyBoardEnableWithType configures and applies it once
        // mPublishType is known.
        mImmersionBar = ImmersionBar.with(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_circle_post_dynamic2;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // initListener registers the upload listener on this helper, and Send uses it for album
        // uploads.
        tencentHelper = new PostTencentHelper(this);
    }

    @Override
    protected void initView() {
        setTitleBarColor(Color.WHITE);

        sclRootView = findViewById(R.id.sclRootView);
        editContent = findViewById(R.id.edit_content);
        recyclerView = findViewById(R.id.recycler_view);
        viewPreView = findViewById(R.id.video_preview);
        tvDelete = findViewById(R.id.tv_delete);
        rlCustomMembersItem = findViewById(R.id.rl_custom_members_item);
        iconCustomMembers = findViewById(R.id.icon_custom_members);
        tvCustomMembers = findViewById(R.id.tv_custom_members);
        tvCustomMembersDesc = findViewById(R.id.tv_custom_members_desc);
        tvAllMembers = findViewById(R.id.tv_all_members);
        iconAllMembers = findViewById(R.id.icon_all_members);
        llAllItem = findViewById(R.id.ll_all_item);

        // Creates the grid adapter that initData later fills from the intent.
        initRV();
        initVisiblePersonnelRv();

        // typeVisiblePersonnel is still 0 at this point, so the default branch selects all
        // employees.
        initVisiblePersonnelRootView();

        // 开启水印
        WaterMarkHelper.setWaterMark(
                sclRootView,
                ContextCompat.getColor(AppGlobals.get(), com.sysarix.kuasheng.common.res.R.color.water_mark_txt_color),
                ContextCompat.getColor(AppGlobals.get(), com.sysarix.kuasheng.common.res.R.color.water_mark_bg_color)
        );
    }

    private void initVisiblePersonnelRv() {
        rvVisiblePersonnel = findViewById(R.id.rvVisiblePersonnel);
        visiblePersonnelAdapter = new KyeMultiTypeAdapter();

        // 注册各个ViewHolder
        CustomVisiblePersonnelLabelBinder singleLabelBinder = new CustomVisiblePersonnelLabelBinder(this, new CustomVisiblePersonnelLabelBinderListener() {
            @Override
            public void onAddMembersLabelResult(CustomVisiblePersonnelLabel label, boolean isCreatNewLabel, String obj, List<VisiblePersonnelLabelMember> selectedMembersList) {
                if (isCreatNewLabel) {
                    // 新增标签
                    int labelId = Integer.parseInt(obj);
                    WorkCirclePostDynamicManager.getInstance().getCurrentSelection().getLabels().add(new CustomVisiblePersonnelLabel(labelId));
                    if (label.getLabelType() == 2) {
                        // 如果选中的人员集合里面有数值，则关联标签时将其置为false
                        WorkCirclePostDynamicManager.getInstance().updateSelectedEmployeesState(false);
                        WorkCirclePostDynamicManager.getInstance().getCurrentSelection().getEmployees().clear();
                    }
                } else {
                    // 新增和选中标签的成员
                    WorkCirclePostDynamicManager.getInstance().updateCurrentSelectionEmploys(selectedMembersList);
                    refreshVisiblePersonnelRv(false);
                }
            }

            @Override
            public void updateLastSelectionView() {
                // Lets the binder refresh the "last selection" / "selected" description line under
                // the custom option.
                WorkCirclePostDynamicActivity.this.setLastSelectionView();
            }
        });
        visiblePersonnelAdapter.register(CustomVisiblePersonnelLabel.class, singleLabelBinder);

        // 设置属性
        rvVisiblePersonnel.setHasFixedSize(false);
        // The list sits inside the NestedScrollView, so the outer view does the scrolling.
        rvVisiblePersonnel.setNestedScrollingEnabled(false);
        rvVisiblePersonnel.setLayoutManager(new LinearLayoutManager(this));
        rvVisiblePersonnel.setAdapter(visiblePersonnelAdapter);
        visiblePersonnelAdapter.setItems(labelList);
    }

    private void initRV() {
        recyclerView.setNestedScrollingEnabled(false);
        // Three columns. gridItemWidth below assumes this count.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        GridItemDecoration gridItemDecoration = new GridItemDecoration.Builder(WorkCirclePostDynamicActivity.this)
                .setHorizontalSpan(com.sysarix.kuasheng.common.ui.R.dimen.dp_5)
                .setVerticalSpan(com.sysarix.kuasheng.common.ui.R.dimen.dp_5)
                .setColorResource(com.sysarix.kuasheng.common.ui.R.color.transparent)
                .setShowLastLine(false)
                .build();
        recyclerView.addItemDecoration(gridItemDecoration);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        // 屏幕宽度减去边距和间距共74dp后，按3列平分
        gridItemWidth = (dm.widthPixels - KyDisplayUtil.dp2px(74)) / 3;
        // Items are either String paths, loaded with Glide, or the Integer drawable id of the add
        // tile, set directly as a resource.
        adapter = new RVAdapter<Object>(R.layout.activity_work_circle_post_dynamic_media_item) {
            @Override
            protected void convert(ViewHolder holder, Object item, int position) {
                ImageView ivMediaItem = (ImageView) holder.getView(R.id.iv_media_item);
                ivMediaItem.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ViewGroup.LayoutParams layoutParams = ivMediaItem.getLayoutParams();
                layoutParams.width = gridItemWidth;
                layoutParams.height = gridItemWidth;
                ivMediaItem.setLayoutParams(layoutParams);

                if (item instanceof Integer) {
                    ivMediaItem.setImageResource((Integer) item);
                } else {
                    Glide.with(WorkCirclePostDynamicActivity.this).load(item).into(ivMediaItem);
                }
            }
        };
        recyclerView.setAdapter(adapter);

        // 拖拽
        ItemTouchHelperCallBack itemTouchHelperCallBack = new ItemTouchHelperCallBack(adapter, adapter.getData());
        itemTouchHelper = new ItemTouchHelper(itemTouchHelperCallBack);
        itemTouchHelper.attachToRecyclerView(recyclerView);

        // 点击
        recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(recyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {
                // The layout position is used because it matches what the user touched, even while
                // adapter updates are still pending.
                Object data = adapter.getData(viewHolder.getLayoutPosition());
                if (data instanceof String) {
                    openPicturePreview(viewHolder.getLayoutPosition());
                } else {
                    // Any non-String item is the add tile, so a tap on it opens the camera/album
                    // menu.
                    showPostDynamicType();
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder viewHolder) {
                Object data = adapter.getData(viewHolder.getLayoutPosition());
                // Only pictures can be dragged. The add tile stays in place.
                if (data instanceof String) {
                    itemTouchHelper.startDrag(viewHolder);
                }
            }
        });

        itemTouchHelperCallBack.setDragListener(new ItemTouchHelperCallBack.DragListener() {
            @Override
            public void deleteState(boolean isDelete) {
                if (isDelete) {
                    tvDelete.setAlpha(0.8f);
                    tvDelete.setText("放开手指，进行删除");
                } else {
                    tvDelete.setAlpha(1f);
                    tvDelete.setText("拖动到此处，进行删除");
                }
            }

            @Override
            public void dragState(boolean isStart) {
                if (isStart) {
                    tvDelete.setVisibility(View.VISIBLE);
                } else {
                    tvDelete.setVisibility(View.GONE);
                }
            }

            @Override
            public void clearView() {
                // 最好有一个默认的选择更多
                if (WorkCirclePostDynamicManager.getInstance().getLastItem(adapter) instanceof String) {
                    if (adapter.getDataSize() < mMaxSelectPicture) {
                        WorkCirclePostDynamicActivity.this.addDefaultItem();
                    }
                }
                List<String> realList = WorkCirclePostDynamicManager.getInstance().getRealList(adapter);
                // Send is enabled only while at least one real picture remains.
                tvComplete.setEnabled(realList.size() > 0);
            }
        });
    }

    @Override
    protected View createLeftView() {
        tvCancel = new TextView(this);
        // The cancel text for the left side of the title bar. Its click goes through goBackClick
        // in initListener.
        tvCancel.setTextColor(getResources().getColor(R.color.title_cancel_black));
        tvCancel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp_size_15));
        tvCancel.setText("取消");
        tvCancel.setGravity(Gravity.CENTER);
        int padding = KyDisplayUtil.dp2px(8);
        tvCancel.setPadding(padding, 0, padding, 0);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );
        layoutParams.leftMargin = KyDisplayUtil.dp2px(8);
        tvCancel.setLayoutParams(layoutParams);
        return tvCancel;
    }

    @Override
    protected View createRightView() {
        tvComplete = new TextView(this);
        tvComplete.setTextColor(getResources().getColor(android.R.color.white));
        tvComplete.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp_size_16));
        tvComplete.setText("发布");
        tvComplete.setBackground(getResources().getDrawable(R.drawable.bg_post_comment_send_btn));
        tvComplete.setGravity(Gravity.CENTER);
        // 默认不可点击
        tvComplete.setEnabled(false);
        int padding = KyDisplayUtil.dp2px(8);
        tvComplete.setPadding(padding, 0, padding, 0);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                KyDisplayUtil.dp2px(52), KyDisplayUtil.dp2px(28)
        );
        layoutParams.rightMargin = KyDisplayUtil.dp2px(16);
        tvComplete.setLayoutParams(layoutParams);
        return tvComplete;
    }

    @Override
    protected void initListener() {
        tvCancel.setOnClickListener(view -> {
            goBackClick();
            ClickTracker.trackViewOnClick(view);
        });

        tvComplete.setOnClickListener(v -> {
            // 每次进来都重置相关的成员变量
            resetValue();

            //选择部分公司成员可见，未选择人员则提醒
            if (typeVisiblePersonnel == TYPE_CUSTOM_EMPLOYS && !isSelectedVisiblePersonnel()) {
                showToast("请选择指定人员！");
                ClickTracker.trackViewOnClick(v);
                return;
            }

            switch (mPublishType) {
                case POST_TYPE_VIDEO:
                    break;
                case POST_TYPE_ALBUM:
                    // Counts only picture paths, so the add tile is ignored.
                    List<String> resultSelect = WorkCirclePostDynamicManager.getInstance().getRealList(adapter);
                    if (resultSelect.size() == 0) {
                        // 一张都没选，提示
                        showToast("请选择图片");
                        ClickTracker.trackViewOnClick(v);
                        return;
                    }
                    // Send stays disabled while uploads run. It is turned back on when an upload
                    // or the post request fails.
                    postEnable(false);
                    // Results come back one per picture through onSuccess and onFail in the upload
                    // listener below.
                    WorkCirclePostDynamicManager.getInstance().postTencent(this, tencentHelper, adapter, suffixUrl);
                    break;
                default:
                    // Covers type 1 and any unknown type. Only the text content is sent, and
                    // uploadPicUrl is null after resetValue.
                    String inputContent = editContent.getText().toString();
                    // The check uses the untrimmed text, so whitespace passes here. For type 1 the
                    // text watcher keeps Send disabled while the trimmed text is empty.
                    if (TextUtils.isEmpty(inputContent)) {
                        showToast("请填写内容");
                        ClickTracker.trackViewOnClick(v);
                        return;
                    }

                    postEnable(false);
                    postDynamicData();
                    break;
            }
            ClickTracker.trackViewOnClick(v);
        });

        // 选择全部是员工点击
        llAllItem.setOnClickListener(view -> {
            // The visibility type is changed first, because initVisiblePersonnelRootView chooses
            // its icons and list visibility from it.
            typeVisiblePersonnel = TYPE_ALL_EMPLOYS;
            initVisiblePersonnelRootView();
            ClickTracker.trackViewOnClick(view);
        });

        // 选择自定义员工点击
        rlCustomMembersItem.setOnClickListener(view -> {
            typeVisiblePersonnel = TYPE_CUSTOM_EMPLOYS;
            initVisiblePersonnelRootView();
            ClickTracker.trackViewOnClick(view);
        });

        tencentHelper.setOnUploadListener(new PostTencentHelper.OnUploadListener() {
            @Override
            public void onSuccess(String filePath) {
                // Swaps the host of the returned URL for the picture server's setting when one is
                // set, else based on the environment type. Splitting on the host assumes it appears
                // exactly once. With no host the path is kept as is.
                String httpHost = Uri.parse(filePath).getAuthority();
                if (!TextUtils.isEmpty(httpHost)) {
                    String[] filePathArr = filePath.split(httpHost);
                    Integer env = KvEnvironmentKvUtils.INSTANCE.getEnvironmentType(1);
                    String pictureServer = KvUtils.INSTANCE.decodeString(KV_PICTURE_SERVER, null);
                    if (!TextUtils.isEmpty(pictureServer)) {
                        // The configured server replaces both the scheme and the host, so only the
                        // text after the host is kept.
                        filePath = pictureServer + filePathArr[1];
                    } else if (env != 0) {
                        filePath = filePathArr[0] + "im-uat.example" + filePathArr[1];
                    } else {
                        filePath = filePathArr[0] + "im-ci.example" + filePathArr[1];
                    }
                }

                // Takes the text after the last slash, for example "y.jpg". With no slash,
                // lastIndexOf returns -1 and the whole string is used.
                String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
                // The first suffix entry containing the file name replaces the name and everything
                // after it. For example, ".../x/y.jpg" with "y.jpg?w=1" becomes ".../x/y.jpg?w=1".
                for (String url : suffixUrl) {
                    if (url.contains(fileName)) {
                        filePath = filePath.split(fileName)[0] + url;
                        break;
                    }
                }
                uploadUrl.add(filePath);
                uploadCount++;
                // Only the callback that brings the count up to the number of real pictures
                // continues to appendPicUrl.
                if (uploadCount == WorkCirclePostDynamicManager.getInstance().getRealList(adapter).size()) {
                    appendPicUrl();
                }
            }

            @Override
            public void onFail() {
                // Failures are counted too, so the batch still completes. appendPicUrl then sees
                // fewer URLs than callbacks and stops the post.
                uploadCount++;
                if (uploadCount == WorkCirclePostDynamicManager.getInstance().getRealList(adapter).size()) {
                    appendPicUrl();
                }
            }
        });

        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Only text-only posts tie Send to the content. Album posts depend on the picture
                // count instead.
                if (mPublishType == 1) {
                    String inputContent = editContent.getText().toString().trim();
                    if(!TextUtils.isEmpty(inputContent)){
                        // 设置按钮状态为可用
                        tvComplete.setEnabled(true);
                    }else{
                        tvComplete.setEnabled(false);
                    }
                }

                if (editable.toString().length() > MAX_INPUT_COUNT) {
                    String content = editable.toString().substring(0, MAX_INPUT_COUNT);
                    // setText runs this watcher again with exactly MAX_INPUT_COUNT characters,
                    // which does not exceed the limit, so the truncation happens only once.
                    editContent.setText(content);
                    // Puts the cursor at the end of the shortened text.
                    editContent.setSelection(MAX_INPUT_COUNT);
                    showToast("发布内容不能超过" + MAX_INPUT_COUNT + "字");
                }
            }
        });

        editContent.setOnTouchListener((view, motionEvent) -> {
            // While a finger is down or moving on the input, the parent is kept from intercepting,
            // so the input can scroll its own long text. ACTION_UP hands scrolling back to the
            // parent.
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
            }
            if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
            }
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
            // Returning false leaves normal EditText touch handling, such as focus and cursor
            // placement, in place.
            return false;
        });
    }

    @Override
    protected void onStart() {
        // The count feeds the first-start check in setLastSelectionView.
        startTimes++;
        KyLog.i(TAG, "onStart()的startTimes: " + startTimes, false);
        // 获取可见人员标签及员工数据
        LoadingDialogHelper.showLoadingDialog(this, true, "");
        // The result reaches the LiveData observer registered in initData, which rebuilds the
        // visibility list.
        mViewMode.requestVisiblePersonData();
        super.onStart();
    }

    @Override
    protected void initData() {
        mViewMode = new WorkCirclePostDynamicViewMode(getApplication());
        // The observer is tied to this activity's lifecycle. Every new value rebuilds the list
        // without reapplying the last selection.
        mViewMode.getVisiblePersonnelBean().observe(this, visiblePersonnelBean -> {
            refreshVisiblePersonnelRv(false);
        });

        // 新添加重置当前选择的值，避免带入上次的值
        WorkCirclePostDynamicManager.getInstance().clearCurrentSelection();

        // The type must be set before keyBoardEnableWithType and the switch below, because both
        // read it.
        mPublishType = getIntent().getIntExtra("media_type", 1);
        // 设置键盘状态
        keyBoardEnableWithType();

        switch (mPublishType) {
            case POST_TYPE_VIDEO:
                String videoPath = getIntent().getStringExtra("media_video_path");
                // The video type needs "media_video_path". new File(null) throws
                // NullPointerException.
                videoFile = new File(videoPath);

                dealWithVideo();
                recyclerView.setVisibility(View.GONE);
                viewPreView.setVisibility(View.VISIBLE);
                break;
            case POST_TYPE_ALBUM:
                // The album type needs the "medias" list. Paths are added in intent order, and the
                // tile is appended after the switch.
                ArrayList<String> stringArrayList = getIntent().getStringArrayListExtra("medias");
                for (String path : stringArrayList) {
                    adapter.add(path);
                }

                recyclerView.setVisibility(View.VISIBLE);
                viewPreView.setVisibility(View.GONE);
                // Send is enabled right away when the intent brought at least one picture.
                if (stringArrayList.size() > 0) {
                    tvComplete.setEnabled(true);
                }
                break;
            case 1:
                recyclerView.setVisibility(View.GONE);
                viewPreView.setVisibility(View.GONE);
                break;
        }

        // 不足9张，添加一张绿色
        if (mPublishType == POST_TYPE_ALBUM) {
            // With fewer than nine pictures, the add tile goes last, which keeps the "last item is
            // the tile" layout that insertPicture relies on.
            if (adapter.getDataSize() < mMaxSelectPicture) {
                addDefaultItem();
            }
        }

        // Media posts get a short input that grows from 42 to 122 dp. Text-only posts get a fixed
        // 130 dp box.
        if (mPublishType != 1) {
            // 设置input的最小高度
            editContent.setMinHeight(KyDisplayUtil.dp2px(42));
            editContent.setMaxHeight(KyDisplayUtil.dp2px(122));
        } else {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) editContent.getLayoutParams();
            layoutParams.height = KyDisplayUtil.dp2px(130);
            editContent.setLayoutParams(layoutParams);
        }

        // 如果是文字
        if (mPublishType == 1) {
            // The 100 ms delay lets the window settle before focus and the keyboard are requested.
            // isFinishing skips this if the screen is already closing.
            editContent.postDelayed(() -> {
                if (!isFinishing()) {
                    editContent.requestFocus();
                    //弹出键盘
                    InputMethodManager inputManager = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(getCurrentFocus(), 0);
                }
            }, 100);
        }

        // 界面初始时，需要刷新 可见人员选择 区域
        refreshVisiblePersonnelRv(false);
    }

    private void keyBoardEnableWithType() {
        // Keyboard resizing is enabled only for text-only posts.
        mImmersionBar.statusBarDarkFont(true, 0.2f)
                .statusBarColor(android.R.color.white)
                .fitsSystemWindows(true)
                .navigationBarColor(android.R.color.white)
                .navigationBarDarkIcon(true)
                .keyboardEnable(mPublishType == 1)
                .init();
    }

    /**
     * Both flags are changed together, so a disabled Send ignores taps and shows its disabled
     * style.
     */
    private void postEnable(boolean isEnable) {
        tvComplete.setClickable(isEnable);
        tvComplete.setEnabled(isEnable);
    }

    private void resetValue() {
        uploadCount = 0;
        uploadPicUrl = null;
        uploadVideoUrl = null;
        uploadUrl.clear();
    }

    /**
     * 拼接图片链接
     */
    private void appendPicUrl() {
        // Fewer URLs than callbacks means at least one upload failed. For example, 3 pictures with
        // 2 successes gives 2 < 3, and the whole post is dropped with a retry message.
        if (uploadUrl.size() < uploadCount) {
            // The upload callbacks may come on a worker thread, so the views are touched on the
            // main thread.
            runOnUiThread(() -> {
                showToast("图片上传失败，请重试");
                LoadingDialogHelper.dismissLoadingDialog();
                postEnable(true);
            });
            return;
        }
        // The URLs are joined in callback order, not grid order.
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < uploadUrl.size(); i++) {
            stringBuilder.append(uploadUrl.get(i).trim());
            stringBuilder.append(",");
        }
        if (stringBuilder.length() > 0) {
            // Joins the trimmed URLs with commas and drops the trailing comma. For example,
            // ["a","b"] becomes "a,b".
            uploadPicUrl = stringBuilder.substring(0, stringBuilder.length() - 1).trim();
        }

        // 上传完成以后，发送接口
        postDynamicData();
    }

    private void postDynamicData() {
        CreatCommunityReqInfo reqInfo = new CreatCommunityReqInfo();
        reqInfo.setPublishType(mPublishType);
        // The content is sent untrimmed.
        reqInfo.setPublishContent(editContent.getText().toString());
        reqInfo.setPublishPic(uploadPicUrl);
        reqInfo.setEmployeeNumber(MomentManager.getAppAccount());
        reqInfo.setPublishVideo(uploadVideoUrl);

        // 根据入参值进行 可见人员的选择传参
        boolean isSelectAllType = (typeVisiblePersonnel == TYPE_ALL_EMPLOYS);
        reqInfo.setAllVisibleFlag(isSelectAllType);
        if (!isSelectAllType) {
            SelectionBean currentSelection = WorkCirclePostDynamicManager.getInstance().getCurrentSelection();
            List<CustomVisiblePersonnelLabel> labels = currentSelection.getLabels();
            List<VisiblePersonnelLabelMember> employees = currentSelection.getEmployees();
            boolean isHasLabel = !ListUtil.listEmpty(labels);
            // Employees count only when the selection marks them as selected, the same rule
            // isSelectedVisiblePersonnel uses.
            boolean isHasEmps = !ListUtil.listEmpty(employees) && currentSelection.isSelectedEmployees();
            if (isHasLabel) { // 有标签
                List<Integer> customLabelIds = new ArrayList<>();
                for (CustomVisiblePersonnelLabel label : labels) {
                    // Label ids are sent in selection order, duplicates included.
                    customLabelIds.add(label.getLabelId());
                }
                reqInfo.setCustomLabelIds(customLabelIds);
            }
            if (isHasEmps) { // 有员工
                List<Long> customImUserIds = new ArrayList<>();
                for (VisiblePersonnelLabelMember empMember : employees) {
                    customImUserIds.add(empMember.getImUserId());
                }
                reqInfo.setCustomImUserIds(customImUserIds);
            }
        }

        // The callbacks dismiss the loading dialog. onFailed also re-enables Send so the user can
        // retry.
        mViewMode.creatCommunity(reqInfo, new RequestCallbackKt<String>() {
            @Override
            public void onSuccess(String communityId) {
                LoadingDialogHelper.dismissLoadingDialog();
                showToast("发布成功");

                // 构造本地数据
                String userInfoString = PluginService.getService(IUserService.class).getUserInfo();
                UserInfo userInfo = null;
                if (userInfoString != null) {
                    userInfo = GsonUtils.fromJson(userInfoString, UserInfo.class);
                }
                WorkingCircleDynamics item = new WorkingCircleDynamics();
                item.setCommunityId(communityId);
                // The local item mirrors what was sent, so the feed can show the post without
                // fetching it again.
                item.setContent(editContent.getText().toString());
                item.setPicContent(uploadPicUrl);
                item.setVideoContent(null);
                // When the user service returns null, the employee fields are left unset.
                if (userInfo != null && userInfo.getPersonInfo() != null) {
                    item.setEmployeeName(userInfo.getPersonInfo().getEmployeeName());
                    item.setEmployeeNumber(userInfo.getPersonInfo().getEmployeeNumber());
                    item.setEmployeeDuty(userInfo.getPersonInfo().getDuty());
                }
                item.setContentStatus("0");
                item.setOpenId(MomentManager.getOpenId());
                item.setImUserId(MomentManager.getImUserId());
                item.setPublishTime(System.currentTimeMillis());
                item.setThums(new ArrayList<>());
                item.setComments(new ArrayList<>());
                // The scope is 0 for all-employees visibility and 4 for a custom selection,
                // matching the flag sent in the request.
                item.setPublishScope(isSelectAllType ? 0 : 4);

                // Subscribers receive the new item before this screen closes.
                EventBus.getDefault().post(item);
                WorkCirclePostDynamicActivity.this.finish();
            }

            @Override
            public void onFailed(int i, String message) {
                showToast(message);
                LoadingDialogHelper.dismissLoadingDialog();
                // Re-enables Send so the user can try again after a failed request.
                postEnable(true);
            }

            @Override
            public void onException(Throwable throwable) {
            }
        });

    }

    private void addDefaultItem() {
        // The Integer resource id marks the tile. Callers append it only while the grid holds
        // fewer than nine items.
        adapter.add(R.mipmap.icon_work_circle_add_media);
    }

    /**
     * 点击输入法外隐藏输入法
     *
     * @param ev
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch down, the manager decides from the focused view and the event whether to
        // hide the keyboard.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (WorkCirclePostDynamicManager.getInstance().isShouldHideKeyboard(v, ev)) {
                WorkCirclePostDynamicManager.getInstance().hideKeyboard(v.getWindowToken(), this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void showPostDynamicType() {
        // The menu is only opened by tapping the add tile. Its camera and album choices lead to
        // insertPicture.
        final PopupSelectPostType menu = new PopupSelectPostType(WorkCirclePostDynamicActivity.this, true);
        menu.setOnActionListener(new PopupSelectPostType.OnActionListener() {
            @Override
            public void onCameraClick(BottomSheetDialog dialog) {
                recordVideo();
                dialog.dismiss();
            }

            @Override
            public void onAlbumClick(BottomSheetDialog dialog) {
                openAlbum();
                dialog.dismiss();
            }

            @Override
            public void onSayClick(BottomSheetDialog dialog) {

            }
        });
        menu.show();
    }

    private void openAlbum() {
        // Up to nine items can be picked even if the grid already has pictures. insertPicture
        // trims the excess, so 5 pictures plus 6 picks gives 11 pictures plus the tile, which is
        // cut to the first 9 pictures.
        PictureSelector.create(WorkCirclePostDynamicActivity.this)
                .openGallery(1)
                .setImageEngine(KyeGlideEngine.Companion.createGlideEngine())
                .isWithSelectVideoImage(true)
                .isOriginalControl(true)
                .isDisplayCamera(false)
                .setMaxSelectNum(mMaxSelectPicture)
                .setMaxVideoSelectNum(mMaxSelectPicture)
                .setSelectorUIStyle(KyeSelectStyleManager.INSTANCE.getNumSelectStyle(this))
                .setSelectLimitTipsListener(new KyeOnSelectLimitTipsListener())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        openGalleryResult(result);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    private void openGalleryResult(ArrayList<LocalMedia> result) {
        // A cancelled or empty pick changes nothing.
        if (result == null || result.isEmpty()) {
            return;
        }

        List<String> mediaList = new ArrayList<>();
        for (LocalMedia media : result) {
            // Real file paths are stored, and Glide and the preview use them as they are.
            mediaList.add(media.getRealPath());
        }
        insertPicture(mediaList);
        tvComplete.setEnabled(WorkCirclePostDynamicManager.getInstance().getRealList(adapter).size() > 0);
    }

    private void openCameraResult(ArrayList<LocalMedia> result) {
        if (result == null || result.isEmpty()) {
            return;
        }

        // Only the first captured item is used.
        LocalMedia media = result.get(0);
        String path = media.getRealPath();
        // This Intent is built but never started. A photo is added to the grid and the Send state
        // is refreshed.
        Intent intent = new Intent(WorkCirclePostDynamicActivity.this, WorkCirclePostDynamicActivity.class);
        // A video result is not added, but Send is still recalculated below.
        if (!MediaUtil.isVideoFileType(media.getRealPath())) {
            ArrayList<String> medias = new ArrayList<>();
            medias.add(path);
            insertPicture(medias);
            intent.putStringArrayListExtra("medias", medias);
            intent.putExtra("media_type", POST_TYPE_ALBUM);
        }
        tvComplete.setEnabled(WorkCirclePostDynamicManager.getInstance().getRealList(adapter).size() > 0);
    }

    private void recordVideo() {
        // The camera opens only when both storage permissions are granted. A refusal does nothing.
        RxPermissionsManager.get(isPass -> {
            if (isPass) {
                // The camera is opened in image mode.
                PictureSelector.create(WorkCirclePostDynamicActivity.this)
                        .openCamera(SelectMimeType.ofImage())
                        .setCameraInterceptListener(new KyeOnCameraInterceptListener(SelectMimeType.ofImage()))
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                openCameraResult(result);
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            }
        }, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
    }

    /**
     * Pictures come before the tile, so a picture's layout position is also its index in the real
     * list handed to the preview.
     */
    public void openPicturePreview(int position) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("picture_preview_data", (ArrayList) WorkCirclePostDynamicManager.getInstance().getRealList(adapter));
        bundle.putInt("picture_preview_position", position);
        startActivityForResult(PicturePreviewActivity.class, bundle, PICTURE_PREVIEW_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result returns before Send is recalculated.
        if (data == null) {
            return;
        }
        if (requestCode == PICTURE_PREVIEW_REQUEST) {
            ArrayList<Integer> list = data.getIntegerArrayListExtra("delete_list");
            // The Integer is unboxed to int, so List.remove(int) removes by index and not by
            // value.
            for (int position : list) {
                adapter.getData().remove(position);
            }
            adapter.notifyDataSetChanged();
            // 删除图片后，做一下检测
            if (WorkCirclePostDynamicManager.getInstance().getLastItem(adapter) instanceof String) {
                // 如果最后一个数据是图片,删除后添加一下进去（如果不到九张就添加）
                if (adapter.getDataSize() < mMaxSelectPicture) {
                    addDefaultItem();
                }
            }
        }
        // Send follows whether any real picture remains after the preview.
        tvComplete.setEnabled(WorkCirclePostDynamicManager.getInstance().getRealList(adapter).size() > 0);
    }

    /**
     * 将选择的图片追加到预览图中
     *
     * @param picturePathList picturePathList
     */
    private void insertPicture(List<String> picturePathList) {
        // 先是添加数据
        adapter.getData().addAll(adapter.getDataSize() - 1, picturePathList);
        // Over nine items, only the first nine are kept. Those are pictures, so the tile drops out
        // until a deletion brings it back.
        if (adapter.getDataSize() > mMaxSelectPicture) {
            // 只保留前9项
            List<Object> objects = new ArrayList<>();
            for (int i = 0; i < mMaxSelectPicture; i++) {
                objects.add(adapter.getData(i));
            }
            // replaceAll refreshes the grid with the trimmed list. The other branch only needs a
            // notify.
            adapter.replaceAll(objects);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void dealWithVideo() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap bitmap;
        try {
            // An unreadable path makes setDataSource throw. The finally block still releases the
            // retriever.
            retriever.setDataSource(videoFile.getAbsolutePath());
            bitmap = retriever.getFrameAtTime();
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                KyLog.i(TAG, "retriever release: " + e.getMessage(), false);
            }
        }
        // The preview shows the retrieved frame as its first image. The play listener does
        // nothing.
        viewPreView.setFirstFrame(bitmap);
        viewPreView.setOnPlayListener(view -> {
        });
    }

    @Override
    public void onBackPressed() {
        boolean isDraft = false;
        // A draft means non-empty text in text mode or at least one picture in album mode. Video
        // mode always closes without a prompt.
        if ((mPublishType == 1 && !TextUtils.isEmpty(editContent.getText().toString()))
                || (mPublishType == POST_TYPE_ALBUM && WorkCirclePostDynamicManager.getInstance().getRealList(adapter).size() > 0)) {
            isDraft = true;
        }
        if (isDraft) {
            // 弹出对话框
            WorkCirclePostDynamicManager.getInstance().showExitPromptDialog(WorkCirclePostDynamicActivity.this);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 初始化可见人员选择框
     */
    private void initVisiblePersonnelRootView() {
        // Updates both radio icons and shows the label list only for custom visibility.
        switch (typeVisiblePersonnel) {
            case TYPE_ALL_EMPLOYS:
                iconAllMembers.setImageResource(R.mipmap.icon_circle_selectd);
                iconCustomMembers.setImageResource(R.mipmap.icon_circle_unselectd);
                rvVisiblePersonnel.setVisibility(View.GONE);
                break;
            case TYPE_CUSTOM_EMPLOYS:
                iconCustomMembers.setImageResource(R.mipmap.icon_circle_selectd);
                iconAllMembers.setImageResource(R.mipmap.icon_circle_unselectd);
                rvVisiblePersonnel.setVisibility(View.VISIBLE);
                break;
            default:
                // An unset or unknown type is turned into all employees here, so later checks see
                // a valid value.
                typeVisiblePersonnel = TYPE_ALL_EMPLOYS;
                iconAllMembers.setImageResource(R.mipmap.icon_circle_selectd);
                iconCustomMembers.setImageResource(R.mipmap.icon_circle_unselectd);
                rvVisiblePersonnel.setVisibility(View.GONE);
                break;
        }
    }

    private void setLastSelectionView() {
        // Reads both the live selection and the last submitted selection that the view model
        // supplies.
        SelectionBean currentSelection = WorkCirclePostDynamicManager.getInstance().getCurrentSelection();
        SelectionBean lastSelection = null;
        if (mViewMode != null && mViewMode.getVisiblePersonnelBean().getValue() != null) {
            lastSelection = mViewMode.getVisiblePersonnelBean().getValue().getLastSelection();
        }
        String desc = "";
        if (!isSelectedVisiblePersonnel()) {
            // 选中为空
            if (lastSelection != null && (!ListUtil.listEmpty(lastSelection.getEmployees()) || !ListUtil.listEmpty(lastSelection.getLabels()))) {
                // 首次启动且有上次选择人员时，默认切换为指定人员可见
                if (startTimes == 1) {
                    typeVisiblePersonnel = TYPE_CUSTOM_EMPLOYS;
                    initVisiblePersonnelRootView();
                    KyLog.i(TAG, "startTimes == 1 第一次启动，且有上次选择人员, 设置指定人员可见！", false);
                }
                // 有上次提交记录（员工或者标签）
                desc = "上次选择:" + " " + WorkCirclePostDynamicManager.getInstance().getMergeDesc(lastSelection, true);

                // 可以跳转到指定员工选择
                tvCustomMembersDesc.setTextColor(ContextCompat.getColor(this, R.color.color_7972FE));
                final SelectionBean finalLastSelection = lastSelection;
                // Tapping the hint applies the last selection only while custom visibility is
                // active.
                tvCustomMembersDesc.setOnClickListener((view) -> {
                    if (typeVisiblePersonnel == TYPE_CUSTOM_EMPLOYS) {
                        // 设置当前选中
                        WorkCirclePostDynamicManager.getInstance().clearCurrentSelection();
                        // The current selection is cleared and then set from the last one.
                        // Employees count as selected only if that selection had any.
                        WorkCirclePostDynamicManager.getInstance().setCurrentSelection(finalLastSelection);
                        if (!ListUtil.listEmpty(finalLastSelection.getEmployees())) {
                            WorkCirclePostDynamicManager.getInstance().getCurrentSelection().setSelectedEmployees(true);
                        } else {
                            WorkCirclePostDynamicManager.getInstance().getCurrentSelection().setSelectedEmployees(false);
                        }
                        // 刷新布局
                        refreshVisiblePersonnelRv(true);
                    }
                    ClickTracker.trackViewOnClick(view);
                });
            }
        } else {
            // 选中不为空
            if (currentSelection != null) {
                // list转换为描述字符
                desc = "已选: " + WorkCirclePostDynamicManager.getInstance().getMergeDesc(currentSelection, false);
                tvCustomMembersDesc.setTextColor(ContextCompat.getColor(this, com.sysarix.kuasheng.common.ui.R.color.color_6E6D72));
                tvCustomMembersDesc.setOnClickListener(view -> {
                    typeVisiblePersonnel = TYPE_CUSTOM_EMPLOYS;
                    initVisiblePersonnelRootView();
                    ClickTracker.trackViewOnClick(view);
                });
            }
        }
        // An empty description hides the line completely.
        if (!TextUtils.isEmpty(desc)) {
            tvCustomMembersDesc.setVisibility(View.VISIBLE);
        } else {
            tvCustomMembersDesc.setVisibility(View.GONE);
        }
        tvCustomMembersDesc.setText(desc);
    }

    /**
     * 刷新可见人员数据
     */
    private void refreshVisiblePersonnelRv(boolean isSetLastSelect) {
        // Rebuilds the list in a fixed order: the add label, then the selected-members label if it
        // has employees, then the server's normal labels.
        labelList.clear();
        // add标签
        CustomVisiblePersonnelLabel addLabel = WorkCirclePostDynamicManager.getInstance().initAddLabel();
        labelList.add(addLabel);

        // 已选标签
        CustomVisiblePersonnelLabel selectedLabel = WorkCirclePostDynamicManager.getInstance().initSelectedLabel();
        if (!ListUtil.listEmpty(selectedLabel.getEmployees())) {
            labelList.add(selectedLabel);
        }

        // 归类选人的标签
        List<CustomVisiblePersonnelLabel> normalLabelList = new ArrayList<>();
        // Before the view model has data, the value is null and only the manager-built labels are
        // shown.
        mVisiblePersonnelBean = mViewMode.getVisiblePersonnelBean().getValue();
        if (mVisiblePersonnelBean != null) {
            normalLabelList.addAll(mVisiblePersonnelBean.getLabels());
        }
        if (!ListUtil.listEmpty(normalLabelList)) {
            // The manager adjusts the copied labels before they are shown, reapplying the last
            // selection only when isSetLastSelect is true.
            WorkCirclePostDynamicManager.getInstance().modifyNormalLabelList(normalLabelList, isSetLastSelect);
            labelList.addAll(normalLabelList);
        }

        // 设置当前选中的选项
        setLastSelectionView();
        visiblePersonnelAdapter.setItems(labelList);
        visiblePersonnelAdapter.notifyDataSetChanged();

        // Repeats the text watcher's rule, so a refresh leaves Send matching the trimmed content
        // in text mode.
        if (mPublishType == 1) {
            String inputContent = editContent.getText().toString().trim();
            if(!TextUtils.isEmpty(inputContent)){
                // 设置按钮状态为可用
                tvComplete.setEnabled(true);
            }else{
                tvComplete.setEnabled(false);
            }
        }
    }

    /**
     * 选择可见人员
     *
     * @return
     */
    private boolean isSelectedVisiblePersonnel() {
        // 是否包含员工
        SelectionBean currentSelection = WorkCirclePostDynamicManager.getInstance().getCurrentSelection();
        List<VisiblePersonnelLabelMember> emps = currentSelection.getEmployees();
        List<CustomVisiblePersonnelLabel> labels = currentSelection.getLabels();
        // Employees count only when flagged as selected. Any non-empty label list counts.
        boolean isSelectedEmp = (!ListUtil.listEmpty(emps) && currentSelection.isSelectedEmployees());
        boolean isSelectedLabel = !ListUtil.listEmpty(labels);
        return isSelectedEmp || isSelectedLabel;
    }
}
