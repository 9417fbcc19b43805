/*
 * Holds the rows of a PDF417 symbol as GridRow objects, which scaledMatrix then turns into a
 * scaled byte matrix. Each row gets room for width data codewords plus four more, and one module
 * more. currentRow starts at -1, so a caller must set it before calling current.
 */
package codec.pdf417;

import com.google.zxing.pdf417.PDF417Common;
import grid.GridRow;

public final class SymbolGrid
{

	public final GridRow[] rows;

	public final int width;

	public final int height;

	public int currentRow;

	/**
	 * Output row i copies source row i / yScale, repeating each cell xScale times, and is stored
	 * at maxRows - i - 1, so source row 0 ends up at the bottom; with height 2 and yScale 2,
	 * source row 0 fills rows 3 and 2.
	 */
	public byte[][] scaledMatrix(int xScale, int yScale)
	{
		byte[][] matrix = new byte[this.height * yScale][this.width * xScale];
		int maxRows = this.height * yScale;
		for (int i = 0; i < maxRows; i++) {
			int rowNo = maxRows-i-1;
			GridRow sourceRow = rows[i / yScale];
			byte[] newRow = new byte[sourceRow.cells.length * xScale];
			for (int j = 0; j < newRow.length; j++) {
				newRow[j] = sourceRow.cells[j / xScale];
			}
			matrix[rowNo] = newRow;
		}
		return matrix;
	}

	public SymbolGrid(int height, int width)
	{
		this.rows = new GridRow[height];
		int i = 0;
		int len = this.rows.length;
		int stride = 2;
		while (i < len) {
			// With width 2, a row is (2 + 4) * 17 + 1 = 103 modules long.
			int cols = (width + 4) * PDF417Common.MODULES_IN_CODEWORD + 1;
			this.rows[i] = new GridRow(cols, stride);
			i++;
		}
		// Unlike a row's length, width counts only the modules of the data columns.
		this.width = width * PDF417Common.MODULES_IN_CODEWORD;
		this.height = height;
		this.currentRow = -1;
	}

	public GridRow current()
	{
		// With currentRow still at -1, this indexing throws ArrayIndexOutOfBoundsException.
		return this.rows[this.currentRow];
	}


}
