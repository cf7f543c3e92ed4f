/*
 * Attaches a contact's department info to a card entry; the title is passed to ViewEntry twice, as
 * both of its first two text arguments.
 */
package im.yixin.b.qiye.module.contact.card;

import im.yixin.b.qiye.module.contact.model.Contact;

public class DepartmentViewEntry extends ViewEntry {

    private Contact.DepInfo depInfo;

    public Contact.DepInfo getDepInfo() {
        return depInfo;
    }

    public DepartmentViewEntry(Contact.DepInfo depInfo, String title, int viewTpe, int order) {
        super(title, title, viewTpe, order);
        this.depInfo = depInfo;
    }
}
