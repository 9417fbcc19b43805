package app.decode;

/**
 * Two digits read from one numeric group, and the bit index after it; a digit of 10 stands for
 * the end of a field (FNC1).
 */
public final class DecodedNumeric {
   /**
    * Index just past this group, where the next read starts.
    */
   public final int nextIndex;
   public final int firstDigit;
   public final int secondDigit;

   public DecodedNumeric(int nextIndex, int firstDigit, int secondDigit) {
      this.nextIndex = nextIndex;
      this.firstDigit = firstDigit;
      this.secondDigit = secondDigit;
   }
}
