package app.barcode.aztec;

import java.util.List;
import java.util.Map;

import app.barcode.BarcodeFormat;
import app.barcode.BinaryBitmap;
import app.barcode.DecodeHintType;
import app.barcode.FormatException;
import app.barcode.NotFoundException;
import app.barcode.Reader;
import app.barcode.Result;
import app.barcode.ResultMetadataType;
import app.barcode.ResultPoint;
import app.barcode.ResultPointCallback;
import app.barcode.aztec.decoder.Decoder;
import app.barcode.aztec.detector.Detector;
import app.barcode.common.DecoderResult;

/**
 * This implementation can detect and decode Aztec codes in an image.
 *
 */
public final class AztecReader implements Reader {

  /**
   * Tries detect(false) first, then detect(true), with one Detector built from the image's black
   * matrix.
   */
  @Override
  public Result decode(BinaryBitmap image, Map<DecodeHintType,?> hints)
      throws NotFoundException, FormatException {
    NotFoundException notFoundException = null;
    FormatException formatException = null;
    Detector detector = new Detector(image.getBlackMatrix());
    DecoderResult decoderResult = null;
    ResultPoint[] points = null;
    try {
      AztecDetectorResult detectorResult = detector.detect(false);
      points = detectorResult.points;
      decoderResult = new Decoder().decode(detectorResult);
    } catch (NotFoundException e) {
      notFoundException = e;
    } catch (FormatException e) {
      formatException = e;
    }
    // The second attempt runs only when the first produced no decoder result.
    if (decoderResult == null) {
      try {
        AztecDetectorResult detectorResult = detector.detect(true);
        points = detectorResult.points;
        decoderResult = new Decoder().decode(detectorResult);
      } catch (NotFoundException | FormatException e) {
        // When both attempts fail, the first attempt's exception is thrown, NotFoundException
        // ahead of FormatException; e is thrown only when the first attempt raised nothing.
        if (notFoundException != null) {
          throw notFoundException;
        }
        if (formatException != null) {
          throw formatException;
        }
        throw e;
      }
    }

    if (hints != null) {
      ResultPointCallback rpcb = (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
      if (rpcb != null) {
        for (ResultPoint point : points) {
          rpcb.foundPossibleResultPoint(point);
        }
      }
    }

    Result result = new Result(decoderResult.text,
        decoderResult.rawBytes,
        decoderResult.numBits,
        points,
        BarcodeFormat.AZTEC,
        System.currentTimeMillis());
    // Byte segments and error correction level become metadata only when the decoder supplied
    // them.
    List<byte[]> byteSegments = decoderResult.byteSegments;
    if (byteSegments != null) {
      result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
    }
    String ecLevel = decoderResult.ecLevel;
    if (ecLevel != null) {
      result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
    }
    return result;
  }

  /**
   * No state is kept between decode calls, so there is nothing to clear.
   */
  @Override
  public void reset() {
    // do nothing
  }

}
