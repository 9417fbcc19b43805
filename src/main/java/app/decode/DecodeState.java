package app.decode;

/**
 * Where SegmentDecoder stands in its input: the bit index and the current mode (1 numeric, 2
 * alphanumeric, 3 ISO/IEC 646). Decoding starts in numeric mode.
 */
public final class DecodeState {
   public int index;
   public int mode = 1;

   /**
    * The index is not checked against the input length here; callers keep it in range.
    */
   public void advance(int bits) {
      this.index += bits;
   }
}
