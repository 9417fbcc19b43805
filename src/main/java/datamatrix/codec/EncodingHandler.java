package datamatrix.codec;

/**
 * Interface to handle encoding.
 */
public interface EncodingHandler {
    /**
     * Encodes data of the given context.
     *
     * @param context The encoder context.
     */
    void encode(EncoderContext context);
}
