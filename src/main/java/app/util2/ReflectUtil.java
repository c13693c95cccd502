/*
 * Wraps Java reflection so callers can read and write fields and invoke methods by name, including
 * private ones. Every helper looks the member up with getDeclaredField or getDeclaredMethod, which
 * see only members declared on that exact class and not inherited ones, then calls
 * setAccessible(true). Failures never propagate: each catch builds a message from decoded strings
 * plus the class and member names, logs it through LogUtils.debugWithCause, and the helper returns
 * null or nothing. The On and From variants split the object whose class supplies the member from
 * the instance the member acts on.
 */
package app.util2;

import app.crypto2.Decryptor;
import com.s.j.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ReflectUtil {

    /**
     * Parameter types come from each argument's runtime class. So a method declared with a
     * primitive, interface or supertype parameter is not matched, and a null argument throws
     * inside the try; both end in the logged null return. A void method or a null result also
     * returns null, so null alone does not mean failure.
     */
    public static Object callMethod(Object object, String methodName, Object... params) {
        try {
            Class<?>[] paramsClass = new Class<?>[params.length];
            for (int i = 0; i < params.length; i++) {
                paramsClass[i] = params[i].getClass();
            }

            Class type = object.getClass();
            Method method = type.getDeclaredMethod(methodName, paramsClass);
            method.setAccessible(true);
            return method.invoke(object, params);
        } catch (Exception exception) {
            String message = Decryptor.decrypt(new byte[]{}, 110) + object.getClass().getName() + Decryptor.decrypt(new byte[]{}, 238) + methodName + StringDecoder.decode(new byte[]{}, 207);
            LogUtils.debugWithCause(StringDecoder.decode(new byte[]{}, 232), message, exception);
        }

        return null;
    }

    /**
     * Only a field declared on the object's own class is found. A static field also works, since
     * Field.get ignores the instance for it.
     */
    public static Object getField(Object object, String fieldName) {
        try {
            Class type = object.getClass();
            Field field = type.getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(object);
        } catch (Exception exception) {
            String message = Decryptor.decrypt(new byte[]{}, 41) + object.getClass().getName() + StringDecoder.decode(new byte[]{}, 165) + fieldName + Decryptor.decrypt(new byte[]{}, 147);
            LogUtils.debugWithCause(Decryptor.decrypt(new byte[]{}, 71), message, exception);
        }

        return null;
    }

    /**
     * The field is looked up on object's class but read from objFrom. objFrom must be an instance
     * of the class that declares the field, or Field.get throws and null is returned after
     * logging.
     */
    public static Object getFieldFrom(Object object, Object objFrom, String fieldName) {
        try {
            Class type = object.getClass();
            Field field = type.getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(objFrom);
        } catch (Exception exception) {
            String message = Decryptor.decrypt(new byte[]{}, 79) + object.getClass().getName() + StringDecoder.decode(new byte[]{}, 37) + objFrom.getClass().getName() + StringDecoder.decode(new byte[]{}, 1) + fieldName + Decryptor.decrypt(new byte[]{}, 37);
            LogUtils.debugWithCause(StringDecoder.decode(new byte[]{}, 157), message, exception);
        }

        return null;
    }

    /**
     * Uses the same argument-type matching as callMethod, but the method comes from object's class
     * and runs on objectOn. If objectOn is not an instance of the declaring class, invoke throws
     * and the result is null.
     */
    public static Object callMethodOn(Object object, Object objectOn, String methodName, Object... params) {
        try {
            Class<?>[] paramsClass = new Class<?>[params.length];
            for (int i = 0; i < params.length; i++) {
                paramsClass[i] = params[i].getClass();
            }

            Class type = object.getClass();
            Method method = type.getDeclaredMethod(methodName, paramsClass);
            method.setAccessible(true);
            return method.invoke(objectOn, params);
        } catch (Exception exception) {
            String message = StringDecoder.decode(new byte[]{}, 58) + object.getClass().getName() + StringDecoder.decode(new byte[]{}, 54) + objectOn.getClass().getName() + StringDecoder.decode(new byte[]{}, 1) + methodName + StringDecoder.decode(new byte[]{}, 108);

            LogUtils.debugWithCause(StringDecoder.decode(new byte[]{}, 27), message, exception);
        }

        return null;
    }

    /**
     * The field is taken from object's class and the value is written into objectOn. A value whose
     * type does not fit the field makes Field.set throw, which is logged and swallowed.
     */
    public static void setFieldOn(Object object, Object objectOn, String fieldName, Object fieldValue) {
        try {
            Class type = object.getClass();
            Field field = type.getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(objectOn, fieldValue);
        } catch (Exception exception) {
            String message = Decryptor.decrypt(new byte[]{}, 213) + object.getClass().getName() + Decryptor.decrypt(new byte[]{}, 167) + objectOn.getClass().getName() + StringDecoder.decode(new byte[]{}, 153) + fieldName + Decryptor.decrypt(new byte[]{}, 100);

            LogUtils.debugWithCause(Decryptor.decrypt(new byte[]{}, 102), message, exception);
        }
    }

    public static void setField(Object object, String fieldName, Object fieldValue) {
        try {
            Class type = object.getClass();
            Field field = type.getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(object, fieldValue);
        } catch (Exception exception) {
            String message = StringDecoder.decode(new byte[]{}, 129) + object.getClass().getName() + StringDecoder.decode(new byte[]{}, 130) + fieldName + Decryptor.decrypt(new byte[]{}, 205);
            LogUtils.debugWithCause(Decryptor.decrypt(new byte[]{}, 112), message, exception);
        }
    }

    /**
     * Class.forName also initializes the class. invoke ignores the Class object passed as receiver
     * when the method is static, while an instance method fails and gives the logged null.
     */
    public static Object callStaticMethod(String className, String methodName, Object... objects) {
        try {
            Class<?> classs = Class.forName(className);
            Class<?>[] paramsClass = new Class<?>[objects.length];
            for (int i = 0; i < objects.length; i++) {
                paramsClass[i] = objects[i].getClass();
            }
            Method method = classs.getDeclaredMethod(methodName, paramsClass);
            method.setAccessible(true);
            return method.invoke(classs, objects);
        } catch (Exception exception) {
            String message = Decryptor.decrypt(new byte[]{}, 52) + className + Decryptor.decrypt(new byte[]{}, 131) + methodName + StringDecoder.decode(new byte[]{}, 122);
            LogUtils.debugWithCause(Decryptor.decrypt(new byte[]{}, 200), message, exception);
        }

        return null;
    }
}
