/*
 * Two-parameter request payload, set through the setters and written in order, firstParam then
 * secondParam, as two 8-bit fields using BitStream.writeLongBits.
 */
package com.gg.reader.api.protocol.message;

import app.util.BitStream;

/**
 * Payload with two byte-sized fields
 */
public class PackedPairRequest extends BaseRequest {
    /**
     * Both parameters default to 0 when their setter is never called.
     */
    private int firstParam;
    private int secondParam;

    public void setSecondParam(int secondParam) {
        this.secondParam = secondParam;
    }

    public void setFirstParam(int firstParam) {
        this.firstParam = firstParam;
    }

    public byte[] toBytes() {
        BitStream bs = BitStream.newGrowableStream();
        bs.writeLongBits(this.firstParam, 8);
        bs.writeLongBits(this.secondParam, 8);
        return bs.toByteArray();
    }
}
