/*
 * Implements bit-level reads and writes over byte storage that subclasses expose through
 * getRawByte and setRawByte. The current bit position plus base gives an absolute bit offset. Bits
 * are packed most significant first, so each access touches at most two neighbouring raw bytes.
 * advance moves the position after each access, and writes also raise length to the furthest bit
 * written. equals compares two streams bit by bit from their current positions, then restores both
 * positions.
 */
package app.util;

/**
 * 位缓存区
 */
public abstract class BitBuffer extends BitStream {

    /**
     * All three are in bits; base shifts every access, and length is what getLength, equals and
     * toByteArray use.
     */
    protected int capacity, base, length;

    protected abstract void setRawByte(int offset, byte newValue);
    protected abstract byte getRawByte(int offset);

    private int bitOffset;

    /**
     * Reads pass extend=false, so only writes can grow length.
     */
    protected void advance(int bits, boolean extend) {
        bitOffset += bits;
        if (extend && bitOffset > length) length = bitOffset;
    }

    @Override
    public BitStream writeByte(byte b) {
        int absoluteOffset = base + bitOffset;

        advance(8, true);

        int offset = absoluteOffset / 8;
        byte old = this.getRawByte(offset);
        int position = absoluteOffset % 8;
        // The top position bits of the old byte are kept and b fills the rest. For example, at
        // position 3, b=0xFF gives (old & 0xE0) | 0x1F, and the next raw byte is then set to 0xE0.
        byte newValue = (byte)((old & ((byte)~(0xFF >>> position))) | ((b & 0xFF) >>> position));
        this.setRawByte(offset, newValue);
        if (position > 0) this.setRawByte(offset + 1, (byte)((b & 0xFF) << (8 - position)));

        return this;
    }

    @Override
    public byte readByte() {
        int absoluteOffset = base + bitOffset;

        advance(8, false);

        int offset = absoluteOffset / 8;

        byte old = this.getRawByte(offset);
        int position = absoluteOffset % 8;
        // At position 3, the low five bits of this byte become the top five of the result, and the
        // top three bits of the next byte fill the bottom.
        byte read = (byte)((old & (0xFF >>> position)) << position);
        if (position > 0) {
            old = this.getRawByte(offset + 1);
            int overflow = old & 0xFF;

            read |= (byte)(overflow >>>(8 - position));
        }

        return read;

    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (!(obj instanceof BitStream)) return false;
        BitStream other = (BitStream)obj;

        int len = (int)this.getLength();
        if (this.getLength() != other.getLength()) {
            return false;
        }

        // Comparison starts at each stream's current position rather than at zero; finally puts
        // both positions back even on an exception.
        int my = (int)this.getPosition();
        int their = (int)other.getPosition();

        try {
            for (int i = 0; i < len; ) {
                if (len - i > 7) {
                    if (this.readByte() != other.readByte()) {
                        return false;
                    }
                    i += 8;
                }
                else {
                    i++;
                    if (this.readBoolean() != other.readBoolean()) {
                        return false;
                    }
                }
            }
        }
        finally {
            this.setPosition(my);
            other.setPosition(their);
        }
        return true;
    }
    @Override
    public int getLength() { return length; }

    @Override
    public int getPosition() { return bitOffset; }


    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Only length feeds the hash, so streams that equals accepts always hash alike.
        result = prime * result + (int)getLength();
        return result;
    }

    @Override
    public BitStream setPosition(int p) {
        bitOffset = p;
        return this;
    }

    @Override
    public BitStream putByteBits(byte b, int bits) {
        int absoluteOffset = base + bitOffset;

        advance(bits, true);

        int seek = 8 - bits;
        int offset = absoluteOffset / 8;

        byte old = this.getRawByte(offset);

        int position = absoluteOffset % 8;
        int oneminusposition = 8 - position;

        // 取低位并移到字节高位
        int mid = ((b & (0xFF >>> seek)) << seek);

        //由于java中字节从-128到127 与其他语言的 0到 255
        int b0= mid & 0xFF;

        mid=b0;

        byte result = (byte)(((mid >>> position) | ((old & ((0xFF << oneminusposition)&0xFF))) &0xFF));

        this.setRawByte(offset, result);

        if (oneminusposition < bits) {//溢出
            byte data = (byte)((mid << oneminusposition) & 0xFF);
            this.setRawByte(offset + 1, data);
        }

        return this;
    }

    @Override
    public boolean readBoolean() { return (this.readByteBits(1) > 0); }

    @Override
    public byte readByteBits(int bits) {
        int absoluteOffset = base + bitOffset;

        this.advance(bits, false);

        int seek = 8 - bits;
        int position = ((int)(absoluteOffset % 8));

        short c0=(short)0xFF00;
        // With bits=3 and position 6: (0xFF00<<5)&0xFFFF=0xE000, shifted right 6 gives 0x0380. The
        // high byte 0x03 masks this raw byte, and the low byte 0x80 masks the next one.
        short mask = (short)(((c0 << seek) & 0xFFFF) >>> position);

        int lowMask = (mask & 0xFF);

        int firstMask = 0xFF00 & mask;
        firstMask = firstMask >>> 8;

        int index = ((int)(absoluteOffset / 8));
        byte c= this.getRawByte(index);
        byte result = (byte)(((firstMask & c) << position) & 0xFF);

        int oneMinusPosition = 8 - (absoluteOffset % 8);
        if (oneMinusPosition < bits) {
            byte next = this.getRawByte(index + 1);
            // Continuing the example, lastPosition is 2, so the next byte's top bit lands at 0x20.
            // Merged with (c&0x03)<<6 and shifted right by seek=5, this recovers the three written
            // bits 0b101.
            int lastPosition = bits - ((absoluteOffset % 8) + bits - 8);
            byte merge = (byte)((((next & (lowMask & 0xFF)) & 0xFF) >>> lastPosition) & 0xFF);
            result = (byte)((merge | (result & 0xFF)) & 0xFF);
        }

        return(byte) ((result & 0xFF) >>> seek);

    }
}
