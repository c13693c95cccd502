/*
 * Turns a mediation request into either a loaded adapter or a yes/no answer on whether a class
 * exists. Both entry points take an operation code: 8106 reads a class name from the loader
 * config, creates an instance, and passes it context and settings if it is a Function, while 8229
 * only tries to load the class named under key 8010. `call` reads a ValueSet directly, and
 * `applyFunction` first wraps its SparseArray into a ValueSet through AppContextHolder. Load
 * failures are printed, and they are logged as errors only when the class name starts with a fixed
 * decoded prefix.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import androidx.annotation.RequiresApi;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.helper.ValueHelper;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationLoaderConfig;
import com.strings.codec.ByteTextDecoder;

import java.util.function.Function;

import guard.values.proto.builder.core.impl.AppContextHolder;
import guard.strings.codec.text.impl.StringDecoder;

public class MediationAdClassLoader extends ValueHelper implements Bridge {
    /**
     * Shared singleton; volatile so a reference written by one thread is seen by others reading
     * outside the lock.
     */
    private static volatile MediationAdClassLoader instance = null;

    private MediationAdClassLoader() {
    }

    /**
     * Creates the instance on the first call and returns the stored reference after that.
     */
    public static MediationAdClassLoader getInstance() {
        if (instance == null) {
            synchronized (MediationAdClassLoader.class) {
                instance = new MediationAdClassLoader();
            }
        }
        return instance;
    }

    @Override
    public ValueSet values() {
        // Exposes no values of its own; the bridge is only used through its call methods.
        return null;
    }

    @RequiresApi(api = 19)
    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        // Code 8106 returns null on every path, whether the load succeeded or failed; any code
        // other than 8106 or 8229 also returns null.
        if (i == 8106) {
            MediationLoaderConfig loaderConfig = MediationLoaderConfig.create(valueSet);
            valueSet.objectValue(8009, Context.class);

            String className = null;
            try {
                className = loaderConfig.getClassName();
                // newInstance needs an accessible no-argument constructor; if that is missing, the
                // failure lands in the IllegalAccessException/InstantiationException branch.
                Object newAdInstance = Class.forName(className).newInstance();
                dispatchToFunction(newAdInstance, valueSet);
                return null;
            } catch (ClassNotFoundException | NoClassDefFoundError e) {
                e.printStackTrace();
                // className stays null if the failure came before it was assigned; isSdkClassName
                // returns false for that, so nothing is logged.
                if (isSdkClassName(className)) {
                    Log.e(StringDecoder.decode(new byte[]{}, 195), ByteTextDecoder.decode(new byte[]{}, 132));
                }
            } catch (IllegalAccessException | InstantiationException e) {
                e.printStackTrace();
            }
        } else if (i == 8229) {
            // Code 8229 only checks that the class can be resolved; no instance is created.
            String className = valueSet.stringValue(8010);
            try {
                Class.forName(className);
                return (T) Boolean.TRUE;
            } catch (ClassNotFoundException | NoClassDefFoundError e) {
                e.printStackTrace();
                if (isSdkClassName(className)) {
                    Log.e(StringDecoder.decode(new byte[]{}, 96), ByteTextDecoder.decode(new byte[]{}, 248));
                }
            }
            // Reached only after a load failure, so callers get Boolean.FALSE, never null, for
            // this code.
            return (T) Boolean.FALSE;
        }
        return null;
    }

    @Override
    public <T> T applyFunction(int i, SparseArray<Object> sparseArray, Class<T> cls) {
        if (i == 8106) {
            // The SparseArray is wrapped into a new ValueSet here and again for dispatch, so the
            // config and the dispatch each see their own built set.
            MediationLoaderConfig loaderConfig = MediationLoaderConfig.create(AppContextHolder.from(sparseArray).build());
            String className = null;
            try {
                className = loaderConfig.getClassName();
                Object newAdInstance = Class.forName(className).newInstance();
                dispatchToFunction(newAdInstance, AppContextHolder.from(sparseArray).build());
                return null;
            } catch (ClassNotFoundException | NoClassDefFoundError e) {
                e.printStackTrace();
                if (isSdkClassName(className)) {
                    Log.e(ByteTextDecoder.decode(new byte[]{}, 6), ByteTextDecoder.decode(new byte[]{}, 38));
                }
            } catch (IllegalAccessException | InstantiationException e) {
                e.printStackTrace();
            }
        } else if (i == 8229) {
            // Reads key 8010 as a String with null as the fallback, then follows the same check as
            // the ValueSet path.
            String className = objectValue(sparseArray.get(8010), String.class, null);
            try {
                Class.forName(className);
                return (T) Boolean.TRUE;
            } catch (ClassNotFoundException | NoClassDefFoundError e) {
                e.printStackTrace();
                if (isSdkClassName(className)) {
                    Log.e(StringDecoder.decode(new byte[]{}, 139), StringDecoder.decode(new byte[]{}, 80));
                }
            }
            return (T) Boolean.FALSE;
        }
        return null;
    }

    // Passes the context and the nested settings (or the whole set) to a loader that is a Function.
    private void dispatchToFunction(Object apply, ValueSet valueSet) {
        // Raw entries of the incoming set; they are used both for lookups and as the fallback
        // settings.
        SparseArray sparseArray = valueSet.sparseArray();
        // An instance that is not a Function is created but receives nothing.
        if (apply instanceof Function) {
            Function function = (Function) apply;
            SparseArray sparseArray2 = new SparseArray();
            sparseArray2.put(8009, (Context) objectValue(sparseArray.get(8009), Context.class, null));
            Object objectValue2 = objectValue(sparseArray.get(8424), Object.class, null);
            SparseArray sparseArray3 = null;
            // Nested settings under 8424 are accepted either as a ValueSet or as a bare
            // SparseArray; any other type counts as absent.
            if (objectValue2 instanceof ValueSet) {
                sparseArray3 = ((ValueSet) objectValue2).sparseArray();
            } else if (objectValue2 instanceof SparseArray) {
                sparseArray3 = (SparseArray) objectValue2;
            }
            if (sparseArray3 != null) {
                sparseArray2.put(8424, sparseArray3);
            } else {
                // With no usable nested settings, the whole incoming array is forwarded under 8424
                // instead.
                sparseArray2.put(8424, sparseArray);
            }
            sparseArray2.put(-99999987, 8241);
            sparseArray2.put(-99999985, Void.class);
            // The Function's return value is discarded.
            function.apply(sparseArray2);
        }
    }

    /**
     * Returns false for null or empty names, so callers can pass a name that was never assigned.
     */
    private boolean isSdkClassName(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        return str.startsWith(ByteTextDecoder.decode(new byte[]{}, 181));
    }
}
