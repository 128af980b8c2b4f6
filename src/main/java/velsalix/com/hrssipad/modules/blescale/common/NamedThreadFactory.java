/*
 * Creates threads named "ThreadFactoryBuilder_<prefix>_<n>", where n counts up from 1 per factory
 * instance.
 */
package velsalix.com.hrssipad.modules.blescale.common;

import java.util.concurrent.ThreadFactory;

public class NamedThreadFactory implements ThreadFactory {

    private String namePrefix;
    private int threadNumber;

    public NamedThreadFactory(String namePrefix) {
        this.namePrefix = namePrefix;
        this.threadNumber = 1;
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread t = new Thread(r, namePrefix);
        // Replaces the name given to the constructor. Example: prefix "scan" yields
        // "ThreadFactoryBuilder_scan_1", then "_2".
        t.setName("ThreadFactoryBuilder" +
                "_" + namePrefix + "_" + threadNumber++);
        return t;
    }
}
