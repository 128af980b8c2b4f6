/*
 * Builds the request payload for a write with command code 97 and reads the reply status. The
 * layout follows the EPC write: password, antenna byte, word offset, and length-prefixed raw bytes
 * from setData2, followed by optional tagged filter, TID, retry and flags parameters. reset must
 * run after the setters so that data and dataLength reflect them. parseData uses a longer status
 * table in which codes 9 and 10 add meanings and "Other error" moves to 11.
 */
package com.gg.reader.api.protocol.message;

import app.util.BitStream;
import app.util.HexUtil;
import app.util.StringUtil;

import java.util.Hashtable;

public class MsgBaseWriteGJb extends ProtocolMessage {
    private Long accessPassword;
    private int antennaPort;

    private int wordOffset;
    private byte[] data2;
    private PayloadRequest filterData;
    private String tid;
    /**
     * Integer.MAX_VALUE marks these as unset, and reset then omits their tagged parameters.
     */
    private int retryCount = Integer.MAX_VALUE;
    private int flags = Integer.MAX_VALUE;

    public MsgBaseWriteGJb() {
        try {
            header = new MessageHeader();
            header.category = "0010";
            header.commandCode = 97;
            dataLength = 0;
        } catch (Exception e) {
        }
    }

    public void setAccessPassword(Long accessPassword) {
        this.accessPassword = accessPassword;
    }

    public void setWordOffset(int wordOffset) {
        this.wordOffset = wordOffset;
    }

    @Override
    public void reset() {
        BitStream bitStream = BitStream.newGrowableStream();
        // A null password is sent as 0.
        bitStream.writeLongBits(this.accessPassword == null ? 0L : this.accessPassword, 32);
        bitStream.writeLongBits(this.antennaPort, 8);
        bitStream.writeLongBits(this.wordOffset, 16);

        // data2 is written as given, after a 16-bit byte count; a null or empty array writes
        // neither field.
        if (this.data2 != null && this.data2.length > 0) {
            bitStream.writeBits(this.data2.length, 16);
            bitStream.writeBytes(this.data2);
        }

        // Optional parameters, each preceded by its one-byte tag
        if (filterData != null) {
            bitStream.writeBits(1, 8);
            byte[] filterBytes = filterData.toBytes();
            bitStream.writeBits(filterBytes.length, 16);
            bitStream.writeBytes(filterBytes);
        }

        if (!StringUtil.isNullOrEmpty(tid)) {
            bitStream.writeBits(2, 8);
            // TID bytes follow tag 2 with no length prefix.
            bitStream.writeBytes(HexUtil.hexToBytes(tid));
        }

        // Retry count uses tag 3 here, while the EPC write uses tag 4 for retries; no tag 4 is
        // written in this message.
        if (Integer.MAX_VALUE != retryCount) {
            bitStream.writeBits(3, 8);
            bitStream.writeBits(retryCount, 8);
        }

        if (Integer.MAX_VALUE != flags) {
            bitStream.writeBits(5, 8);
            bitStream.writeBits(flags, 8);
        }

        // Each call replaces data and dataLength with the freshly built payload.
        data = bitStream.toByteArray();
        dataLength = data.length;
    }

    public void setAntennaPort(int antennaPort) {
        this.antennaPort = antennaPort;
    }

    public void setData2(byte[] data2) {
        this.data2 = data2;
    }

    public void setFilterData(PayloadRequest filterData) {
        this.filterData = filterData;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    @Override
    public void parseData() {
        Hashtable<Byte, String> errorCodes = new Hashtable<Byte, String>() {{
            put((byte) 0, "Success.");
            put((byte) 1, "Antenna port parameter error.");
            put((byte) 2, "Filter parameter error.");
            put((byte) 3, "Write parameter error.");
            put((byte) 4, "CRC check error.");
            put((byte) 5, "Underpower error.");
            put((byte) 6, "Data area overflow.");
            put((byte) 7, "Data area locked.");
            put((byte) 8, "Access password error.");
            put((byte) 9, "Permission denied.");
            put((byte) 10, "Identify failure.");
            put((byte) 11, "Other error.");
            put((byte) 12, "Label is missing.");
            put((byte) 13, "Send command error.");
        }};

        // A status byte outside 0 to 13 is stored without a message.
        if (data != null && data.length >= 1) {
            setStatus(data[0]);
            if (errorCodes.containsKey(data[0])) {
                setMessage(errorCodes.get(data[0]));
            }
        }

        // Only a reply longer than the status byte is read further; a 0x01 tag causes a 16-bit
        // value to be read and discarded.
        if (data != null && data.length > 1) {
            BitStream bitStream = BitStream.ofBytes(data);
            bitStream.setPosition(8);

            if (bitStream.readBits(8) == 0x01) {
                bitStream.readBits(16);
            }
        }
    }
}
