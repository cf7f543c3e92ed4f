/*
 * Serializable settings holder with a help page link, ad text, page and picture strings, an invite
 * template, a free-period end time, a history flag, and a remaining-minutes link. Every accessor
 * passes its field through unchanged.
 */
package im.yixin.b.qiye.network.http.res;

import java.io.Serializable;

public class TelConfigResInfo implements Serializable {
    private static final long serialVersionUID = -8103935336630577143L;
    /**
     * Each string field stays null until it is set, so callers must handle null for any of them.
     */
    private String helpPage;
    /**
     * showAd is an int rather than a boolean; getShowAd returns the raw number, so callers decide
     * which values mean "show".
     */
    private int showAd;
    private String adText;
    private String adPage;
    private String adPicUrl;
    private String inviteTemplate;
    /**
     * freeEndTime is stored as a long exactly as given; no unit conversion or range check is done
     * here.
     */
    private long freeEndTime;
    /**
     * hasHistory is also an int flag that is returned unchanged, not mapped to a boolean.
     */
    private int hasHistory;
    private String remainingMinutesUrl;

    public String getHelpPage() {
        return helpPage;
    }

    public void setHelpPage(String helpPage) {
        this.helpPage = helpPage;
    }

    public int getShowAd() {
        return showAd;
    }

    public void setShowAd(int showAd) {
        this.showAd = showAd;
    }

    public String getAdText() {
        return adText;
    }

    public void setAdText(String adText) {
        this.adText = adText;
    }

    public String getAdPage() {
        return adPage;
    }

    public void setAdPage(String adPage) {
        this.adPage = adPage;
    }

    public String getAdPicUrl() {
        return adPicUrl;
    }

    public void setAdPicUrl(String adPicUrl) {
        this.adPicUrl = adPicUrl;
    }

    public String getInviteTemplate() {
        return inviteTemplate;
    }

    public void setInviteTemplate(String inviteTemplate) {
        this.inviteTemplate = inviteTemplate;
    }

    public long getFreeEndTime() {
        return freeEndTime;
    }

    public void setFreeEndTime(long freeEndTime) {
        this.freeEndTime = freeEndTime;
    }

    public int getHasHistory() {
        return hasHistory;
    }

    public void setHasHistory(int hasHistory) {
        this.hasHistory = hasHistory;
    }

    public String getRemainingMinutesUrl() {
        return remainingMinutesUrl;
    }

    public void setRemainingMinutesUrl(String remainingMinutesUrl) {
        this.remainingMinutesUrl = remainingMinutesUrl;
    }
}
