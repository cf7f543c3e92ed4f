/*
 * Card entry that adds an account string to ViewEntry's name, title, subtitle, view type and
 * order.
 */
package im.yixin.b.qiye.module.contact.card;

public class LeaderViewEntry extends ViewEntry {
    private String acount ;

    public String getAcount() {
        return acount;
    }

    public LeaderViewEntry(String name, String title, String subtitle, String acount, int viewTpe, int order) {
        super(name, title, subtitle, viewTpe, order);
        this.acount = acount ;
    }
}
