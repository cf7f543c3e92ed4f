/*
 * Shows a saved image sized to fit the screen width and opens a full-screen preview when tapped.
 * The image attachment is read from the FavorModel argument inside initImage, which runs 200 ms
 * after the activity is created. The attachment's file extension decides both the load path and
 * the preview screen: GIFs use a placeholder-only load and the GIF previewer, and other images use
 * cached, subsampled loading and the URL/file previewer.
 */
package im.yixin.b.qiye.module.favor.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.media.picker.activity.PreviewGifActivity;
import im.yixin.b.qiye.common.media.picker.activity.PreviewUrlOrFileActivity;
import im.yixin.b.qiye.common.media.picker.model.PhotoInfo;
import im.yixin.b.qiye.common.ui.fragment.TFragment;
import com.sysarix.lib.util.DensityUtil;
import im.yixin.app.qiye.common.util.file.FileUtil;
import im.yixin.b.qiye.model.image.ImageLoadHelper;
import im.yixin.b.qiye.module.favor.helper.FavorHelper;
import im.yixin.b.qiye.module.favor.model.FavorModel;
import im.yixin.qiye.R;

import java.util.ArrayList;

public class ImageFragment extends TFragment {
    public static ImageFragment newInstance(FavorModel favorInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_FAVOR", favorInfo);
        ImageFragment imageFragment = new ImageFragment();
        imageFragment.setArguments(bundle);
        return imageFragment;
    }

    private ImageView ivImage;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_image_favor,container,false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ivImage = (ImageView) findView(R.id.image);
        // postDelayed counts in milliseconds and runs initImage on the main thread after the
        // delay.
        ivImage.postDelayed(new Runnable() {
            @Override
            public void run() {
                initImage();
            }
        },200);
    }

    private void initImage() {
        final ImageAttachment attach = (ImageAttachment) FavorHelper.getAttach((FavorModel) getArguments().getSerializable("EXTRA_FAVOR"));
        // Available width is the screen width minus 18dp on each side; shifting left by 1 doubles
        // the margin.
        int maxwidth = DensityUtil.screenWidth - (DensityUtil.dp(18) << 1);
        int fixwidth = Math.min(maxwidth, attach.getWidth());
        int fixheight = attach.getHeight();
        // Wider images are scaled down with their aspect ratio kept. For example, maxwidth 1000
        // and a 2000×1500 image give 1000×750; narrower images keep their own size.
        if (attach.getWidth() > maxwidth) {
            fixheight = attach.getHeight() * maxwidth / attach.getWidth();
        }
        // If either size is zero, the attachment gave no dimensions and the inflated layout size
        // is left as it is.
        if (fixwidth != 0 && fixheight != 0) {
            ViewGroup.LayoutParams lp = ivImage.getLayoutParams();
            lp.width = fixwidth;
            lp.height = fixheight;
            ivImage.setLayoutParams(lp);
        }
        if (FileUtil.isGifFile(attach.getExtension())) {
            ImageLoadHelper.display(attach.getUrl(), ivImage, R.color.color_e5e5e5);
        } else {
            // Non-GIF images are decoded with an integer sample size and cached in memory and on
            // disk; a grey color shows while loading and a default picture shows on failure.
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                    .showImageOnLoading(R.color.color_e5e5e5)
                    .showImageOnFail(R.drawable.pic_load_default)
                    .cacheOnDisk(true)
                    .cacheInMemory(true)
                    .build();

            ImageLoadHelper.display(attach.getUrl(), ivImage, true, options, null);
        }

        ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // GIFs go to the GIF preview with their URL and original size. Other images open
                // the general preview with a one-item list starting at index 0.
                if (FileUtil.isGifFile(attach.getExtension())) {
                    PhotoInfo photoInfo = new PhotoInfo();
                    photoInfo.setImageUrl(attach.getUrl());
                    photoInfo.setWidth(attach.getWidth());
                    photoInfo.setHeight(attach.getHeight());
                    PreviewGifActivity.start(getActivity(),photoInfo);
                } else {
                    ArrayList<String> list = new ArrayList<>(1);
                    list.add(attach.getUrl());
                    PreviewUrlOrFileActivity.start(getActivity(),list , 0);
                }
            }
        });
    }

    @Override
    public void onReceiveRemote(Remote data) {

    }
}
