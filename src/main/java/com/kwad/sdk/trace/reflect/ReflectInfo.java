/*
 * Holds a JSON-mapped, linked chain of reflection steps. Each step carries an instance or
 * key/type/label, an optional method with parameters, and a link to the next step. isEmptyChain
 * walks the chain recursively. ReflectParam turns configuration into argument values. It either
 * instantiates a class through ReflectUtils and fills its fields from child params (recursively),
 * or parses strings into boxed numbers, booleans or strings, singly or as a list. Failures are
 * logged and give null rather than throwing.
 */
package com.kwad.sdk.trace.reflect;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.model.JsonModel;
import com.kwad.sdk.utils.ReflectUtils;

import java.util.ArrayList;
import java.util.List;

import app.log.Logger2;
import app.crypto2.Decryptor;

/**
 * 链式反射配置
 */
@KsJson
public class ReflectInfo extends JsonModel {
    /**
     * The tag is a decoded prefix plus the simple class name, and the nested classes log with it
     * as well.
     */
    public static final String TAG = Decryptor.decrypt(new byte[]{}, 55) + ReflectInfo.class.getSimpleName();

    public Object instance;

    public String key;

    public String type;

    public boolean required;

    @NonNull
    public String label;

    /**
     * 反射的方法对象
     */
    public ReflectMethod method;

    /**
     * 下一级反射配置
     */
    public ReflectInfo nextInfo;

    /**
     * 所有配置项均为空时返回 true
     */
    public final boolean isEmptyChain() {
        // True only if every field of this step is empty and the method and next step are also
        // empty, checked recursively down the chain; required is not considered.
        return instance == null && TextUtils.isEmpty(key) && TextUtils.isEmpty(type) && TextUtils.isEmpty(label)
               && (method == null || method.isEmptyMethod())
               && (nextInfo == null || nextInfo.isEmptyChain());
    }

    /**
     * 反射的函数
     */
    @KsJson
    public static class ReflectMethod extends JsonModel {
        public boolean optional;

        public String name;

        public List<ReflectParam> params;

        public Object[] args;

        public final boolean isEmptyMethod() {
            // A non-null args array counts as non-empty, even when it has zero length.
            return TextUtils.isEmpty(name) && (params == null || params.isEmpty()) && args == null;
        }

        /**
         * Values come from params, not from args; with no params this returns null rather than an
         * empty array, and any single value may itself be null.
         */
        public final Object[] getArgValues() {
            if (params == null || params.isEmpty()) {
                return null;
            }
            Object[] values = new Object[params.size()];
            for (int i = 0; i < params.size(); i++) {
                ReflectParam param = params.get(i);
                values[i] = param.getValue();
            }
            return values;
        }
    }

    @KsJson
    public static class ReflectParam extends JsonModel {
        public String className;
        public String fieldName;
        public String listClassName;
        public String staticClassName;
        public List<String> listValues;
        public String staticValue;
        public List<ReflectParam> children = new ArrayList<>();

        public Object owner;

        public List<Object> listResult;

        public final Object getValue() {

            // With neither class set, the param describes an object to build; otherwise it is a
            // parsed value, e.g. staticClassName "java.lang.Integer" with staticValue "5" gives
            // Integer 5.
            if (TextUtils.isEmpty(staticClassName) && TextUtils.isEmpty(listClassName)) {
                return resolveField();
            } else {
                return resolveList();
            }
        }

        // 按 className 创建实例, 并为 children 中的字段赋值
        private Object resolveField() {
            Object result = null;
            try {
                // Without a class name the result is null and only a warning is logged.
                if (TextUtils.isEmpty(className)) {
                    LogManager.warn(TAG, Decryptor.decrypt(new byte[]{}, 252));
                    return result;
                } else {
                    // 存在 child 时, 以自身实例为 owner, 逐个为 child 字段赋值
                    result = ReflectUtils.newInstance(className);
                    LogManager.debug(TAG, Decryptor.decrypt(new byte[]{}, 155) + className
                            + Decryptor.decrypt(new byte[]{}, 106) + result);
                    // Each child gets this new instance as its owner and has its own recursively
                    // resolved value set into fieldName; a failing child is logged and skipped, so
                    // the remaining children still run.
                    if (children != null && !children.isEmpty()) {
                        for (ReflectParam target : children) {
                            target.owner = result;
                            LogManager.debug(TAG, Decryptor.decrypt(new byte[]{}, 252) + target.owner);
                            try {
                                ReflectUtils.setField(target.owner, target.fieldName, target.getValue());
                            } catch (Exception e) {
                                LogManager.debug(TAG, Logger2.getStackTraceString(e));
                            }
                        }
                    }
                }

            } catch (Exception e) {
                LogManager.debug(TAG, Logger2.getStackTraceString(e));
            }
            // The result is null when newInstance threw.
            LogManager.debug(TAG, Decryptor.decrypt(new byte[]{}, 71) + result);
            return result;
        }

        // 解析单个静态值, 或按 listClassName 解析 listValues 列表
        private Object resolveList() {
            Object result = null;
            // listClassName takes precedence: when it is set, staticClassName and staticValue are
            // ignored.
            if (TextUtils.isEmpty(listClassName)) {
                result = parseValue(staticClassName, staticValue);
            } else {
                listResult = new ArrayList<>();
                // Values that parse to null are dropped, so for Integer the list ["1","x","3"]
                // yields [1, 3], because parsing "x" throws and is logged.
                for (String value : listValues) {
                    result = parseValue(listClassName, value);
                    if (result != null) {
                        listResult.add(result);
                    }
                }
                // The list is also kept in the listResult field after the call.
                result = listResult;
            }
            return result;
        }

        /**
         * Only six classes are handled; any other class, an unknown name or an unparsable number
         * yields null. Boolean.parseBoolean never throws, and any text other than "true" (ignoring
         * case) gives false.
         */
        private static Object parseValue(String className, String value) {
            Object result = null;
            try {
                // Class.forName needs a fully qualified name such as java.lang.Long.
                Class clazz = Class.forName(className);
                if (clazz == Integer.class) {
                    result = Integer.parseInt(value);
                } else if (clazz == Long.class) {
                    result = Long.parseLong(value);
                } else if (clazz == Float.class) {
                    result = Float.parseFloat(value);
                } else if (clazz == Boolean.class) {
                    result = Boolean.parseBoolean(value);
                } else if (clazz == Double.class) {
                    result = Double.parseDouble(value);
                } else if (clazz == String.class) {
                    result = value;
                }
            } catch (Exception e) {
                LogManager.warn(TAG, Logger2.getStackTraceString(e));
            }
            return result;
        }
    }
}
