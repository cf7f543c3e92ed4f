// Stands in for the WeCom (WeWork) open SDK's WWMediaLink (not served): a link to share.
package com.tencent.wework.api.model;

public class WWMediaLink extends WWMediaFile {
}
