/*
 * Lets the user crop a picked image in a CropImageView and returns the crop either as JPEG bytes
 * in the result intent or as a file at the destination path. The output size is copied from
 * ExtrasInfo into the view first. The image is then decoded in a runnable passed to postRunnable
 * and handed through BitmapUtil.processBitmap to the view. The view is cleared when the fragment's
 * view is destroyed.
 */
package im.yixin.b.qiye.common.media.picker.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.media.picker.model.ExtrasInfo;
import im.yixin.b.qiye.common.ui.fragment.TFragment;
import im.yixin.b.qiye.common.ui.views.imageview.CropImageView;
import im.yixin.b.qiye.common.util.image.BitmapDecoder;
import im.yixin.b.qiye.common.media.picker.util.BitmapUtil;
import im.yixin.qiye.R;

/**
 * 图片裁剪界面
 * 裁剪参数：{@link ExtrasInfo} 中
 * 裁剪完成返回RESULT_OK并设置boolean返回值EXTRA_CROP_COMPLETE标记操作成功
 */

public class CropImageFragment extends TFragment implements View.OnClickListener {

    CropImageView cropView;
    /**
     * Parameters read from the ARG_PARAM argument in onCreate, supplying the paths, the output
     * size and the return type.
     */
    ExtrasInfo    extrasInfo;

    public static CropImageFragment newInstance(ExtrasInfo extrasInfo) {
        CropImageFragment fragment = new CropImageFragment();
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
        return inflater.inflate(R.layout.fragment_crop_image, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cropView = (CropImageView) findView(R.id.cropable_image_view);
        View cancel = findView(R.id.cancel_btn);
        cancel.setOnClickListener(this);
        View ok = findView(R.id.ok_btn);
        ok.setOnClickListener(this);

        // The output dimensions are assigned before the posted decode sets the image on the view.
        cropView.outputWidth = extrasInfo.getCropWidth();
        cropView.outputHeight = extrasInfo.getCropHeight();
        postRunnable(new Runnable() {
            @Override
            public void run() {
                Bitmap rotatedBmp = BitmapDecoder.decode(extrasInfo.getSrcPath(), true);
                Bitmap scaledBitmap = BitmapUtil.processBitmap(extrasInfo.getSrcPath(), rotatedBmp);
                cropView.setImage(scaledBitmap);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The crop view is cleared each time the fragment's view is destroyed, pairing with the
        // image set in onViewCreated.
        cropView.clear();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            // Cancel finishes without setting a result, so the caller never sees the
            // EXTRA_CROP_COMPLETE flag.
            case R.id.cancel_btn:
                getActivity().finish();
                break;
            case R.id.ok_btn:
                // Both cases finish the activity whether or not the crop succeeded, and they set
                // the result only when bytes were produced or the file was saved. A return type
                // matched by neither case leaves the activity open.
                switch (extrasInfo.getReturnType()) {
                    case ByteData:
                        byte[] data = cropView.cropToJpegBytes();
                        if (data != null) {
                            Intent i = new Intent();
                            // The JPEG bytes travel back in the result intent under the data
                            // extra.
                            i.putExtra("data", data);
                            i.putExtra("EXTRA_CROP_COMPLETE", true);
                            getActivity().setResult(getActivity().RESULT_OK, i);
                        }
                        getActivity().finish();
                        break;
                    case FilePath:
                        if (cropView.saveCroppedImage(extrasInfo.getDstPath())) {
                            Intent i = new Intent();
                            i.putExtra("EXTRA_CROP_COMPLETE", true);
                            getActivity().setResult(getActivity().RESULT_OK, i);
                        }
                        getActivity().finish();
                        break;

                }
                break;
        }

    }

    /**
     * Remote events are not handled by this fragment.
     */
    @Override
    public void onReceiveRemote(Remote remote) {

    }
}
