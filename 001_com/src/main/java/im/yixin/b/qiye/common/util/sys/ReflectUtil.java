package im.yixin.b.qiye.common.util.sys;

import java.lang.reflect.Method;

/**
 * Calls a method by name, looking through the object's class and its superclasses.
 */
public class ReflectUtil {

    /** Calls the no-argument method name on target; returns its result, or null when there is none or it fails. */
    public static Object invokeMethod(Object target, String name) {
        if (target == null) {
            return null;
        }
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Method method = c.getDeclaredMethod(name);
                method.setAccessible(true);
                return method.invoke(target);
            } catch (NoSuchMethodException e) {
                // look in the superclass
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }
}
