package app.comm.frame;

import com.gg.reader.api.protocol.message.ProtocolMessage;

/**
 * ReadCallback
 * 读取回调
 */
public interface ReadCallback {

    /**
     * 处理帧方法
     * @param frame 帧对象
     */
    public void onFrame(ProtocolMessage frame);
}
