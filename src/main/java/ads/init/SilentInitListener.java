package ads.init;

import a3.b_2;

/**
 * Stateless singleton whose callback ignores the status it receives.
 */
public final class SilentInitListener implements a3.c_2 {
   public static final SilentInitListener INSTANCE = new SilentInitListener();

   @Override
   public final void a(b_2 status) {
      int it = AdsApplication.ZERO;
   }
}
