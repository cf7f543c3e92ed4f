/*
 * Binds a favorited voice clip into a list row. The base class first fills the avatar, sender name
 * and date, then this class shows the clip length from the attachment's duration and resets the
 * voice icon animation. inflate must run before refresh so that the views it looks up exist.
 */
package im.yixin.b.qiye.module.favor.viewholder;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;

import im.yixin.b.qiye.common.util.date.DateFormatUtil;
import im.yixin.qiye.R;

public class AudioViewHolder extends BaseViewHolder {
    private ImageView ivVoice;
    private TextView tvVoiceTime;

    @Override
    protected void inflate() {
        super.inflate();
        ivVoice = findView(R.id.icon_voice);
        tvVoiceTime = findView(R.id.voice_time);
    }

    @Override
    protected void refresh(Object item) {
        super.refresh(item);
        AudioAttachment attachment = getAttach(item);
        setVoiceTime(attachment.getDuration());
        stopVoice();
    }


    /**
     * The formatted value is shown with a trailing double-quote as the seconds mark, so a result
     * of 5 displays as 5". A negative result clears the text instead of showing a negative length.
     */
    private void setVoiceTime(long milliSec) {
        long second = DateFormatUtil.formatDuration(milliSec);
        if (second >= 0) {
            tvVoiceTime.setText(second + "\"");
        } else {
            tvVoiceTime.setText("");
        }
    }


    private void playVoice() {
        if (ivVoice.getBackground() instanceof AnimationDrawable) {
            AnimationDrawable frameAnim = (AnimationDrawable) ivVoice.getBackground();
            frameAnim.start();
        }
    }

    /**
     * Stops the frame animation and jumps back to frame 0, so a reused row shows the idle icon
     * rather than a mid-animation frame. It does nothing when the background is not an
     * AnimationDrawable.
     */
    private void stopVoice() {
        if (ivVoice.getBackground() instanceof AnimationDrawable) {
            AnimationDrawable frameAnim = (AnimationDrawable) ivVoice.getBackground();
            frameAnim.stop();
            frameAnim.selectDrawable(0);
        }
    }

    @Override
    protected int getResId() {
        return R.layout.item_audio_favor;
    }
}
