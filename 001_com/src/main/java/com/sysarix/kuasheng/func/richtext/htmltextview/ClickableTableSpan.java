/*
 * Abstract clickable span that stores a table's raw HTML; subclasses define the click action and
 * newInstance, which returns another span of the same kind.
 */
package com.sysarix.kuasheng.func.richtext.htmltextview;

import android.text.style.ClickableSpan;

public abstract class ClickableTableSpan extends ClickableSpan {

    public void setTableHtml(String tableHtml) {
        this.tableHtml = tableHtml;
    }

    protected String tableHtml;

    public abstract ClickableTableSpan newInstance();

    public String getTableHtml() {
        return tableHtml;
    }

}
