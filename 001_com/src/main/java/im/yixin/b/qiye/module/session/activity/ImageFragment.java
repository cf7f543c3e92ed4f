package im.yixin.b.qiye.module.session.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;

import im.yixin.b.qiye.common.content.Remote;
import im.yixin.b.qiye.common.ui.fragment.TFragment;
import im.yixin.b.qiye.common.ui.views.largeimage.SubsamplingScaleImageView;
import im.yixin.b.qiye.common.util.image.BitmapDecoder2;
import im.yixin.b.qiye.model.image.ImageLoadHelper;
import im.yixin.qiye.R;

/**
 * One page of the image viewer (ExplorerIMImageActivity): an image message's picture in the large-picture view, from
 * its file on the device when there, else from its address. isPrepared once its view is made.
 */
public class ImageFragment extends TFragment {

    IMMessage message;
    boolean isPrepared;
    SubsamplingScaleImageView imageView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.explorer_image_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        message = (IMMessage) getArguments().getSerializable("params_msg");
        imageView = (SubsamplingScaleImageView) view.findViewById(R.id.explorer_image);
        isPrepared = true;
        loadImage();
    }

    public void loadImage() {
        if (!isPrepared || !(message.getAttachment() instanceof FileAttachment)) {
            return;
        }
        String path = BitmapDecoder2.getMessagePath(message);
        String url = path != null && new File(path).exists() ? "file://" + path
                : ((FileAttachment) message.getAttachment()).getUrl();
        ImageLoadHelper.display(url, imageView, R.drawable.pic_load_default);
    }

    /** shows the original picture fetched for message */
    public void showOriginImage(IMMessage message) {
        this.message = message;
        loadImage();
    }

    @Override
    public void onReceiveRemote(Remote remote) {
    }
}
