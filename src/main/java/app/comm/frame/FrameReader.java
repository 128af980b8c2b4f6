/*
 * Turns a byte stream held in a shared ring buffer into protocol frames on a pool thread, and
 * passes each frame that passes its check to a callback. startReading sets running and loops while
 * holding lock. It waits while too few bytes are buffered, and drops bytes one at a time until a
 * 0x5A byte followed by 0x00 appears. It then reads the length field from the header, waits for
 * the whole frame, builds a ProtocolMessage and forwards it through dispatchFrame to listener if
 * verifySignature passes. Whatever fills buffer must call notify on lock, or a waiting pass never
 * resumes.
 */
package app.comm.frame;

import com.gg.reader.api.protocol.message.ProtocolMessage;

import app.util.BitStream;
import app.util.HexUtil;
import app.util.RingBuffer;
import app.util.ThreadPool;

/**
 * FrameReader
 * 帧读取器
 */
public abstract class FrameReader {
    /**
     * 读写器句柄
     */
    public ReaderHandle handle;
    /**
     * 模块默认地址
     */
    protected int address= 0xFF;
    /**
     * 获取模块地址
     */
    public int getAddress() {
        return this.address;
    }
    /**
     * 设置模块地址
     */
    public void setAddress(int value) {
        this.address = value;
    }
    /**
     * 设帧序号
     */
    private int sequence = 0;
    /**
     * 获取帧序号
     */
    public int getSequence() {
        return this.sequence;
    }

    /**
     * 数据缓存区
     */
    protected volatile RingBuffer buffer = new RingBuffer(1048576);
    /**
     * 缓存区锁
     */
    protected Object lock = new Object();
    /**
     * 是否已启动运行
     */
    protected boolean running = false;
    /**
     * 拼包buffer
     */
    protected byte[] frameBuffer = new byte[1024];

    /**
     * 帧读取器原型
     */
    public FrameReader ()
    {
    }

    /**
     * 是否扩展帧头
     */
    protected boolean extendedHeader= false;
    /**
     * 开始接收
     */
    public void startReading()
    {
        // Runs on a pool thread until running reads false.
        running = true;
        ThreadPool.submit(new Runnable() {
            @Override
            public void run() {
                // Clearing running ends the loop only after the current pass; a thread parked in
                // wait still needs a notify first.
                while (running) {
                    byte[] frame = null;
                    synchronized (lock) {
                        // Any exception, such as peek or read past the buffered count, is
                        // swallowed and the next pass begins.
                        try {
                            //不完整的帧
                            if (buffer.getCount() < 7) {//帧头
                                // Fewer than seven bytes, the shorter header size, releases lock
                                // and sleeps until notified.
                                lock.wait(); // 等待有数据过来的时候
                            }

                            //验证帧头
                            int header=buffer.peek(0) & 0xFF;
                            // Skipping one byte resynchronises the scan at the next buffered byte.
                            if (header != 0x5A) { // 不是本模块帧
                                buffer.skip(1); //略过
                                continue;
                            }

                            //验证地址
                            int addr= buffer.peek(1) & 0xFF;
                            if ( addr != 0x00) {
                                buffer.skip(1); //略过
                                continue;
                            }

                            //组帧
                            BitStream m= BitStream.newGrowableStream();
                            //读取宽度
                            int headerSize=extendedHeader?8:7;
                            // The header is 7 bytes, or 8 when extendedHeader is set; its last two
                            // bytes hold the big-endian payload length, which readBits(16) reads
                            // after moving to 16 bits before the header's end.
                            byte[] h = new byte[headerSize];
                            // RingBuffer.read copies without consuming, so these header bytes stay
                            // buffered and are copied again into frame below.
                            buffer.read(h, 0, h.length);
                            m.writeBytes(h);
                            //定位到长度
                            m.setPosition(h.length*8-16);
                            //读取长度
                            int dataLen=m.readBits(16);
                            // A length above 1024 is treated as noise: one byte is dropped and the
                            // scan restarts.
                            if(dataLen <0 || dataLen > 1024) { //数据报长度错误
                                buffer.skip(1); //略过
                                continue;
                            }

                            //获取长度
                            int len= (headerSize + 2)+ dataLen;
                            //不完整的帧，先读取的长度
                            if (buffer.getCount() < len) {
                                // The frame size is the header plus the payload plus two more
                                // bytes; for example, a 7-byte header with length 0x0005 gives 14.
                                // If fewer bytes are buffered, the thread waits and then rescans
                                // from the header.
                                lock.wait(); // 等待有数据过来的时候
                                continue;
                            }

                            frame = new byte[len];
                            buffer.read(frame, 0, frame.length);//读取帧内容
                            // Only this skip removes the frame from the buffer.
                            buffer.skip(len);//跳过这帧

                            if (frame!= null)
                            {
                                ProtocolMessage message = new ProtocolMessage(frame);
                                //验证CRC校验码是否正确
                                if (message.verifySignature())
                                {

                                    //扩展帧跟随模块
                                    if (extendedHeader){
                                        //是否与模块一致
                                        if(message.extra !=sequence)
                                        {
                                            // In extended mode, a verified frame whose extra value
                                            // differs from sequence is dropped.
                                            continue;
                                        }
                                    }
                                    //验证通过，处理帧
                                    dispatchFrame(message);
                                }
                                else
                                {
                                    // A failed check is only printed; the bytes are already
                                    // consumed, so scanning resumes after this frame.
                                    System.out.println("crc错误-->"+HexUtil.bytesToHex(message.packet));
                                }
                            }

                        } catch (Exception e) {

                        }
                    }
                }
            }
        });
    }

    /**
     * 处分帧数据
     * @param frame 帧数据
     */
    protected void dispatchFrame(ProtocolMessage frame)
    {
        try {
            if (listener != null) {
                // Callbacks are serialised on the listener object; with no listener the frame is
                // discarded, and exceptions from onFrame are swallowed.
                synchronized (listener) {
                    listener.onFrame(frame);
                }
            }
        }catch (Exception ex){

        }
    }
    /**
     * 帧接收初始化
     */
    public abstract void onConnect();

    /**
     * 处理帧数据
     * @param frame 帧
     */
    public abstract void onFrame(ProtocolMessage frame);

    /**
     * 处理命令行参数
     * @param arg 参数名称
     * @return 是否处理了参数
     */
    public abstract boolean handleCommand(String arg) ;

    /**
     * 终止帧接受
     */
    public void onStop() {
    }

    /**
     * 帧接收错误
     */
    public void onError() {

    }
    /**
     * 回调句柄
     */
    public ReadCallback listener;
}
