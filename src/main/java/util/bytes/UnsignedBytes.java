package util.bytes;

/** Byte helpers: a byte read as an unsigned value under a bit mask. */
public final class UnsignedBytes {

    private UnsignedBytes() {
    }

    public static int mask(byte value, int mask) {
        return value & mask;
    }
}
