/*
 * Collects a feedback text, a type of 1 to 3 and at most one picture, then on submit uploads the
 * picture and a zip of log files side by side and sends the feedback request once both have
 * finished. Two flags, uploadingImage and uploadingLog, plus logUrl and uploadedImage, are shared
 * between the image upload callback and the log upload callbacks, and whichever of them clears the
 * last flag calls FNHttpClient.createFeedback. The server's answer comes back through
 * onReceiveRemote, which closes the loading dialog and finishes the screen on success. Pictures
 * come from the camera (through a preview screen) or the gallery into addImage, which keeps a
 * 75x75 thumbnail until it is cleared or the activity is destroyed.
 */
package im.yixin.b.qiye.module.settings.activity;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.IdRes;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.nos.NosService;

import im.yixin.b.qiye.common.executor.AppExecutors;
import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.media.picker.ImagePicker;
import im.yixin.b.qiye.common.media.picker.activity.PreviewImageFromCameraActivity;
import im.yixin.b.qiye.common.media.picker.model.PhotoInfo;
import im.yixin.b.qiye.common.media.picker.model.SelectedPhotoStore;
import im.yixin.b.qiye.common.ui.activity.TActionBarActivity;
import im.yixin.b.qiye.common.ui.views.dialog.ActionSheetDialog;
import im.yixin.b.qiye.common.ui.views.dialog.ConfirmDialog;
import im.yixin.b.qiye.common.ui.views.dialog.LoadingDialog;
import im.yixin.b.qiye.common.ui.views.widget.ClearableEditText;
import im.yixin.b.qiye.common.util.PermissionUtil;
import im.yixin.b.qiye.common.util.ZipUtils;
import im.yixin.b.qiye.common.util.image.BitmapDecoder;
import im.yixin.biz.qiye.common.util.storage.LogStorage;
import im.yixin.biz.qiye.common.util.storage.StorageFileType;
import im.yixin.biz.qiye.common.util.storage.StorageHelper;
import im.yixin.b.qiye.common.util.ui.ActionBarHelper;
import im.yixin.b.qiye.common.util.toast.ToastUtil;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.module.session.helper.ImageSendHelper;
import im.yixin.b.qiye.module.teamsns.model.ResImage;
import im.yixin.b.qiye.module.teamsns.protocol.ResUploadManager;
import im.yixin.b.qiye.module.teamsns.util.BitmapImageLoader;
import im.yixin.b.qiye.network.http.FNHttpClient;
import im.yixin.b.qiye.network.http.code.FNHttpResCodeUtil;
import im.yixin.b.qiye.network.http.task.HttpTaskManager;
import im.yixin.b.qiye.network.http.trans.CreateFeedbackTrans;
import im.yixin.b.qiye.network.http.trans.base.HttpTrans;
import im.yixin.qiye.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class CreateFeedbackActivity extends TActionBarActivity implements View.OnClickListener {
    /**
     * True while the picture upload started by submit is outstanding; the request is only sent
     * when this and uploadingLog are both false.
     */
    boolean uploadingImage;
    boolean uploadingLog;
    /**
     * Upload URL of the zipped logs, or null when zipping or uploading produced nothing; sent as
     * the log parameter of the feedback request.
     */
    String logUrl;
    /**
     * Image returned by the upload callback; its URL becomes the picture parameter, and it stays
     * null when the upload failed or was never started.
     */
    ResImage uploadedImage;
    public static void start(Context context) {
        Intent intent = new Intent(context,CreateFeedbackActivity.class);

        context.startActivity(intent);
    }

    /**
     * Its text is read again when the request is built, so edits made during the uploads end up in
     * what is sent.
     */
    ClearableEditText feedbackInput;
    /**
     * Shows how many of 500 characters remain, e.g. 120 typed characters display "380".
     */
    TextView limitHint;
    private ImageView addPicView;

    private ImageView cancelPicView;

    private BitmapImageLoader imageLoader;
    private RadioGroup feedbackTypeGroup;
    private TextView submitButton;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_feedback);
        feedbackInput = findViewById(R.id.et_input_feedback);
        limitHint = findViewById(R.id.txt_limit_hint);
        addPicView = findViewById(R.id.img_add_pic);
        cancelPicView = findViewById(R.id.img_cancel_pic);
        cancelPicView.setOnClickListener(this);
        cancelPicView.setVisibility(View.GONE);
        addPicView.setOnClickListener(this);
        // Used only by addImage to turn a picked file URI into a bitmap.
        imageLoader = new BitmapImageLoader(this, AccountHelper.getContext());

        RadioButton type1 = findViewById(R.id.rbtn_1);
        // The first type is checked before the change listener is attached, so the listener never
        // fires for it and feedbackType is set to 1 by hand to match.
        type1.setChecked(true);
        feedbackType = 1;

        feedbackTypeGroup = findViewById(R.id.gr_choose_feedback_type);
        feedbackTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Maps the three radio button ids to types 1, 2 and 3; any other id leaves the
                // previous type unchanged.
                switch(checkedId){
                    case R.id.rbtn_1:feedbackType = 1;break;
                    case R.id.rbtn_2:feedbackType = 2;break;
                    case R.id.rbtn_3:feedbackType = 3;break;

                }
            }
        });
        feedbackInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts raw characters including spaces, so whitespace-only text still enables
                // submit; the click handler catches that case with trim.
                int len = feedbackInput.getText().toString().length();
                limitHint.setText(String.valueOf(500-len));
                setSubmitEnabled(len>0);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        submitButton = (TextView) ActionBarHelper.addRightView(this, R.layout.action_right_text_button, ActionBar.LayoutParams.WRAP_CONTENT);
        submitButton.setId(0);
        submitButton.setText(R.string.feedback_submit);
        // Starts disabled because the input is empty; the text watcher enables it once at least
        // one character exists.
        setSubmitEnabled(false);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text that is empty after trimming is rejected before any upload starts.
                if(TextUtils.isEmpty(feedbackInput.getText().toString().trim())){
                    ToastUtil.show(getContext(),getString(R.string.feedback_empty_tip));
                    return;
                }
                // The dialog can be cancelled with back; cancelling only cancels the HTTP task
                // held in feedbackTrans, so before the request exists nothing is cancelled here.
                LoadingDialog.show(CreateFeedbackActivity.this,"",true,new DialogInterface.OnCancelListener(){

                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if(feedbackTrans!=null){
                            HttpTaskManager.getInstance().cancelTaskForKey(feedbackTrans);
                        }
                    }
                }).setCanceledOnTouchOutside(false);

                // Results from an earlier submit are cleared so a stale log URL or image is never
                // sent with this one.
                logUrl = null;
                uploadedImage = null;
                // Both flags are raised before either upload starts, so whichever upload finishes
                // first still sees the other one pending and does not send early.
                uploadingImage = true;
                uploadingLog = true;
                // A false return is treated as no picture upload under way, so only the log side
                // will trigger the request; selectedImage may be null here after the picture was
                // removed.
                if(!ResUploadManager.getInstance().uploadImage(selectedImage, imageUploadCallback, -1)){
                    uploadingImage = false;
                }

                // Zipping runs off the main thread; every result it produces is posted back
                // through the main-thread handler before the shared flags are touched.
                AppExecutors.AsyncExecutorHolder.getInstance().executor.execute(new Runnable() {
                    @Override
                    public void run() {

                        // The old archive is deleted before the directory is listed, so it is not
                        // packed into itself and a failed zip leaves no stale file for the
                        // existence check below.
                        String logPath = LogStorage.getLogDir()+ "/log.zip";
                        File logFile = new File(logPath);
                        if (logFile.exists()) {
                            logFile.delete();
                        }
                        List<File> list = new ArrayList<File>();
                        File[] files = new File(LogStorage.getLogDir()).listFiles();
                        if(files != null){
                            for(File f :files){
                                list.add(f);
                            }
                        }
                        // The NIM SDK log is added only if it exists; the app's log directory
                        // contents are included as listed, which may be none.
                        String nimLogPath = NIMClient.getSdkStorageDirPath()+"/log/nim_sdk.log";
                        File nimLog = new File(nimLogPath);
                        if(nimLog.exists()){
                            list.add(nimLog);
                        }
                        // A zip failure is only printed; whether an archive exists afterwards
                        // decides between the upload branch and the no-log branch.
                        try {
                            ZipUtils.zip(logPath,list.toArray(new File[0]));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        if(logFile.exists()){
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // The upload result counts only with code 200 and a non-empty
                                    // URL; any other outcome sends the feedback without a log URL.
                                    NIMClient.getService(NosService.class).upload(logFile,"application/zip").setCallback(new RequestCallbackWrapper<String>() {
                                        @Override
                                        public void onResult(int i, String s, Throwable throwable) {
                                            // The flag is cleared before the check, whether the
                                            // upload succeeded or not.
                                            uploadingLog = false;
                                            if(i==200&&!TextUtils.isEmpty(s)){
                                                logUrl = s;
                                            }else{
                                                logUrl = null;
                                            }

                                            // 图片和日志都上传后请求发帖
                                            if (!uploadingImage && !uploadingLog) {
                                                // Null here means the picture was never uploaded or
                                                // its upload failed, since uploadedImage was reset
                                                // at submit.
                                                String img = (uploadedImage != null) ? uploadedImage.getUrl() : null;
                                                feedbackTrans = FNHttpClient.createFeedback(feedbackInput.getText().toString(),img,feedbackType,logUrl);
                                            }
                                        }
                                    });
                                }
                            });

                        }else {
                            // With no archive the log step ends at once, so the feedback can still
                            // be sent without logs.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    uploadingLog = false;
                                    // 图片和日志都上传后请求发帖
                                    if (!uploadingImage && !uploadingLog) {
                                        String img = (uploadedImage != null) ? uploadedImage.getUrl() : null;
                                        feedbackTrans = FNHttpClient.createFeedback(feedbackInput.getText().toString(),img,feedbackType,logUrl);
                                    }
                                }
                            });

                        }
                    }
                });

            }
        });


    }

    /**
     * Colour and enabled state are always changed together so the button never looks active while
     * ignoring taps.
     */
    private void setSubmitEnabled(boolean enabled){

        if(enabled){
            submitButton.setTextColor(getResources().getColor(R.color.fn_purple));
            submitButton.setEnabled(true);
        }else{
            submitButton.setTextColor(getResources().getColor(R.color.fn_purple_disable));
            submitButton.setEnabled(false);
        }
    }
    /**
     * Main-thread handler that brings the background zip results back to the UI thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Latest feedback request; it is the key used to cancel the task when the loading dialog is
     * cancelled.
     */
    HttpTrans feedbackTrans;

    int feedbackType = 1;
    /**
     * Handles only the add and cancel picture views; the submit button has its own listener.
     */
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.img_add_pic:
                // While a picture is shown the cancel view is visible and the add view does
                // nothing, which keeps the selection to one picture.
                if(cancelPicView.getVisibility() == View.VISIBLE){
                    return;
                }
                ActionSheetDialog title = new ActionSheetDialog(CreateFeedbackActivity.this);
                title.setTitle(R.string.sns_post_msg_pick_new_image);
                title.addItem(R.string.sns_post_msg_pick_new_image_from_camera, new ActionSheetDialog.ActionSheetItemListener() {
                    @Override
                    public void onClick() {
                        // A true result is treated as a permission request in flight;
                        // showCommonForPermission then opens the camera for code 1 once it is
                        // granted.
                        if (PermissionUtil.requestPermission(CreateFeedbackActivity.this, "android.permission.CAMERA", 1)) {
                            return;
                        }
                        openCamera();
                    }
                });
                title.addItem(R.string.sns_post_msg_pick_new_msg_from_local, new ActionSheetDialog.ActionSheetItemListener() {
                    @Override
                    public void onClick() {
                        // Same pattern with code 2, which leads to openGallery after the storage
                        // permission is granted.
                        if (PermissionUtil.requestPermission(CreateFeedbackActivity.this, "android.permission.READ_EXTERNAL_STORAGE", 2)) {
                            return;
                        }
                        openGallery();
                    }
                });
                title.show();
                break;
            case R.id.img_cancel_pic:
                clearSelectedImage();
                break;
            default:
                break;
        }
    }

    public static final int REQUEST_CODE_SELECTFROM_LOCAL = 100;
    public static final int TAKE_PICTURE_FROM_CAMERA = 101;
    public static final int PREVIEW_PICTURE_BACK = 102;
    public static final int MAX_SIZE = 500;
    public static final int SELECT_PICTURE_MAX = 1;
    /**
     * 添加附件
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result is ignored for every request code.
        if (resultCode == RESULT_CANCELED)
            return;
        PhotoInfo element;
        switch(requestCode){
            case TAKE_PICTURE_FROM_CAMERA:
                if (data == null) {
                    ToastUtil.show(this, getString(R.string.picker_image_error));
                    break;
                }
                // A from_local flag in the camera result ends the flow here without opening the
                // preview.
                boolean from_local = data.getBooleanExtra("from_local", false);
                if (from_local) {
                    break;
                }
                Intent output = new Intent();
                // If the preview intent cannot be prepared, no preview is opened and nothing is
                // added.
                if (!ImagePicker.preparePreviewIntent(output, data, this)) {
                    break;
                }
                output.setClass(this, PreviewImageFromCameraActivity.class);
                output.putExtra("preview_image_btn_text", getString(R.string.confirm2));
                // The preview screen's answer comes back as PREVIEW_PICTURE_BACK.
                startActivityForResult(output, PREVIEW_PICTURE_BACK);
                break;
            case REQUEST_CODE_SELECTFROM_LOCAL:
                // Gallery picks are read from the shared SelectedPhotoStore, not from the intent,
                // and copied before iterating.
                List<PhotoInfo> photos = SelectedPhotoStore.getSelectedPhotos();
                if (photos == null) {
                    ToastUtil.show(this, R.string.get_image_error);
                    break;
                }
                ArrayList<PhotoInfo> copyList = new ArrayList<>(photos);
                Iterator iter = copyList.iterator();
                String path = null;
                while (iter.hasNext())
                {
                    element = (PhotoInfo)iter.next();
                    path = element.getAbsolutePath();
                    // Each photo goes through addImage; with more than one, each later photo
                    // replaces the earlier one in the single slot.
                    addImage(Uri.fromFile(new File(path)));

                }
                break;
            case PREVIEW_PICTURE_BACK:
                // RESULT_SEND hands the previewed file to addImage; RESULT_RETAKE opens the camera
                // again; neither flag leaves things unchanged.
                if(data.getBooleanExtra("RESULT_SEND", false)){
                    ImageSendHelper.handlePreviewResult(data, new ImageSendHelper.ImageSendCallback() {
                        @Override
                        public void sendImage(File file, boolean isOriginPic, String text) {
                            addImage(Uri.fromFile(file));
                        }
                    });
                } else if(data.getBooleanExtra("RESULT_RETAKE", false)){
                    openCamera();
                }
                break;
        }


    }

    @Override
    public void onReceiveRemote(Remote remote) {
        if(remote == null){
            return;
        }

        // Only a remote whose what equals 2061 is handled, and its object is cast to the feedback
        // transaction.
        if(remote.what == 2061){
            LoadingDialog.dismiss();
            CreateFeedbackTrans trans = (CreateFeedbackTrans) remote.getObject();
            // On success the screen closes; on failure a hint derived from the action, result code
            // and message is shown, with a fixed fallback text, and the user can submit again.
            if(trans.isSuccess()){
                ToastUtil.show(this,"提交成功，感谢您的反馈!");
                finish();
            }else{
                ToastUtil.show(this,FNHttpResCodeUtil.getHint(trans.getAction(),
                        trans.getResCode(),
                        trans.getResMsg(),
                        "提交失败,请重新提交!"));
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the thumbnail bitmap so it is not kept after the screen goes away.
        clearSelectedImage();
        super.onDestroy();
    }

    final void openCamera() { ImagePicker.takeFromCamera(this, TAKE_PICTURE_FROM_CAMERA, createPickerOptions()); }

    final void openGallery() {
        ImagePicker.pickFromLocal(this, REQUEST_CODE_SELECTFROM_LOCAL, createPickerOptions());
    }

    /**
     * Multi-select mode is used with a limit of one picture, matching the single picture slot.
     */
    private ImagePicker.ImagePickerOption createPickerOptions() {
        ImagePicker.ImagePickerOption pickerOption = new ImagePicker.ImagePickerOption();
        pickerOption.titleResId = R.string.sns_post_msg_pick_new_image;
        pickerOption.multiSelectMode = true;
        pickerOption.confirmName = getString(R.string.confirm2);
        pickerOption.multiSelectSizeLimit = 1;
        return pickerOption;
    }

    /**
     * Decodes the picked image, re-encodes it as a temporary JPEG, decodes that file again and
     * keeps only a 75x75 thumbnail, while selectedImage's path points at the JPEG used for upload.
     */
    private void addImage(Uri imageUrl) {
        Bitmap bitmap = imageLoader.loadBitmap(imageUrl);
        if (bitmap != null) {
            String imagePath = saveBitmapToTemp(bitmap);
            Bitmap sampleBitmap = null;

            if (!TextUtils.isEmpty(imagePath)) {
                sampleBitmap = BitmapDecoder.decode(imagePath, false);
                // Option value 2 is ThumbnailUtils.OPTIONS_RECYCLE_INPUT, so the decoded full-size
                // bitmap is recycled by this call.
                Bitmap showBitmap = ThumbnailUtils.extractThumbnail(sampleBitmap, 75, 75, 2);

                addPicView.setImageBitmap(showBitmap);
                // selectedImage is null after clearSelectedImage, so it is created again for a new
                // pick.
                if (selectedImage == null) {
                    selectedImage = new ResImage();
                }
                selectedImage.setBitmap(showBitmap);
                selectedImage.setPosition(-1);
                selectedImage.setPath(imagePath);
                selectedImage.selected = true;

                cancelPicView.setVisibility(View.VISIBLE);
            } else {
                // The failure toast is skipped when the activity is already destroyed.
                if(!isDestroyedCompatible()){
                    ToastUtil.show(this, R.string.sns_post_msg_add_image_failed);
                }
                cancelPicView.setVisibility(View.GONE);
            }

            // The full-size loaded bitmap is recycled in both branches; only the thumbnail is
            // kept.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }


    /**
     * Writes the bitmap as a JPEG of quality 80 under a random UUID name in temp storage and
     * returns its path, or null for a null or recycled bitmap or an I/O error.
     */
    private static String saveBitmapToTemp(Bitmap bmp) {
        String path = StorageHelper.getWritePath(UUID.randomUUID().toString() + ".jpg", StorageFileType.TYPE_TEMP);
        File file = new File(path);
        if ((bmp == null) || (bmp.isRecycled())) {
            return null;
        }
        BufferedOutputStream out = null;
        try {
            out = new BufferedOutputStream(new FileOutputStream(file));
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.flush();
            out.close();
            return path;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closes the stream on the error paths; after a successful close a second close is
            // harmless for these streams.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
        return null;
    }
    /**
     * Starts as an empty ResImage with no path until a picture is added.
     */
    ResImage selectedImage = new ResImage();
    /**
     * Restores the placeholder, hides the cancel view, recycles the thumbnail and drops the image,
     * so the next submit has no picture to upload.
     */
    private void clearSelectedImage(){

            // The placeholder is set before recycling, so the view no longer draws the bitmap that
            // is about to be recycled.
            addPicView.setImageResource(R.drawable.add_pic);
            cancelPicView.setVisibility(View.GONE);
            if (selectedImage != null)
            {
                if ((selectedImage.getBitmap() != null) && (!selectedImage.getBitmap().isRecycled())) {
                    selectedImage.getBitmap().recycle();
                }
                selectedImage = null;
            }


    }
    /**
     * Image side of the join: success stores the result, failure leaves uploadedImage null, and
     * both clear the flag and send the request if the log side has finished.
     */
    final ResUploadManager.ImageUploadComplete imageUploadCallback = new ResUploadManager.ImageUploadComplete() {
        @Override
        public void onImageUploadComplete(ResImage image) {
            uploadingImage = false;

            uploadedImage = image;
            // 图片和日志都上传后请求发帖
            if (!uploadingImage && !uploadingLog) {
                String img = (uploadedImage != null) ? uploadedImage.getUrl() : null;
                feedbackTrans = FNHttpClient.createFeedback(feedbackInput.getText().toString(),img,feedbackType,logUrl);
            }
        }

        @Override
        public void onUploadError(int responseCode, Throwable t) {

            uploadingImage = false;

            // 图片和日志都上传后请求发帖
            if (!uploadingImage && !uploadingLog) {
                String img = (uploadedImage != null) ? uploadedImage.getUrl() : null;
                feedbackTrans = FNHttpClient.createFeedback(feedbackInput.getText().toString(),img,feedbackType,logUrl);
            }
        }
    };
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission answers are passed to showCommonForPermission with the same request codes
        // used when asking.
        showCommonForPermission(this, requestCode, permissions, grantResults);
    }

    public void showCommonForPermission(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        boolean allow = false;
        // Only the first grant result counts, and 0 is PackageManager.PERMISSION_GRANTED.
        if (grantResults.length > 0 && grantResults[0] == 0) {
            allow = true;
        }
        // Code 0 only reports a refusal; codes 1 and 2 resume the camera or gallery step that was
        // waiting on the permission.
        switch (requestCode) {
            case 0:
                if (!allow) {
                    showNoPermissionDialog(activity, "android.permission.WRITE_EXTERNAL_STORAGE", activity.getString(R.string.can_not_use_sd), activity.getString(R.string.sd_tip));
                    break;
                }
                break;
            case 1:
                if (!allow) {
                    showNoPermissionDialog(activity, "android.permission.CAMERA", activity.getString(R.string.can_not_use_camera), activity.getString(R.string.camera_tip));
                } else {
                    openCamera();
                }
                break;
            case 2:
                if (!allow) {
                    showNoPermissionDialog(activity, "android.permission.READ_EXTERNAL_STORAGE", activity.getString(R.string.can_not_use_sd), activity.getString(R.string.sd_tip));
                } else {
                    openGallery();
                }
                break;

        }
    }

    public static void showNoPermissionDialog(Activity activity, String permission, String title, String desc) {
        // The dialog is shown only when the system says no rationale should be shown for this
        // permission.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            ConfirmDialog.show(activity, title, desc, "知道了", false, new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }
    }
}
