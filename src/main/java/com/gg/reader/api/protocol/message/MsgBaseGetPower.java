/*
 * Per-antenna power query under category "0010" with command code 0x02 and no payload. The reply
 * is a run of two-byte pairs, antenna number then power, which parseData stores in a table keyed
 * by antenna before setting status 0x00.
 */
package com.gg.reader.api.protocol.message;

import app.util.BitStream;

import java.util.Hashtable;

public class MsgBaseGetPower extends ProtocolMessage {
    private Hashtable<Integer, Integer> dicPower;

    public MsgBaseGetPower() {
        super();

        try {
            header = new MessageHeader();
            header.category = "0010";
            header.commandCode = (byte) 0x02;
            dataLength = 0;
        } catch (Exception e) {
        }
    }

    @Override
    public void parseData() {
        if (data != null && data.length > 0) {
            BitStream bs = BitStream.ofBytes(data);
            bs.setPosition(0);
            // Halving the length drops a trailing odd byte, so five bytes give two pairs. A
            // repeated antenna keeps the later power.
            for (int i = 0; i < data.length / 2; i++) {
                int ant = bs.readBits(8);
                int power = bs.readBits(8);
                // The table is created on the first pair and then kept, so later parses add to or
                // overwrite earlier entries. Until then the getter returns null.
                if (dicPower == null)
                    dicPower = new Hashtable<>();
                dicPower.put(ant, power);
            }
            super.setStatus((byte) 0x00);
        }
    }

    public Hashtable<Integer, Integer> getPowerDictionary() {
        return dicPower;
    }

    @Override
    public String toString() {
        return "MsgBaseGetPower{" +
                "dicPower=" + dicPower +
                '}';
    }

    @Override
    public void reset() {
        // keeps the data length unchanged
    }
}
