package com.sysarix.kuasheng.biz.work_assistant.interf;

import android.view.View;

/**
 * Taps on a work-assistant message card (ItemAssistRvViewHolder, ItemAssistGroupRvViewHolder),
 * handed to the list screen with the card's adapter position.
 */
public interface BinderCallback {
    void onItemClick(View v, int pos);

    void onItemMoreDialogClick(View v, int pos);

    void onItemNoJumpClick(View v, int pos);

    void onItemLongClick(View v, int pos);

    void onItemDetailClick(View v, int pos);

    void onItemKnowClick(View v, int pos);

    void onItemSubscribeDialogClick(View v, int pos);
}
