/*
 * Loads rewarded and interstitial ads through loader objects and records each loader once its ad
 * reports loaded. Each request builds a loader from the context, the registry entry for
 * metadata.a, the metadata, the inherited d and the handler. It wraps that loader in a task and
 * hands the task to v4.a_2.S. When the task runs it calls the loader's b with a listener whose
 * onAdLoaded puts the loader into the inherited b under info.a. The constructor builds the single
 * d_2 registry used by every request.
 */
package app.scar;

import android.content.Context;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import i8.f_2;
import i8.i_2;

import q8.c_2;
import q8.d_2;

public class ScarAdLoader extends i_2 implements f_2 {
    /**
     * Looked up by metadata.a on every request; the c_2 built in the constructor wraps this same
     * object.
     */
    public d_2 adRegistry;

    public class ScarRewardedLoadTask implements Runnable {
        public final j8.c_2 info;
        public final p8.d_2 loader;
        public final ScarAdLoader owner;

        public class RewardedLoadListener implements j8.b_2 {
            public final ScarRewardedLoadTask task;

            public RewardedLoadListener(ScarRewardedLoadTask task) {
                this.task = task;
            }

            @Override
            public void onAdLoaded() {
                // Only a load that reports success is recorded here; a loader whose ad never loads
                // is not added.
                this.task.owner.b.put(this.task.info.a, this.task.loader);
            }
        }

        public ScarRewardedLoadTask(ScarAdLoader owner, p8.d_2 loader, j8.c_2 info) {
            this.owner = owner;
            this.loader = loader;
            this.info = info;
        }

        @Override
        public void run() {
            // The listener keeps a back reference to this task so the callback can reach the
            // owner, key and loader.
            this.loader.b(new RewardedLoadListener(this));
        }
    }

    public class ScarInterstitialLoadTask implements Runnable {
        public final j8.c_2 info;
        public final p8.b_2 loader;
        public final ScarAdLoader owner;

        public class InterstitialLoadListener implements j8.b_2 {
            public final ScarInterstitialLoadTask task;

            public InterstitialLoadListener(ScarInterstitialLoadTask task) {
                this.task = task;
            }

            @Override
            public void onAdLoaded() {
                this.task.owner.b.put(this.task.info.a, this.task.loader);
            }
        }

        public ScarInterstitialLoadTask(ScarAdLoader owner, p8.b_2 loader, j8.c_2 info) {
            this.owner = owner;
            this.loader = loader;
            this.info = info;
        }

        @Override
        public void run() {
            this.loader.b(new InterstitialLoadListener(this));
        }
    }

    public ScarAdLoader(i8.d_2 errorHandler) {
        super(errorHandler);
        // One registry, kept in adRegistry and wrapped by the c_2, so both see the same entries.
        d_2 registry = new d_2();
        this.adRegistry = registry;
        this.a = new c_2(registry);
    }

    @Override
    public void a(Context context, j8.c_2 metadata, ScarRewardedAdHandler scarRewardedAdHandler) {
        // The loader is built here, and its b is called only when the task given to v4.a_2.S runs.
        v4.a_2.S(new ScarRewardedLoadTask(this, new p8.d_2(context, this.adRegistry.a.get(metadata.a), metadata, this.d, scarRewardedAdHandler), metadata));
    }

    @Override
    public void b(Context context, j8.c_2 metadata, ScarInterstitialAdHandler scarInterstitialAdHandler) {
        v4.a_2.S(new ScarInterstitialLoadTask(this, new p8.b_2(context, this.adRegistry.a.get(metadata.a), metadata, this.d, scarInterstitialAdHandler), metadata));
    }
}
