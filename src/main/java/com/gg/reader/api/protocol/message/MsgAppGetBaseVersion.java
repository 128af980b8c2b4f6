/*
 * Base-version request with an empty payload, under category "0001" and command code 0x01.
 * parseData reads the reply's first four bytes as hardware, hardware, software and extend version
 * numbers, joins them with dots, and sets status 0x00.
 */
package com.gg.reader.api.protocol.message;

import app.util.BitStream;

public class MsgAppGetBaseVersion extends ProtocolMessage {
    private String baseVersions;

    public MsgAppGetBaseVersion() {
        super();
        try {
            header = new MessageHeader();
            header.category = "0001";
            header.commandCode = (byte) 0x01;
            dataLength = 0;
        } catch (Exception ignored) {
        }
    }

    @Override
    public void parseData() {
        // Null or empty data leaves baseVersions null and the status at its prior value, which is
        // 0xFF unless something set it.
        if (data != null && data.length > 0) {
            BitStream bs = BitStream.ofBytes(data);
            bs.setPosition(0);
            int firstHardwareVersion = bs.readBits(8);
            int secondHardwareVersion = bs.readBits(8);
            int softwareVersion = bs.readBits(8);
            int extendVersion = bs.readBits(8);
            baseVersions = firstHardwareVersion + "." + secondHardwareVersion + "." + softwareVersion + "." + extendVersion;
            super.setStatus((byte) 0x00);
        }
    }

    public String getBaseVersions() {
        return baseVersions;
    }

    @Override
    public String toString() {
        return "MsgAppGetBaseVersion{" +
                "baseVersions='" + baseVersions + '\'' +
                '}';
    }

    @Override
    public void reset() {
        // keeps the data length unchanged
    }
}
