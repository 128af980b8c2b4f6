package app.util;

/**
 * 固定长度的位缓存区
 */
public class FixedBitBuffer extends BitBuffer {

    /**
     * 固定位缓存区构造器
     * @param buffer
     */
    protected FixedBitBuffer(byte[] buffer) {
        // Wraps the caller's array without copying; length and capacity are in bits, e.g. 4 bytes
        // give 32.
        data = buffer;
        this.length = this.capacity = buffer.length * 8;
    }

    /**
     * 设置原始字节
     * @param offset 偏移量
     * @param newValue 设置的新值
     */
    @Override
    protected void setRawByte(int offset, byte newValue) {
        // The size is fixed; an offset past the array throws ArrayIndexOutOfBoundsException.
        data[offset] = newValue;
    }


    /**
     * 获取原始字节
     * @param offset 偏移量
     * @return 原始字节
     */
    @Override
    protected byte getRawByte(int offset) {
        return data[offset];
    }

    /**
     * 数据
     */
    private byte[] data;
}
