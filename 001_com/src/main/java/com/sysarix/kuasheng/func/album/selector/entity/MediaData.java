package com.sysarix.kuasheng.func.album.selector.entity;

/**
 * A picture or video of a rich-text message handed to the preview.
 */
public class MediaData {
}
