/*
 * Turns a string into a lowercase or table-based hex digest with MessageDigest. digestHex formats
 * each byte by masking it into an 8-digit hex string and keeping the last two digits, and returns
 * "" on any failure. hashHex instead maps each byte through byteToHex and the HEX_DIGITS table.
 * When hashing fails it returns its copy of the input unchanged, or null for null input.
 * ConfigLoader uses hashHex to name assets and derive keys.
 */
package app.util2;

import app.crypto2.Decryptor;
import com.strings.codec.StringDecoder;

import java.security.MessageDigest;

public final class DigestUtil {
    /**
     * Start index for substring: of the 8 hex digits produced with the high bits set, it keeps the
     * last two.
     */
    private static final int HASH_SHIFT = 6;
    private static final int BYTE_MASK = 0xFF;
    private static final int HIGH_BYTE_MASK = 0xFFFFFF00;

    /**
     * Indexed by nibble value 0 to 15 in byteToHex, so it must keep exactly 16 entries in order.
     */
    private static final String[] HEX_DIGITS = new String[]{
        StringDecoder.decode(new byte[]{48}, 16),
        Decryptor.decrypt2(new byte[]{}, 38),
        Decryptor.decrypt2(new byte[]{}, 56),
        Decryptor.decrypt2(new byte[]{}, 155),
        Decryptor.decrypt2(new byte[]{}, 37),
        Decryptor.decrypt2(new byte[]{}, 219),
        StringDecoder.decode(new byte[]{54}, 56), StringDecoder.decode(new byte[]{-73}, 252), StringDecoder.decode(new byte[]{-114}, 195),
        StringDecoder.decode(new byte[]{-69}, 65), StringDecoder.decode(new byte[]{-33}, 31), StringDecoder.decode(new byte[]{-30}, 236),
        StringDecoder.decode(new byte[]{-87}, 125),
        Decryptor.decrypt2(new byte[]{}, 12),
        StringDecoder.decode(new byte[]{-77}, 115), StringDecoder.decode(new byte[]{-26}, 156)};

    private DigestUtil() {
    }
    
    public static String digestHex(String value) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{-57, -125, -76}, 157));
            // getBytes uses the platform default charset, so the same text can hash differently if
            // that charset differs.
            byte[] digest = messageDigest.digest(value.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Setting the high bits yields a fixed 8-digit hex string; its last two digits are the byte
                String hexString = Integer.toHexString(b & BYTE_MASK | HIGH_BYTE_MASK);
                sb.append(hexString.substring(HASH_SHIFT));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
    
    public static String hashHex(String input) {
        String c = null;
        try {
            // The copy is assigned before hashing, so if getInstance or digest throws, the caller
            // receives the input text rather than a digest.
            c = new String(input);
            MessageDigest messageDigest = MessageDigest.getInstance(Decryptor.decrypt2(new byte[]{}, 134));
            c = toHexString(messageDigest.digest(c.getBytes()));
        } catch (Exception e) {
        }
        return c;
    }


    
    private static String toHexString(byte[] bytes) {
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            result.append(byteToHex(bytes[i]));
        }
        return result.toString();
    }

    /**
     * Maps the signed byte onto 0..255, then splits it into high and low nibbles. Example: -1
     * becomes 255, giving indices 15 and 15.
     */
    private static String byteToHex(byte val) {
        int intVal = val;
        if (intVal < 0) {
            intVal += 256;
        }

        int d1 = intVal / 16;
        int d2 = intVal % 16;

        return HEX_DIGITS[d1] + HEX_DIGITS[d2];
    }
}
