/*
 * Describes each editable text field: its server field id, a character limit, a title, whether it
 * may be empty, whether emoji are allowed, a line limit and an input-type flag. getEnumById maps a
 * field id back to its constant. Enum constants exist once per process, so any setter call changes
 * that constant for every user until the process ends.
 */
package im.yixin.b.qiye.module.profile;

public enum EditTypeEnum { //自定义编辑类型，处理其他类型字段，或者简单字段的修改，添加，需要自定义类型
    /**
     * Example: NAME allows 20 characters on one line, may not be empty and takes no emoji. It is
     * the only entry with canNull false, and NUMBER is the only one with input type 1.
     */
    NAME("name", 20, "姓名", false, false, 1, 0), //姓名
    JOP("position", 64, "职位", true, false, 5, 0), //职位
    NUMBER("mobile", 32, "办公电话", true, false, 5, 1), //办公电话
    SIGNITURE("sign", 60, "签名", true, true, 5, 0), //签名
    NICK_NAME("nickName", 10, "备注名", true, true, 1, 0), //备注名称
    NOTE("note", 64, "备注", true, true, 5, 0),
    /**
     * EXTENTION carries only limits, since its id and title are empty; setId and setTitle can give
     * it both at run time.
     */
    EXTENTION("", 64, "", true, true, 5, 0);

    private String id;
    private int maxChar;
    private String title;
    private boolean isCanNull;
    private boolean canEmoji;
    private int maxLines;
    private int inputType;

    /**
     * @param maxChar 最大字符数
     * @param title   标题
     * @param canNull 是否可以为空
     * @param maxLine 最大行数
     */
    private EditTypeEnum(String id, int maxChar, String title, boolean canNull, boolean canEmoji, int maxLine, int inputType) {
        this.id = id;
        this.maxChar = maxChar;
        this.title = title;
        this.isCanNull = canNull;
        this.canEmoji = canEmoji;
        this.maxLines = maxLine;
        this.inputType = inputType;
    }

    /**
     * Ids are compared exactly and case-sensitively, in declaration order. An id that matches no
     * entry, or null, yields NAME instead of an error.
     */
    public static EditTypeEnum getEnumById(String id) {
        for (EditTypeEnum type : EditTypeEnum.values()) {
            if (type.getId().equals(id)) {
                return type;
            }
        }
        return NAME;
    }

    public final String getId() {
        return id;
    }

    public final int getMaxChar() {
        return maxChar;
    }

    public final String getTitle() {
        return title;
    }

    public final int getMaxLines() {
        return maxLines;
    }

    public final boolean isCanNull() {
        return isCanNull;
    }

    public final boolean isCanEmoji() {
        return canEmoji;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setMaxChar(int maxChar) {
        this.maxChar = maxChar;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setCanNull(boolean isCanNull) {
        this.isCanNull = isCanNull;
    }

    public final void setCanEmoji(boolean canEmoji) {
        this.canEmoji = canEmoji;
    }

    public final void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    public final int getInputType() {
        return inputType;
    }

    public final void setInputType(int inputType) {
        this.inputType = inputType;
    }
}
