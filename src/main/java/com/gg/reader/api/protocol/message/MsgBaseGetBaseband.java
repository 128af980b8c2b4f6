/*
 * Baseband query under category "0010" with command code 0x0C and no payload. parseData reads the
 * first four reply bytes, in order, as base speed, Q value, session and inventory flag, then sets
 * status 0x00.
 */
package com.gg.reader.api.protocol.message;

import app.util.BitStream;

public class MsgBaseGetBaseband extends ProtocolMessage {
    /**
     * Integer.MAX_VALUE marks a field that has not been parsed. All four fields keep that value
     * when the reply data is null or empty.
     */
    private int baseSpeed = Integer.MAX_VALUE;
    private int qValue = Integer.MAX_VALUE;
    private int session = Integer.MAX_VALUE;
    private int inventoryFlag = Integer.MAX_VALUE;

    public MsgBaseGetBaseband() {
        super();

        try {
            header = new MessageHeader();
            header.category = "0010";
            header.commandCode = (byte) 0x0C;
            dataLength = 0;
        } catch (Exception e) {
        }
    }

    @Override
    public void parseData() {
        // In that case the status also keeps its prior value.
        if (data != null && data.length > 0) {
            BitStream bs = BitStream.ofBytes(data);
            bs.setPosition(0);
            baseSpeed = bs.readBits(8);
            qValue = bs.readBits(8);
            session = bs.readBits(8);
            inventoryFlag = bs.readBits(8);
            super.setStatus((byte) 0x00);
        }
    }

    public int getInventoryFlag() {
        return inventoryFlag;
    }

    public int getSession() {
        return session;
    }

    public int getQValue() {
        return qValue;
    }

    @Override
    public String toString() {
        return "MsgBaseGetBaseband{" +
                "baseSpeed=" + baseSpeed +
                ", qValue=" + qValue +
                ", session=" + session +
                ", inventoryFlag=" + inventoryFlag +
                '}';
    }

    @Override
    public void reset() {
        // keeps the data length unchanged
    }
}
