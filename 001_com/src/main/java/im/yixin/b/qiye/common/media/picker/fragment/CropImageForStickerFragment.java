/*
 * Shows a preview of a picked image and, on confirmation, writes it to the destination path and
 * requests that it be added as a custom sticker. Preview decoding runs inside a runnable passed to
 * postRunnable. A GIF shows its current frame. Other images are sample-decoded to the preview
 * dimensions and passed through BitmapUtil.processBitmap. The OK click either copies a GIF
 * unchanged or saves a downscaled bitmap, and only a successful write calls
 * StickerHelper.addCustomSticerRequest. onReceiveRemote handles the later add event by finishing
 * the activity with a result or showing a toast.
 */
package im.yixin.b.qiye.common.media.picker.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.media.picker.model.ExtrasInfo;
import im.yixin.b.qiye.common.ui.fragment.TFragment;
import im.yixin.b.qiye.common.ui.views.dialog.ConfirmDialog;
import im.yixin.b.qiye.common.ui.views.dialog.LoadingDialog;
import im.yixin.b.qiye.common.media.picker.util.BitmapUtil;
import im.yixin.app.qiye.common.util.file.FileCopyUtil;
import im.yixin.app.qiye.common.util.file.FileUtil;
import im.yixin.b.qiye.common.util.log.LogUtil;
import im.yixin.b.qiye.common.util.toast.ToastUtil;
import im.yixin.b.qiye.module.sticker.helper.StickerHelper;
import im.yixin.b.qiye.network.http.code.FNHttpResCodeUtil;
import im.yixin.b.qiye.network.http.trans.AddCollectStickerTrans;
import im.yixin.qiye.R;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifDrawableBuilder;

/**
 * 图片裁剪界面，用于添加sticker
 * 裁剪参数：{@link ExtrasInfo} 中
 * 添加完成返回RESULT_OK并设置boolean返回值EXTRA_CROP_COMPLETE标记操作成功
 */

public class CropImageForStickerFragment extends TFragment implements View.OnClickListener {

    /**
     * Crop parameters read back from the arguments in onCreate. Source path, destination path,
     * crop size and the GIF flag all come from here, so it must be set before the view is created.
     */
    ExtrasInfo extrasInfo;

    ImageView imageView;

    /**
     * Stores the parameters under the ARG_PARAM key, which onCreate reads back, so the two key
     * strings must match.
     */
    public static CropImageForStickerFragment newInstance(ExtrasInfo extrasInfo) {
        CropImageForStickerFragment fragment = new CropImageForStickerFragment();
        Bundle args = new Bundle();
        args.putSerializable("ARG_PARAM", extrasInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            extrasInfo = (ExtrasInfo) getArguments().getSerializable("ARG_PARAM");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_crop_sticker_image, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        imageView = (ImageView) findView(com.sysarix.lib.R.id.image);
        View okBtn = findView(R.id.btn_ok);
        okBtn.setOnClickListener(this);
        postRunnable(new Runnable() {
            @Override
            public void run() {
                Bitmap srcBitmap = null;
                // A GIF previews only the current frame of a freshly built drawable, and the
                // drawable is recycled right after the frame is taken. An IOException leaves
                // srcBitmap null.
                if (extrasInfo.isGif()) {
                    try {
                        GifDrawable drawable = new GifDrawableBuilder().from(extrasInfo.getSrcPath()).build();
                        srcBitmap = drawable.getCurrentFrame();
                        drawable.recycle();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Non-GIF images are decoded at a sample size chosen from the preview
                    // dimension resources, so a large photo is not decoded at full size just for
                    // the preview.
                    int dstW = getResources().getDimensionPixelSize(R.dimen.width_preview_sticker);
                    int dstH = getResources().getDimensionPixelSize(R.dimen.height_preview_sticker);
                    Bitmap bitmap = decodeSampledBitmap(dstW, dstH);
                    srcBitmap = BitmapUtil.processBitmap(extrasInfo.getSrcPath(), bitmap);
                }
                // Any decode failure, GIF or not, ends in a toast and closes the host activity
                // instead of showing an empty view.
                if (srcBitmap == null) {
                    ToastUtil.showToast(getActivity(), R.string.decode_failed);
                    getActivity().finish();
                    return;
                }
                imageView.setImageBitmap(srcBitmap);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 按采样率加载bitmap，减少内存开销
     */
    final Bitmap decodeSampledBitmap(int dstWidth, int dstHeight) {
        // Returns null for a non-positive target size, which also prevents a division by zero in
        // the ratios below.
        if (dstWidth <= 0 || dstHeight <= 0) return null;
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // This bounds-only pass fills outWidth and outHeight without allocating pixels. The real
        // decode then reuses the same options with this flag cleared.
        options.inJustDecodeBounds = true;
        final String path = extrasInfo.getSrcPath();
        BitmapFactory.decodeFile(path, options);
        int width = options.outWidth;
        int height = options.outHeight;
        // The integer ratios truncate. For example, a 2000x1500 source and a 400x400 target give 5
        // and 3, and the larger, 5, is used. A source smaller than the target gives 0, which
        // becomes a sample size of 1 below.
        int radioW = width / dstWidth;
        int radioH = height / dstHeight;
        int radio = Math.max(radioW, radioH);
        options.inJustDecodeBounds = false;
        options.inSampleSize = radio <= 0 ? 1 : radio;
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeFile(path, options);
        } catch (OutOfMemoryError e) {
            LogUtil.e("CropImageForStickerFragment", "decodeFile() called " + e.getMessage());
        }
        return bitmap;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_ok) {
            boolean success;
            // GIFs are copied unchanged so every frame is kept. The copy counts as successful only
            // when it reports a positive length.
            if (extrasInfo.isGif()) {
                // 拷贝原序列，不做任何修改
                long length = FileCopyUtil.copyFile(extrasInfo.getSrcPath(), extrasInfo.getDstPath());
                success = length > 0;
            } else {
                Bitmap bitmap = scaleToFit(extrasInfo.getCropWidth(), extrasInfo.getCropHeight());
                if (bitmap != null) {
                    // 按原图扩展名选择压缩格式
                    Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                    String format = FileUtil.getFileExtension(extrasInfo.getSrcPath());
                    switch (format) {
                        case "png":
                        case "PNG":
                            compressFormat = Bitmap.CompressFormat.PNG;
                            break;
                        case "webp":
                        case "WEBP":
                            compressFormat = Bitmap.CompressFormat.WEBP;
                            break;
                    }
                    success = FileCopyUtil.saveBitmap(bitmap, extrasInfo.getDstPath(), compressFormat);
                } else {
                    success = false;
                }
                // The failure dialog appears only on this non-GIF path. A failed GIF copy just
                // skips the sticker request.
                if (!success) {
                    ConfirmDialog.show(getActivity(), getString(R.string.add_failed_and_retry), getString(R.string.i_know));
                }
                // Once the save is attempted, only the file at the destination path is used, so
                // the bitmap is recycled here.
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
            // The request is sent only after the file has been written to the destination path.
            // onReceiveRemote handles event 2077, whose object is an AddCollectStickerTrans.
            if (success) {
                StickerHelper.addCustomSticerRequest(getActivity(), extrasInfo.getDstPath());
            }
        }
    }

    /**
     * Decodes at a sample size for the crop size, then scales down with the aspect ratio kept
     * until both sides fit. Images already within bounds are returned as decoded and never
     * enlarged. For example, an 800x600 decode with a 240x240 target gives ratios 3.33 and 2.5,
     * and dividing by 3.33 gives 240x180.
     */
    private Bitmap scaleToFit(int dstWidth, int dstHeight) {
        Bitmap temp = decodeSampledBitmap(dstWidth, dstHeight);
        if (temp == null) {
            return null;
        }
        int width = temp.getWidth();
        int height = temp.getHeight();
        Bitmap bitmap = temp;
        float widthRadio = Float.valueOf(width) / dstWidth;
        float heightRadio = Float.valueOf(height) / dstHeight;
        float scaleRadio = Math.max(heightRadio, widthRadio);
        if (scaleRadio > 1.0f) {// 可能需要缩放
            int dstScaledWidth = (int) ((float) width / scaleRadio);
            int dstScaledHeight = (int) ((float) height / scaleRadio);
            try {
                bitmap = Bitmap.createScaledBitmap(temp, dstScaledWidth, dstScaledHeight, false);
            } catch (OutOfMemoryError e) {
                LogUtil.e("CropImageForStickerFragment", "getProcessImage() called " + e.getMessage());
                bitmap = null;
            }
        }
        return bitmap;
    }

    @Override
    public void onReceiveRemote(Remote remote) {
        // Only event 2077 is handled. The loading dialog is dismissed first, so it closes on
        // success and failure alike.
        if (remote.what == 2077) {//add evt response
            LoadingDialog.dismiss();
            AddCollectStickerTrans trans = (AddCollectStickerTrans) remote.getObject();
            if (trans.isSuccess()) {
                Intent result = new Intent();
                result.putExtra("EXTRA_CROP_COMPLETE", true);
                // -1 is Activity.RESULT_OK, and the boolean extra tells the caller that the add
                // succeeded.
                getActivity().setResult(-1, result);
                getActivity().finish();
            } else {
                Context context = getActivity();
                String msg;
                // Result code -106 gets the network-check message directly. Other codes use the
                // hint FNHttpResCodeUtil derives from the action, code and message, and fall back
                // to the same network-check message when that hint is empty.
                if (trans.getResCode() == -106) {
                    msg = context.getString(R.string.add_failed_and_check_network);
                } else {
                    msg = FNHttpResCodeUtil.getHint(trans.getAction(), trans.getResCode(), trans.getResMsg());
                    if (TextUtils.isEmpty(msg)) {
                        msg = context.getString(R.string.add_failed_and_check_network);
                    }
                }
                ToastUtil.showToast(context, msg);
            }
        }
    }
}
