package app.util;

/**
 * 增长的位缓存区
 */
public class GrowableBitBuffer extends BitBuffer {

    protected GrowableBitBuffer() {
    }

    /**
     * 确保容量
     * @param c
     */
    private void ensureCapacity(int c) {
        // Grows to exactly c bytes, so each step past the end copies the whole array.
        byte[] n = new byte[c];
        System.arraycopy(data, 0, n, 0, data.length);
        data = n;
    }

    /**
     * 设置位值
     * @param offset 偏移量
     * @param newValue 新值
     */
    @Override
    protected void setRawByte(int offset, byte newValue) {
        if (offset >= data.length) {
            ensureCapacity(offset + 1);
        }
        data[offset] = newValue;
    }
    /**
     * 获取位值
     * @param offset 偏移量
     * @return 值
     */
    @Override
    protected byte getRawByte(int offset) {
        // Reading past the end also grows the array, and never-written bytes read as 0.
        if (offset >= data.length) {
            ensureCapacity(offset + 1);
        }
        return data[offset];
    }

    /**
     * 数据
     */
    private byte[] data = new byte[256];
}
