/*
 * Static helpers for file names, extensions and MIME types, readable sizes, recursive deletion,
 * saving images into the gallery, and opening files in other apps. Name parsing is plain string
 * work on the last '.' or '/', while MIME lookups go through the platform MimeTypeMap. Opening a
 * file goes from openFile to openInThirdPartyApp to getFileUri. On Android N and later, when
 * storage is available, the file is first copied into app storage. Saving goes through
 * buildSaveFilePath into copyImageToGallery, which copies the file and then registers the copy
 * with MediaStore. No mutable state is kept; the extension arrays are shared constants.
 */
package im.yixin.app.qiye.common.util.file;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import im.yixin.b.qiye.common.executor.AppExecutors;
import im.yixin.b.qiye.common.media.picker.model.GenericFileProvider;
import im.yixin.b.qiye.common.util.image.BitmapDecoder2;
import im.yixin.b.qiye.common.util.hash.HashUtil;
import im.yixin.b.qiye.common.util.sys.VersionUtil;
import im.yixin.b.qiye.common.util.toast.ToastUtil;
import im.yixin.b.qiye.common.util.log.LogUtil;
import im.yixin.biz.qiye.common.util.storage.StorageFileType;
import im.yixin.biz.qiye.common.util.storage.StorageHelper;
import im.yixin.biz.qiye.common.util.storage.StorageUtil;
import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.module.session.extension.EmojiAttachment;
import im.yixin.b.qiye.module.work.email.attachment.EmailAttachment;
import im.yixin.b.qiye.network.http.res.EmojiInfo;
import im.yixin.qiye.R;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

public final class FileUtil {

    /**
     * Lowercase image extensions: isImageFile matches them case-insensitively, and
     * getExtensionOrDefault matches them as substrings in array order.
     */
    public static final String[] IMAGE_EXTENSIONS = {
            "jpg",
            "jpeg",
            "png",
            "bmp",
            "gif",
            "",
            ""
    };

    public static final String[] OTHER_EXTENSIONS = {
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            ""
    };

    public static final String[] MORE_EXTENSIONS = {
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            ""
    };

    /**
     * Returns null for an empty URL. Otherwise it lowercases the URL and asks the platform map for
     * the extension's type. Only when that yields nothing does it pick a fixed type by suffix, so
     * a non-empty URL always gets a non-null result.
     */
    public static String getMimeType(String url) {
        String type = null;
        if (TextUtils.isEmpty(url)) {
            return type;
        }
        String extension = MimeTypeMap.getFileExtensionFromUrl(url.toLowerCase());
        if (extension != null) {
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            type = mime.getMimeTypeFromExtension(extension);
        }
        if (TextUtils.isEmpty(type)) {
            if (url.endsWith("")) {
                type = "";
            } else if (url.endsWith("")) {
                type = "";
            } else {
                type = "";
            }
        }
        return type;
    }

    // 语音附件的mime
    public static String getAudioMimeType(String url) {
        // Unlike getMimeType, this splits on the last dot itself instead of using MimeTypeMap's
        // URL parser, and it returns an empty string rather than null for empty input.
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String type = null;
        String extension = getFileExtension(url.toLowerCase());
        if (extension != null) {
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            type = mime.getMimeTypeFromExtension(extension);
        }
        if (TextUtils.isEmpty(type)) {
            if (url.endsWith("")) {
                type = "audio/aac";
            }
        }
        return type;
    }

    public static String getExtensionByMimeType(String mimeType) {
        // Empty input gives an empty string; otherwise the platform map's answer is returned as
        // is, which is null for types it does not know.
        if (TextUtils.isEmpty(mimeType)) return "";
        return MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
    }

    /**
     * 取文件扩展名
     */
    public static String getFileExtension(String url) {
        // Takes the text after the last dot, e.g. "a.tar.gz" gives "gz". Null, empty or dot-less
        // input, or a trailing dot as in "name.", gives "" rather than null.
        if (url != null && url.length() > 0) {
            int i = url.lastIndexOf('.');
            if (i >= 0 && i < url.length() - 1) {
                return url.substring(i + 1);
            }
        }
        return "";
    }

    /**
     * @return xxx.jpg ---> xxx
     */
    public static String getFileNameWithoutExtension(String url) {
        // Strips the directory first, then cuts at the last dot, so "/x/zzz.jpg" gives "zzz". A
        // name with no dot is returned whole, and null stays null.
        String content = getFileName(url);
        if (content != null && content.length() > 0) {
            int i = content.lastIndexOf('.');
            if (i >= 0 && i < content.length()) {
                return content.substring(0, i);
            }
        }
        return content;
    }

    /**
     * @return https://host.example/yyy/zzz.jpg ---> zzz.jpg
     */
    public static String getFileName(String url) {
        // Returns the text after the last slash; input with no slash, ending in a slash, or null
        // or empty is returned unchanged.
        if (url != null && url.length() > 0) {
            int i = url.lastIndexOf('/');
            if (i >= 0 && i < url.length() - 1) {
                return url.substring(i + 1);
            }
        }
        return url;
    }


    public static String getExtensionOrDefault(String fileName, String defaultExt) {
        if (TextUtils.isEmpty(fileName)) {
            return defaultExt;
        }
        // Scans IMAGE_EXTENSIONS in order and returns the first entry found anywhere in the name,
        // not only at its end. E.g. "a.png" gives "png" after "jpg" and "jpeg" miss; empty names
        // get defaultExt.
        String ext = defaultExt;
        for (String extension : IMAGE_EXTENSIONS) {
            if (fileName.contains(extension)) {
                ext = extension;
                break;
            }
        }
        return ext;
    }

    public static boolean isImageFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        // Compares the text after the last dot case-insensitively with IMAGE_EXTENSIONS, so
        // "IMG.JPG" matches; a path without any dot is never treated as an image.
        int index = path.lastIndexOf(".");
        if (index == -1) {
            return false;
        }
        String fileType = path.substring(index + 1);
        for (String type : IMAGE_EXTENSIONS) {
            if (type.equalsIgnoreCase(fileType)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isGifFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        // Checks only the lowercased suffix with no dot required, so both "a.GIF" and "agif"
        // count.
        return path.toLowerCase().endsWith("gif");
    }

    public static boolean isGifByDecodeBounds(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        // Reads only the image header, without allocating pixels, and tests the MIME type the
        // decoder reports, such as "image/gif", so the file name plays no part. Files the decoder
        // cannot read report no type and give false.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        String type = options.outMimeType;
        if (TextUtils.isEmpty(type)) {
            return false;
        }
        return type.toLowerCase().endsWith("gif");
    }

    /**
     * Target units for formatSizeInUnit; Auto lets it pick the largest unit the size reaches, in
     * steps of 1024.
     */
    public static enum SizeUnit {
        Byte,
        KB,
        MB,
        GB,
        TB,
        Auto,
    }

    /**
     * 根据文件大小，自动转换单位
     */
    public static String formatSize(long size) {
        // Zero decimals with truncation, so 1536 bytes gives a numeric part of 1.
        return formatSizeInUnit(size, SizeUnit.Auto, 0);
    }

    public static String formatSizeTwoDecimals(long size) {
        return formatSizeInUnit(size, SizeUnit.Auto, 2);
    }

    public static String formatSizeOneDecimal(long size) {
        return formatSizeInUnit(size, SizeUnit.Auto, 1);
    }

    /**
     * 根据指定的单位,格式化size为字符串，保留decimals位小数
     */
    private static String formatSizeInUnit(long size, SizeUnit unit, int decimals) {
        // Negative sizes give the localized unknown-size text. For Auto the thresholds are powers
        // of 1024, e.g. 1536 picks KB and 1048576 picks MB.
        if (size < 0L) {
            return AccountHelper.getAppContext().getString(R.string.unknow_size);
        } else if (unit == SizeUnit.Auto) {
            if (size < 1024d) {
                unit = SizeUnit.Byte;
            } else if (size < 1024d * 1024) {
                unit = SizeUnit.KB;
            } else if (size < 1024d * 1024 * 1024) {
                unit = SizeUnit.MB;
            } else if (size < 1024d * 1024 * 1024 * 1024) {
                unit = SizeUnit.GB;
            } else {
                unit = SizeUnit.TB;
            }
        }
        String content = "";
        // Dividing a BigDecimal by a power of two always terminates, so divide() without a
        // MathContext cannot throw here. FLOOR then truncates to the requested decimals: 1536/1024
        // = 1.5 gives "1" at 0 decimals, "1.5" at 1 and "1.50" at 2. The GB divisor 1073741824
        // still fits in an int.
        BigDecimal rawSize = new BigDecimal(size);
        switch (unit) {
            case Byte:
                // Bytes are printed as the raw integer, and decimals is ignored.
                content = size + "";// 整形的封装
                break;
            case KB:
                content = rawSize.divide(new BigDecimal(1024)).setScale(decimals, RoundingMode.FLOOR)
                        .toString() + "";
                break;
            case MB:
                content = rawSize.divide(new BigDecimal(1024 * 1024)).setScale(decimals, RoundingMode.FLOOR)
                        .toString() + "";
                break;
            case GB:
                content = rawSize.divide(new BigDecimal(1024 * 1024 * 1024)).setScale(decimals, RoundingMode.FLOOR)
                        .toString() + "";
                break;
            case TB:
                content = rawSize.divide(new BigDecimal(1024d * 1024 * 1024 * 1024)).setScale(decimals, RoundingMode.FLOOR)
                        .toString() + "";
                break;
            default:
                content = size + "";
                break;
        }
        return content;
    }

    /**
     * 删除某个目录下的所有文件并且返回已删除的文件的尺寸
     */
    public static float deleteFilesAndGetSize(String path) {
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        // Recurses into subdirectories and adds each file's length, read just before its delete
        // call. Directories themselves are left in place, and a missing root or empty path gives
        // 0.
        float totalSize = 0;
        File root = new File(path);
        if (!root.exists()) {
            return 0;
        }
        for (File file : root.listFiles()) {
            if (file.isDirectory()) {
                totalSize += deleteFilesAndGetSize(file.getAbsolutePath());
            } else {
                long size = file.length();
                file.delete();
                totalSize += size;
            }
        }
        return totalSize;
    }

    /**
     * 根据文件路径判断文件是否存在
     */
    public static boolean isFileExists(String strFile) {
        if (TextUtils.isEmpty(strFile)) {
            return false;
        }
        File file = new File(strFile);
        return file.exists();
    }



    // 用第三方应用打开文件，Android N及以上先复制到应用存储目录
    public static void openFile(final Context ctx, String path, final String extension, final String name) {

        // On Android N and later with storage available, the file is opened from a copy in app
        // storage. The copy is named by the hash of the source path plus the extension, so
        // repeated opens of one path share one copy.
        if (VersionUtil.isAtLeast(Build.VERSION_CODES.N) && StorageHelper.isAvailable()) {

            String saveFileName = HashUtil.hash(path);
            if (!TextUtils.isEmpty(extension)) {
                saveFileName += "." + extension;
            }
            final String sourcePath = path;
            final String savePath = StorageHelper.getFilePath(saveFileName, StorageFileType.TYPE_FILE);

            // A missing copy is made on the background executor and opened from there with the
            // application context, and this method returns at once. An existing copy is reused as
            // is and opened on the calling thread.
            if (!new File(savePath).exists()) {

                AppExecutors.AsyncExecutorHolder.getInstance().executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        FileCopyUtil.copyFile(sourcePath, savePath);
                        openInThirdPartyApp(AccountHelper.getAppContext(), savePath, extension, name);
                    }
                });
                return;
            }
            path = savePath;
        }

        // Below N, or without storage, the original path is opened directly.
        openInThirdPartyApp(ctx, path, extension, name);
    }

    private static void openInThirdPartyApp(Context ctx, String path, String extension, String name) {
        LogUtil.debug("FileUtil", "openFileInThirdPartyApp() called with: " + " path = [" + path + "], extension = [" + extension + "], showName = [" + name + "]");
        // Extension fallback order: the one passed in, then the display name's, then the path's.
        if (TextUtils.isEmpty(extension)) {
            extension = getFileExtension(name);
            if (TextUtils.isEmpty(extension)) {
                extension = getFileExtension(path);
            }
        }
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        // Without a known MIME type no intent is built, and the user gets the cannot-open toast.
        if (!TextUtils.isEmpty(type)) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // NEW_TASK is required because ctx may be the application context, as on openFile's
            // background path. READ_URI_PERMISSION lets the viewer read the content URI from
            // getFileUri.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(getFileUri(path), type);

            // resolveActivity avoids starting an intent that no installed app can handle; that
            // case falls through to the toast.
            if (intent.resolveActivity(ctx.getPackageManager()) != null) {
                ctx.startActivity(intent);
                return;
            }
        }

        ToastUtil.showToast(ctx, ctx.getString(R.string.unable_open_this_file));
    }

    public static void openFileMessage(IMMessage message, Context context) {
        if (message == null) {
            return;
        }
        // An empty local path means there is nothing to save, and this is reported with the
        // save-failed toast.
        String fileName = BitmapDecoder2.getMessagePath(message);
        if (TextUtils.isEmpty(fileName)) {
            ToastUtil.showToast(context, context.getString(R.string.picture_save_fail));
            return;
        }
        // The attachment must be a FileAttachment. Its file name and extension only shape the
        // gallery file name, while the bytes are copied from the message path.
        FileAttachment data = (FileAttachment) message.getAttachment();
        saveImageWithNotify(context, fileName, data.getFileName(), data.getExtension());
    }

    /**
     * 如果已有扩展名，就不再重复添加文件扩展名
     *
     * @return 完整的文件保存路径
     */
    public static String getSaveFileName(String fileName) {
        // Splits the name first so buildSaveFilePath joins name and extension once, e.g.
        // "/tmp/photo.png" gives "photo" and "png", then the gallery directory plus "photo.png".
        String fName = getFileNameWithoutExtension(fileName);
        String extension = getFileExtension(fileName);
        return buildSaveFilePath(fName, extension);
    }

    private static String buildSaveFilePath(String fileName, String extension) {
        String fName = fileName;
        // A missing extension defaults to jpg. File.getName then drops any directory part of the
        // joined name, e.g. "a/b.png" gives "b.png", and the result is appended to the storage
        // directory string with no separator added here.
        if (TextUtils.isEmpty(extension)) {
            extension = "jpg";
        }
        fName += ".";
        fName += extension;
        fName = new File(fName).getName();
        return StorageHelper.getDirectory(true) + fName;
    }

    /**
     * 在本地文件系统中保存图片
     */
    public static void saveImage(final Context context, String fileName) {
        // Silent save: no toast on success or on failure.
        String path = getSaveFileName(fileName);
        copyImageToGallery(context, fileName, path, false);
    }

    /**
     * 在本地文件系统中保存图片
     *
     * @param origName eg:11111230192500000.jpg
     */
    public static void saveImageWithNotify(final Context context, String path, String origName, String extension) {
        // path is the source file; origName and extension only decide the destination name.
        String dirPath = buildSaveFilePath(origName, extension);
        copyImageToGallery(context, path, dirPath, true);
    }

    /**
     * 将路径为fileName的图片文件放到系统图库,命名为name
     *
     * @param promptUser 是否显示提示条：true
     */
    private static void copyImageToGallery(Context context, String fileName, String name, boolean promptUser) {
        // An existing destination is not overwritten and counts as success. Toasts appear only
        // when promptUser is true.
        if (!TextUtils.isEmpty(fileName)) {
            File dstFile = new File(name);// 判断文件是否存在
            if (!dstFile.exists()) {
                // copyFile returning -1 marks a failed copy. On success a MediaStore row with the
                // destination path is inserted so the gallery lists the file, and any exception
                // from that insert becomes a failure toast.
                long fileSize = FileCopyUtil.copyFile(fileName, name);
                if (fileSize != -1) {// 复制成功的情况下通知gallery更新
                    try {
                        ContentValues values = new ContentValues(2);
                        // The row is always recorded as JPEG, whatever the source format.
                        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                        values.put(MediaStore.Images.Media.DATA, name);
                        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                        if (promptUser) {
                            ToastUtil.showToast(context, context.getString(R.string.picture_save_to));
                        }
                    } catch (Exception e) {
                        if (promptUser) {
                            ToastUtil.showToast(context, context.getString(R.string.picture_save_fail));
                        }
                    }
                } else {
                    if (promptUser) {
                        ToastUtil.showToast(context, context.getString(R.string.picture_save_fail));
                    }
                }
            } else if (promptUser) {
                ToastUtil.showToast(context, context.getString(R.string.picture_save_to));
            }
        } else if (promptUser) {
            ToastUtil.showToast(context, context.getString(R.string.picture_save_fail));
        }
    }

    /**
     * 判断是否是tiff格式的组件
     */
    public static boolean isTiffEmojiMessage(IMMessage item) {
        // True only for a custom message with an EmojiAttachment whose emoji info has a suffix
        // ending, case-insensitively, in "tiff". A null message, other attachments, missing info
        // or an empty suffix all give false.
        if (item == null) {
            return false;
        }
        if (item.getMsgType() == MsgTypeEnum.custom && item.getAttachment() instanceof EmojiAttachment) {
            EmojiAttachment emojiAttachment = (EmojiAttachment) item.getAttachment();
            if (emojiAttachment.getEmojiInfoData() != null) {
                EmojiInfo emojiInfo = emojiAttachment.getEmojiInfoData();
                if (TextUtils.isEmpty(emojiInfo.getSuffix())) {
                    return false;
                }
                if (emojiInfo.getSuffix().toLowerCase().endsWith("tiff")) {
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    public static EmailAttachment createEmailAttachment(String url, String displayName, long size) {
        EmailAttachment emailAttachment = new EmailAttachment();
        emailAttachment.setUrl(url);
        emailAttachment.setDisplayName(displayName);
        // Extension and content type come from the display name, not the URL; the content type is
        // null when the platform map knows no type for that extension.
        emailAttachment.setExtension(FileUtil.getFileExtension(displayName));
        emailAttachment.setSize(size);
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        String contentType = mime.getMimeTypeFromExtension(FileUtil.getFileExtension(displayName));
        emailAttachment.setContentType(contentType);
        // The local path is the mail_attachment directory plus the URL's hash, so one URL always
        // maps to the same download path.
        String path = StorageUtil.getDirectory("mail_attachment")
                + File.separatorChar + HashUtil.hash(url);
        emailAttachment.setPath(path);
        return emailAttachment;
    }

    /**
     * apk打开本地文件 FileProvider强制使用此方法
     */
    public static final Uri getFileUri(String filePath) {
        File file = new File(filePath);
        Uri fileUri;
        final Context appContext = AccountHelper.getAppContext();
        // From Android N, file URIs may not be handed to other apps, so a content URI is built
        // through the FileProvider. The authority must match the provider declared for the app,
        // and the file must lie under its configured paths, or getUriForFile throws. Older
        // versions get a plain file URI.
        if (VersionUtil.isAtLeast(Build.VERSION_CODES.N)) {
            String authority = "com.torrelia.im.fileprovider";
            fileUri = GenericFileProvider.getUriForFile(appContext, authority, file);
        } else {
            fileUri = Uri.fromFile(file);
        }
        return fileUri;
    }

}
