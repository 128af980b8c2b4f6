/*
 * Keeps one lazily created instance wrapping a pool of 20 threads with a 20-slot bounded queue.
 * addTask2 throws NullPointerException for a null task and submits only while fewer than 20
 * threads are active; otherwise the task is not run.
 */
package velsalix.com.hrssipad.modules.blescale.common;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolManager {
        private  BlockingQueue<Runnable> workQueue = new ArrayBlockingQueue<Runnable>(20);
        private  ThreadFactory threadFactory = Executors.defaultThreadFactory();
        /**
         * Core and maximum sizes are both 20, so the 200-second keep-alive does not shrink the
         * pool.
         */
        private  ThreadPoolExecutor executor = new ThreadPoolExecutor(20, 20, 200, TimeUnit.SECONDS, workQueue, threadFactory);
        private  static ThreadPoolManager instance;

        private ThreadPoolManager(){}

        public  static ThreadPoolManager getInstance(){
            if(instance == null){
                instance = new ThreadPoolManager();
            }
            return instance;
        }
        public void addTask2(Runnable runnable){
            if(null == runnable){
                throw new NullPointerException("addTask(Runnable runnable)传入参数为空");
            }
            // When 20 threads are busy the runnable is dropped without any signal to the caller.
            if(executor!=null && executor.getActiveCount()<20){
                executor.execute(runnable);
            }
        }
}
