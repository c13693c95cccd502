/*
 * Immutable width and height pair with value equality, plus data-class style component accessors,
 * copy, and a copy$default helper that keeps chosen fields from an existing instance.
 */
package app.ads.bridge;

import com.secure.text.StringDecoder;

import app.crypto2.Decryptor;

public final class Size2 {

    private final int width;

    private final int height;

    public Size2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public final int getWidth() {
        return this.width;
    }

    public final int getHeight() {
        return this.height;
    }

    /**
     * Each set mask bit replaces that argument with the receiver's own field: bit 1 keeps width,
     * bit 2 keeps height, e.g. on a 10x20 receiver, width 5, height 7 and mask 2 give a 5x20 copy,
     * and mask 3 gives 10x20.
     */
    public static /* synthetic */ Size2 copy$default(Size2 receiver, int width, int height, int mask, Object o) {
        if ((mask & 1) != 0) {
            width = receiver.width;
        }
        if ((mask & 2) != 0) {
            height = receiver.height;
        }
        return receiver.copy(width, height);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Size2)) {
            return false;
        }
        Size2 size2 = (Size2) other;
        // Two sizes are equal exactly when both width and height match, which keeps equals
        // consistent with hashCode.
        return this.width == size2.width && this.height == size2.height;
    }

    @Override
    public int hashCode() {
        // Combines the fields as width*31 + height, e.g. width 2 and height 3 give 65; a 3x2 size
        // hashes to 95, so swapped dimensions usually differ.
        return Integer.hashCode(this.width) * 31 + Integer.hashCode(this.height);
    }

    public final int component1() {
        return this.width;
    }

    public final int component2() {
        return this.height;
    }

    public final Size2 copy(int width, int height) {
        return new Size2(width, height);
    }

    @Override
    public String toString() {
        // The text is a decoded prefix, the width, a decoded separator, the height, and a closing
        // parenthesis.
        return StringDecoder.decode(new byte[]{}, 54) + this.width + Decryptor.decrypt2(new byte[]{}, 119) + this.height + ')';
    }
}
