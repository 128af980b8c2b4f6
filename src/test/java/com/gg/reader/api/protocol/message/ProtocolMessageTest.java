/*
 * Checks the reader protocol framing. A heartbeat is encoded into a packet: 0x5A, a four-byte
 * header, a two-byte data length, the data, then a CRC-16 over everything after 0x5A.
 * ProtocolMessage parses that packet back, and verifySignature recomputes the CRC to check it. The
 * file also checks how MessageHeader packs a flag and a category into one header byte. A last test
 * checks that a safe-parameter log event prints its 48-bit and 64-bit fields in full.
 */
package com.gg.reader.api.protocol.message;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import app.util.Crc16;
import app.util.HexUtil;

public class ProtocolMessageTest {

    @Test
    public void heartbeatEncodesAndDecodes() {
        byte[] body = {0x00, 0x01, 0x01, 0x12, 0x00, 0x00}; // address, version, category 0001, cmd, length 0
        // The expected CRC covers only the six body bytes, leaving out the leading 0x5A and the
        // CRC itself. The next assertion pins the CRC to fixed bytes, so a change inside Crc16
        // fails here too.
        byte[] crc = HexUtil.shortToBytes(Crc16.compute(body));
        byte[] packet = new MsgAppHeartbeat().encode(false);
        assertArrayEquals(new byte[]{0x5A, 0, 1, 1, 0x12, 0, 0, crc[0], crc[1]}, packet);
        assertArrayEquals(new byte[]{(byte) 0xF1, (byte) 0xE6}, crc);

        ProtocolMessage back = new ProtocolMessage(packet);
        assertEquals(0x12, back.header.commandCode);
        assertEquals("0001", back.header.category);
        assertEquals(0, back.dataLength);
        assertTrue(back.verifySignature());

        // Changing the command byte without recomputing the CRC must make verification fail.
        packet[4] = 0x13;
        assertFalse(new ProtocolMessage(packet).verifySignature());
    }

    @Test
    public void heartbeatEchoesReplyParameter() {
        MsgAppHeartbeat heartbeat = new MsgAppHeartbeat();
        heartbeat.setData(new byte[]{0, 0, 0, 7});
        assertEquals(0, heartbeat.getStatus());
        // reset runs between setData and encode, and the data set before it must still come out as
        // the four data bytes with length 4.
        heartbeat.reset();

        ProtocolMessage back = new ProtocolMessage(heartbeat.encode(false));
        assertEquals(4, back.dataLength);
        assertArrayEquals(new byte[]{0, 0, 0, 7}, back.data);
        assertTrue(back.verifySignature());
    }

    @Test
    public void headerPacksFlagsAndCategory() {
        MessageHeader header = new MessageHeader();
        header.flagD = "1";
        header.category = "0001";
        header.commandCode = 0x12;
        // Example: the category "0001" gives 0x01 and the flag "1" adds 0x20, so the third byte is
        // 0x21. getValue reads the four bytes as one big-endian int, 0x00012112, and parsing the
        // bytes again restores the flag.
        assertArrayEquals(new byte[]{0, 1, 0x21, 0x12}, header.toBytes());
        assertEquals(0x00012112, header.getValue());
        assertEquals("1", new MessageHeader(header.toBytes()).flagD);
    }

    @Test
    public void safeParamEventKeepsWideFields() {
        LogBaseGbSafeParam event = new LogBaseGbSafeParam();
        // The six bytes 01..06 must come back as one long, and so must the eight bytes 80..01.
        // That second value has its top bit set, so it prints as a negative long, which shows it
        // was not cut to an int.
        event.setData(new byte[]{1, 0x01, 0x01, 0x02, 0x03, 0x04, 0x05, 0x06,
                0x02, (byte) 0x80, 0, 0, 0, 0, 0, 0, 0x01});
        assertTrue(event.toString(), event.toString().contains("safeParam=" + 0x010203040506L));
        assertTrue(event.toString(), event.toString().contains("tagIdentifier=" + 0x8000000000000001L));
    }
}
