/*
 * Callback receiving the text of an emoji picked from a grid.
 */
package com.torrelia.workcircle.view.emoticon;

public interface IEmoticonSelectedListener {
    void onEmojiSelected(String key);
}
