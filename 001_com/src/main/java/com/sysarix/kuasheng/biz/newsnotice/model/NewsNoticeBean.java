/*
 * Holds one news notice entry as a plain serializable value object, with a getter and setter for
 * each field and no checks or derived values. An instance can be created empty and filled through
 * the setters, or seeded from a NewsNoticePushBean, which copies only some of the identifying and
 * display fields. NewsNoticeItem carries lists of these beans.
 */
package com.sysarix.kuasheng.biz.newsnotice.model;

import java.io.Serializable;

/*
 *
 * 新闻公告详情
 *
 * */
public class NewsNoticeBean implements Serializable {

  private String id;

  private String title;

  private String coverImg;

  private String totalAccessory;

  private String createdBy;

  /**
   * An int rather than a boolean; nothing here limits its range, and it is 0 until set.
   */
  private int isForce;

  private String publisherName;

  private String coverVideo;

  private String updatedBy;

  /**
   * Held as a long, unlike publisherTime, which is a String; no unit or conversion is applied in
   * this class.
   */
  private long updationDate;

  /**
   * Also a raw long with no conversion; it is 0 until set, including for beans built from a push
   * bean.
   */
  private long auditDate;

  //时间
  private String publisherTime;

  //视频封面长度
  private int coverVideoSecond;

  //自定义发布人
  private String customPublisher;

  //倒计时
  private int countDown;

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getCoverImg() {
    return coverImg;
  }

  public void setCoverImg(String coverImg) {
    this.coverImg = coverImg;
  }

  public String getTotalAccessory() {
    return totalAccessory;
  }

  public void setTotalAccessory(String totalAccessory) {
    this.totalAccessory = totalAccessory;
  }

  public String getCreatedBy() {
    return createdBy;
  }

  public void setCreatedBy(String createdBy) {
    this.createdBy = createdBy;
  }

  public int getIsForce() {
    return isForce;
  }

  public void setIsForce(int isForce) {
    this.isForce = isForce;
  }

  public String getPublisherName() {
    return publisherName;
  }

  public void setPublisherName(String publisherName) {
    this.publisherName = publisherName;
  }

  public String getCoverVideo() {
    return coverVideo;
  }

  public void setCoverVideo(String coverVideo) {
    this.coverVideo = coverVideo;
  }

  public String getUpdatedBy() {
    return updatedBy;
  }

  public void setUpdatedBy(String updatedBy) {
    this.updatedBy = updatedBy;
  }

  public long getUpdationDate() {
    return updationDate;
  }

  public void setUpdationDate(long updationDate) {
    this.updationDate = updationDate;
  }

  public long getAuditDate() {
    return auditDate;
  }

  public void setAuditDate(long auditDate) {
    this.auditDate = auditDate;
  }

  public String getPublisherTime() {
    return publisherTime;
  }

  public void setPublisherTime(String publisherTime) {
    this.publisherTime = publisherTime;
  }

  public int getCoverVideoSecond() {
    return coverVideoSecond;
  }

  public void setCoverVideoSecond(int coverVideoSecond) {
    this.coverVideoSecond = coverVideoSecond;
  }

  public String getCustomPublisher() {
    return customPublisher;
  }

  public void setCustomPublisher(String customPublisher) {
    this.customPublisher = customPublisher;
  }

  public int getCountDown() {
    return countDown;
  }

  public void setCountDown(int countDown) {
    this.countDown = countDown;
  }

  /**
   * Leaves every field at its default: null for strings and 0 for numbers, until the setters fill
   * them.
   */
  public NewsNoticeBean() {
  }

  /**
   * pushBean must be non-null, since it is read directly. Only id, title, coverImg, totalAccessory
   * and createdBy are filled; publisherName, coverVideo, the dates, publisherTime,
   * coverVideoSecond, customPublisher and countDown keep their defaults.
   */
  public NewsNoticeBean(NewsNoticePushBean pushBean) {
    this.id = pushBean.getId();
    this.title = pushBean.getTitle();
    this.coverImg = pushBean.getCoverImg();
    this.totalAccessory = pushBean.getTotalAccessory();
    // The push bean's publisher goes into createdBy, not publisherName, so getPublisherName
    // returns null for a bean built this way.
    this.createdBy = pushBean.getPublisher();
  }
}
