/*
 * Maps a chat bubble's pressed state to a drawable resource ID. Each left-side function returns
 * one resource when isPress is true and another when it is false. The right-side functions take no
 * argument and return one fixed selector. Every result is marked @DrawableRes, so callers can pass
 * it straight to APIs that expect a drawable ID.
 */
package com.sysarix.kuasheng.im.utils

import androidx.annotation.DrawableRes
import com.sysarix.kuasheng.im.R

/**
 * 聊天气泡图片
 **/
object BubbleUtils {


    /**
     * 未读消息气泡
     * true 按下
     * false 未按下
     */
    @DrawableRes
    fun leftNotReadBackground(isPress: Boolean) =
        if (isPress) {
            R.mipmap.kye_chat_bubble_left_not_read_press
        } else {
            R.mipmap.kye_chat_bubble_left_not_read
        }

    /**
     * 关注消息气泡
     * true 按下
     * false 未按下
     */
    @DrawableRes
    fun leftFocusMsgBackground(isPress: Boolean) =
        if (isPress) {
            R.mipmap.kye_chat_bubble_focus_left_press
        } else {
            R.mipmap.kye_chat_bubble_focus_left
        }

    /**
     * Unlike the other left bubbles, this returns selector drawables rather than mipmap images,
     * and true picks the mark variant.
     */
    @DrawableRes
        fun leftBackground(isPress: Boolean) =
            if (isPress) {
                R.drawable.nim_message_item_left_mark_selector
            } else {
                R.drawable.nim_message_item_left_selector
            }



    /**
     * 聊天气泡图片
     * true 按下
     * false 未按下
     */
    @DrawableRes
    fun getLeftFocusMsgBackground(isPress: Boolean) =
        if (isPress) {
            R.mipmap.kye_chat_bubble_left_focus_image_press_bg
        } else {
            R.mipmap.kye_chat_bubble_left_focus_image_bg
        }

    /**
     * 聊天气泡图片
     * true 按下
     * false 未按下
     */
    @DrawableRes
    fun getLeftNotReadBackground(isPress: Boolean) =
        if (isPress) {
            R.mipmap.kye_chat_bubble_left_not_read_image_press_bg
        } else {
            R.mipmap.kye_chat_bubble_left_not_read_image_bg
        }

    /**
     * Right bubbles take no press flag; a selector drawable changes its look with the view's state
     * by itself.
     */
    @DrawableRes
    fun rightBackground() = R.drawable.nim_message_item_right_selector

    @DrawableRes
    fun rightWhiteBackground() = R.drawable.nim_message_item_right_white_selector
}
