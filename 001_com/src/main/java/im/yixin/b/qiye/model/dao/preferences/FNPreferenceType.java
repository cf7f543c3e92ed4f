/*
 * Value kinds that a preference entry can declare for storage.
 */
package im.yixin.b.qiye.model.dao.preferences;

public enum FNPreferenceType {
    INT,
    LONG,
    FLOAT,
    BOOLEAN,
    STRING,
}
