package com.sysarix.kuasheng.func.richtext.richedittext.bean;

import java.util.List;

/**
 * Rich text as plain content plus its styles, each [start, end, size, "B" or "", colour].
 */
public class SpanContentModel {
    private String content;
    private List<Object> styles;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<Object> getStyles() {
        return styles;
    }

    public void setStyles(List<Object> styles) {
        this.styles = styles;
    }
}
