package datamatrix.codec;

import com.google.zxing.Dimension;

/**
 * One Data Matrix ECC 200 symbol size: how many data and error correction codewords it holds, and
 * its layout (size of one data region, number of regions, Reed-Solomon blocks).
 */
public class SymbolInfo {

    /**
     * The ECC 200 symbol sizes of ISO/IEC 16022 (Table 7), by data capacity. Arguments: rectangular,
     * data codewords, error codewords, data region width, data region height, data regions, data
     * and error codewords per Reed-Solomon block.
     */
    static final SymbolInfo[] SYMBOLS = {
        new SymbolInfo(false, 3, 5, 8, 8, 1, 3, 5),
        new SymbolInfo(false, 5, 7, 10, 10, 1, 5, 7),
        new SymbolInfo(true, 5, 7, 16, 6, 1, 5, 7),
        new SymbolInfo(false, 8, 10, 12, 12, 1, 8, 10),
        new SymbolInfo(true, 10, 11, 14, 6, 2, 10, 11),
        new SymbolInfo(false, 12, 12, 14, 14, 1, 12, 12),
        new SymbolInfo(true, 16, 14, 24, 10, 1, 16, 14),
        new SymbolInfo(false, 18, 14, 16, 16, 1, 18, 14),
        new SymbolInfo(false, 22, 18, 18, 18, 1, 22, 18),
        new SymbolInfo(true, 22, 18, 16, 10, 2, 22, 18),
        new SymbolInfo(false, 30, 20, 20, 20, 1, 30, 20),
        new SymbolInfo(true, 32, 24, 16, 14, 2, 32, 24),
        new SymbolInfo(false, 36, 24, 22, 22, 1, 36, 24),
        new SymbolInfo(false, 44, 28, 24, 24, 1, 44, 28),
        new SymbolInfo(true, 49, 28, 22, 14, 2, 49, 28),
        new SymbolInfo(false, 62, 36, 14, 14, 4, 62, 36),
        new SymbolInfo(false, 86, 42, 16, 16, 4, 86, 42),
        new SymbolInfo(false, 114, 48, 18, 18, 4, 114, 48),
        new SymbolInfo(false, 144, 56, 20, 20, 4, 144, 56),
        new SymbolInfo(false, 174, 68, 22, 22, 4, 174, 68),
        new SymbolInfo(false, 204, 84, 24, 24, 4, 102, 42),
        new SymbolInfo(false, 280, 112, 14, 14, 16, 140, 56),
        new SymbolInfo(false, 368, 144, 16, 16, 16, 92, 36),
        new SymbolInfo(false, 456, 192, 18, 18, 16, 114, 48),
        new SymbolInfo(false, 576, 224, 20, 20, 16, 144, 56),
        new SymbolInfo(false, 696, 272, 22, 22, 16, 174, 68),
        new SymbolInfo(false, 816, 336, 24, 24, 16, 136, 56),
        new SymbolInfo(false, 1050, 408, 18, 18, 36, 175, 68),
        new SymbolInfo(false, 1304, 496, 20, 20, 36, 163, 62),
        new SymbolInfo144(),
    };

    public final boolean rectangular;
    public final int dataCapacity;
    public final int errorCodewords;
    /**
     * Width and height of one data region, without the 1-module border that lookup adds.
     */
    public final int matrixWidth;
    public final int matrixHeight;
    public final int dataRegions;
    public final int rsBlockData;
    public final int rsBlockError;

    public SymbolInfo(boolean rectangular, int dataCapacity, int errorCodewords, int matrixWidth,
                      int matrixHeight, int dataRegions, int rsBlockData, int rsBlockError) {
        this.rectangular = rectangular;
        this.dataCapacity = dataCapacity;
        this.errorCodewords = errorCodewords;
        this.matrixWidth = matrixWidth;
        this.matrixHeight = matrixHeight;
        this.dataRegions = dataRegions;
        this.rsBlockData = rsBlockData;
        this.rsBlockError = rsBlockError;
    }

    /**
     * The smallest symbol of the given shape and size limits that holds dataCodewords. When none
     * does, throws if fail is set, else returns null.
     */
    public static SymbolInfo lookup(int dataCodewords, SymbolShape shape, Dimension minSize, Dimension maxSize,
                                    boolean fail) {
        // The first fitting symbol is the smallest only because SYMBOLS is in ascending capacity,
        // so that order must be kept.
        for (SymbolInfo symbol : SYMBOLS) {
            // Any other shape accepts both square and rectangular symbols.
            if (shape == SymbolShape.FORCE_SQUARE && symbol.rectangular
                    || shape == SymbolShape.FORCE_RECTANGLE && !symbol.rectangular) {
                continue;
            }
            // Regions are laid out 2x1 (two regions), else as a square; each has a 1-module border.
            int columns = symbol.dataRegions == 2 ? 2 : (int) Math.sqrt(symbol.dataRegions);
            // For example, 36 regions of 22x22 give 6x6 regions, 144x144 modules. Two regions of
            // 16x10 give 36x12.
            int rows = symbol.dataRegions / columns;
            int width = columns * (symbol.matrixWidth + 2);
            int height = rows * (symbol.matrixHeight + 2);
            // The limits are in modules, and either may be null.
            if (minSize != null && (width < minSize.getWidth() || height < minSize.getHeight())
                    || maxSize != null && (width > maxSize.getWidth() || height > maxSize.getHeight())) {
                continue;
            }
            // Zero or negative counts fit the first symbol that passes the shape and size checks.
            if (dataCodewords <= symbol.dataCapacity) {
                return symbol;
            }
        }
        // Also reached when the shape or size limits exclude every symbol, not only when the data
        // is too large.
        if (fail) {
            throw new IllegalArgumentException("No symbol holds " + dataCodewords + " data codewords");
        }
        return null;
    }

    public int getInterleaveCount() {
        // For example, 204 / 102 gives 2 blocks, and 1050 / 175 gives 6.
        return dataCapacity / rsBlockData;
    }

    public int getDataLength(int index) {
        // The index is ignored because every block of these symbols holds the same amount of data.
        return rsBlockData;
    }
}
