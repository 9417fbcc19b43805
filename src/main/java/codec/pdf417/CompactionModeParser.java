/*
 * Maps a PDF417 compaction name to an integer code: AUTO to 1, TEXT to 2, BYTE to 3 and NUMERIC to
 * 4.
 */
package codec.pdf417;

import java.util.Objects;

public final class CompactionModeParser
{

	public static int parseMode(String name)
	{
		Objects.requireNonNull(name, "Name is null");
		if (name.equals("AUTO")) {
			return 1;
		}
		if (name.equals("TEXT")) {
			return 2;
		}
		if (name.equals("BYTE")) {
			return 3;
		}
		if (name.equals("NUMERIC")) {
			return 4;
		}
		// Matching is exact and case-sensitive, so "auto" throws IllegalArgumentException, while a
		// null name has already thrown NullPointerException above.
		throw new IllegalArgumentException("No enum constant com.google.zxing.pdf417.encoder.Compaction.".concat(name));
	}


}
