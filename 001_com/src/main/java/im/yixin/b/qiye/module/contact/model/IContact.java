/*
 * Minimal contact contract: an id, a display name and a type code. Type lists four codes from 1 to
 * 4.
 */
package im.yixin.b.qiye.module.contact.model;

/**
 * 默认联系人，支持联系人类型和id
 *
 */
public interface IContact {

    String getContactId();

    String getDisplayName();

    int getContactType();

    interface Type {

        int Friend = 1;
        int Team = 2;
        int TeamMember = 3;
        int Msg = 4;
    }
}
