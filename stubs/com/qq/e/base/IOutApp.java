/* Stand-in for the GDT (Tencent ads) SDK's IOutApp marker interface, which no registry serves: an activity that implements it is outside the app's own pages (a full-screen ad page). */
package com.qq.e.base;

public interface IOutApp {
}
