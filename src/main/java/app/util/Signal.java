/*
 * A flag that threads can wait on. signal sets it and wakes every waiter under lock. await returns
 * at once if the flag is set, otherwise waits up to timeout milliseconds and returns the flag.
 * reset clears it.
 */
package app.util;

/**
 * 信号事件
 */
public class Signal {

    public Signal(boolean initialState) {
        signaled = initialState;
    }
    public boolean await(long timeout)
            throws InterruptedException {
        synchronized (lock) {
            if (signaled) return true;

            // Per Object.wait, a timeout of 0 waits until notified.
            lock.wait(timeout);
            return signaled;
        }
    }

    public void signal() {
        synchronized (lock) {
            signaled = true;
            lock.notifyAll();
        }
    }
    public void reset() {
        signaled = false;
    }

    /**
     * 对象
     */
    private final Object lock = new Object();
    /**
     * 是否处于信号状态
     */
    private volatile boolean signaled = false;


}
