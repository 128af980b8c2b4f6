package app.comm.frame;

/**
 * 读写器句柄
 */
public interface ReaderHandle {

}
