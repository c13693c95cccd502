/*
 * Reads US-ASCII text lines from a byte stream through an 8192-byte buffer, where pos and end mark
 * the unread bytes and every call holds the stream's monitor. readLine first scans the buffered
 * bytes for a '\n'. If none is there, it copies them into a growing ByteArrayOutputStream and
 * refills until one appears. A line ends at '\n', and a '\r' just before it is dropped; when the
 * stream runs out, EOFException comes up from fillBuffer. close drops the buffer, and later
 * readLine calls detect that.
 */
package com.kwad.sdk.core.diskcache.reader;

import com.kwad.sdk.crash.utils.IoUtils;
import com.strings.decoder.StringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public final class LineReader implements Closeable {
    /**
     * Null once closed; close and readLine test it to tell an open reader from a closed one.
     */
    private byte[] buf;
    private final Charset charset;
    /**
     * Exclusive end of the valid bytes in buf; bytes from pos up to end are unread, and pos >= end
     * means nothing is buffered.
     */
    private int end;
    private final InputStream in;
    private int pos;

    public LineReader(InputStream inputStream, Charset charset) {
        this(inputStream, 8192, charset);
    }

    private LineReader(InputStream inputStream, int capacity, Charset charset) {
        if (inputStream == null || charset == null) {
            // `throw null` raises NullPointerException when either argument is missing.
            throw null;
        } else if (charset.equals(com.kwad.sdk.crash.utils.Charsets.US_ASCII)) {
            this.in = inputStream;
            this.charset = charset;
            this.buf = new byte[8192];
        } else {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 236));
        }
    }

    private void fillBuffer() throws IOException {
        InputStream inputStream = this.in;
        byte[] buffer = this.buf;
        // Overwrites the whole buffer, so bytes between pos and end must already be consumed or
        // copied before this call.
        int read = inputStream.read(buffer, 0, buffer.length);
        if (read != -1) {
            this.pos = 0;
            this.end = read;
            return;
        }
        // Only -1 means end of stream, and in that case pos and end are left unchanged.
        throw new EOFException();
    }

    public static Charset charset(LineReader lineReader) {
        return lineReader.charset;
    }

    @Override
    public final void close() {
        // Locking on the stream keeps close and readLine from overlapping, and the null check
        // makes a second close do nothing.
        synchronized (this.in) {
            if (this.buf != null) {
                this.buf = null;
                IoUtils.closeQuietly(this.in);
            }
        }
    }

    public final String readLine() throws IOException {
        synchronized (this.in) {
            if (this.buf == null) {
                throw new IOException(StringDecoder.decode(new byte[]{}, 195));
            }
            if (this.pos >= this.end) {
                fillBuffer();
            }
            int index = this.pos;
            while (index != this.end) {
                if (this.buf[index] == 10) {
                    int start = this.pos;
                    // The '\r' check looks back one byte only when the line is non-empty in this
                    // buffer. For example, buffered "ab\r\n" from pos 0 finds '\n' at 3, sees '\r'
                    // at 2 and builds "ab".
                    String line = new String(this.buf, start, ((index == start || this.buf[index + -1] != 13) ? index : index + -1) - start, this.charset.name());
                    this.pos = index + 1;
                    return line;
                }
                index++;
            }
            // The line spans several buffer fills; its text drops a trailing '\r'.
            ByteArrayOutputStream lineBuffer = new ByteArrayOutputStream(80 + (this.end - this.pos)) {
                @Override
                public final String toString() {
                    int length = this.count;
                    // Covers a '\r' that ended one fill when its '\n' opened the next: "ab\r" then
                    // "\n" accumulates "ab\r" and yields "ab".
                    if (length > 0 && this.buf[length - 1] == 13) {
                        length--;
                    }
                    try {
                        return new String(this.buf, 0, length, LineReader.charset(LineReader.this).name());
                    } catch (UnsupportedEncodingException e) {
                        // US-ASCII is a standard charset every Java runtime supports, so this name
                        // lookup is not expected to fail.
                        throw new AssertionError(e);
                    }
                }
            };
            while (true) {
                lineBuffer.write(this.buf, this.pos, this.end - this.pos);
                // Marking the buffer empty before refilling means a later call will not reread the
                // copied bytes if fillBuffer throws EOFException; they are lost with the partial
                // line.
                this.end = -1;
                fillBuffer();
                int next = this.pos;
                while (next != this.end) {
                    if (this.buf[next] == 10) {
                        int start = this.pos;
                        // A '\n' at the very start of the new fill adds nothing, so the line is
                        // whatever has accumulated so far.
                        if (next != start) {
                            lineBuffer.write(this.buf, start, next - start);
                        }
                        this.pos = next + 1;
                        return lineBuffer.toString();
                    }
                    next++;
                }
            }
        }
    }
}
