/*
 * Wraps a list of NewsNoticeBean entries in a serializable container; the list is null until set
 * and is stored by reference as given, without copying.
 */
package com.sysarix.kuasheng.biz.newsnotice.model;

import java.io.Serializable;
import java.util.List;

public class NewsNoticeItem implements Serializable {

  private List<NewsNoticeBean> newsNotificationList;

  public List<NewsNoticeBean> getNewsNotificationList() {
    return newsNotificationList;
  }

  public void setNewsNotificationList(
      List<NewsNoticeBean> newsNotificationList) {
    this.newsNotificationList = newsNotificationList;
  }
}
