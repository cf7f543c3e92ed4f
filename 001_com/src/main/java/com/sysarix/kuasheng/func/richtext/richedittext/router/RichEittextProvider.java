/*
 * Declares an ARouter service contract that turns plain text into a SpannableString for display.
 */
package com.sysarix.kuasheng.func.richtext.richedittext.router;

import android.text.SpannableString;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface RichEittextProvider extends IProvider {

    /**
     * 将字符串替换为表情
     */
    SpannableString replaceEmoticons(String content);
}
