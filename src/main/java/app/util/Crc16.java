/*
 * Computes a 16-bit CRC bit by bit, most significant bit of each byte first, with polynomial
 * 0x1021, start value 0 and no final XOR; an empty array gives 0.
 */
package app.util;

/**
 * CRC16 校验算法（多项式 0x1021）
 */
public class Crc16 {
    public static short compute(byte[] buf) {
        short crc = 0;
        for (int i = 0; i < buf.length; i++) {
            int next = buf[i];
            for (int j = 0; j < 8; j++) {

                boolean bit = ((next >> (7 - j) & 1) == 1);
                boolean c15 = ((crc >> 15 & 1) == 1);
                crc <<= 1;

                if (c15 ^ bit)
                    crc ^= 0x1021;
            }
        }
        int b=crc & 0xFFFF;
        return (short)b;
    }
}
