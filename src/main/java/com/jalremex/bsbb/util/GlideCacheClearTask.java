/*
 * Clears Glide's disk cache for the application context; run it on a worker thread.
 */
package com.jalremex.bsbb.util;

import com.bumptech.glide.Glide;
import com.jalremex.bsbb.app.App;

//清理磁盘缓存任务
final class GlideCacheClearTask implements Runnable {

    @Override
    public void run() {
        Glide.get(App.getInstance()).clearDiskCache();
    }

}
