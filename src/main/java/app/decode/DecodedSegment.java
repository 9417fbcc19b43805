package app.decode;

/**
 * The text of one decoded segment and the bit index after it, with an optional digit (value) left
 * over for the next segment when hasValue is set.
 */
public final class DecodedSegment {
   public final int nextIndex;
   public final String text;
   public final boolean hasValue;
   public final int value;

   public DecodedSegment(int nextIndex, String text) {
      this(nextIndex, text, false, 0);
   }

   /**
    * This overload always sets hasValue, even for a value of 0; only the two-argument one leaves
    * it clear.
    */
   public DecodedSegment(int nextIndex, String text, int value) {
      this(nextIndex, text, true, value);
   }

   private DecodedSegment(int nextIndex, String text, boolean hasValue, int value) {
      this.nextIndex = nextIndex;
      this.text = text;
      this.hasValue = hasValue;
      this.value = value;
   }
}
