/*
 * Immutable wrapper around a single Span; DEFAULT is 0.
 */
package app.messaging;

public final class Schedule {
   public static final int DEFAULT;
   public final Span span_;

   static {
      DEFAULT = 0;
   }

   public Schedule(Span span) {
      this.span_ = span;
   }
}
