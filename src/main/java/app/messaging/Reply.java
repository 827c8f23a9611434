package app.messaging;

/**
 * Pairs a timestamp with a reason. Nothing is checked, so reason_ may be null.
 */
public final class Reply {
   public static final int DEFAULT;
   public final long timestamp_;
   public final ReasonCode reason_;

   static {
      DEFAULT = 0;
   }

   public Reply(long timestamp, ReasonCode reason) {
      this.timestamp_ = timestamp;
      this.reason_ = reason;
   }

   /**
    * Each constant carries its own code, so getNumber() stays stable if the constants are reordered.
    */
   public static enum ReasonCode {
      REASON_UNKNOWN(0),
      MESSAGE_TOO_OLD(1),
      CACHE_FULL(2),
      PAYLOAD_TOO_BIG(3),
      MAX_RETRIES_REACHED(4),
      INVALID_PAYLOD(5),
      SERVER_ERROR(6);

      public final int code;

      private ReasonCode(int code) {
         this.code = code;
      }

      // Numeric value of the reason.
      public int getNumber() {
         return this.code;
      }
   }
}
