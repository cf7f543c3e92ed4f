/*
 * Serializable description of one field, with a getter and setter for each property. Fields are
 * ordered by isFix ascending and then by sort ascending, and two items that match on both compare
 * as 0.
 */
package im.yixin.b.qiye.module.contact.model;

import java.io.Serializable;

public class FieldItem implements Serializable, Comparable<FieldItem> {
    private int type;
    private String field;
    private String showName;
    private int fieldType;
    private int isShow;
    private int editType;
    private int sort;
    private int isFix;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public int getFieldType() {
        return fieldType;
    }

    public void setFieldType(int fieldType) {
        this.fieldType = fieldType;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public int getEditType() {
        return editType;
    }

    public void setEditType(int editType) {
        this.editType = editType;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getIsFix() {
        return isFix;
    }

    public void setIsFix(int isFix) {
        this.isFix = isFix;
    }

    // 先按isFix排序，再按sort排序
    @Override
    public int compareTo(FieldItem another) {
        if (this.getIsFix() != another.getIsFix()) {
            // Any item with the smaller isFix comes first whatever its sort: isFix 0 precedes
            // isFix 1.
            return this.getIsFix() - another.getIsFix();
        }

        // With equal isFix, sort 3 against sort 5 gives -2, so sort 3 comes first.
        return this.getSort() - another.getSort();
    }
}
