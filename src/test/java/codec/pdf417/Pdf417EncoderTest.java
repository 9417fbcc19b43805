package codec.pdf417;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Text compaction of digits and punctuation against the PDF417 specification (ISO/IEC 15438):
 * sub-mode values are paired into codewords as 30 * first + second, with 29 padding an odd count.
 * Sub-modes: 0 alpha, 1 lower, 2 mixed, 3 punctuation.
 */
public class Pdf417EncoderTest {

    /**
     * Encodes the whole message, asserts the sub-mode it ends in, and returns each output char as
     * a codeword value.
     */
    private static int[] codewords(String msg, int startMode, int endMode) {
        StringBuilder sb = new StringBuilder();
        assertEquals(endMode, Pdf417Encoder.encodeText(msg, 0, msg.length(), sb, startMode));
        int[] result = new int[sb.length()];
        for (int i = 0; i < result.length; i++) {
            result[i] = sb.charAt(i);
        }
        return result;
    }

    /**
     * Starting in alpha, the latch to mixed (28) takes the first half of the first pair.
     */
    @Test
    public void digitsLatchFromAlphaToMixedValues0To9() {
        // ml (28), then 0..9, padded with 29
        assertArrayEquals(new int[] {28 * 30, 1 * 30 + 2, 3 * 30 + 4, 5 * 30 + 6, 7 * 30 + 8, 9 * 30 + 29},
                codewords("0123456789", 0, 2));
    }

    /**
     * Starts already in mixed, so no latch precedes the pairs.
     */
    @Test
    public void mixedPunctuationAndSpaceHaveMixedValues10To24And26() {
        // & CR HT , : # - . $ / + % * = ^ are 10..24, space is 26
        assertArrayEquals(new int[] {10 * 30 + 11, 12 * 30 + 13, 14 * 30 + 15, 16 * 30 + 17, 18 * 30 + 19,
                        20 * 30 + 21, 22 * 30 + 23, 24 * 30 + 26},
                codewords("&\r\t,:#-.$/+%*=^ ", 2, 2));
    }

    /**
     * Starts in punctuation. ";" is 0, so the first codeword is 0 * 30 + 1 = 1.
     */
    @Test
    public void punctuationHasValues0To28() {
        // ; < > @ [ \ ] _ ` ~ ! CR HT , : LF - . $ / " | * ( ) ? { } ' are 0..28
        assertArrayEquals(new int[] {1, 2 * 30 + 3, 4 * 30 + 5, 6 * 30 + 7, 8 * 30 + 9, 10 * 30 + 11,
                        12 * 30 + 13, 14 * 30 + 15, 16 * 30 + 17, 18 * 30 + 19, 20 * 30 + 21, 22 * 30 + 23,
                        24 * 30 + 25, 26 * 30 + 27, 28 * 30 + 29},
                codewords(";<>@[\\]_`~!\r\t,:\n-.$/\"|*()?{}'", 3, 3));
    }

    /**
     * The first codeword 29 is A (0) * 30 + ps (29). The shift leaves the mode in alpha, while the
     * latch in the last case ends in punctuation.
     */
    @Test
    public void punctuationIsShiftedOrLatched() {
        // alpha A (0), ps (29) @ (3)
        assertArrayEquals(new int[] {29, 3 * 30 + 29}, codewords("A@", 0, 0));
        // ml (28) 1, ps (29) ! (10)
        assertArrayEquals(new int[] {28 * 30 + 1, 29 * 30 + 10}, codewords("1!", 0, 2));
        // ml (28) 1, pl (25) ; (0) < (1)
        assertArrayEquals(new int[] {28 * 30 + 1, 25 * 30, 1 * 30 + 29}, codewords("1;<", 0, 3));
    }
}
