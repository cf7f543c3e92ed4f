/*
 * Static helpers tie the collected-sticker feature together. They build keys and paths, and they
 * turn server responses into StickerCollectionItem lists for StickerManager to add, move, update
 * or delete. They also start the network requests that change the collection. Adding an image runs
 * in stages: validate the file, show a loading dialog, read only the image bounds, upload to NOS,
 * then send the add request with the returned bucket string. Delete and move requests show a
 * dialog and leave the rest to FNHttpClient.
 */
package im.yixin.b.qiye.module.sticker.helper;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.nos.NosService;

import im.yixin.b.qiye.common.ui.views.dialog.LoadingDialog;
import im.yixin.b.qiye.common.util.toast.ToastUtil;
import im.yixin.app.qiye.common.util.file.FileUtil;
import im.yixin.b.qiye.common.util.log.LogUtil;
import im.yixin.b.qiye.common.util.NetworkUtils;
import im.yixin.biz.qiye.common.util.storage.StorageUtil;
import im.yixin.b.qiye.model.dao.preferences.FNPreferences;
import im.yixin.b.qiye.module.sticker.model.CollectStickerInfoJsonModel;
import im.yixin.b.qiye.module.sticker.model.StickerCollectionItem;
import im.yixin.b.qiye.module.sticker.model.StickerManager;
import im.yixin.b.qiye.network.http.FNHttpClient;
import im.yixin.b.qiye.network.http.req.GetCollectStickersReq;
import im.yixin.b.qiye.network.http.res.EmojiInfo;
import im.yixin.b.qiye.network.http.res.StickerItemResInfo;
import im.yixin.b.qiye.network.http.res.StickersResInfo;
import im.yixin.b.qiye.network.http.trans.base.FNHttpsTrans;
import im.yixin.qiye.R;
import im.yixin.b.qiye.common.util.hash.HashUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class StickerHelper {
    private static final String TAG = "StickerHelper";

    public static String genKey(String category, String name) {
        // Example: "a" and "b" give "a/b" where the separator is "/".
        return category + File.separator + name;
    }

    /**
     * 获取表情根路径
     *
     * @param isSystem 是否为系统表情
     */
    public static String getLocalStickDir(boolean isSystem) {
        if (isSystem) {
            // System stickers use the relative name "sticker"; all others live under the app
            // storage root.
            return "sticker";
        } else {
            return StorageUtil.getRootDir();
        }
    }

    /**
     * 获取表情本地化路径
     *
     * @param category 表情类型
     * @param name     表情名
     */
    public static String getStickerLocalPath(String category, String name) {
        return StickerManager.getInstance().getPath(category, name);
    }

    /**
     * 添加单个自定义表情项
     */
    public static boolean addCollectStickerItem(StickerItemResInfo info) {
        if (info == null) {
            return false;
        }

        // 转换
        List<StickerItemResInfo> srcList = new ArrayList<>(1);
        srcList.add(info);
        List<StickerCollectionItem> targetList = convertData(srcList, true);
        // A null list here means the converter had nothing to convert, so false is returned.
        if (targetList != null) {
            return StickerManager.getInstance().addCollectStickers(targetList);
        }

        return false;
    }

    /**
     * 判断加号收藏项
     */
    public static boolean isPlus(StickerCollectionItem item) {
        if (item != null) {
            // Both id and URL must be empty, so an item that has only a URL is not treated as
            // plus.
            return TextUtils.isEmpty(item.getId()) && TextUtils.isEmpty(item.getUrl());
        }
        return false;
    }

    /**
     * 添加自定义表情请求
     */
    public static FNHttpsTrans addCustomStickerRequest(Context context, EmojiInfo emojiInfo) {
        // Returns null for null input; otherwise returns the add transaction built from the
        // emoji's info model.
        if (emojiInfo == null) {
            return null;
        }

        CollectStickerInfoJsonModel data = new CollectStickerInfoJsonModel();
        data.init(emojiInfo);

        return FNHttpClient.addCollectSticker(data);
    }

    /**
     * 添加自定义表情请求
     */
    public static void addCustomSticerRequest(final Context context, String srcImgPath) {
        if (TextUtils.isEmpty(srcImgPath)) {
            return;
        }

        // 文件有效性检测
        File file = new File(srcImgPath);
        // A missing file returns silently, before any dialog is shown.
        if (!file.exists()) {
            return;
        }

        // The dialog is shown before the network check, so each failure path after this must
        // dismiss it.
        LoadingDialog.show(context, context.getString(R.string.adding_hint), false);

        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtil.show(context, R.string.add_failed_and_check_network);
            LoadingDialog.dismiss();
            return;
        }

        // 图片检测
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the bounds and MIME type are read; no pixel memory is allocated for the bitmap.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcImgPath, options);

        // Non-positive dimensions mean the file could not be decoded as an image.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            // 非法图片
            ToastUtil.show(context, R.string.add_failed_and_check_network);
            LoadingDialog.dismiss();
            return;
        }

        final CollectStickerInfoJsonModel collectStickerInfoJsonModel = buildStickerJsonModel(options, srcImgPath);

        String mimeType = options.outMimeType;
        // MIME type falls back to JPEG when decoding did not report one.
        if (TextUtils.isEmpty(mimeType)) {
            mimeType = "image/jpeg";
        }

        NIMClient.getService(NosService.class).upload(file, mimeType).setCallback(new RequestCallbackWrapper<String>() {
            @Override
            public void onResult(int code, String bucket, Throwable exception) {
                // On 200 the string result is stored as the image reference and the add request is
                // sent. The loading dialog stays up on this path and is dismissed only on failure.
                if (code == 200) {
                    collectStickerInfoJsonModel.setImg(bucket);
                    FNHttpClient.addCollectSticker(collectStickerInfoJsonModel);

                } else {
                    ToastUtil.show(context, R.string.add_failed_and_check_network);
                    LoadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * 构造自定义表情实体
     */
    private static CollectStickerInfoJsonModel buildStickerJsonModel(BitmapFactory.Options options, String path) {
        final CollectStickerInfoJsonModel collectStickerInfoJsonModel = new CollectStickerInfoJsonModel();
        // Extension comes from the MIME type, with ".jpg" as fallback; width, height and the
        // file's MD5 come from the bounds pass and the file.
        collectStickerInfoJsonModel.setExt(FileUtil.getExtensionOrDefault(options.outMimeType, ".jpg"));
        collectStickerInfoJsonModel.setW(options.outWidth);
        collectStickerInfoJsonModel.setH(options.outHeight);
        collectStickerInfoJsonModel.setMd5(HashUtil.getFileMd5(path));
        return collectStickerInfoJsonModel;
    }

    /**
     * 从服务器获取所有自定义表情请求
     */
    public static void getCollectStickersRequest() {
        // The last update time defaults to 0 when never saved, which asks for the collection from
        // the start.
        long lastGetTime = FNPreferences.LAST_EMOTICON_UPDATE_TIME.getLong(0L);
        LogUtil.debug(TAG, "getCollectStickersRequest() called timestamp=" + lastGetTime);
        GetCollectStickersReq req = new GetCollectStickersReq(lastGetTime);
        FNHttpClient.getCollectStickers(req);
    }

    /**
     * 删除自定义表情请求
     *
     * @param ids 服务器ID
     */
    public static void deleteCollectStickersRequest(Context context, long[] ids) {
        // Null ids return before the dialog, so no dialog is left open.
        if (ids == null) {
            return;
        }

        LoadingDialog.show(context, context.getString(R.string.doing), false);
        FNHttpClient.deleteCollectSticker(ids);
    }

    /**
     * 从本地删除自定义表情
     *
     * @param ids 服务器ID
     */
    public static boolean deleteCollectStickers(long[] ids) {
        if (ids == null) {
            return false;
        }

        return StickerManager.getInstance().deleteCollectStickers(ids);
    }

    /**
     * 自定义表情移动请求
     *
     * @param ids 待移动的收藏项ID
     */
    public static void moveCollectStickersRequest(Context context, long[] ids) {
        if (ids == null) {
            return;
        }

        LoadingDialog.show(context, context.getString(R.string.doing), false);
        FNHttpClient.moveCollectSticker(ids);
    }

    /**
     * 本地自定义表情移动
     *
     * @param emojiInfo 自定义表情收藏项
     */
    public static void moveCollectStickers(StickersResInfo emojiInfo) {
        if (emojiInfo == null) {
            return;
        }

        // Move responses are converted without info JSON, so only the base fields are filled.
        List<StickerCollectionItem> stickerList = StickerHelper.convertData(emojiInfo, false);
        if (stickerList != null) {
            StickerManager.getInstance().moveCollectStickers(stickerList);
        }
    }

    /**
     * 自定义表情数据转换
     */
    public static List<StickerCollectionItem> convertData(StickersResInfo info) {
        // This overload always includes info-JSON fields.
        return convertData(info, true);
    }

    /**
     * 自定义表情数据转换
     *
     * @param bWithInfoJson 是否有表情信息bean
     */
    public static List<StickerCollectionItem> convertData(StickersResInfo info, boolean bWithInfoJson) {
        if (info == null) {
            return null;
        }

        List<StickerItemResInfo> stickers = info.getStickers();
        return convertData(stickers, bWithInfoJson);
    }

    public static List<StickerCollectionItem> convertData(List<StickerItemResInfo> stickers, boolean bWithInfoJson) {
        // A null or empty list gives null, not an empty list, and callers test for null.
        if (stickers != null && !stickers.isEmpty()) {
            List<StickerCollectionItem> stickerItems = new ArrayList<>(stickers.size());
            for (StickerItemResInfo item : stickers) {
                StickerCollectionItem customItem = new StickerCollectionItem();
                // Base fields come from the response item first; info-JSON fields, when wanted,
                // are applied over them.
                customItem.update(item);
                if (bWithInfoJson) {
                    customItem.update(item.getInfoJson());
                }
                stickerItems.add(customItem);
            }

            return stickerItems;
        }

        return null;
    }

    /**
     * 更新自定义表情
     */
    public static void updateCollectStickers(StickersResInfo emojiInfo) {
        if (emojiInfo == null || emojiInfo.getStickers() == null) {
            return;
        }

        List<StickerCollectionItem> list = StickerHelper.convertData(emojiInfo);
        // An empty sticker list converts to null, so no update reaches StickerManager.
        if (list != null) {
            StickerManager.getInstance().updateCollectStickers(list);
        }
    }

    /**
     * 是否支持表情格式(tiff不支持)
     */
    public static boolean isStickerSupport(String mimeType) {
        // The whole string is compared, ignoring case, so only exactly "tiff" is rejected and null
        // counts as supported.
        return !"tiff".equalsIgnoreCase(mimeType);
    }

    /**
     * 是否为系统表情
     */
    public static boolean isSystem(String category) {
        // Returns false for every category.
        return false;
    }
}
