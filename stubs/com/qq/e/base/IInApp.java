/* Stand-in for the GDT (Tencent ads) SDK's IInApp marker interface, which no registry serves: an activity that implements it counts as one of the app's own pages. */
package com.qq.e.base;

public interface IInApp {
}
