/*
 * Data holder for one emoticon package: an id, a name, an icon string, an int type, a list of
 * CustomEmoticonBean entries and a selected flag. All fields have plain accessors with no
 * validation. It extends BaseModel and adds no logic beyond toString.
 */
package com.sysarix.kuasheng.im.model;

import com.sysarix.kuasheng.common.ui.model.BaseModel;

import java.util.List;

/**
 * 自定义表情包信息
 */
public class CustomEmoticonPackageInfo extends BaseModel {
    /**
     * id
     */
    private long id;
    /**
     * 表情名字
     */
    private String emoticonName;
    /**
     * 表情icon地址
     */
    private String emoticonIcon;
    /**
     * 类型
     */
    private int type;
    /**
     * 子表情列表
     */
    private List<CustomEmoticonBean> emoticonDetailVoList;

    /**
     * Set only through setSelected and false until then.
     */
    private boolean isSelected;

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public void setEmoticonName(String emoticonName) {
        this.emoticonName = emoticonName;
    }

    public String getEmoticonName() {
        return emoticonName;
    }

    public void setEmoticonIcon(String emoticonIcon) {
        this.emoticonIcon = emoticonIcon;
    }

    public String getEmoticonIcon() {
        return emoticonIcon;
    }

    public void setEmoticonDetailVoList(List<CustomEmoticonBean> emoticonDetailVoList) {
        this.emoticonDetailVoList = emoticonDetailVoList;
    }

    /**
     * Returns the stored list reference, which is null until setEmoticonDetailVoList is called.
     */
    public List<CustomEmoticonBean> getEmoticonDetailVoList() {
        return emoticonDetailVoList;
    }

    @Override
    public String toString() {
        // type and isSelected are left out of this text; the list part prints each entry's own
        // toString, or null when no list is set.
        return "CustomEmoticonPackageInfo{" +
                "id=" + id +
                ", emoticonName='" + emoticonName + '\'' +
                ", emoticonIcon='" + emoticonIcon + '\'' +
                ", emoticonDetailVoList=" + emoticonDetailVoList +
                '}';
    }
}
