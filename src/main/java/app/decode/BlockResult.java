package app.decode;

/**
 * What one block of SegmentDecoder.decodeSegment produced: the segment, when the block ended one,
 * and whether decoding of the segment is finished.
 */
public final class BlockResult {
   public final DecodedSegment segment;
   public final boolean finished;

   public BlockResult(DecodedSegment segment, boolean finished) {
      this.segment = segment;
      this.finished = finished;
   }
}
