/*
 * Turns parts of a message into PDF417 data codewords, appending each codeword as a char to a
 * StringBuilder. encodeText steps through four text sub-modes, 0 upper, 1 lower, 2 mixed and 3
 * punctuation, emitting latch and shift values, then packs the values in pairs in base 30. It
 * returns the final sub-mode so the caller can carry it on. encodeBytes packs six bytes into five
 * base-900 codewords after a byte-mode codeword, and encodeNumeric writes digit groups in base
 * 900. The static block builds reverse-lookup tables from the character tables.
 */
package codec.pdf417;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * 将字符串写入Pdf417图形
 */
public final class Pdf417Encoder
{

	// Text compaction sub-modes (ISO/IEC 15438): the character of each value; -1 marks the latch and shift values (pl, ll, al, ps)
	public static final byte[] MIXED_CHARS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '&', '\r', '\t', ',', ':', '#', '-', '.', '$', '/', '+', '%', '*', '=', '^', -1, ' ', -1, -1, -1};
	public static final byte[] PUNCTUATION_CHARS = {';', '<', '>', '@', '[', '\\', ']', '_', '`', '~', '!', '\r', '\t', ',', ':', '\n', '-', '.', '$', '/', '"', '|', '*', '(', ')', '?', '{', '}', '\'', -1};
	/**
	 * Indexed by character code below 128; holds the mixed-mode value of that character, or -1 if
	 * it has none.
	 */
	public static final byte[] MIXED_INDEX = new byte[128];
	public static final byte[] PUNCTUATION_INDEX = new byte[128];

	static {
		Arrays.fill(MIXED_INDEX, (byte)-1);
		for(int i=0;i<MIXED_CHARS.length;i++){
			byte c = MIXED_CHARS[i];
			// The -1 markers fail this test, so latch slots never become lookup entries; for
			// example, '&' at position 10 gives MIXED_INDEX['&'] = 10.
			if(c>0){
				MIXED_INDEX[c] = (byte) i;
			}
		}
		Arrays.fill(PUNCTUATION_INDEX, (byte)-1);
		for(int i=0;i<PUNCTUATION_CHARS.length;i++){
			byte c = PUNCTUATION_CHARS[i];
			if(c>0){
				PUNCTUATION_INDEX[c] = (byte) i;
			}
		}
	}

	public static final Charset LATIN_1 = StandardCharsets.ISO_8859_1;

	/**
	 * Each branch that changes sub-mode appends the latch value and then uses continue, which
	 * skips idx++, so the same character is read again in the new sub-mode. Values 26 to 29 are
	 * space and the latch or shift values, so letters and digits never collide with them. The
	 * method reads at least one character, so length must be at least 1.
	 */
	public static int encodeText(CharSequence msg, int start, int length, StringBuilder sb, int startMode)
	{
		StringBuilder tmp = new StringBuilder(length);
		int submode = startMode;
		int idx = 0;
		while (true) {
			char ch = msg.charAt(start + idx);
			switch (submode) {
				case 0:
					if (Pdf417Encoder.isUpperText(ch)) {
						if (ch == ' ') {
							tmp.append('\u001a');
						}
						else {
							// Uppercase letters map to 0 to 25, so 'C' becomes 2.
							tmp.append((char)(ch - 'A'));
						}
					}
					else if (Pdf417Encoder.isLowerText(ch)) {
						submode = 1;
						tmp.append('\u001b');
						continue;
					}
					else if (Pdf417Encoder.isMixedEncodable(ch)) {
						tmp.append('\u001c');
						submode = 2;
						continue;
					}
					else {
						// Value 29 shifts only this one character to punctuation, and the sub-mode
						// stays upper.
						tmp.append('\u001d');
						tmp.append((char)PUNCTUATION_INDEX[ch]);
					}
					break;
				case 1:
					if (Pdf417Encoder.isLowerText(ch)) {
						if (ch == ' ') {
							tmp.append('\u001a');
						}
						else {
							tmp.append((char)(ch - 'a'));
						}
					}
					else if (Pdf417Encoder.isUpperText(ch)) {
						// In lower mode, 27 shifts a single uppercase letter, which is then
						// written by its upper value without leaving lower mode.
						tmp.append('\u001b');
						tmp.append((char)(ch - 'A'));
					}
					else if (Pdf417Encoder.isMixedEncodable(ch)) {
						tmp.append('\u001c');
						submode = 2;
						continue;
					}
					else {
						tmp.append('\u001d');
						tmp.append((char) PUNCTUATION_INDEX[ch]);
					}
					break;
				case 2:
					if (Pdf417Encoder.isMixedEncodable(ch)) {
						tmp.append((char)MIXED_INDEX[ch]);
					}
					else if (Pdf417Encoder.isUpperText(ch)) {
						tmp.append('\u001c');
						submode = 0;
						continue;
					}
					else if (Pdf417Encoder.isLowerText(ch)) {
						tmp.append('\u001b');
						submode = 1;
						continue;
					}
					else {
						// When the following character also has a punctuation value, the encoder
						// latches with 25 so that both are written without a shift each; otherwise
						// it uses the one-character shift 29.
						if (start + idx + 1 < length) {
							char next = msg.charAt(start + idx + 1);
							if (PUNCTUATION_INDEX[next] != -1) {
								submode = 3;
								tmp.append('\u0019');
								continue;
							}
						}
						tmp.append('\u001d');
						tmp.append((char) PUNCTUATION_INDEX[ch]);
					}
					break;
				default:
					// submode 3 - punctuation
					if (PUNCTUATION_INDEX[ch] != -1) {
						tmp.append((char) PUNCTUATION_INDEX[ch]);
					}
					else {
						// A character without a punctuation value latches back to upper with 29
						// and is read again there.
						submode = 0;
						tmp.append('\u001d');
						continue;
					}
					break;
			}
			idx++;
			if (idx >= length) {
				break;
			}
		}

		// Transform tmp to the data stream.
		int len = tmp.length();
		char prev = 0;
		for (int i = 0; i < len; i++) {
			boolean odd = (i % 2 != 0);
			if (odd) {
				// Each pair becomes one codeword, first value times 30 plus second, so 7 followed
				// by 4 gives 214.
				prev = (char)(prev * 30 + tmp.charAt(i));
				sb.append(prev);
			}
			else {
				prev = tmp.charAt(i);
			}
		}
		if (len % 2 != 0) {
			// An odd count pads its last value with 29, so a lone 5 becomes 5 * 30 + 29 = 179.
			sb.append((char)(prev * 30 + 29)); // Padding
		}
		return submode;
	}

	/**
	 * The first codeword is 913 for a single byte when startMode is 0, 924 when length is a
	 * multiple of six, and 901 otherwise.
	 */
	public static void encodeBytes(byte[] b, int start, int length, int startMode, StringBuilder sb)
	{
		int i = start;
		if (length == 1 && startMode == 0)
		{
			sb.append('\u0391');
		} else if (length%6 == 0)
		{
			sb.append('\u039c');
		}else{
			sb.append('\u0385');
		}
		if (length >= 6) {
			char[] chars = new char[5];
			// Six bytes make 48 bits, which is below 900 to the fifth power, so five base-900
			// digits always hold them; they are stored lowest first and appended highest first.
			while ((start + length) - i >= 6) {
				long t = 0;
				for (int j = 0; j < 6; j++) {
					t <<= 8;
					t += b[i + j] & 0xff;
				}
				for (int j = 0; j < 5; j++) {
					chars[j] = (char)(t % 900);
					t /= 900;
				}
				for (int j = chars.length - 1; j >= 0; j--) {
					sb.append(chars[j]);
				}
				i += 6;
			}
		}
		// Any bytes left over, fewer than six, are each written as one codeword equal to the
		// unsigned byte value.
		for (; i < start+length; i++) {
			sb.append((char) (b[i] & 0xff));
		}
	}

	/**
	 * Encodes a run of digits in groups of up to 44, each group read with a
	 * leading 1 and written as base-900 codewords.
	 * @param msg Numeric string.
	 * @param start The start index.
	 * @param length The number of digits.
	 * @param sb The resulting {@link StringBuilder}.
	 */
	public static void encodeNumeric(String msg, int start, int length, StringBuilder sb)
	{
		StringBuilder tmp = new StringBuilder(length/3+1);
		BigInteger num900 = BigInteger.valueOf(900);
		int idx = 0;
		while (idx < length) {
			tmp.setLength(0);
			// Digits are taken in groups of at most 44, so a 50-digit run becomes one group of 44
			// and one of 6.
			int len = Math.min(44, length - idx);
			// The leading 1 keeps leading zeros: "007" is read as 1007, which gives codewords 1
			// and 107.
			String part = '1' + msg.substring(start + idx, start + idx + len);
			BigInteger bigint = new BigInteger(part);
			do {
				tmp.append((char)bigint.mod(num900).intValue());
				bigint = bigint.divide(num900);
			} while (!bigint.equals(BigInteger.ZERO));
			// Reverse and append
			for (int i = tmp.length() - 1; i >= 0; i--) {
				sb.append(tmp.charAt(i));
			}
			idx += len;
		}
	}

	public static boolean isDigit(char ch)
	{
		return (ch >= '0') && (ch <= '9');
	}

	public static boolean isLowerText(char ch)
	{
		// Both letter tests accept space, so a space in upper or lower mode stays in that mode as
		// value 26.
		return (ch == ' ') || ((ch >= 'a') && (ch <= 'z'));
	}

	public static boolean isUpperText(char ch)
	{
		return (ch == ' ') || ((ch >= 'A') && (ch <= 'Z'));
	}

	public static boolean isMixedEncodable(char ch)
	{
		return Pdf417Encoder.MIXED_INDEX[ch] != -1;
	}

}
