package datamatrix.codec;

import encoder.TripletEncoder;
import highlevel.HighLevelEncoder;

/**
 * Data Matrix X12 encoder.
 */
public final class X12Encoder extends TripletEncoder {
    @Override
    public void encode(EncoderContext context) {
        StringBuilder buffer = new StringBuilder();
        while (context.hasMore()) {
            char c = context.getCurrentChar();
            context.pos++;
            encodeChar(c, buffer);
            if (buffer.length() % 3 == 0) {
                writeNextTriplet(context, buffer);
                int newMode = HighLevelEncoder.lookAheadTest(context.msg, context.pos, getEncodingMode());
                if (newMode != getEncodingMode()) {
                    // Another encoding fits from here on: set the new encoding to 0
                    context.newEncoding = 0;
                    break;
                }
            }
        }
        handleEndOfData(context, buffer);
    }

    @Override
    public int encodeChar(char c, StringBuilder sb) {
        char v;
        if (c == '\r') {
            v = '\u0000';
        } else if (c == '*') {
            v = '\u0001';
        } else if (c == '>') {
            v = '\u0002';
        } else if (c == ' ') {
            v = '\u0003';
        } else if (c >= '0' && c <= '9') {
            v = (char) (c - 48 + 4);
        } else if (c >= 'A' && c <= 'Z') {
            v = (char) (c - 65 + 14);
        } else {
            HighLevelEncoder.illegalCharacter(c);
            throw null;
        }
        sb.append(v);
        return 1;
    }

    @Override
    public int getEncodingMode() {
        return 3;
    }

    @Override
    public void handleEndOfData(EncoderContext context, StringBuilder buffer) {
        context.ensureSymbolInfoForCodewords();
        // Remaining capacity in codewords
        int remainingCapacity = context.symbolInfo.dataCapacity - context.getCodewordCount();

        int available = buffer.length();
        context.pos = context.pos - available;

        // Append codeword 254 unless the remaining characters and the
        // remaining capacity are both 0 or both 1
        if (context.getRemainingCount() > 1 ||
                remainingCapacity > 1 || context.getRemainingCount() != remainingCapacity) {
            context.codewords.append('\u00fe');
        }
        if (context.newEncoding < 0) {
            context.newEncoding = 0;
        }
    }
}
