/*
 * Hashes strings with MessageDigest and renders the digest as hexadecimal text, two characters per
 * byte. hashToHex formats each byte with Integer.toHexString. digestString instead passes the
 * digest to toHex, which calls byteToHex for each byte, and byteToHex looks its digits up in the
 * hexDigits table. The algorithm names and the sixteen digit strings come from decoder calls, and
 * hexDigits is filled during static initialization before any method runs.
 */
package app.detect.env;

import app.crypto2.Decryptor;

import com.strings.codec.StringDecoder;

import java.security.MessageDigest;

public final class HashUtil {

    private HashUtil(){

    }

    public static String hashToHex(String key) {
        String hash = "";
        try {
            MessageDigest md = MessageDigest.getInstance(Decryptor.decrypt2(new byte[]{72, 86, 108, 117, 10}, 154));
            // getBytes uses the platform default charset, so the bytes hashed depend on it. A null
            // key throws here and ends in the catch.
            byte[] keyByte = key.getBytes();
            byte[] hashByte = md.digest(keyByte);

            StringBuilder hehash = new StringBuilder();
            for (byte hash1 : hashByte) {
                // Masking with 0xff maps a signed byte into 0..255, so -1 becomes 255. With the
                // padding below, 10 becomes "ffffff0a" and then "0a".
                int tempValue = hash1 & 0xff;

                // The high bits force eight hex digits; the last two are kept.
                String hexByte = Integer.toHexString(0xffffff00 | tempValue).substring(6);
                hehash.append(hexByte);
            }
            return hehash.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as an unknown algorithm name or a null key, returns the empty
            // string.
            return hash;
        }
    }

    public static String digestString(String plainText){
        String encryptedString = null;
        try {
            encryptedString = new String(plainText);
            MessageDigest msgDigest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, 173));
            // The bytes are taken in the platform default charset, and digest() then completes the
            // hash.
            msgDigest.update(encryptedString.getBytes());
            encryptedString = toHex(msgDigest.digest());

        }
        catch (Exception ex){

        }
        return encryptedString;
    }

    private static String toHex(byte[] bytes){
        StringBuffer  hex = new  StringBuffer();
        int i;
        for(i=0;i<bytes.length;i++){
            hex.append(byteToHex(bytes[i]));
        }
        return hex.toString();

    }

    private static String byteToHex(byte b){
        // A negative byte is shifted into 0..255 by adding 256, so -56 becomes 200.
        int t = (byte)b;
        if(t<0){t+=256;}
        // (t - t%16)/16 is the high nibble and t%16 the low one. For 200 these are 12 and 8, which
        // gives hexDigits[12] followed by hexDigits[8].
        return (hexDigits[(t-t%16)/16]+hexDigits[t%16]);

    }

    /**
     * Entry i holds the digit for nibble value i, and byteToHex indexes all sixteen entries, 0
     * through 15.
     */
    private  static final String hexDigits[]={
            Decryptor.decrypt2(new byte[]{}, 183),Decryptor.decrypt2(new byte[]{}, 176),StringDecoder.decode(new byte[]{}, 144),StringDecoder.decode(new byte[]{}, 57),
            Decryptor.decrypt2(new byte[]{},69),Decryptor.decrypt2(new byte[]{},198),StringDecoder.decode(new byte[]{}, 233),StringDecoder.decode(new byte[]{}, 237),
            Decryptor.decrypt2(new byte[]{},132),StringDecoder.decode(new byte[]{}, 93),Decryptor.decrypt2(new byte[]{},208),Decryptor.decrypt2(new byte[]{},15),
            Decryptor.decrypt2(new byte[]{}, 116),Decryptor.decrypt2(new byte[]{},221),StringDecoder.decode(new byte[]{}, 42),Decryptor.decrypt2(new byte[]{},167)};

    private static final int byteMask = 0x000000FF;

    private static final int hexSkip = 0xFFFFFF00 , hexOffset = 6;
}
