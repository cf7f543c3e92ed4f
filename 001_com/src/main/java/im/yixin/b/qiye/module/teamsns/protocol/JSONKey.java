package im.yixin.b.qiye.module.teamsns.protocol;

/**
 * The keys of a feed post's content JSON, as FeedContent, ResImage and UrlShare read it back.
 */
public final class JSONKey {
    public static final String TEXT = "text";
    public static final String IMAGES = "images";
    public static final String W = "w";
    public static final String H = "h";
    public static final String NAME = "name";
    public static final String MD5 = "md5";
    public static final String SIZE = "size";
    public static final String URL = "url";
    public static final String URL_SHARE = "urlshare";
    public static final String TITLE = "title";
    public static final String ICON = "icon";
    public static final String DESC = "desc";
}
