package com.sysarix.kuasheng.common.kit.util;

import java.lang.reflect.Field;

/**
 * Reflection on one object: reflect(obj).field(name, value) sets a field of the object's class or
 * of a superclass, whatever its visibility, and returns this for chaining.
 */
public final class ReflectUtils {

    private final Object object;

    private ReflectUtils(Object object) {
        this.object = object;
    }

    public static ReflectUtils reflect(Object object) {
        return new ReflectUtils(object);
    }

    public ReflectUtils field(String name, Object value) {
        Field field = findField(object.getClass(), name);
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    /** The value of a field of the object, or of a superclass. */
    public Object field(String name) {
        try {
            return findField(object.getClass(), name).get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field findField(Class<?> type, String name) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // try the superclass
            }
        }
        throw new IllegalArgumentException("no field " + name + " in " + type.getName());
    }
}
