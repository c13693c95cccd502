/*
 * Holds one signature string, set when the class is first initialized.
 */
package com.qq.e.comm.constants;

import app.crypto2.Decryptor;

public class Sig
{

    public static String ASSET_PLUGIN_SIG="";

    static {
        ASSET_PLUGIN_SIG = Decryptor.decrypt(new byte[]{}, 29);
    }
}
