/*
 * Immutable request that bundles a Bounds, a list of Group entries, a Schedule and a string tag.
 * The constructor keeps the given list reference without copying it.
 */
package app.messaging;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Request {
   public static final int DEFAULT;
   public final Bounds start_;
   public final List<Group> groups_;
   public final Schedule options_;
   public final String tag_;

   static {
      DEFAULT = 0;
      Collections.unmodifiableList(new ArrayList<>());
   }

   public Request(Bounds start, List<Group> groups, Schedule options, String tag) {
      this.start_ = start;
      this.groups_ = groups;
      this.options_ = options;
      this.tag_ = tag;
   }

   /**
    * Mutable holder whose fields start as null bounds and schedule, an empty ArrayList of groups,
    * and an empty tag.
    */
   public static final class Builder {
      public Bounds start_ = null;
      public List<Group> groups_ = new ArrayList<>();
      public Schedule options_ = null;
      public String tag_ = "";
   }
}
