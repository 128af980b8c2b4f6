/*
 * Request payload of a 16-bit word followed by an 8-bit value. Both are set either through the
 * two-argument constructor or through the setters after the no-argument one.
 */
package com.gg.reader.api.protocol.message;

import app.util.BitStream;

public class WordBytePairRequest extends BaseRequest {
    private int word;
    private int byteValue;

    public WordBytePairRequest() {
    }

    public void setByteValue(int byteValue) {
        this.byteValue = byteValue;
    }

    public void setWord(int word) {
        this.word = word;
    }

    /**
     * The second argument becomes byteValue.
     */
    public WordBytePairRequest(int word, int second) {
        this.word = word;
        this.byteValue = second;
    }

    public byte[] toBytes() {
        BitStream bs = BitStream.newGrowableStream();
        // The word comes first, and the 8-bit value follows, giving three bytes in total.
        bs.writeLongBits(this.word, 16);
        bs.writeLongBits(this.byteValue, 8);
        return bs.toByteArray();
    }
}
