/*
 * Heartbeat message under category "0001" with command code 0x12, carrying one 32-bit parameter.
 * parseData reads that parameter from the reply and sets status 0x00. reset writes the parameter
 * back as a four-byte payload and matches dataLength to it, so encode includes it.
 */
package com.gg.reader.api.protocol.message;

import app.util.BitStream;

public class MsgAppHeartbeat extends ProtocolMessage {
    private long heartbeatParam = 0L;

    public MsgAppHeartbeat() {
        super();
        header = new MessageHeader();
        header.category = "0001";
        header.commandCode = (byte) 0x12;
        dataLength = 0;
    }

    @Override
    public void parseData() {
        // Expects data to hold at least four bytes; there is no null or length check here.
        BitStream bs = BitStream.ofBytes(data);
        bs.setPosition(0);
        heartbeatParam = bs.readLong(32);
        super.setStatus((byte) 0x00);
    }

    @Override
    public void reset() {
        try {
            BitStream bs = BitStream.newGrowableStream();
            // Any failure is swallowed and leaves data and dataLength as they were.
            bs.putLong(heartbeatParam, 32);
            this.data = bs.toByteArray();
            this.dataLength = this.data.length;
        } catch (Exception e) {
        }
    }

    @Override
    public String toString() {
        return "MsgAppHeartbeat{" +
                "param=" + heartbeatParam +
                '}';
    }
}
