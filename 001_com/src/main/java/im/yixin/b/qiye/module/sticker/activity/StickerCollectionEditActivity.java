/*
 * Shows the user's collected stickers in a grid and lets the user add, select, move and delete
 * them. updateData copies the stickers held by the StickerManager singleton into stickList, sorts
 * them and appends an empty "add" cell. Grid taps and the mode toggle update the shared
 * selectedStickers array, which is keyed by grid position, and the bottom-bar buttons read it to
 * build id arrays for StickerHelper requests. Replies come back through onReceiveRemote. Actions
 * 2078 and 2079 are checked for errors and then reset the selection, and 3017 reloads the whole
 * list.
 */
package im.yixin.b.qiye.module.sticker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.media.picker.activity.PickImageActivity;
import im.yixin.b.qiye.common.media.picker.model.ExtrasInfo;
import im.yixin.b.qiye.common.ui.adapter.BaseViewHolder;
import im.yixin.b.qiye.common.ui.adapter.ViewHolderFactory;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.common.ui.views.dialog.ConfirmDialog;
import im.yixin.b.qiye.common.ui.views.dialog.LoadingDialog;
import im.yixin.app.qiye.common.util.file.FileNameUtil;
import com.sysarix.lib.util.DensityUtil;
import im.yixin.b.qiye.common.util.toast.ToastUtil;
import im.yixin.b.qiye.common.util.sys.VersionUtil;
import im.yixin.b.qiye.common.util.log.LogUtil;
import im.yixin.biz.qiye.common.util.storage.StorageUtil;
import im.yixin.b.qiye.module.sticker.adapter.CollectStickerAdapter;
import im.yixin.b.qiye.module.sticker.adapter.CollectStickerViewHolder;
import im.yixin.b.qiye.module.sticker.helper.StickerHelper;
import im.yixin.b.qiye.module.sticker.model.StickerCollectionItem;
import im.yixin.b.qiye.module.sticker.model.StickerItem;
import im.yixin.b.qiye.module.sticker.model.StickerManager;
import im.yixin.b.qiye.network.http.code.FNHttpResCodeUtil;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;
import im.yixin.qiye.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 编辑自定义贴图
 */

public class StickerCollectionEditActivity extends TActionBarActivity implements View.OnClickListener, ViewHolderFactory {
    private static final String TAG = "StickerCollectionEditActivity";

    /**
     * Mirrors the toggle button's checked state. Only onActionModeChange writes it, and it decides
     * whether tapping the add cell opens the picker and whether the empty-list hint shows.
     */
    private boolean editMode = false;

    // widgets
    private GridView gvStickers;
    private ToggleButton btnAction;
    private View bottomBar;
    private TextView btnMove;
    private TextView btnDelete;
    private ImageView imgAddHint;

    private CollectStickerAdapter adapter;

    /**
     * The sorted stickers followed by one empty "add" item, so a size of 1 means there are no
     * stickers. The adapter holds this same list object.
     */
    private List<StickerCollectionItem> stickList;

    /**
     * Keys are positions in stickList, so they only stay valid until the list is rebuilt. Entries
     * are removed rather than set to false, so size() is the selection count. Every mode change
     * clears it.
     */
    private SparseBooleanArray selectedStickers;

    /**
     * Handed to the picker in addStickerFromLocal and matched again in onActivityResult.
     */
    public static final int REQUEST_CODE_ADD_IMAGE = 0x01;

    private StickerManager manager = StickerManager.getInstance();

    /**
     * From an Activity the screen opens for a result with a slide-in animation. Any other Context
     * needs FLAG_ACTIVITY_NEW_TASK to start an activity, and in that case no result is delivered.
     */
    public static void start(Context context, int requestCode) {
        Intent intent = new Intent(context, StickerCollectionEditActivity.class);
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.startActivityForResult(intent,requestCode);
            activity.overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_stay_orig);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_collection_stickers);

        // The order matters. The listeners and toolbar use views found here, initGridView creates
        // the list and adapter that updateData fills, and updateUi needs the filled list to set
        // the toggle and hint.
        findViews();
        setViewsListener();
        installToolbar();

        initGridView();

        updateData();
        updateUi();
    }

    private void findViews() {
        btnAction = (ToggleButton) findViewById(R.id.btn_action);
        bottomBar = findViewById(R.id.lay_bottom_bar);
        btnMove = (TextView) findViewById(R.id.btn_move);
        btnDelete = (TextView) findViewById(R.id.btn_delete);
        gvStickers = (GridView) findViewById(R.id.list_stickers);
        imgAddHint = (ImageView) findViewById(R.id.img_add_hint);
    }

    private void setViewsListener() {
        btnAction.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onActionModeChange(isChecked);
            }
        });

        btnMove.setOnClickListener(this);
        btnDelete.setOnClickListener(this);
    }

    private void initGridView() {
        stickList = new ArrayList<StickerCollectionItem>();
        selectedStickers = new SparseBooleanArray();

        // The adapter gets the same list and selection objects, so later in-place changes show up
        // after notifyDataSetChanged.
        adapter = new CollectStickerAdapter(this, stickList, this, selectedStickers);
        gvStickers.setAdapter(adapter);
        gvStickers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // An empty id marks the trailing "add" cell. Only outside edit mode does tapping
                // it open the picker; in edit mode the tap is ignored, so the cell is never
                // selected.
                if (TextUtils.isEmpty(((StickerCollectionItem) adapterView.getItemAtPosition(position)).getId())) {
                    // 最后一个图标"添加"
                    if (!editMode) {
                        addAction();
                    }
                    return;
                }

                // The holder kept in the view's tag owns the checkbox. Its state after toggling
                // decides whether the position is added to or removed from the selection.
                CollectStickerViewHolder vh = (CollectStickerViewHolder) view.getTag();

                vh.cbSelected.toggle();
                if (vh.cbSelected.isChecked())
                    selectedStickers.put(position, true);
                else selectedStickers.delete(position);

                onSelectedChangeListener();
            }
        });
    }

    /**
     * Rebuilds stickList in place so the adapter keeps its reference. Each StickerItem is cast to
     * StickerCollectionItem, and the empty add cell is appended after sorting so it always stays
     * last.
     */
    private void updateData() {
        stickList.clear();

        List<StickerItem> tempList = manager.getCollectionStickers().getStickers();
        if (tempList != null && tempList.size() > 0) {
            for (StickerItem item : tempList) {
                stickList.add((StickerCollectionItem) item);
            }

            Collections.sort(stickList);
        }

        onStickerNumChangeListener();

        // add an empty item at last
        StickerCollectionItem item = new StickerCollectionItem();
        stickList.add(item);

        adapter.notifyDataSetChanged();
    }

    private void updateUi() {
        onActionModeChange(editMode);
    }

    /**
     * Every mode switch discards the selection. Entering edit mode resets the bottom-bar buttons,
     * and leaving it re-evaluates the empty-list state.
     */
    private void onActionModeChange(boolean editMode) {
        this.editMode = editMode;
        selectedStickers.clear();

        adapter.setEditMode(this.editMode);

        if (this.editMode) {
            bottomBar.setVisibility(View.VISIBLE);
            onSelectedChangeListener();
        } else {
            bottomBar.setVisibility(View.GONE);
            onStickerNumChangeListener();
        }

    }

    /**
     * With the add cell present, a size above 1 means at least one sticker. Edit mode keeps the
     * toggle enabled even with no stickers, so the user can always leave edit mode.
     */
    private void onStickerNumChangeListener() {
        if (stickList.size() > 1) {
            btnAction.setEnabled(true);
            imgAddHint.setVisibility(View.GONE);
        } else {
            if (editMode) {
                btnAction.setEnabled(true);
                imgAddHint.setVisibility(View.GONE);
            } else {
                btnAction.setEnabled(false);
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) imgAddHint.getLayoutParams();
                // The hint margins are computed only once, while topMargin is still 0. For
                // example, a screen height of 1920 and dp(8)=24 give a topMargin of 504 and a
                // leftMargin of (int)(403.2)=403.
                if (lp.topMargin == 0) {
                    lp.topMargin = DensityUtil.screenHeight / 4 + DensityUtil.dp(8.0F);
                    lp.leftMargin = (int) (lp.topMargin * 0.8);
                    imgAddHint.setLayoutParams(lp);
                }
                imgAddHint.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Move and delete are enabled only when something is selected. With 3 selected, the delete
     * label is delete_number formatted with 3; otherwise it is the plain delete text.
     */
    private void onSelectedChangeListener() {

        boolean flag = false;
        if (selectedStickers.size() > 0) {
            flag = true;
        }

        btnMove.setEnabled(flag);
        btnDelete.setEnabled(flag);

        String hint = flag ? getString(R.string.delete_number, selectedStickers.size()) : getString(R.string.delete);
        btnDelete.setText(hint);
    }

    private void addAction() {

        // From API 23, storage access is a runtime permission. If it is denied, a request with
        // code 2 is made and the picker opens later from onRequestPermissionsResult. Older
        // versions go straight to the picker.
        if (VersionUtil.isAtLeast(23)) {
            if (ActivityCompat.checkSelfPermission(this,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                ActivityCompat.
                        requestPermissions(this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE},
                                2);
                return;
            }
            addStickerFromLocal();
        } else {
            addStickerFromLocal();
        }
    }

    private void addStickerFromLocal() {
        // Builds a fresh file name inside the image directory and passes it to the picker as the
        // output path. The other picker arguments are passed through unchanged.
        String path = StorageUtil.getImageDir() + File.separator + FileNameUtil.generateName();
        PickImageActivity.start(this, REQUEST_CODE_ADD_IMAGE, 1, path, false, 1,
                false, true, 330, 330,
                ExtrasInfo.CropMode.Sticker, null);
    }

    @Override
    public void onReceiveRemote(Remote remote) {
        switch (remote.action) {
            case 2078:
                // After a result is checked, the selection is reset. Scrolling to the top is the
                // only difference between 2078 and 2079.
                refreshUi(remote);
                break;

            case 2079:
                refreshUi(remote);
                gvStickers.smoothScrollToPosition(0);
                break;

            case 3017:
                // updateUi must follow updateData, because it clears selection keys that point
                // into the list just rebuilt.
                updateData();
                updateUi();
                break;

            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The requestCode is not checked here, so any permission result arrives at this branch. An
        // empty grantResults array counts as a denial and shows the permission dialog.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
            addStickerFromLocal();
        } else {
            ConfirmDialog.show(this, R.string.permission_dialog_title, R.string.open_ablum_permission, R.string.login_kickout_ok, true, null);
        }
    }

    /**
     * On success, re-entering the current mode clears the selection and refreshes the buttons. On
     * failure the selection is kept and a toast explains why.
     */
    private void refreshUi(Remote remote) {
        LoadingDialog.dismiss();
        if (checkRemoteResult(remote)) {
            onActionModeChange(editMode);
        }
    }

    private boolean checkRemoteResult(Remote remote) {
        LoadingDialog.dismiss();
        boolean result = true;
        FNHttpsTrans httpsTrans = (FNHttpsTrans) remote.getObject();
        if (!httpsTrans.isSuccess()) {
            String hint = "";
            // Result code -106 maps straight to the network-failure text. Any other failure asks
            // FNHttpResCodeUtil for a hint and falls back to the same text when that hint is
            // empty.
            if (httpsTrans.getResCode() == -106) {
                hint = getString(R.string.process_failed_and_check_network);
            } else {
                hint = FNHttpResCodeUtil.getHint(httpsTrans.getAction(), httpsTrans.getResCode(),
                        httpsTrans.getResMsg());
                if (TextUtils.isEmpty(hint))
                    hint = getString(R.string.process_failed_and_check_network);
            }
            ToastUtil.show(this, hint);
            result = false;
        }

        return result;
    }

    @Override
    public void onBackPressed() {
        // The exit animation pairs with the slide-in used in start.
        finish();
        overridePendingTransition(R.anim.base_stay_orig, R.anim.base_slide_right_out);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_move:
                moveAction();
                break;

            case R.id.btn_delete:
                deleteAction();
                break;

            default:
                break;
        }
    }

    private void moveAction() {
        // the trailing "add" item is not a sticker
        if (1 >= (stickList.size())) {
            return;
        }
        long[] ids = new long[selectedStickers.size()];

        // keyAt walks the keys in ascending order, so ids follow grid order. Unlike deleteAction,
        // this loop does not catch a non-numeric id.
        for (int i = 0; i < ids.length; i++) {
            ids[i] = Long.parseLong(stickList.get(selectedStickers.keyAt(i)).getId());
        }

        StickerHelper.moveCollectStickersRequest(this, ids);
    }

    private void deleteAction() {
        ConfirmDialog.ConfirmDialogListener deleteListener = new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void doOkAction() {
                // The ids are read from the selection only when the user confirms. An id that
                // fails to parse leaves 0 in its slot, and the request is still sent.
                int len = selectedStickers.size();
                long[] ids = new long[len];
                for (int i = 0; i < len; i++) {
                    try {
                        ids[i] = Long.parseLong(stickList.get(selectedStickers.keyAt(i)).getId());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                StickerHelper.deleteCollectStickersRequest(StickerCollectionEditActivity.this, ids);
            }

            @Override
            public void doCancelAction() {

            }
        };
        ConfirmDialog mDialog = ConfirmDialog.create(this,
                "",
                getString(R.string.confirm_delete_sticker), null, null, false,
                deleteListener);
        mDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.d(TAG, "onActivityResult() called with: " + "requestCode = [" + requestCode + "], resultCode = ["
                + resultCode + "], data = [" + data + "]");

        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case REQUEST_CODE_ADD_IMAGE:
                        // On a successful pick, the only step here is deleting the file at the
                        // returned path, if one exists. The grid is refreshed only through
                        // onReceiveRemote.
                        String filePath = data.getStringExtra("file_path");
                        LogUtil.d(TAG, "path is " + filePath);
                        if (filePath != null) {
                            File tempFile = new File(filePath);
                            if (tempFile.exists())
                                tempFile.delete();
                        }
                        break;

                    default:
                        break;
                }
                break;

            default:
                break;
        }
    }

    @Override
    public Class<? extends BaseViewHolder> viewHolderAtPosition(int position) {
        // All cells, including the add cell, use one holder type, which matches getViewTypeCount
        // returning 1.
        return CollectStickerViewHolder.class;
    }

    @Override
    public boolean enabled(int position) {
        return true;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }
}
