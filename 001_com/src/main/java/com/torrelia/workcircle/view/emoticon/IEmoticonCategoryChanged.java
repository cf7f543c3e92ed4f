/*
 * Callback receiving the index of the category shown after a page change.
 */
package com.torrelia.workcircle.view.emoticon;

public interface IEmoticonCategoryChanged {
    void onCategoryChanged(int position);
}
