/*
 * Holds a process-wide, write-once boolean telling whether the host runs in multiple processes;
 * isMultiProcess returns false until setMultiProcess is first called.
 */
package com.qq.e.ads.cfg;

import com.qq.e.comm.util.GDTLogger;

import app.crypto2.Decryptor;

public class MultiProcessFlag {
        /**
         * Set true by the first setMultiProcess call; later calls check it and leave multiProcess
         * unchanged.
         */
        public static boolean multiProcessSet = false;
        public static boolean multiProcess = false;

        public static boolean isMultiProcess() {
                return multiProcess;
        }

        // The flag can only be set once; later calls are ignored with a warning.
        public static void setMultiProcess(boolean multiProcess) {
                if (!MultiProcessFlag.multiProcessSet) {
                        MultiProcessFlag.multiProcessSet = true;
                        MultiProcessFlag.multiProcess = multiProcess;
                } else {
                        GDTLogger.w(Decryptor.decrypt2(new byte[]{}, 133));
                }
        }
}
