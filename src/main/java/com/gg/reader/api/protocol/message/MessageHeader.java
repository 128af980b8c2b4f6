/*
 * Models the four-byte message header and converts it to and from bytes, in the order address,
 * version, category byte, command code. The category byte packs four one-digit flag strings, F, E,
 * D and C from the top bit down, above the four-digit category string. toBytes builds the array,
 * getValue reads the same four bytes back as one 32-bit int, and the byte-array constructor splits
 * the category byte back into those digit strings.
 */
package com.gg.reader.api.protocol.message;

import app.util.BitStream;
import app.util.StringUtil;

public class MessageHeader {
    public byte commandCode = (byte) 0xFF;
    public String category = "0000";
    public String flagC = "0";
    public String flagD = "0";
    public String flagE = "0";
    public String flagF = "0";
    public byte version = (byte) 0x01;
    public byte address = (byte) 0x00;

    public byte[] toBytes() {
        byte[] ret = new byte[4];
        try {
            // The concatenation must be eight binary digits. For example, all flags "0" with
            // category "0001" gives "00000001", which is 1. A non-digit makes parsing throw before
            // any slot is set, so the array stays all zero.
            byte category = binaryToByte(flagF + flagE + flagD + flagC + this.category);
            ret[3] = commandCode;
            ret[2] = category;
            ret[1] = version;
            ret[0] = address;
        } catch (Exception ignored) {
        }
        return ret;
    }

    /**
     * Convert to int value
     */
    public int getValue() {
        BitStream bs = BitStream.ofBytes(this.toBytes());
        bs.setPosition(0);
        return bs.readBits(32);
    }

    private String toBinaryString(byte category) {
        String s = Integer.toBinaryString(category | 0x100); //set bit 9 so positive values keep 8 digits
        int len = s.length();
        return s.substring(len - 8, len); //keep the low 8 bits
    }

    public static byte binaryToByte(String binary) {
        byte category = 0;
        int power = 0;
        for (int i = binary.length() - 1; i >= 0; i--, power++) {
            // Digits are weighted by powers of two from the right. Byte arithmetic wraps, so
            // "10000000" gives -128.
            category += (byte) (Byte.parseByte("" + (binary.charAt(i))) * Math.pow(2, power));
        }
        return category;
    }

    public MessageHeader() {
    }

    public MessageHeader(byte[] header) {
        try {
            this.commandCode = header[3];
            String category = toBinaryString(header[2]);
            category = StringUtil.padLeft(category, '0', 8);
            this.category = category.substring(4, 8);
            this.flagC = category.substring(3, 4);
            this.flagD = category.substring(2, 3);
            this.flagE = category.substring(1, 2);
            this.flagF = category.substring(0, 1);
            this.version = header[1];
            this.address = header[0];
        } catch (Exception ignored) {
        }
    }
}
