// Stand-in for the Kuaishou ad SDK's stream readers (outside code): read a whole stream as text.
package com.kwad.sdk.crash.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

public final class StreamUtils {
    private StreamUtils() {
    }

    public static String readString(InputStream inputStream) throws IOException {
        return readAll(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
    }

    public static String readToString(Reader reader) throws IOException {
        return readAll(reader);
    }

    public static String readAll(Reader reader) throws IOException {
        StringBuilder builder = new StringBuilder();
        char[] buffer = new char[4096];
        int n;
        while ((n = reader.read(buffer)) != -1) {
            builder.append(buffer, 0, n);
        }
        return builder.toString();
    }
}
