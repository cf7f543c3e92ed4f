/*
 * Predicate over list rows: ContactDataTask drops each item for which filter returns true.
 */
package im.yixin.b.qiye.module.contact.item;

import java.io.Serializable;

/**
 * 列表过滤器
 */
public interface ContactItemFilter extends Serializable {
    boolean filter(BaseContactItem item);
}
