package datamatrix.codec;

import encoder.TripletEncoder;

/**
 * Data Matrix encodation for TEXT data.
 */
public final class TextEncoder extends TripletEncoder {
    @Override
    public int encodeChar(char c, StringBuilder buffer) {
        char outChar;
        if (c == 32) {
            outChar = 3;
        } else if (c >= 48 && c <= 57) {
            outChar = (char) (c - 48 + 4);
        } else if (c >= 97 && c <= 122) {
            outChar = (char) (c - 97 + 14);
        } else {
            if (c < 32) {
                buffer.append('\u0000');
                outChar = c;
            } else if (c <= 47) {
                buffer.append('\u0001');
                outChar = (char) (c - 33);
            } else if (c <= 64) {
                buffer.append('\u0001');
                outChar = (char) (c - 58 + 15);
            } else if (c >= 91 && c <= 95) {
                buffer.append('\u0001');
                outChar = (char) (c - 91 + 22);
            } else if (c == 96) {
                buffer.append('\u0002');
                outChar = (char) (c - 96);
            } else if (c <= 90) {
                buffer.append('\u0002');
                outChar = (char) (c - 65 + 1);
            } else if (c <= 127) {
                buffer.append('\u0002');
                outChar = (char) (c - 123 + 27);
            } else { // c > 127: two prefix codewords, then the code of c - 128
                buffer.append("\u0001\u001e");
                int len = 2;
                len += encodeChar((char) (c - 128), buffer);
                return len;
            }
            // A prefix codeword and the value
            buffer.append(outChar);
            return 2;
        }
        buffer.append(outChar);
        return 1;
    }

    @Override
    public int getEncodingMode() {
        return 2;
    }
}
