package im.yixin.b.qiye.module.sticker.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The older app's emoji picker: the work circle's picker (its pages and tabs), telling the older
 * listener what is picked; without stickers it offers the emoji alone.
 */
public class EmoticonPickerView extends com.torrelia.workcircle.view.emoticon.EmoticonPickerView {

    public EmoticonPickerView(Context context) {
        super(context);
    }

    public EmoticonPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmoticonPickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void show(final IEmoticonSelectedListener listener) {
        setListener(new com.torrelia.workcircle.view.emoticon.IEmoticonSelectedListener() {
            @Override
            public void onEmojiSelected(String key) {
                listener.onEmojiSelected(key);
            }
        });
        showEmoji();
    }

    public void setWithSticker(boolean withSticker) {
        setEmojiOnly(!withSticker);
    }
}
