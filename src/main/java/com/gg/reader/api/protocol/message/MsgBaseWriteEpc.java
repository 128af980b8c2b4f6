/*
 * Builds the request payload for an EPC write and reads the reply status. Setters fill the fields,
 * and reset serializes them into data and dataLength, so reset must run after the setters. The
 * payload holds a 32-bit password, an antenna byte, a 16-bit word offset, the length-prefixed EPC
 * bytes, then optional tagged parameters 1 to 5. parseData maps the first reply byte to a status
 * and a text message.
 */
package com.gg.reader.api.protocol.message;

import app.util.BitStream;
import app.util.HexUtil;
import app.util.StringUtil;

import java.util.Hashtable;

public class MsgBaseWriteEpc extends ProtocolMessage {
    private Long accessPassword;
    private int antennaPort;

    private int wordOffset;
    private String epcString;
    private byte[] epcBytes;
    private PayloadRequest filterData;
    private String tid;
    private int writeMode = 0;
    /**
     * Integer.MAX_VALUE marks retryCount and flags as unset, so reset leaves out their parameters;
     * a writeMode of 0 likewise leaves out tag 3.
     */
    private int retryCount = Integer.MAX_VALUE;
    private int flags = Integer.MAX_VALUE;

    public MsgBaseWriteEpc() {
        try {
            header = new MessageHeader();
            header.category = "0010";
            header.commandCode = 17;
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

    public void setEpcString(String epcString) {
        // A null or empty string is ignored and leaves any earlier EPC in place; otherwise the hex
        // text is converted to bytes here, once.
        if (!StringUtil.isNullOrEmpty(epcString)) {
            this.epcString = epcString;
            this.epcBytes = HexUtil.hexToBytes(epcString);
        }
    }

    @Override
    public void reset() {
        BitStream bitStream = BitStream.newGrowableStream();
        // A null password is sent as 0.
        bitStream.writeLongBits(this.accessPassword == null ? 0L : this.accessPassword, 32);
        bitStream.writeLongBits(this.antennaPort, 8);
        bitStream.writeLongBits(this.wordOffset, 16);

        // The length field counts bytes; for example, the hex "300833B2" gives length 4 followed
        // by those 4 bytes. With no EPC, neither the length nor the bytes are written.
        if (this.epcBytes != null && this.epcBytes.length > 0) {
            bitStream.writeBits(this.epcBytes.length, 16);
            bitStream.writeBytes(this.epcBytes);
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
            // The TID bytes follow their tag directly, with no length prefix, unlike the filter
            // parameter above.
            bitStream.writeBytes(HexUtil.hexToBytes(tid));
        }

        if (writeMode != 0) {
            bitStream.writeBits(3, 8);
            bitStream.writeLongBits(writeMode, 8);
        }

        if (Integer.MAX_VALUE != retryCount) {
            bitStream.writeBits(4, 8);
            bitStream.writeBits(retryCount, 8);
        }

        if (Integer.MAX_VALUE != flags) {
            bitStream.writeBits(5, 8);
            bitStream.writeBits(flags, 8);
        }

        // Each call rebuilds data and dataLength from the current fields, replacing earlier
        // values.
        data = bitStream.toByteArray();
        dataLength = data.length;
    }

    public void setAntennaPort(int antennaPort) {
        this.antennaPort = antennaPort;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setFilterData(PayloadRequest filterData) {
        this.filterData = filterData;
    }

    @Override
    public void parseData() {
        // The status table is rebuilt on each call; a status byte outside 0 to 11 is still stored
        // by setStatus, but no message is set.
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
            put((byte) 9, "Other error.");
            put((byte) 10, "Label is missing.");
            put((byte) 11, "Send command error.");
        }};

        if (data != null && data.length >= 1) {
            setStatus(data[0]);
            if (errorCodes.containsKey(data[0])) {
                setMessage(errorCodes.get(data[0]));
            }
            // Bytes after the status are only stepped over: if the next byte is 0x01, 16 more bits
            // are read and the value is not kept.
            if (data.length > 1) {
                BitStream bitStream = BitStream.ofBytes(data);
                bitStream.setPosition(8);

                if (bitStream.readBits(8) == 0x01) {
                    bitStream.readBits(16);
                }
            }
        }
    }
}
