package com.gg.reader.api.protocol.message;

import app.util.BitStream;
import app.util.Crc16;
import app.util.HexUtil;
import app.util.Logger;

/**
 * Base class for protocol messages.
 */
public class ProtocolMessage {
    public MessageHeader header = null;
    public int extra = 0;
    public int dataLength = 0;
    public byte[] data = null;
    public byte[] signature = null;
    public byte[] body = null;
    public byte[] packet = null;
    /**
     * Stays 0xFF until a subclass's parseData accepts a reply and sets it to 0x00.
     */
    private byte status = (byte) 0xFF;
    private String message = "";

    public ProtocolMessage() {
    }

    public void setStatus(byte status) {
        this.status = status;
    }

    /**
     * 校验crc16
     */
    public boolean verifySignature() {
        // Compares the stored signature with the CRC-16 of body, as two big-endian bytes, byte by
        // byte. A missing body or signature, or any exception, gives false.
        try {
            if (body != null && signature != null) {
                byte[] expectSignature = HexUtil.shortToBytes(Crc16.compute(body));
                for (int i = 0; i < expectSignature.length; i++) {
                    if (signature[i] != expectSignature[i]) return false;
                }
                return true;
            }

        } catch (Exception ignored) {
        }
        return false;
    }

    public byte getStatus() {
        return this.status;
    }

    public String getMessage() {
        return message;
    }

    public void reset() {
        // Subclasses that must keep their payload length override this.
        this.dataLength = 0;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Encodes payload data, signature, etc. into a message.
     * @return Generated packet
     */
    public byte[] encode(boolean frameConstruct) {
        BitStream bs = BitStream.newGrowableStream();
        bs.putByte((byte) 0x5A);
        bs.writeBytes(header.toBytes());
        // The decoding constructor reads this byte only when header.flagD is "1", so the two
        // should agree.
        if (frameConstruct) {
            bs.writeBits(extra, 8);
        }
        bs.writeBits(this.dataLength, 16);
        // Data goes out only when its length equals dataLength; otherwise only the length field is
        // written.
        if (data != null && data.length > 0 && data.length == this.dataLength) bs.writeBytes(data);
        int offset = bs.getPosition();
        // get the body to calculate signatures
        body = new byte[bs.getPosition() / 8 - 1];
        bs.setPosition(8);
        bs.readBytes(body);
        // write signature bytes
        bs.setPosition(offset);
        this.signature = HexUtil.shortToBytes(Crc16.compute(body));
        bs.writeBytes(signature);

        this.packet = bs.toByteArray();
        return packet;
    }

    /**
     * Construct the message from byte stream
     */
    public ProtocolMessage(byte[] bytes) {
        try {
            this.packet = bytes;
            // Body excludes the 0x5A byte and the 2 signature bytes, so a 9-byte packet gives a
            // 6-byte body.
            body = new byte[bytes.length - 3];
            BitStream bs = BitStream.ofBytes(bytes);
            bs.setPosition(8);

            byte[] buf = new byte[4];
            bs.readBytes(buf);

            this.header = new MessageHeader(buf);
            if (this.header.flagD.equals("1")) this.extra = bs.readBits(8);
            this.dataLength = bs.readBits(16);

            if (dataLength > 0) {
                this.data = new byte[dataLength];
                bs.readBytes(data);
            }

            // Read the body for computing signature later
            int offset = bs.getPosition();
            bs.setPosition(8);
            bs.readBytes(body);
            // and read the signature token
            bs.setPosition(offset);
            this.signature = new byte[2];
            bs.readBytes(this.signature);
        } catch (Exception e) {
            // Failures are logged and the signature is cleared so verifySignature fails; other
            // fields read before the failure stay set.
            this.signature = null;
            Logger.error("Message unpacking error :" + e);
        }
    }

    public void setData(byte[] data) {
        this.data = data;
        // Setting data always triggers parsing.
        parseData();

    }

    /**
     * Override to parse data
     */
    public void parseData() {
    }
}
