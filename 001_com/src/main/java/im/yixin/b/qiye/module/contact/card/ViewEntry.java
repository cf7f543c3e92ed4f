/*
 * Row data for the profile card: a title, a value and an optional extra value, plus the position
 * and type handed to BaseViewEntry.
 */
package im.yixin.b.qiye.module.contact.card;

public class ViewEntry extends BaseViewEntry {

    protected String title;

    protected String value;

    protected String extValue;
    public ViewEntry(String title, String value,String extValue,int pos,int type) {
        super(pos,type);
        this.title = title;
        this.value = value;
        this.extValue = extValue;
    }

    /**
     * extValue stays null with this constructor.
     */
    public ViewEntry(String title, String value,int pos,int type) {
        super(pos,type);
        this.title = title;
        this.value = value;
    }

    public String getValue() {
        return value;
    }
    public String getExtValue() {
        return extValue;
    }
    public String getTitle() {
        return title;
    }

}
