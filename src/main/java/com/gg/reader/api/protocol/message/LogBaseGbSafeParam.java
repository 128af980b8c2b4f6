/*
 * Decodes a log payload that starts with an antenna byte followed by tagged parameters. Each
 * parameter is a one-byte type and a value whose width depends on the type. parseData loops over
 * the parameters and stores each known field; if a type appears twice, the later value overwrites
 * the earlier one. toString prints all fields.
 */
package com.gg.reader.api.protocol.message;

import app.util.BitStream;

public class LogBaseGbSafeParam extends ProtocolMessage {
    private int antennaId;
    private long safeParam;
    private long tagIdentifier;
    private int random;
    private long token2;
    private ParsedPayload encipheredData;
    private String readerSerialNumber;

    @Override
    public void parseData() {
        if (data != null && data.length > 0) {
            BitStream bitStream = BitStream.ofBytes(data);
            bitStream.setPosition(0);
            antennaId = bitStream.readBits(8);

            // Position counts bits, so dividing by 8 compares whole bytes consumed with the array
            // length; every read here is a multiple of 8 bits, so the position stays byte-aligned.
            while (bitStream.getPosition() / 8 < this.data.length) {
                int parameterType = bitStream.readBits(8);
                switch (parameterType) {
                    case 0x01:
                        // The safe parameter is 48 bits wide, while tag identifier and token2 are
                        // 64 bits and random is 32 bits read into an int.
                        safeParam = bitStream.readLong(48);
                        break;

                    case 0x02:
                        tagIdentifier = bitStream.readLong(64);
                        break;

                    case 0x03:
                        random = bitStream.readBits(32);
                        break;

                    case 0x04:
                        token2 = bitStream.readLong(64);
                        break;

                    case 0x05:
                        // Type 0x05 carries a 16-bit byte count and then that many bytes; a count
                        // of 0 leaves encipheredData unchanged.
                        int length = bitStream.readBits(16);
                        // This local array hides the field of the same name inside the case, but
                        // the loop condition uses this.data and so still checks the full payload
                        // length.
                        byte[] data = new byte[length];
                        if (length > 0) {
                            bitStream.readBytes(data);
                            encipheredData = new ParsedPayload(data);
                        }
                        break;

                    // An unknown type consumes only its type byte, so the following byte is read
                    // as the next type.
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public String toString() {
        return "LogBaseGbSafeParam{" +
                "antId=" + antennaId +
                ", safeParam=" + safeParam +
                ", tagIdentifier=" + tagIdentifier +
                ", random=" + random +
                ", token2=" + token2 +
                ", encipheredData=" + encipheredData +
                ", readerSerialNumber='" + readerSerialNumber + '\'' +
                '}';
    }
}
