/*
 * Assigns fixed integer ids to bindable property names for data binding, 0 to _all and 1 to 10 to
 * the other names in alphabetical order.
 */
package com.sysarix.android.app.site;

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
