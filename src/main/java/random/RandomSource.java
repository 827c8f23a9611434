package random;

import java.util.Random;

/** Where a Random comes from. */
public abstract class RandomSource {
    public abstract Random getRandom();
}
