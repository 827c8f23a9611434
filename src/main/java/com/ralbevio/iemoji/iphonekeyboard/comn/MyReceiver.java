package com.ralbevio.iemoji.iphonekeyboard.comn;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralbevio.iemoji.iphonekeyboard.act.StartBootActivity;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class MyReceiver extends BroadcastReceiver {
    public Context context;

    @Override
    public final void onReceive(Context context2, Intent intent) {
        context = context2;
        Intent intent2 = new Intent(context2, StartBootActivity.class);
        // A new task is needed to start an activity from a receiver context.
        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent2.putExtra("boot", true);
        context2.startActivity(intent2);
        Context appContext = context;
        // The shared Universal Image Loader, set up as its sample does: low thread priority, one
        // size per image in memory, MD5 file names on disk, last-in first-out tasks.
        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(appContext);
        builder.threadPriority(Thread.NORM_PRIORITY - 2);
        builder.denyCacheImageMultipleSizesInMemory();
        builder.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        builder.tasksProcessingOrder(QueueProcessingType.LIFO);
        ImageLoader.getInstance().init(builder.build());
    }
}
