/*
 * Asks one time server for the time over UDP in a single 48-byte request and reply, then keeps
 * three results from it. queryTime writes the device's wall-clock time into the request, reads the
 * server's receive and transmit stamps from the reply, and sets clockOffset, correctedTime and
 * lastResponseTime together, only once a reply arrives. Wait times are measured on
 * SystemClock.elapsedRealtime, so a wall-clock change during the wait does not skew the result.
 * The three getters return whatever the last successful query stored, or 0 before any.
 */
package app.util2;

import android.os.SystemClock;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/** A simple SNTP client (RFC 4330): asks one server for the time and keeps the answer and the clock offset. */
public class NtpClient {

    /**
     * Byte offsets of the three 64-bit timestamps in the packet, each 32 bits of seconds followed
     * by 32 bits of fraction.
     */
    private static final int NTP_PORT = 123;
    private static final int NTP_PACKET_SIZE = 48;
    private static final int NTP_MODE_CLIENT = 3;
    private static final int NTP_VERSION = 3;
    private static final int ORIGINATE_TIME_OFFSET = 24;
    private static final int RECEIVE_TIME_OFFSET = 32;
    private static final int TRANSMIT_TIME_OFFSET = 40;
    /** Seconds from 1900-01-01 (NTP) to 1970-01-01 (Unix). */
    private static final long OFFSET_1900_TO_1970 = ((365L * 70L) + 17L) * 24L * 60L * 60L;

    /**
     * These three fields change only together, after a reply is fully read.
     */
    private long correctedTime;
    private long lastResponseTime;
    private long clockOffset;

    /** Asks {@code host} for the time; returns whether it answered within {@code timeoutMillis}. */
    public boolean queryTime(String host, int timeoutMillis) {
        // A timeout of 0 makes receive wait with no limit.
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(timeoutMillis);
            InetAddress address = InetAddress.getByName(host);
            byte[] buffer = new byte[NTP_PACKET_SIZE];
            // Mode sits in the low three bits and version in the next three: 3 | (3 << 3) = 27.
            buffer[0] = NTP_MODE_CLIENT | (NTP_VERSION << 3);
            long requestTime = System.currentTimeMillis();
            long requestTicks = SystemClock.elapsedRealtime();
            writeTimeStamp(buffer, TRANSMIT_TIME_OFFSET, requestTime);
            socket.send(new DatagramPacket(buffer, buffer.length, address, NTP_PORT));
            // The reply reuses the request's buffer, so its fields overwrite the request.
            DatagramPacket response = new DatagramPacket(buffer, buffer.length);
            socket.receive(response);
            long responseTicks = SystemClock.elapsedRealtime();
            // The device's wall time at the reply, derived from elapsed ticks rather than read
            // again.
            long responseTime = requestTime + (responseTicks - requestTicks);
            long originateTime = readTimeStamp(buffer, ORIGINATE_TIME_OFFSET);
            long receiveTime = readTimeStamp(buffer, RECEIVE_TIME_OFFSET);
            long transmitTime = readTimeStamp(buffer, TRANSMIT_TIME_OFFSET);
            long roundTrip = (responseTicks - requestTicks) - (transmitTime - receiveTime);
            // Example: sent at 1000, server received at 1600 and sent at 1610, reply at 1110 gives
            // ((600) + (500)) / 2 = 550.
            clockOffset = ((receiveTime - originateTime) + (transmitTime - responseTime)) / 2;
            // Server time at responseTicks; a later reading is correctedTime plus elapsed ticks
            // since lastResponseTime.
            correctedTime = responseTime + clockOffset;
            lastResponseTime = responseTicks;
            return true;
        } catch (Exception e) {
            // Unknown host, timeout or any send or receive error lands here, leaving the earlier
            // results in place.
            return false;
        }
    }

    /** The server's time (ms since 1970) at {@link #getLastResponseTime()}. */
    public long getCorrectedTime() {
        return correctedTime;
    }

    /** {@link SystemClock#elapsedRealtime()} when the answer was taken. */
    public long getLastResponseTime() {
        return lastResponseTime;
    }

    /** How far the server's clock is ahead of this device's, in ms. */
    public long getClockOffset() {
        return clockOffset;
    }

    /**
     * Big-endian and unsigned: masking with 0xFFL stops sign extension, so bytes 80 00 00 01 read
     * as 2147483649.
     */
    private static long read32(byte[] buffer, int offset) {
        return ((buffer[offset] & 0xFFL) << 24) | ((buffer[offset + 1] & 0xFFL) << 16)
                | ((buffer[offset + 2] & 0xFFL) << 8) | (buffer[offset + 3] & 0xFFL);
    }

    private static long readTimeStamp(byte[] buffer, int offset) {
        long seconds = read32(buffer, offset);
        long fraction = read32(buffer, offset + 4);
        // A fraction of 0x80000000 adds 500 ms.
        return ((seconds - OFFSET_1900_TO_1970) * 1000) + ((fraction * 1000L) / 0x100000000L);
    }

    private static void writeTimeStamp(byte[] buffer, int offset, long time) {
        long seconds = time / 1000L;
        long millis = time - seconds * 1000L;
        seconds += OFFSET_1900_TO_1970;
        buffer[offset++] = (byte) (seconds >> 24);
        buffer[offset++] = (byte) (seconds >> 16);
        buffer[offset++] = (byte) (seconds >> 8);
        buffer[offset++] = (byte) seconds;
        // 500 ms gives 500 * 2^32 / 1000 = 0x80000000; only its three high bytes are written.
        long fraction = millis * 0x100000000L / 1000L;
        buffer[offset++] = (byte) (fraction >> 24);
        buffer[offset++] = (byte) (fraction >> 16);
        buffer[offset++] = (byte) (fraction >> 8);
        // The lowest fraction byte is random instead of taken from the time; it is below a
        // microsecond.
        buffer[offset] = (byte) (Math.random() * 255.0);
    }
}
