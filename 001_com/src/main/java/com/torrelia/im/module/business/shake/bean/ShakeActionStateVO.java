/*
 * Names the four outcomes of a shake action, and each one is paired with an int code from 0 to 3.
 */
package com.torrelia.im.module.business.shake.bean;

public enum ShakeActionStateVO {
    SHAKE_ACTION_NETWORK_FAIL(0),
    SHAKE_ACTION_WINNING(1),
    SHAKE_ACTION_LOST(2), // 活动参于成功 但是未开奖
    SHAKE_ACTION_GAME_OVER(3); // 活动已结束

    private int state;

    ShakeActionStateVO(int state) {
        this.state = state;
    }

}
