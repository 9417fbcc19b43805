/*
 * Fixed symbol description with ten interleaved blocks, whose data length is 156 codewords for
 * block indexes up to 8 and 155 above that.
 */
package datamatrix.codec;

public final class SymbolInfo144 extends SymbolInfo {

    public SymbolInfo144() {
        super(false, 1558, 620, 22, 22, 36, -1, 62);
    }

    @Override
    public int getDataLength(int index) {
        return index <= 8 ? 156 : 155;
    }

    @Override
    public int getInterleaveCount() {
        return 10;
    }
}
