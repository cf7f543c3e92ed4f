/*
 * Maps profile field names to constants: "mobile" to PHONE, "bindMobile" to MOBILE and "position"
 * to POSITION.
 */
package im.yixin.b.qiye.module.contact.card;

public enum FieldEnum {

    PHONE("mobile"),
    MOBILE("bindMobile"),
    POSITION("position");


    private String fieldName;
    private int fieldType;

    public final String getFieldName() {
        return fieldName;
    }

    FieldEnum(String name) {
        this.fieldName = name;
    }

    /**
     * Scans every constant for an exact, case-sensitive name match; an unknown or null field gives
     * null.
     */
    public static FieldEnum getFieldEnum(String field) {

        for (FieldEnum fieldEnum : values()) {
            if (fieldEnum.getFieldName().equals(field)) {
                return fieldEnum;
            }
        }

        return null;
    }
}
