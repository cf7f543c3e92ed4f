/*
 * Callback with two actions for the news notice dialog: closing and reading.
 */
package com.sysarix.kuasheng.biz.newsnotice.listener;

public interface NewsNoticeDialogClickListener {


  void onCloseNews();

  void onReadNews();
}
