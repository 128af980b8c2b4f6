/*
 * Frequency query under category "0010" with command code 0x06 and no payload. The reply starts
 * with an 8-bit mode value, where 1 means automatic. A 16-bit count follows, then that many 8-bit
 * channel cursors, which parseData collects before setting status 0x00.
 */
package com.gg.reader.api.protocol.message;

import app.util.BitStream;

import java.util.ArrayList;
import java.util.List;

public class MsgBaseGetFrequency extends ProtocolMessage {
    /**
     * Boxed so that it stays null until a reply is parsed. Any mode value other than 1 gives
     * false.
     */
    private Boolean automatically;
    private List<Integer> freqCursorList;

    public MsgBaseGetFrequency() {
        super();

        try {
            header = new MessageHeader();
            header.category = "0010";
            header.commandCode = (byte) 0x06;
            dataLength = 0;
        } catch (Exception ignored) {
        }
    }

    @Override
    public void parseData() {
        if (data != null && data.length > 0) {
            BitStream bs = BitStream.ofBytes(data);
            bs.setPosition(0);
            automatically = bs.readBits(8) == 1;
            // The list is created once and then reused, so each further parseData call appends to
            // the earlier entries.
            if (freqCursorList == null)
                freqCursorList = new ArrayList<>();
            int len = bs.readBits(16);
            for (int i = 0; i < len; i++) {
                freqCursorList.add(bs.readBits(8));
            }
            super.setStatus((byte) 0x00);
        }
    }

    /**
     * Returns null until a non-empty reply has been parsed.
     */
    public List<Integer> getFreqCursorList() {
        return freqCursorList;
    }

    @Override
    public String toString() {
        return "MsgBaseGetFrequency{" +
                "automatically=" + automatically +
                ", listFreqCursor=" + freqCursorList +
                '}';
    }

    @Override
    public void reset() {
        // keeps the data length unchanged
    }
}
