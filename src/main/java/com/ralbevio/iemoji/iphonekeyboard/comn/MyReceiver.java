package com.ralbevio.iemoji.iphonekeyboard.comn;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralbevio.iemoji.iphonekeyboard.act.StartBootActivity;

import h8.c_2;
import h8.d_2;

import k3.e0_2;

public class MyReceiver extends BroadcastReceiver {
    public Context context;

    @Override
    public final void onReceive(Context context2, Intent intent) {
        context = context2;
        Intent intent2 = new Intent(context2, StartBootActivity.class);
        // 268435456 is FLAG_ACTIVITY_NEW_TASK, which is needed to start an activity from a
        // receiver context.
        intent2.addFlags(268435456);
        intent2.putExtra("boot", true);
        context2.startActivity(intent2);
        Context appContext = context;
        // Lazily create the shared loader instance
        if (c_2.b == null) {
            synchronized (c_2.class) {
                // The second null test inside the lock stops two threads that both passed the
                // first test from each creating an instance.
                if (c_2.b == null) {
                    c_2.b = new c_2();
                }
            }
        }
        c_2 imageLoaderRef = c_2.b;
        d_2.a_2 builder = new d_2.a_2(appContext);
        builder.b();
        builder.e = true;
        e0_2 nameGenerator = new e0_2();
        // Warn when a disk cache was already set
        if (builder.h != null) {
            // This only logs; the name generator below is still set.
            j.d_2.b(5, null, "diskCache() and diskCacheFileNameGenerator() calls overlap each other");
        }
        builder.i = nameGenerator;
        // Warn when custom executors were already set
        if (builder.b != null || builder.c != null) {
            j.d_2.b(5, null,
                    "threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
        }
        builder.f = 2;
        imageLoaderRef.a(builder.a());
    }
}
