/*
 * Contract for a list source split into sections: getDataTypeCount gives the section count, and
 * provide returns the items for one section index.
 */
package im.yixin.b.qiye.module.contact.provider;

import im.yixin.b.qiye.common.search.SearchQuery;
import im.yixin.b.qiye.module.contact.item.BaseContactItem;

import java.util.List;

public interface IDataProvider {

    int getDataTypeCount();

    List<BaseContactItem> provide(SearchQuery query, int position);
}
