/*
 * Immutable named holder for a list of Reply entries; the constructor stores the caller's list
 * reference itself, so both share one list.
 */
package app.messaging;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Group {
   public static final int DEFAULT;
   public final String name_;
   public final List<Reply> messages_;

   static {
      DEFAULT = 0;
      Collections.unmodifiableList(new ArrayList<>());
   }

   public Group(String name, List<Reply> messages) {
      this.name_ = name;
      this.messages_ = messages;
   }
}
