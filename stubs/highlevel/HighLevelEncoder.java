package highlevel;

/**
 * Replaces the two members of ZXing's com.google.zxing.datamatrix.encoder.HighLevelEncoder that
 * datamatrix/codec and stubs/encoder call, which ZXing core keeps package-private: the look-ahead
 * test of ISO/IEC 16022 (Annex P) that picks the cheapest encodation from a position on, and the
 * illegal-character error. Encodations: 0 ASCII, 1 C40, 2 Text, 3 X12, 4 EDIFACT, 5 Base 256.
 */
public final class HighLevelEncoder {

    /**
     * Returns the encodation to continue in at startpos when currentMode is in use. Costs are
     * counted in twelfths of a codeword.
     */
    public static int lookAheadTest(CharSequence msg, int startpos, int currentMode) {
        if (startpos >= msg.length()) {
            return currentMode;
        }
        // Leaving the current encodation costs a latch: one codeword, 1.25 into Base 256.
        int[] costs = currentMode == 0 ? new int[] {0, 12, 12, 12, 12, 15} : new int[] {12, 24, 24, 24, 24, 27};
        costs[currentMode] = 0;
        for (int pos = startpos; ; pos++) {
            if (pos == msg.length()) {
                int[] whole = roundUp(costs);
                if (whole[0] == min(whole, -1)) {
                    return 0;
                }
                for (int mode : new int[] {5, 4, 2, 3}) {
                    if (whole[mode] < min(whole, mode)) {
                        return mode;
                    }
                }
                return 1;
            }
            char c = msg.charAt(pos);
            boolean extended = c >= 128 && c <= 255;
            boolean digit = c >= '0' && c <= '9';
            boolean upper = c >= 'A' && c <= 'Z';
            // ASCII: two digits per codeword, else one codeword, two for extended (Upper Shift).
            costs[0] = digit ? costs[0] + 6 : (costs[0] + 11) / 12 * 12 + (extended ? 24 : 12);
            costs[1] += c == ' ' || digit || upper ? 8 : extended ? 32 : 16;
            costs[2] += c == ' ' || digit || c >= 'a' && c <= 'z' ? 8 : extended ? 32 : 16;
            costs[3] += isNativeX12(c) ? 8 : extended ? 52 : 40;
            costs[4] += c >= ' ' && c <= '^' ? 9 : extended ? 51 : 39;
            costs[5] += 12;
            if (pos - startpos + 1 < 4) {
                continue;
            }
            int[] whole = roundUp(costs);
            if (whole[0] < min(whole, 0)) {
                return 0;
            }
            if (whole[5] < whole[0] || whole[5] + 1 < min(whole, 5, 0)) {
                return 5;
            }
            for (int mode : new int[] {4, 2, 3}) {
                if (whole[mode] + 1 < min(whole, mode)) {
                    return mode;
                }
            }
            if (whole[1] + 1 < min(whole, 1, 3)) {
                if (whole[1] < whole[3]) {
                    return 1;
                }
                if (whole[1] == whole[3]) {
                    // X12 only pays off when one of its terminators/separators comes before a
                    // character X12 cannot hold.
                    for (int next = pos + 1; next < msg.length() && isNativeX12(msg.charAt(next)); next++) {
                        char n = msg.charAt(next);
                        if (n == '\r' || n == '*' || n == '>') {
                            return 3;
                        }
                    }
                    return 1;
                }
            }
        }
    }

    public static void illegalCharacter(char c) {
        // Unlike ZXing, which pads the hex code to four digits ("0x0041" for 'A'), this stub
        // writes it unpadded ("0x41"), so the message differs for every character below 0x1000.
        throw new IllegalArgumentException("Illegal character: " + c + " (0x" + Integer.toHexString(c) + ')');
    }

    private static boolean isNativeX12(char c) {
        return c == '\r' || c == '*' || c == '>' || c == ' ' || c >= '0' && c <= '9' || c >= 'A' && c <= 'Z';
    }

    private static int[] roundUp(int[] twelfths) {
        int[] whole = new int[twelfths.length];
        for (int i = 0; i < whole.length; i++) {
            whole[i] = (twelfths[i] + 11) / 12;
        }
        return whole;
    }

    // the smallest count apart from the skipped encodations
    private static int min(int[] counts, int... skip) {
        int min = Integer.MAX_VALUE;
        outer:
        for (int i = 0; i < counts.length; i++) {
            for (int s : skip) {
                if (i == s) {
                    continue outer;
                }
            }
            min = Math.min(min, counts[i]);
        }
        return min;
    }
}
