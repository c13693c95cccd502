/*
 * Copies user segment info into a SparseArray keyed 265001–265007, the nested value stored under
 * 264103 in the mediation config. Unlike the other config builders, it reads every field once when
 * the array is built, so later changes to the source object are not reflected. A null input yields
 * null.
 */
package com.bytedance.sdk.openadsdk.mediation.init.config.values;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;

import guard.values.proto.builder.core.impl.AppContextHolder;

public class UserInfoSegmentValues {

    public static final SparseArray<Object> buildUserInfoValues(final MediationConfigUserInfoForSegment mediationConfigUserInfoForSegment) {
        AppContextHolder builder = AppContextHolder.create();
        if (mediationConfigUserInfoForSegment == null) {
            return null;
        }
        // Custom infos go in through the generic put with no type conversion, while the others use
        // typed puts.
        builder.put(265007, mediationConfigUserInfoForSegment.getCustomInfos());
        builder.putString(265001, mediationConfigUserInfoForSegment.getUserId());
        builder.putString(265002, mediationConfigUserInfoForSegment.getChannel());
        builder.putString(265003, mediationConfigUserInfoForSegment.getSubChannel());
        // Stored with putInt, so the age is kept as an int rather than as a String like the other
        // fields.
        builder.putInt(265004, mediationConfigUserInfoForSegment.getAge());
        builder.putString(265005, mediationConfigUserInfoForSegment.getGender());
        builder.putString(265006, mediationConfigUserInfoForSegment.getUserValueGroup());
        return builder.build().sparseArray();
    }
}
