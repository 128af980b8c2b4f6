/*
 * Request payload laid out as an 8-bit type code, a 16-bit length, an 8-bit sub code and then the
 * raw data bytes. Each part is set through its setter before toBytes is called.
 */
package com.gg.reader.api.protocol.message;

import app.util.BitStream;

public class PayloadRequest extends BaseRequest {
    private int typeCode;
    /**
     * Written exactly as given. toBytes does not derive it from data, so the caller must keep the
     * two in agreement.
     */
    private int length;
    private int subCode;
    private byte[] data;

    public void setTypeCode(int typeCode) {
        this.typeCode = typeCode;
    }

    public void setSubCode(int subCode) {
        this.subCode = subCode;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public byte[] getData() {
        return data;
    }

    public byte[] toBytes() {
        BitStream bs = BitStream.newGrowableStream();
        bs.writeLongBits(typeCode, 8);
        bs.writeLongBits(length, 16);
        bs.writeLongBits(subCode, 8);
        bs.writeBytes(data);
        return bs.toByteArray();
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
