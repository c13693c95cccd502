/* Stand-in for the GDT (Tencent ads) SDK's IStart marker interface, which no registry serves: the app's start activity implements it, and the SDK layer treats it as the launch screen. */
package com.qq.e.base;

public interface IStart {
}
