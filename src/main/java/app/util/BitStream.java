package app.util;

/**
 * 位流
 */
public abstract class BitStream {

    /**
     * 写入字节
     * @param v 字节
     * @return 位流
     */
    public abstract BitStream writeByte(byte v);

    /**
     * 写入字节
     * @param value 字节值
     * @return 位流
     */
    public BitStream putByte(byte value) {
        this.writeByte(value);
        return this;
    }

    /**
     * 写入指定位数的值（取低位）
     * @param value 位值
     * @param bits 位数
     * @return 位流
     */
    public abstract BitStream putByteBits(byte value, int bits);


    /**
     * 以指定的位长度写入数字
     * @param value 数字
     * @param bits 位长度
     * @return 位流
     */
    public BitStream writeBits(int value, int bits) {
        // Writes most significant bits first: whole bytes, then the low remainder. E.g.
        // writeBits(0x1AB, 12) writes 0x1A, then 4 bits 0xB.
        if (bits == 0) return this; //不写入

        do {
            if (bits > 7) {
                int shift = bits - 8;
                this.writeByte((byte)((value & (0xFF << shift)) >>> shift));
                bits -= 8;
            }
            else {
                // 0xFF >> (8 - bits) keeps only the low bits, e.g. bits 4 gives mask 0x0F.
                this.putByteBits((byte)(value & (0xFF >> (-(bits - 8)))), bits);
                bits = 0;
            }

        } while (bits > 0);

        return this;
    }
    /**
     * 以指定的位长度写入数字
     * @param value 数字
     * @param bits 位长度
     * @return 位流
     */
    public BitStream putBits(int value, int bits) {
        return this.writeBits(value, bits);
    }

    /**
     * 写入4个字节
     * @param value 数字
     * @return 位流
     */
    public BitStream writeInt(int value) {
        // Big-endian: 0x01020304 goes out as 01 02 03 04.
        this.writeByte((byte)((value & 0xFF000000) >>> 0x18));
        this.writeByte((byte)((value & 0x00FF0000) >>> 0x10));
        this.writeByte((byte)((value & 0x0000FF00) >>> 0x08));
        this.writeByte((byte)((value & 0x000000FF)));

        return this;
    }
    /**
     * 写入4个字节
     * @param value 数字
     * @return 位流
     */
    public BitStream putInt(int value) {
        return this.writeInt(value);
    }

    /**
     * 写入有限长度的位
     * @param value 数字
     * @param bits 位长度
     * @return 位流
     */
    public BitStream writeLongBits(long value, int bits) {
        // Same scheme as writeBits, in 32-bit chunks; e.g. 40 bits are written as the top 32 bits,
        // then the low 8.
        if (bits == 0) return this;

        do {
            //按字节
            if (bits > 31){
                int shift = bits - 32;
                this.writeInt((int)(((0xFFFFFFFFL << shift) & value) >>> shift));
                bits -= 32;
            }
            else {
                this.writeBits((int)((0xFFFFFFFFL >> (-(bits - 32))) & value), bits);
                bits = 0;
            }

        } while (bits > 0);

        return this;
    }
    /**
     * 写入有限长度的位
     * @param value 数字
     * @param bits 位长度
     * @return 位流
     */
    public BitStream putLong(long value, int bits) {
        return this.writeLongBits(value, bits);
    }


    /**
     * 写入位流
     * @param value 位流
     * @return 位流
     */
    public BitStream writeBytes(byte[] value) {
        // Writes the whole array, one byte at a time, at the current bit position.
        return this.writeBytes(value, 0, value.length);
    }

    /**
     * 写入位流
     * @param value 位流
     * @param offset 偏移量
     * @param length 长度
     * @return 位流
     */
    public BitStream writeBytes(byte[] value, int offset, int length) {
        for (int i = offset; i < offset + length; i++) {
            this.putByte(value[i]);
        }
        return this;
    }

    /**
     * 获取字节数组
     * @return 字节数组
     */
    public byte[] toByteArray() {
        // Bit length is rounded up to whole bytes, e.g. 12 bits give 2 bytes. The position is
        // restored afterwards.
        int len = (int)this.getLength();
        byte[] result = new byte[(len + 7) / 8]; //计算长度
        int i;

        int old = this.getPosition();
        this.setPosition(0);

        for (i = 0; ((8 * i) < len); i++) {
            result[i] = this.readByte();
        }
        this.setPosition(old);

        return result;
    }

    public abstract boolean readBoolean();

    /***
     * Get a byte with the specified bit length
     * @param bits The number of bits to retrieve
     * @return a byte with zero or one's followed by zero's for the remaining
     * bits up to 8 bits.
     */
    public abstract byte readByteBits(int bits);

    /**
     * 读取一个字节
     * @return
     */
    public abstract byte readByte();

    /**
     * 读取整数
     * @return
     */
    public int readInt(){
        // Java evaluates operands left to right, so the four bytes are read in stream order and
        // combined big-endian.
        return (this.readByte() & 0xFF) << 24 | (this.readByte() & 0xFF) << 16 | (this.readByte() & 0xFF) << 8 | this.readByte() & 0xFF;
    }

    /**
     * 读取Long
     * @param bits 位数
     * @return
     */
    public long readLong(int bits){
        // Each chunk is masked to unsigned before OR-ing, so readInt's sign never spreads into the
        // upper bits.
        long i = 0;

        if (bits == 0) return 0; //不读取

        do {
            if (bits > 31) {
                i <<= 32;
                long value= readInt();
                value &=0xFFFFFFFFL;
                i |= value;
                bits -= 32;
            }
            else {
                i <<= bits;
                long value= readBits(bits);
                value &=0xFFFFFFFFL;
                i |= value;
                bits -= bits;
            }

        } while (bits > 0);

        return i;
    }
    /**
     * 读取Long
     * @param bits 位数
     * @return
     */
    public long readSignedLong(int bits){
        long i = 0;

        if (bits == 0) return 0; //不读取

        // The first bit read is the top bit of a two's-complement value of the given width.
        boolean signed=this.readBoolean();

        int remaining = bits - 1;
        do {
            if (remaining > 31) {
                i <<= 32;
                long value= readInt();
                value &=0xFFFFFFFFL;
                i |= value;
                remaining -= 32;
            }
            else {
                i <<= remaining;
                long value= readBits(remaining);
                value &=0xFFFFFFFFL;
                i |= value;
                remaining -= remaining;
            }

        } while (remaining > 0);

        // Sign-extends: bits 4 with stream 1110 gives 6 | (~0 << 3) = -2.
        if (signed) i |= (0xFFFFFFFFFFFFFFFFL << (bits - 1));

        return i;
    }
    /**
     * 读取整数
     * @param bits 位数
     * @return
     */

    public int readBits(int bits){
        // Reads whole bytes first, then the remainder, big-endian; e.g. readBits(12) reads one
        // byte, then 4 bits. It holds at most 32 bits.
        int i = 0;

        if (bits == 0) return 0; //不读取

        do {
            if (bits > 7) {
                i <<= 8;
                i |= readByte()& 0xFF;
                bits -= 8;
            }
            else {
                i <<= bits;
                i += readByteBits(bits)& 0xFF;
                bits -= bits;
            }

        } while (bits > 0);

        return i;
    }

    /**
     * 读取整数
     * @param bits 位数
     * @return
     */
    public int readSignedBits(int bits){
        int i = 0;

        if (bits == 0) return 0; //不读取

        boolean signed=readBoolean();
        int remaining = bits - 1;

        do {
            if (remaining > 7) {
                i <<= 8;
                i |= readByte() & 0xFF;
                remaining -= 8;
            }
            else {
                i <<= remaining;
                i += readByteBits(remaining)& 0xFF;
                remaining -= remaining;
            }

        } while (remaining > 0);

        // Same sign extension as readSignedLong, e.g. 4 bits 1110 give -2.
        if (signed) i |= (-1 << (bits - 1));

        return i;
    }
    /**
     * 读取缓存的位（如果可以）
     * @param buffer
     * @param offset
     * @param length
     * @return
     */
    public byte[] readBytes(byte[] buffer, int offset, int length) {
        for (int i = offset; (i < offset + length); i++) {
            buffer[i] = this.readByte();
        }
        return buffer;
    }
    /**
     * 读取缓存的位（如果可以）
     * @param buffer
     * @return
     */
    public byte[] readBytes(byte[] buffer) {
        return readBytes(buffer, 0, buffer.length);
    }

    /**
     * 位流的长度
     */
    public abstract int getLength();
    /**
     * 流的位置
     */
    public abstract int getPosition();

    /**
     * 设置缓存的位置
     * @param value
     * @return
     */
    public abstract BitStream setPosition(int value);

    /**
     * Backed by a 256-byte array that grows on demand.
     */
    public static BitStream newGrowableStream() {
        return new GrowableBitBuffer();
    }

    /**
     * Wraps bytes directly; writes land in the given array and cannot go past its end.
     */
    public static BitStream ofBytes(byte[] bytes) {
        return new FixedBitBuffer(bytes);
    }

}
