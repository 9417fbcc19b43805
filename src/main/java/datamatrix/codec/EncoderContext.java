package datamatrix.codec;

import java.nio.charset.StandardCharsets;

import com.google.zxing.Dimension;

/**
 * Context used between handlers.
 */
public final class EncoderContext {
    /**
     * The input string
     */
    public final String msg;
    /**
     * The symbol shape to use when looking up the symbol info.
     */
    public SymbolShape shape;
    /**
     * The minimum symbol size to use.
     */
    public Dimension minSize;
    /**
     * The maximum symbol size to use.
     */
    public Dimension maxSize;
    /**
     * The output buffer for codewords.
     */
    public final StringBuilder codewords;
    /**
     * The current position within msg.
     */
    public int pos;
    /**
     * The symbol info; may be {@code null} until {@link #ensureSymbolInfo(int)} is called.
     */
    public SymbolInfo symbolInfo;
    /**
     * The new encoding to switch to, or -1 if none is set.
     */
    public int newEncoding;
    /**
     * Number of characters to skip at the end of the message.
     */
    public int skipAtEnd;

    public EncoderContext(String msg) {
        // Each char is mapped to one ISO-8859-1 byte, so the indices of msg and bytes line up one
        // to one.
        byte[] bytes = msg.getBytes(StandardCharsets.ISO_8859_1);
        StringBuilder sb = new StringBuilder(bytes.length);
        for (int i = 0, c = bytes.length; i < c; i++) {
            // Masking with 0xff keeps bytes 128 to 255 as chars 128 to 255 instead of negative
            // values.
            char ch = (char) (bytes[i] & 0xff);
            // An unmappable char becomes '?', so a '?' byte at a spot where msg has no '?' marks a
            // character the encoding cannot hold.
            if (ch == '?' && msg.charAt(i) != '?') {
                throw new IllegalArgumentException("Message contains characters outside ISO-8859-1 encoding.");
            }
            sb.append(ch);
        }
        this.msg = sb.toString();

        this.shape = SymbolShape.FORCE_NONE;
        this.codewords = new StringBuilder(msg.length());
        // -1 means no switch of encoding has been asked for yet.
        this.newEncoding = -1;
    }

    public char getCurrentChar() {
        return msg.charAt(pos);
    }

    public int getCodewordCount() {
        return codewords.length();
    }

    public int getRemainingCount() {
        return msg.length() - skipAtEnd - pos;
    }

    public boolean hasMore(){
        return pos < msg.length() - skipAtEnd;
    }

    public void ensureSymbolInfo(int count) {
        // The lookup only runs when no symbol is chosen yet or the count no longer fits, so a
        // symbol that fits is kept.
        if (symbolInfo == null || count > symbolInfo.dataCapacity) {
            this.symbolInfo = SymbolInfo.lookup(count, shape, minSize, maxSize, true);
        }
    }

    public void ensureSymbolInfoForCodewords() {
        ensureSymbolInfo(getCodewordCount());
    }
}
