/*
 * Corrects a run of MaxiCode codewords in place with Reed-Solomon over a 64-element field.
 * decodeInPlace copies the bytes at offset into an int array, either all of them or one
 * interleaved half chosen by mode (1 for even positions, 2 for odd). It has the shared decoder
 * repair that array and then copies back only the data positions, so the error-correction bytes
 * keep their old values. A block the decoder cannot repair is rethrown as ChecksumException.
 */
package codec.errorcorrection;

import com.google.zxing.ChecksumException;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

public final class ErrorCorrectingDecoder {

    public final ReedSolomonDecoder decoder = new ReedSolomonDecoder(GenericGF.MAXICODE_FIELD_64);

    // mode为0时处理全部字节 否则只处理奇数或偶数位置的字节
    public final void decodeInPlace(byte[] codewordBytes, int offset, int dataCount, int ecCount, int mode) throws ChecksumException {
        int[] codewords;
        int codewordCount = dataCount + ecCount;
        if (mode == 0) {
            codewords = new int[codewordCount];
        } else {
            codewords = new int[codewordCount / 2];
        }
        for (int j = 0; j < codewordCount; j++) {
            if (mode == 0 || j % 2 == mode - 1) {
                // Example with mode 2 and 10 data plus 10 EC codewords: positions 1, 3, 5 … 19
                // land at indices 0 to 9, and the decoder below is told there are 10 / 2 = 5 EC
                // codewords.
                codewords[(j / (mode == 0 ? 1 : 2))] = codewordBytes[(j + offset)] & 0xFF;
            }
        }
        try {
            decoder.decode(codewords, ecCount / (mode == 0 ? 1 : 2));
        } catch (ReedSolomonException e) {
            // Any block that cannot be corrected surfaces as ChecksumException.
            throw ChecksumException.getChecksumInstance();
        }
        for (int k = 0; k < dataCount; k++) {
            if (mode == 0 || k % 2 == mode - 1) {
                codewordBytes[(k + offset)] = ((byte)codewords[(k / (mode == 0 ? 1 : 2))]);
            }
        }

    }

}
