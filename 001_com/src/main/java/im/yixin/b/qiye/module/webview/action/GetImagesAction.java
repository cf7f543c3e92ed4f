/*
 * Handles a web page's request for images. excute parses the JSON params, then opens the album
 * picker, the camera, or an action sheet offering both, each behind a runtime-permission check.
 * onActivityResult and onRequestPermissionsResult then use the inherited requsetCode field to tell
 * which step they answer. The chosen or captured files are read on a background executor,
 * recompressed when possible, Base64-encoded and sent to the page in one callJs reply. excute
 * writes option, initPhotoes and scalPx, and these, with tempPath, carry state across the
 * asynchronous callbacks.
 */
package im.yixin.b.qiye.module.webview.action;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import im.yixin.b.qiye.common.executor.AppExecutors;
import im.yixin.b.qiye.common.media.picker.ImagePicker;
import im.yixin.b.qiye.common.media.picker.activity.PickImageActivity;
import im.yixin.b.qiye.common.media.picker.model.PhotoInfo;
import im.yixin.b.qiye.common.media.picker.model.SelectedPhotoStore;
import im.yixin.b.qiye.common.ui.views.dialog.ActionSheetDialog;
import im.yixin.b.qiye.common.ui.views.dialog.ConfirmDialog;
import im.yixin.b.qiye.common.ui.views.dialog.LoadingDialog;
import im.yixin.b.qiye.common.util.image.BitmapDecoder2;
import im.yixin.b.qiye.common.util.toast.ToastUtil;
import im.yixin.app.qiye.common.util.file.FileCopyUtil;
import im.yixin.app.qiye.common.util.file.FileUtil;
import im.yixin.b.qiye.module.webview.JSMessage;
import im.yixin.b.qiye.module.webview.JsonParseUtil;
import im.yixin.b.qiye.module.webview.YXWebViewFragment;
import im.yixin.b.qiye.network.http.util.SecretHelper;
import im.yixin.qiye.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 获取图片 作用：拍照或相册
 */
public class GetImagesAction extends JsAction {
    /**
     * Passed to the picker option as both outputX and outputY.
     */
    private static final int PORTRAIT_IMAGE_WIDTH = 720;
    /**
     * Values of the page's sourceType; value 3, the chooser sheet, is handled inline in excute.
     */
    public static final int ALBUM_TYPE = 1;
    public static final int CAMERA_TYPE = 2;
    /**
     * Picker configuration built once in excute and reused by both the album and the camera
     * launches.
     */
    private ImagePicker.ImagePickerOption option;
    /**
     * Paths the page passed in ids, minus any inside the app's data directory; given to the picker
     * as initPhoto and placed ahead of a camera result.
     */
    private ArrayList<String> initPhotoes;
    /**
     * Camera file path kept while the read-storage permission request (code 6) is pending.
     */
    private String tempPath;
    /**
     * Longest side from the page's size object; onActivityResult falls back to 100 when it is zero
     * or negative.
     */
    private int scalPx;

    public GetImagesAction(JSMessage msg, YXWebViewFragment fragment) {
        super(msg, fragment);

    }

    @Override
    public void excute() {
        isRunning = true;
        // Missing keys give 0 from getIntValue and null from getJSONArray/getJSONObject, so an
        // absent sourceType matches no case and the page gets no reply.
        JSON json = JSON.parseObject(jsMessage.params);
        JSONArray array = ((JSONObject) json).getJSONArray("ids");
        int sourceType = ((JSONObject) json).getIntValue("sourceType");
        int count = ((JSONObject) json).getIntValue("count");
        JSONObject JSSacl = ((JSONObject) json).getJSONObject("size");
        if (JSSacl != null) {
            int cx = JSSacl.getIntValue("cx");
            int cy = JSSacl.getIntValue("cy");
            // The larger of cx and cy becomes the scale bound, e.g. cx 800 and cy 600 give 800.
            scalPx = cx > cy ? cx : cy;
        }


        if (array != null) {
            initPhotoes = new ArrayList<>();
            for (int i = 0; i < array.size(); i++) {
                String id = array.getString(i);
                // Ids that resolve inside the app's private data directory are dropped, so they
                // never reach the picker or the camera reply.
                if (id != null && !isInAppDataDir(id)) {
                    initPhotoes.add(id);
                }
            }
        }
        option = getImageOption(initPhotoes, count);
        // Sources 1 and 2 go straight to the album or the camera, 3 lets the user choose, and any
        // other value returns without calling back.
        switch (sourceType) {
            case ALBUM_TYPE:
                selectFromAlbum();
                break;
            case CAMERA_TYPE:
                selectFromCamera();
                break;

            case 3:
                selectImages();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The requestCode must match the code stored by the last launch, 2 for the album and 1 for
        // the camera; cancelled results are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == requsetCode) {
            boolean fromAlbum = data.getBooleanExtra("from_local", false);//区别camera 和 ablum
            // Default bound when the page sent no usable size.
            scalPx = scalPx > 0 ? scalPx : 100;
            if (fromAlbum) {
                List<PhotoInfo> selectedPhotos = SelectedPhotoStore.getSelectedPhotos();
                // A null store ends the action with only a toast; the page gets no reply.
                if (selectedPhotos == null) {
                    ToastUtil.show(mActivity, R.string.get_image_error);
                    return;
                }
                sendImage(new ArrayList<>(selectedPhotos));
            } else {
                final String tampPath = data.getStringExtra("file_path");
                if (!TextUtils.isEmpty(tampPath)) {
                    // Reading the captured file needs READ_EXTERNAL_STORAGE. The action is
                    // registered and requsetCode switched to 6 so that onRequestPermissionsResult
                    // can resume it.
                    JsActionManager.getInstance(mFragment).saveActionForPromiss(this);
                    requsetCode = 6;
                    boolean permission = requestPermission(requsetCode, Manifest.permission.READ_EXTERNAL_STORAGE);
                    if (permission) {
                        returnCameraResult(tampPath);
                    } else {
                        // Until the grant arrives, the path waits in tempPath for case 6.
                        tempPath = tampPath;
                    }
                }
            }
        }
    }

    /**
     * Compares canonical paths, which resolve ".." segments and symbolic links. Appending the
     * separator stops a sibling directory such as dataDir + "2" from matching by prefix. An
     * IOException counts as inside, so an id that cannot be resolved is dropped.
     */
    private boolean isInAppDataDir(String path) {
        try {
            String dataDir = new File(mActivity.getApplicationInfo().dataDir).getCanonicalPath();
            String canonical = new File(path).getCanonicalPath();
            return canonical.equals(dataDir) || canonical.startsWith(dataDir + File.separator);
        } catch (IOException e) {
            return true;
        }
    }

    /**
     * The reply lists the page's initial ids first, then the new photo, so the page gets its full
     * set in order.
     */
    private void returnCameraResult(String path) {
        List<PhotoInfo> photoEntities = new ArrayList<>();
        if (initPhotoes != null) {
            for (String pathInit : initPhotoes) {
                PhotoInfo info = new PhotoInfo();
                info.setAbsolutePath(pathInit);
                photoEntities.add(info);
            }
        }
        // The id sent back is the name FileUtil.getSaveFileName gives after FileUtil.saveImage,
        // not the camera's own file path.
        path = savePicture(path);
        PhotoInfo info = new PhotoInfo();
        info.setAbsolutePath(path);
        photoEntities.add(info);
        sendImage(photoEntities);
    }

    private String savePicture(String tampPath) {
        FileUtil.saveImage(mActivity, tampPath);
        tampPath = FileUtil.getSaveFileName(tampPath);
        return tampPath;
    }

    /**
     * Copies the list before handing it to the background executor. The loading dialog stays up
     * until the UI-thread callback dismisses it just before callJs.
     */
    private void sendImage(List<PhotoInfo> photos0) {
        final List<PhotoInfo> photos = new ArrayList<>(photos0);
        LoadingDialog.show(mActivity, "", false);
        AppExecutors.AsyncExecutorHolder.getInstance().executor.execute(new Runnable() {
            @Override
            public void run() {
                JSONArray jsonArray = new JSONArray();
                for (PhotoInfo photo : photos) {
                    final String path = photo.getAbsolutePath();
                    File picFile = new File(path);
                    JSONObject jsonObject = new JSONObject();
                    // The id is always the source path, even when a recompressed temp file
                    // supplies the data.
                    jsonObject.put("id", path);
                    if (picFile.exists()) {
                        // size is the original file's length and is left out when the file does
                        // not exist.
                        jsonObject.put("size", picFile.length());
                    }
                    // mime and data join into a data URI: "data:image/png;" + "base64,AAAA" gives
                    // "data:image/png;base64,AAAA".
                    jsonObject.put("mime", "data:" + getHtmlMime(path) + ";");
                    // scalPx is read when the task runs, not when sendImage was called.
                    int scal = scalPx;
                    File srcFile = new File(path);
                    Bitmap.CompressFormat outFormat = null;
                    // Only types containing jpg/jpeg or png get a compression format; others, such
                    // as GIF, keep outFormat null and are encoded unchanged.
                    String audioMimeType = FileUtil.getAudioMimeType(path);
                    if (audioMimeType != null) {
                        audioMimeType = audioMimeType.toLowerCase();
                        if (audioMimeType.contains("jpg") || audioMimeType.contains("jpeg"))
                            outFormat = Bitmap.CompressFormat.JPEG;
                        else if (audioMimeType.toLowerCase().contains("png"))
                            outFormat = Bitmap.CompressFormat.PNG;
                    }
                    String scalePath = path;
                    if (outFormat != null) {
                        // The image is rewritten to a temp file with the same extension by
                        // BitmapDecoder2.compressImage, which is passed the scale bound and 80. If
                        // the file cannot be created or compression returns false, the original
                        // path is encoded instead.
                        String resultPath = BitmapDecoder2.buildTempPath(FileUtil.getFileExtension(path));
                        boolean isTaken = false;
                        File file = FileCopyUtil.createFile(resultPath);
                        if (file != null) {
                            isTaken = BitmapDecoder2.compressImage(srcFile, file, scal, outFormat, 80);
                        }
                        if (isTaken) {
                            scalePath = resultPath;
                        }
                    }
                    String base64 = base64File(scalePath);
                    if (base64 != null) {
                        // Line breaks are removed so the Base64 text stays one continuous string
                        // inside the data URI.
                        base64 = base64.replaceAll("\n", "");
                    }

                    jsonObject.put("data", "base64," + base64);
                    jsonArray.add(jsonObject);
                }
                // All photos go back in a single SUCCESS reply whose data array keeps the input
                // order.
                final JSONObject result = getBaseJSON(JsonParseUtil.JsResponseType.SUCCESS);
                result.put("data", jsonArray);
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.dismiss();
                        callJs(result);
                    }
                });

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Codes 2, 3 and 6 match the requsetCode set before each permission request: album,
        // camera, and reading a captured file.
        switch (requestCode) {
            case 2:

                // A grant resumes the waiting step; the launch methods then set their own request
                // codes.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestAlbum();
                } else {
                    // A denial answers the page with DEVICE_PERMISSION. When Android reports that
                    // no rationale should be shown, which after a denial usually means the user
                    // chose not to be asked again, a dialog about the album permission appears.
                    sendErrorResult();
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permissions[0])) {
                        ConfirmDialog.show(mActivity, R.string.permission_dialog_title,
                                R.string.open_ablum_permission, R.string.login_kickout_ok, true, null);
                    }
                }
                break;

            case 3:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestCamera();
                } else {
                    // Same denial handling, with the camera permission message.
                    sendErrorResult();
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permissions[0])) {
                        ConfirmDialog.show(mActivity, R.string.permission_dialog_title, R.string.open_camera_permission,
                                R.string.login_kickout_ok, true, null);
                    }
                }
                break;
            case 6:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // tempPath is set only when onActivityResult kept a camera file; without it
                    // there is nothing to return, so the page gets the error reply.
                    if (!TextUtils.isEmpty(tempPath)) {
                        returnCameraResult(tempPath);
                    } else {
                        sendErrorResult();
                    }
                } else {
                    sendErrorResult();
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permissions[0])) {
                        ConfirmDialog.show(mActivity, R.string.permission_dialog_title,
                                R.string.open_ablum_permission, R.string.login_kickout_ok, true, null);
                    }
                }
            default:
                break;
        }
    }

    /**
     * Every refusal in this action uses the DEVICE_PERMISSION type, including a camera result
     * whose path is missing.
     */
    private void sendErrorResult() {
        JSONObject obj = getBaseJSON(JsonParseUtil.JsResponseType.DEVICE_PERMISSION);
        callJs(obj);
    }

    private void selectFromAlbum() {
        // Code 2 serves both the permission request and the picker launch, so one value covers the
        // whole album flow.
        requsetCode = 2;
        boolean permssion = requestPermission(requsetCode, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (permssion) {
            requestAlbum();
        } else {
            JsActionManager.getInstance(mFragment).saveActionForPromiss(this);
        }
    }

    private void requestAlbum() {
        //设置requestCode
        requsetCode = 2;
        // The action goes to JsActionManager.saveAction before the picker starts, ahead of the
        // onActivityResult that answers it.
        JsActionManager.getInstance(mFragment).saveAction(this);
        PickImageActivity.start((Activity) mActivity, requsetCode, 1, option);
    }

    private void selectFromCamera() {
        // The camera adds one photo after initPhotoes, so nine or more initial ids would pass the
        // nine-image cap; the user gets a toast and the page gets no reply.
        if (initPhotoes != null && initPhotoes.size() >= 9) {
            String toast = mActivity.getString(R.string.picker_image_exceed_max_image_select, 9);
            ToastUtil.show(mActivity, toast);
            return;
        }
        // 3 is the camera permission code; requestCamera switches to 1 for the launch itself.
        requsetCode = 3;
        boolean permssion = requestPermission(requsetCode, Manifest.permission.CAMERA);
        if (permssion) {
            requestCamera();
        } else {
            JsActionManager.getInstance(mFragment).saveActionForPromiss(this);
        }
    }


    /**
     * Code 1 differs from permission code 3, which lets onActivityResult recognise the camera
     * result.
     */
    private void requestCamera() {
        //设置requestCode
        requsetCode = 1;
        JsActionManager.getInstance(mFragment).saveAction(this);
        ImagePicker.takeFromCamera(mActivity, requsetCode, option);
    }

    private void selectImages() {
        pickImageFromWeb();

    }


    /**
     * Both sheet items reuse the same permission-checked entry points as sourceType 1 and 2.
     */
    public void pickImageFromWeb() {
        ActionSheetDialog sheetDialog = new ActionSheetDialog(mActivity);
        sheetDialog.addItem(mActivity.getString(R.string.op_take_photo), new ActionSheetDialog.ActionSheetItemListener() {
            @Override
            public void onClick() {
                selectFromCamera();
            }
        });
        sheetDialog.addItem(mActivity.getString(R.string.choose_from_photo_album), new ActionSheetDialog.ActionSheetItemListener() {
            @Override
            public void onClick() {
                selectFromAlbum();
            }
        });
        sheetDialog.show();
    }


    private ImagePicker.ImagePickerOption getImageOption(ArrayList<String> initPhotoes, int count) {
        final ImagePicker.ImagePickerOption option = new ImagePicker.ImagePickerOption();
        // The page's count is capped at nine: count 12 gives 9, and count 3 gives 3.
        int max = (count > 9) ? 9 : count;
        // 图集多选模式
        option.titleResId = R.string.op_select_image;
        option.multiSelectMode = true;
        option.multiSelectSizeLimit = max;
        // Cropping is off and multi-select is on; initPhoto preselects the filtered ids, and
        // confirmName sets the picker's button label.
        option.needCrop = false;
        option.outputX = PORTRAIT_IMAGE_WIDTH;
        option.outputY = PORTRAIT_IMAGE_WIDTH;
        option.confirmName = "确定";
        option.initPhoto = initPhotoes;
        return option;
    }

    /**
     * Maps the extension to a MIME type, ignoring case: "a.PNG" gives image/png and "a.gif" gives
     * image/gif, while no extension or an unknown one such as "a.webp" falls back to image/jpeg.
     */
    private String getHtmlMime(String path) {
        String mime = getMime(path);
        String lod = null;
        if (mime != null) {
            lod = mime.toLowerCase();
        } else {
            lod = "image/jpeg";
        }
        String result;
        switch (lod) {
            case "jpg":
            case "jpeg":
                result = "image/jpeg";
                break;
            case "png":
                result = "image/png";
                break;
            case "gif":
                result = "image/gif";
                break;
            default:
                result = "image/jpeg";
                break;
        }
        return result;
    }

    private String getMime(String path) {
        // The extension is the text after the last dot. No dot, a dot at index 0, or a trailing
        // dot gives null. A dot in a directory name returns the rest of the path, e.g. "/d.x/a"
        // gives "x/a", which getHtmlMime treats as unknown.
        int i = path.lastIndexOf(".");
        int leg = path.length();
        if (i > 0) {
            i++;
            if (i == leg) {
                return null;
            }
            String mime = path.substring(i, path.length());
            return mime;
        }
        return null;
    }


    /**
     * Reads the whole file into memory in 4096-byte chunks and encodes it with
     * SecretHelper.base64Encode. A missing or unreadable file returns an empty string, so that
     * entry's data becomes just "base64,".
     */
    private String base64File(String filePath) {
        InputStream in = null;
        ByteArrayOutputStream byteOut = null;
        try {
            in = new FileInputStream(new File(filePath));
            byteOut = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int nRead = 0;
            while ((nRead = in.read(buffer)) != -1) {
                byteOut.write(buffer, 0, nRead);
            }
            String encode = SecretHelper.base64Encode(byteOut.toByteArray());
            return encode;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return "";
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            // Both streams are closed in finally, whether reading succeeded or not.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (byteOut != null) {
                try {
                    byteOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
