package app.decode;

/**
 * One decoded character and the bit index after it; '$' stands for the end of a field (FNC1).
 */
public final class DecodedChar {
   /**
    * Index just past this character's bits, where the next read starts.
    */
   public final int nextIndex;
   public final char value;

   public DecodedChar(int nextIndex, char value) {
      this.nextIndex = nextIndex;
      this.value = value;
   }
}
