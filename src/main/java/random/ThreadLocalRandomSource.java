/*
 * Hands out the Random held by its RandomThreadLocal, reading it afresh from that holder on each
 * getRandom call.
 */
package random;

import java.util.Random;

public final class ThreadLocalRandomSource extends RandomSource {

    public final RandomThreadLocal storage;

    public ThreadLocalRandomSource() {
        storage = new RandomThreadLocal();
    }

    @Override
    public final Random getRandom() {
        return storage.get();
    }
}
