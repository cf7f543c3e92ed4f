/*
 * Single callback interface with one method for each kind of pick: an emoji passed as a string, a
 * sticker item, or a custom collection sticker item.
 */
package im.yixin.b.qiye.module.sticker.view;

import im.yixin.b.qiye.module.sticker.model.StickerCollectionItem;
import im.yixin.b.qiye.module.sticker.model.StickerItem;

/**
 * 表情选择监听
 */

public interface IEmoticonSelectedListener {

    void onEmojiSelected(String emoji);

    void onStickerSelected(StickerItem item);

    void onCustomStickerSelected(StickerCollectionItem item);
}
