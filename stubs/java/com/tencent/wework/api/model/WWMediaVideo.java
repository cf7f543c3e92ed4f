// Stands in for the WeCom (WeWork) open SDK's WWMediaVideo (not served): a video file to share.
package com.tencent.wework.api.model;

public class WWMediaVideo extends WWMediaFile {
}
