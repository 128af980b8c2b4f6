/*
 * Unit checks of the app's byte and text helpers. The CRC and hex cases compare against fixed
 * values. The BitStream and RingBuffer cases trace writes bit by bit and slot by slot and read
 * them back. The last case covers padding, a time-zone date conversion and Signal's timed wait.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.TimeZone;

import org.junit.Test;

public class AppUtilTest {

    @Test
    public void crc16OfCheckString() {
        // "123456789" is the usual CRC check input, and 0x31C3 is the check value of the
        // CRC-16/XMODEM variant.
        assertEquals((short) 0x31C3, Crc16.compute("123456789".getBytes(StandardCharsets.US_ASCII)));
    }

    @Test
    public void bitStreamWritesAndReadsBack() {
        BitStream out = BitStream.newGrowableStream();
        out.putBits(5, 3).putBits(1, 5).putInt(0x01020304).putLong(0x123456789AL, 40).putBits(0xE, 4);
        byte[] bytes = out.toByteArray();
        // Trace: 5 in 3 bits (101) and 1 in 5 bits (00001) make 10100001 = 0xA1. The int then
        // gives 01 02 03 04, and the 40-bit long gives 12 34 56 78 9A. Finally 0xE in 4 bits fills
        // the high half of the last byte, 0xE0, and its low half is zero.
        assertArrayEquals(new byte[]{(byte) 0xA1, 1, 2, 3, 4, 0x12, 0x34, 0x56, 0x78, (byte) 0x9A, (byte) 0xE0}, bytes);

        BitStream in = BitStream.ofBytes(bytes);
        assertEquals(5, in.readBits(3));
        assertEquals(1, in.readBits(5));
        assertEquals(0x01020304, in.readInt());
        assertEquals(0x123456789AL, in.readLong(40));
        // The 4 bits 1110 read as two's complement give -2.
        assertEquals(-2, in.readSignedBits(4));
    }

    @Test
    public void ringBufferWrapsAndConsumesOnSkip() throws Exception {
        RingBuffer ring = new RingBuffer(4);
        ring.write(new byte[]{1, 2, 3}, 0, 3);
        byte[] two = new byte[2];
        ring.read(two, 0, 2);
        assertArrayEquals(new byte[]{1, 2}, two);
        // read copies out without consuming, so all three bytes are still counted. Only skip
        // removes bytes.
        assertEquals(3, ring.getCount());
        ring.skip(2);
        assertEquals(3, ring.peek(0));

        // After the skip only 3 remains, so 4, 5 and 6 fill the four slots, wrapping past the end
        // of the array.
        ring.write(new byte[]{4, 5, 6}, 0, 3);
        ring.write(new byte[]{7}, 0, 1); // full: dropped
        byte[] all = new byte[4];
        ring.read(all, 0, 4);
        assertArrayEquals(new byte[]{3, 4, 5, 6}, all);
        assertEquals(4, ring.getCount());
    }

    @Test
    public void hexConversions() {
        assertArrayEquals(new byte[]{0x0A, 0x1B, (byte) 0xFF}, HexUtil.hexToBytes("0A1BFF"));
        // Lower-case digits are accepted and the colon between pairs is ignored.
        assertArrayEquals(new byte[]{0x0A, 0x1B}, HexUtil.hexToBytes("0a:1b"));
        assertEquals("0A1BFF", HexUtil.bytesToHex(new byte[]{0x0A, 0x1B, (byte) 0xFF}));
        // Bytes come out high byte first: 0x31C3 gives 0x31, 0xC3.
        assertArrayEquals(new byte[]{0x31, (byte) 0xC3}, HexUtil.shortToBytes((short) 0x31C3));
        assertArrayEquals(new byte[]{1, 2, 3, 4}, HexUtil.intToBytes(0x01020304));
        assertFalse(HexUtil.isHexChar('g'));
    }

    @Test
    public void smallUtilities() throws InterruptedException {
        assertEquals("007", StringUtil.padLeft("7", '0', 3));
        // The millisecond count survives unchanged whatever zone is given.
        assertEquals(2001L, DateUtil.toDate(2001L, TimeZone.getTimeZone("Asia/Shanghai")).getTime());
        Signal signal = new Signal(false);
        // A Signal created unset times out after 10 ms and gives false. After signal() it gives
        // true.
        assertFalse(signal.await(10));
        signal.signal();
        assertTrue(signal.await(10));
    }
}
