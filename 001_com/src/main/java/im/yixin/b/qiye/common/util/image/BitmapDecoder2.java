package im.yixin.b.qiye.common.util.image;

import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/** Where the files of the older app's messages lie on the device. */
public class BitmapDecoder2 {

    /** The local path of a message's file or picture, or null when it has none. */
    public static String getMessagePath(IMMessage message) {
        if (message.getAttachment() instanceof FileAttachment) {
            return ((FileAttachment) message.getAttachment()).getPath();
        }
        return null;
    }
}
