/*
 * Immutable pair of long start and end values, with DEFAULT fixed at 0.
 */
package app.messaging;

public final class Bounds {
   public static final int DEFAULT;
   public final long start_;
   public final long end_;

   static {
      DEFAULT = 0;
   }

   public Bounds(long start, long end) {
      this.start_ = start;
      this.end_ = end;
   }
}
