package encoder;

import datamatrix.codec.EncoderContext;
import datamatrix.codec.EncodingHandler;

import highlevel.HighLevelEncoder;

/**
 * Replaces ZXing's com.google.zxing.datamatrix.encoder.C40Encoder, which ZXing core keeps
 * package-private, with the members datamatrix/codec's TextEncoder and X12Encoder use: the
 * encodation in triplets shared by C40, Text and X12 (ISO/IEC 16022). The subclass gives the
 * character values (0..39); three values v1 v2 v3 become the two codewords of
 * 1600 v1 + 40 v2 + v3 + 1, and codeword 254 unlatches back to ASCII.
 */
public abstract class TripletEncoder implements EncodingHandler {

    public abstract int getEncodingMode();

    /** Appends the values of c to buffer and returns how many were appended. */
    public abstract int encodeChar(char c, StringBuilder buffer);

    @Override
    public void encode(EncoderContext context) {
        StringBuilder buffer = new StringBuilder();
        while (context.hasMore()) {
            char c = context.getCurrentChar();
            context.pos++;
            int lastCharSize = encodeChar(c, buffer);
            int codewords = context.getCodewordCount() + buffer.length() / 3 * 2;
            context.ensureSymbolInfo(codewords);
            int available = context.symbolInfo.dataCapacity - codewords;
            if (!context.hasMore()) {
                // Don't end on a partial triplet that wastes space: hand characters back to ASCII.
                if (buffer.length() % 3 == 2 && available != 2) {
                    lastCharSize = giveBack(context, buffer, lastCharSize);
                }
                while (buffer.length() % 3 == 1 && (lastCharSize > 3 || available != 1)) {
                    lastCharSize = giveBack(context, buffer, lastCharSize);
                }
                break;
            }
            if (buffer.length() % 3 == 0
                    && HighLevelEncoder.lookAheadTest(context.msg, context.pos, getEncodingMode()) != getEncodingMode()) {
                // Another encodation is cheaper from here: return to ASCII, which latches to it.
                context.newEncoding = 0;
                break;
            }
        }
        handleEndOfData(context, buffer);
    }

    // Removes the last character's values and returns the value count of the character now last.
    private int giveBack(EncoderContext context, StringBuilder buffer, int lastCharSize) {
        buffer.setLength(buffer.length() - lastCharSize);
        context.pos--;
        context.symbolInfo = null; // a smaller symbol may fit now
        return buffer.length() == 0 ? 0 : encodeChar(context.msg.charAt(context.pos - 1), new StringBuilder());
    }

    public static void writeNextTriplet(EncoderContext context, StringBuilder buffer) {
        int value = 1600 * buffer.charAt(0) + 40 * buffer.charAt(1) + buffer.charAt(2) + 1;
        context.codewords.append((char) (value / 256)).append((char) (value % 256));
        buffer.delete(0, 3);
    }

    /**
     * Writes the full triplets left in buffer. Two leftover values are padded with Shift 1 (0);
     * one leftover value is only allowed with one codeword free, and its character goes back to
     * ASCII without an unlatch. Then unlatches when data or space remains, and returns to ASCII.
     */
    public void handleEndOfData(EncoderContext context, StringBuilder buffer) {
        int rest = buffer.length() % 3;
        int codewords = context.getCodewordCount() + buffer.length() / 3 * 2;
        context.ensureSymbolInfo(codewords);
        int available = context.symbolInfo.dataCapacity - codewords;
        if (rest == 1 && available != 1) {
            throw new IllegalStateException("One value left over with " + available + " codewords free");
        }
        if (rest == 2) {
            buffer.append('\u0000');
        }
        while (buffer.length() >= 3) {
            writeNextTriplet(context, buffer);
        }
        if (context.hasMore() || rest == 0 && available > 0) {
            context.codewords.append('\u00fe');
        }
        if (rest == 1) {
            context.pos--;
        }
        context.newEncoding = 0;
    }
}
