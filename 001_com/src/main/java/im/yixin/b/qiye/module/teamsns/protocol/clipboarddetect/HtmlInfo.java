package im.yixin.b.qiye.module.teamsns.protocol.clipboarddetect;

public class HtmlInfo {
    public String title;
    public String desc;
    public byte[] icon;
    public String iconUrl;
    public HtmlInfo(String title, String desc,String iconUrl, byte[] icon) {
        this.title = title;
        this.desc = desc;
        this.icon = icon;
        this.iconUrl = iconUrl;
    }

    public String getDesc() {
        return desc;
    }

    public byte[] getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Empty strings with a null icon; getUrlTitle treats this as not cached.
     */
    public static HtmlInfo emptyInfo() {
        return new HtmlInfo("", "", "", null);
    }
}
