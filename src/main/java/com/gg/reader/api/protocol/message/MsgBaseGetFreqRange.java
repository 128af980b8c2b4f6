/*
 * Frequency-range query under category "0010" with command code 0x04 and no payload. parseData
 * accepts only a one-byte reply, stores it as the index, and sets status 0x00.
 */
package com.gg.reader.api.protocol.message;

public class MsgBaseGetFreqRange extends ProtocolMessage {
    /**
     * Stays Integer.MAX_VALUE when the reply is null or not exactly one byte long; the status is
     * then left unchanged as well.
     */
    private int freqRangeIndex = Integer.MAX_VALUE;

    public MsgBaseGetFreqRange() {
        super();
        try {
            header = new MessageHeader();
            header.category = "0010";
            header.commandCode = (byte) 0x04;
            dataLength = 0;
        } catch (Exception ignored) {
        }
    }

    @Override
    public void parseData() {
        if (data != null && data.length == 1) {
            freqRangeIndex = data[0];
            super.setStatus((byte) 0x00);
        }
    }

    public int getFreqRangeIndex() {
        return freqRangeIndex;
    }

    @Override
    public String toString() {
        return "MsgBaseGetFreqRange{" +
                "freqRangeIndex=" + freqRangeIndex +
                '}';
    }

    @Override
    public void reset() {
        // keeps the data length unchanged
    }
}
