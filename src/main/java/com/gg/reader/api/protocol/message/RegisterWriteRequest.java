/*
 * Write-request payload with a register number and a parameter fixed by the constructor,
 * serialized as a 16-bit register followed by an 8-bit parameter.
 */
package com.gg.reader.api.protocol.message;

import app.util.BitStream;

public class RegisterWriteRequest extends BaseRequest {
    private int param;
    private int register;

    public RegisterWriteRequest(int register, int param) {
        this.register = register;
        this.param = param;
    }

    public byte[] toBytes() {
        BitStream bs = BitStream.newGrowableStream();
        bs.writeLongBits(register, 16);
        bs.writeLongBits(param, 8);
        return bs.toByteArray();
    }
}
