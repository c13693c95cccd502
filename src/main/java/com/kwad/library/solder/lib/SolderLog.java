/*
 * Builds log lines as fixed text plus tag plus fixed text plus message plus fixed text plus
 * extraInfo, and writes them through Logger2. The message-only overload logs at info level; both
 * Throwable overloads log at error level. extraInfo returns an empty string, so nothing follows
 * the message.
 */
package com.kwad.library.solder.lib;

import com.strings.decode.StringDecoder;

import app.crypto2.Decryptor;

import app.log.Logger2;

/**
 * @Description 日志工具。
 */
public final class SolderLog {

    private static String buildMessage(String tag, String msg) {
        return Decryptor.decrypt2(new byte[]{}, 244) + tag + StringDecoder.decode(new byte[]{}, 244) + msg + StringDecoder.decode(new byte[]{}, 128) + extraInfo();
    }

    public static void e(String tag, String msg) {
        Logger2.info(StringDecoder.decode(new byte[]{}, 14), buildMessage(tag, msg));
    }

    public static void e(String tag, Throwable e) {
        // This overload has no message, so an empty one is placed between the tag and the trailing
        // text.
        Logger2.error(Decryptor.decrypt2(new byte[]{}, 123), buildMessage(tag, ""), e);
    }

    public static void e(String tag, String msg, Throwable e) {
        Logger2.error(StringDecoder.decode(new byte[]{}, 186), buildMessage(tag, msg), e);
    }

    private static String extraInfo() {
        return "";
    }

}
