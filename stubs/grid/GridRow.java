package grid;

/**
 * Replaces ZXing's com.google.zxing.pdf417.encoder.BarcodeRow, which ZXing core keeps
 * package-private, with only what codec/pdf417/SymbolGrid calls: one row of PDF417 modules
 * (0 = space, 1 = bar).
 */
public final class GridRow {
  public final byte[] cells;

  /** stride: SymbolGrid passes 2; BarcodeRow takes the width only, so it is not used. */
  public GridRow(int cols, int stride) {
    this.cells = new byte[cols];
  }
}
