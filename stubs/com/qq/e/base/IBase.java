/*
 * Stand-in for the GDT (Tencent ads) SDK's IBase marker interface, which no registry serves:
 * the app's activities implement it so that the ad layer recognises them as its hosts.
 */
package com.qq.e.base;

public interface IBase {
}
