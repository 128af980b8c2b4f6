/*
 * A fixed-capacity circular byte queue. write appends at writePos and wraps to the array start,
 * and count tracks the stored bytes. read and peek copy data relative to readPos without consuming
 * it, and skip is the only call that advances readPos. A caller therefore reads a block and then
 * skips the same number of bytes. The class holds no lock of its own.
 */
package app.util;

/**
 * 环形缓存区
 */
public class RingBuffer {
    /**
     * 构造函数
     * @param size 长度
     */
    public RingBuffer(int size) {
        setCount(0);
        setReadPos(0);
        setWritePos(0);
        setBuffer(new byte[size]);
    }

    private byte[] buffer = null;
    /**
     * 获取缓存区数量
     * @return 数量
     */
    public int getCount()
    {
        return count;
    }
    /**
     * 设置缓存区数量
     * @param c 数量
     */
    public void setCount(int c)
    {
        count=c;
    }

    /**
     * 设置缓存区读取位置
     * @param p 读取位置
     */
    public void setReadPos(int p)
    {
        readPos=p;
    }

    /**
     * 设置缓存区写入位置
     * @param p 写入位置
     */
    public void setWritePos(int p)
    {
        writePos=p;
    }

    /**
     * 设置缓存区
     * @param buffer 设置缓存区
     */
    public void setBuffer(byte[] buffer)
    {
        this.buffer=buffer;
    }

    /**
     * 数据长度
     */
    private int count = 0;
    /**
     * 读取数据游标
     */
    private int readPos = 0;
    /**
     * 写入数据游标
     */
    private int writePos = 0;

    /**
     * 写入数据
     * @param buffer 缓存区
     * @param offset 偏移量
     * @param size 长度
     */
    public void write(byte[] buffer, int offset, int size) throws Exception {
        //最大长度减去当前使用长度=剩余长度
        int len =this.buffer.length - count;
        // When free space is below size, nothing is written and no error is raised.
        if (len >= size){
            // An exact fit at the array end also takes the split branch, with len 0, so writePos
            // wraps to 0. For example, with capacity 10, writePos 8 and size 5, two bytes go to
            // 8-9, three go to 0-2, and writePos becomes 3.
            if(this.writePos+ size < this.buffer.length){
                System.arraycopy(buffer, offset, this.buffer, this.writePos, size);
                this.writePos += size;
                this.count += size;
            }
            else{
                len = this.writePos + size -this.buffer.length;
                int part = size - len;
                System.arraycopy(buffer, offset, this.buffer, this.writePos, part);
                this.writePos = 0;
                offset += part;
                this.count += part;
                if ( len != 0){
                    System.arraycopy(buffer, offset, this.buffer, 0, len);
                }
                this.writePos += len;
                this.count += len;

            }
        }
    }

    /**
     * 读取字节
     * @param buffer 缓存区
     * @param offset 偏移量
     * @param size 读取长度
     */
    public void read(byte[] buffer, int offset, int size) throws Exception {
        // Asking for more than the stored bytes throws rather than returning a partial read.
        if (size > this.count){
            throw new Exception("环形缓冲区异常，读取长度大于数据长度");
        }
        //起始坐标+长度 小于缓存区长度
        if (this.readPos + size < this.buffer.length){
            System.arraycopy(this.buffer, this.readPos, buffer, offset, size);
        }//不够长度
        else{
            int len = this.readPos + size - this.buffer.length;
            int part = size - len;
            System.arraycopy(this.buffer, this.readPos, buffer, offset, part);
            offset += part;
            if ( len != 0){
                System.arraycopy(this.buffer, 0, buffer, offset, len);
            }
        }
    }

    /**
     * 游标向前移动指定长度的数据
     * @param size 数据长度
     */
    public void skip(int size) {

        // Skipping everything stored, or more, resets both cursors to 0.
        if (size >= this.count){
            this.count = 0;
            this.readPos = 0;
            this.writePos = 0;
        }
        else{
            // Wraps the read cursor; for example, with capacity 10, readPos 8 and a skip of 4,
            // readPos becomes 2.
            if (this.readPos + size >= this.buffer.length){
                //如果当前游标小于末尾剩余的长度
                this.readPos = this.readPos + size -this.buffer.length;
            }
            else{
                this.readPos += size;
            }

            this.count -= size;
        }
    }

    /**
     * 获取指定索引的数据
     * @param index 索引
     * @return 数据
     */
    public byte peek(int index) throws Exception {
        //最大不能超过当前长度
        if(index>=this.count){
            // Indexes are relative to readPos and must be below count.
            throw  new Exception("环形缓冲区异常，索引溢出");
        }
        //缓存的数据未到环状末尾
        if(this.readPos+index<this.buffer.length){
            return this.buffer[this.readPos+index];
        }
        else{
            return this.buffer[this.readPos+index-this.buffer.length];
        }
    }

}
