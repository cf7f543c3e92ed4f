/*
 * Receives the result intent and the chosen contacts. It extends Serializable because Option holds
 * one and is serialized itself.
 */
package im.yixin.b.qiye.module.selector;

import android.content.Intent;

import im.yixin.b.qiye.module.contact.IContact;

import java.io.Serializable;
import java.util.List;

public interface SelectorDatasHandler extends Serializable{

    void handler(Intent intent, List<IContact> selectContacts);
}
