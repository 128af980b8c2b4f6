/*
 * Holds two integer values and serializes them with a growable BitStream as two 8-bit fields,
 * first before second.
 */
package com.gg.reader.api.protocol.message;

import app.util.BitStream;

public class BytePairCodec extends BaseRequest {
    private int first;
    private int second;

    public BytePairCodec() {
    }

    /**
     * Getter on the first value
     */
    public int getFirst() {
        return this.first;
    }

    public byte[] toBytes() {
        BitStream bs = BitStream.newGrowableStream();
        // Each value gets exactly 8 bits, so the result is always two bytes long. Both fields stay
        // 0 until their setters are called.
        bs.writeBits(this.first, 8);
        bs.writeBits(this.second, 8);
        return bs.toByteArray();
    }

    public void setFirst(int first) {
        this.first = first;
    }

    public void setSecond(int second) {
        this.second = second;
    }
}
