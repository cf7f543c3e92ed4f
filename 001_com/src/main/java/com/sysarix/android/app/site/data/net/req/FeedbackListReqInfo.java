/*
 * Request type with no fields or methods.
 */
package com.sysarix.android.app.site.data.net.req;

public class FeedbackListReqInfo {

}
