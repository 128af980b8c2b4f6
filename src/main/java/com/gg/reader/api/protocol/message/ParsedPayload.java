/*
 * Parses a length-prefixed block: a 16-bit bit count, followed by bitLength / 8 whole bytes copied
 * into payload.
 */
package com.gg.reader.api.protocol.message;

import app.util.BitStream;
import app.util.HexUtil;

public class ParsedPayload extends BaseRequest {
    private int bitLength;
    private byte[] payload;

    public ParsedPayload(byte[] data) {
        // Null input leaves bitLength at 0 and payload null.
        if(data == null) return;
        try {
            BitStream bs = BitStream.ofBytes(data);
            bs.setPosition(0);
            bitLength = bs.readBits(16);
            // Integer division drops spare bits, so 20 bits gives a two-byte array.
            payload = new byte[bitLength / 8];
            if(payload.length > 0) {
                bs.readBytes(payload);
                HexUtil.bytesToHex(payload);
            }

        } catch (Exception ignored) {
        }
    }

}
