package sdk.core.base.common.registry;

import android.util.SparseArray;

import java.util.HashMap;

/** A registry of the module: each service interface with its implementations, by index. */
public interface MapProvider {
    HashMap<Class, SparseArray<Object>> getMap();
}
