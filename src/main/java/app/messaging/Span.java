/*
 * Immutable pair of long start and end values; DEFAULT is the constant 0.
 */
package app.messaging;

public final class Span {
   public static final int DEFAULT;
   public final long start_;
   public final long end_;

   static {
      DEFAULT = 0;
   }

   public Span(long start, long end) {
      this.start_ = start;
      this.end_ = end;
   }
}
