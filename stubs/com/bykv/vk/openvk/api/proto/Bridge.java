/* Stand-in for the Pangle (CSJ) SDK bridge interface (no registry serves the SDK). */
package com.bykv.vk.openvk.api.proto;

public interface Bridge {
    <T> T call(int id, ValueSet params, Class<T> cls);

    ValueSet values();
}
