/* Stand-in for the Tencent GDT ad SDK hybrid-ad delegate (no registry serves the SDK). */
package com.qq.e.comm.pi;

public interface HADI {
    void loadUrl(String url);
}
