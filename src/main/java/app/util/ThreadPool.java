package app.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * ThreadPool
 * 线程池管理类
 */
public class ThreadPool {

    /**
     * 线程池
     */
    public static ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * 提交任务
     * @param r 可运行对象
     */
    public static void submit(Runnable r)
    {
        // Same as execute; exceptions thrown by r never reach the caller.
        execute(r);
    }
    /**
     * 执行任务
     * @param r 可运行对象
     */
    public static void execute(Runnable r)
    {

        // The cached pool starts threads on demand and reuses idle ones. It is never shut down,
        // and its non-daemon threads keep the JVM alive while active.
        executor.execute(r);
    }



}
