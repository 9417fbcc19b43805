package datamatrix.codec;

public enum SymbolShape {
  /**
   * No constraint on the shape; this is the default an EncoderContext starts with.
   */
  FORCE_NONE,
  /**
   * Force the use of square symbols.
   */
  FORCE_SQUARE,
  /**
   * Force the use of rectangular symbols.
   */
  FORCE_RECTANGLE;
}
