/*
 * Callbacks for lighting a medal by id, advancing, or finishing.
 */
package com.sysarix.kuangsheng.biz.medal.listener;

public interface MedalDialogClickListener {
    void onLightMedal(int id);

    void onNext();

    void onFinish();
}
