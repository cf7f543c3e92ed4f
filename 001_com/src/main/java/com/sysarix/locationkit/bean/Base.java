/*
 * Empty supertype with no members; BaqiangLocationErrorBean extends it.
 */
package com.sysarix.locationkit.bean;

public class Base {
}
