/*
 * Declares an empty class with no fields or methods.
 */
package com.sysarix.kuasheng.my.net;

public class MyApiConst {
}
