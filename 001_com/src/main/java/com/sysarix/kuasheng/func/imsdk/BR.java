package com.sysarix.kuasheng.func.imsdk;

/**
 * Data-binding property ids of this module's observable models (ImMessage), as the data-binding
 * compiler generates them; the ids are those of com.sysarix.kuasheng.im.BR, whose layouts bind
 * these properties.
 */
public class BR {
  public static final int _all = 0;

  public static final int ackStatus = 1;

  public static final int check = 2;

  public static final int expand = 3;

  public static final int message = 4;

  public static final int playAudio = 5;

  public static final int readStateBean = 6;

  public static final int sendProgress = 7;

  public static final int showLoading = 8;

  public static final int translateContent = 9;

  public static final int translateLoading = 10;
}
