/*
 * Empty request type with no fields; it conveys only its class.
 */
package com.sysarix.kuasheng.workbench.pull.req;

public class AppCategoryListReqInfo {
}
