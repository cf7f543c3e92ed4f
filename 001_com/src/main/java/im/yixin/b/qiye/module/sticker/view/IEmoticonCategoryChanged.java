/*
 * Single-method callback that receives the index of the category the emoticon panel has moved to.
 */
package im.yixin.b.qiye.module.sticker.view;

/**
 * 表情面板左右切换监听
 */

public interface IEmoticonCategoryChanged {

    void onCategoryChanged(int index);
}
