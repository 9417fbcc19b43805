package app.barcode.aztec;

import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DetectorResult;

/**
 * <p>Extends <code>DetectorResult</code> with more information specific to the Aztec format,
 * like the number of layers and whether it's compact.</p>
 *
 */
public final class AztecDetectorResult extends DetectorResult {

  /**
   * Public final fields; the reader passes this whole object to the decoder, which gets the layer
   * count, data block count and compact flag alongside the sampled bits.
   */
  public final boolean compact;
  public final int nbDatablocks;
  public final int nbLayers;

  public AztecDetectorResult(BitMatrix bits,
                             ResultPoint[] points,
                             boolean compact,
                             int nbDatablocks,
                             int nbLayers) {
    super(bits, points);
    this.compact = compact;
    this.nbDatablocks = nbDatablocks;
    this.nbLayers = nbLayers;
  }

}
