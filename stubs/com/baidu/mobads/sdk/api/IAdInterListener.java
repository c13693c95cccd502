/* Stand-in for the Baidu Mobads SDK's remote ad object (no registry serves the SDK). */
package com.baidu.mobads.sdk.api;

public interface IAdInterListener {
}
