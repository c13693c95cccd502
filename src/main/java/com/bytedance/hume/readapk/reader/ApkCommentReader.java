/*
 * Reads a string trailer stored at the end of a file: the last bytes must match magic, the two
 * bytes before them hold the trailer length as a little-endian short, and that many bytes before
 * the length hold the text. readComment drives the reads with a RandomAccessFile, using hasMagic
 * to check the marker and readShortLE for the length. It returns the decoded text, an empty string
 * when the marker is absent or the length is not positive, and null when an Exception is caught,
 * while other Throwables are rethrown; the file is closed on every path.
 */
package com.bytedance.hume.readapk.reader;

import com.strings.codec.StringDecoder;

import java.io.DataInput;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ApkCommentReader {

    /**
     * Marker that must match the file's final bytes; its length decides how many trailing bytes
     * readComment reads and where the length field sits.
     */
    public static final byte[] magic = {};

    /**
     * True only when bytes has exactly magic's length and matches it byte for byte; a length
     * mismatch returns false before any comparison.
     */
    private static boolean hasMagic(byte[] bytes) {
        if (bytes.length != magic.length) {
            return false;
        }
        for (int i = 0; i < magic.length; i++) {
            if (bytes[i] != magic[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reads exactly two bytes and combines them low byte first, so {0x34, 0x12} gives 0x1234
     * (4660); {0xFF, 0xFF} gives -1 because the result is a signed short.
     */
    private static short readShortLE(DataInput dataInput) throws IOException {
        byte[] buffer = new byte[2];
        dataInput.readFully(buffer);
        return ByteBuffer.wrap(buffer).order(ByteOrder.LITTLE_ENDIAN).getShort(0);
    }

    // The file ends with the magic marker, preceded by a little-endian length and the string itself.
    public static String readComment(File file) {
        // Declared before the try so every catch block can close it; it stays null if the
        // constructor itself throws, which is why those blocks check for null.
        RandomAccessFile randomAccessFile = null;
        long length;
        byte[] expected;
        byte[] tail;
        short commentLength;
        long lengthOffset;
        try {
            // The access mode string comes from StringDecoder; a constructor failure lands in the
            // outer catches with randomAccessFile still null.
            randomAccessFile = new RandomAccessFile(file, StringDecoder.decode(new byte[]{}, 246));
            try {
                length = randomAccessFile.length();
                expected = magic;
                tail = new byte[expected.length];
                // With a file of length L and a marker of M bytes, the marker is read from L - M;
                // a file shorter than the marker gives a negative offset, seek throws IOException
                // and the method returns null.
                long magicOffset = length - ((long) expected.length);
                randomAccessFile.seek(magicOffset);
                randomAccessFile.readFully(tail);
                if (!hasMagic(tail)) {
                    try {
                        randomAccessFile.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return "";
                }
                // The length field occupies the two bytes just before the marker, at L - M - 2.
                lengthOffset = magicOffset - 2;
                randomAccessFile.seek(lengthOffset);
                commentLength = readShortLE(randomAccessFile);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                if (randomAccessFile == null) {
                    return null;
                }
                try {
                    randomAccessFile.close();
                    return null;
                } catch (IOException closeException) {
                    closeException.printStackTrace();
                    return null;
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                if (randomAccessFile == null) {
                    return null;
                }
                try {
                    randomAccessFile.close();
                    return null;
                } catch (IOException closeException) {
                    closeException.printStackTrace();
                    return null;
                }
            } catch (IOException e) {
                e.printStackTrace();
                if (randomAccessFile == null) {
                    return null;
                }
                try {
                    randomAccessFile.close();
                    return null;
                } catch (IOException closeException) {
                    closeException.printStackTrace();
                    return null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (randomAccessFile == null) {
                    return null;
                }
                try {
                    randomAccessFile.close();
                    return null;
                } catch (IOException closeException) {
                    closeException.printStackTrace();
                    return null;
                }
            }
            // Zero means no text; a length field with the high bit set reads as negative, e.g.
            // 0x8000 becomes -32768, so any value above 0x7FFF also yields an empty string.
            if (commentLength <= 0) {
                try {
                    randomAccessFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return "";
            }
            // The text ends right before the length field: with L - M - 2 = 990 and commentLength
            // 10, bytes 980 to 989 are read. A negative offset or a read past the end raises
            // IOException, caught below, and null is returned.
            randomAccessFile.seek(lengthOffset - ((long) commentLength));
            byte[] commentBytes = new byte[commentLength];
            randomAccessFile.readFully(commentBytes);
            // The charset name also comes from StringDecoder; an unknown name raises
            // UnsupportedEncodingException, handled by the outer catch.
            String comment = new String(commentBytes, StringDecoder.decode(new byte[]{}, 255));
            try {
                randomAccessFile.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return comment;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            if (randomAccessFile == null) {
                return null;
            }
            try {
                randomAccessFile.close();
                return null;
            } catch (IOException closeException) {
                closeException.printStackTrace();
                return null;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            if (randomAccessFile == null) {
                return null;
            }
            try {
                randomAccessFile.close();
                return null;
            } catch (IOException closeException) {
                closeException.printStackTrace();
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (randomAccessFile == null) {
                return null;
            }
            try {
                randomAccessFile.close();
                return null;
            } catch (IOException closeException) {
                closeException.printStackTrace();
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (randomAccessFile == null) {
                return null;
            }
            try {
                randomAccessFile.close();
                return null;
            } catch (IOException closeException) {
                closeException.printStackTrace();
                return null;
            }
        } catch (Throwable throwable) {
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            throw throwable;
        }
    }
}
