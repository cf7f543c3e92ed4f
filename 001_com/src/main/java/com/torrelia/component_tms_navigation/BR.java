/*
 * Constant int ids for data-binding variable names, numbered consecutively from 0 to 10.
 */
package com.torrelia.component_tms_navigation;

@SuppressWarnings("all")
public class BR {
  /**
   * In androidx data binding, id 0 stands for all properties at once rather than one named
   * variable.
   */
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
