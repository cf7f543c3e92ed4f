package com.netease.nimlib.sdk.nos.model;

/**
 * Stand-in (NetEase IM SDK): how a stored picture's thumbnail is cut.
 */
public class NosThumbParam {
    public enum ThumbType {
        Internal, Crop, External
    }
}
