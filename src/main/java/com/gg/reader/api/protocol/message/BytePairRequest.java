/*
 * Two-value request payload, filled by the setters or by the two-argument constructor, that
 * toBytes writes as two 8-bit fields, first then second, using BitStream.writeLongBits.
 */
package com.gg.reader.api.protocol.message;

import app.util.BitStream;

public class BytePairRequest extends BaseRequest {
    private int first;
    private int second;

    /**
     * Leaves both fields at 0 until the setters are called.
     */
    public BytePairRequest() {
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public void setFirst(int first) {
        this.first = first;
    }

    public BytePairRequest(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public byte[] toBytes() {
        BitStream bs = BitStream.newGrowableStream();
        bs.writeLongBits(this.first, 8);
        bs.writeLongBits(this.second, 8);
        return bs.toByteArray();
    }
}
