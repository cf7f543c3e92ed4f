/*
 * ContactItemFilter that also hands out an extra object through getExtra, alongside its filter
 * decision.
 */
package im.yixin.b.qiye.module.contact.item;

/**
 * 有数据的过滤器
 */
public interface WithDataContactItemFilter extends ContactItemFilter {

    Object getExtra();
}
