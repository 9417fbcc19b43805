package app.decode;

import com.google.zxing.NotFoundException;

import java.util.HashMap;
import java.util.Map;

/**
 * Splits the text of a decoded segment into GS1 element strings, written as "(AI)data".
 */
public final class SegmentText {

   /**
    * GS1 application identifiers and the length of their data. "vN" is a variable-length field of
    * at most N characters; "a-b" is a range of AIs; a trailing "n" is the AI's fourth digit (a
    * decimal point position or a country-specific digit), which may be any digit.
    */
   private static final String AIS = "00 18,01 14,02 14,03 14,10 v20,11 6,12 6,13 6,15 6,16 6,17 6,20 2,"
         + "21 v20,22 v20,30 v8,37 v8,90 v30,91-99 v90,"
         + "235 v28,240 v30,241 v30,242 v6,243 v20,250 v30,251 v30,253 v30,254 v20,255 v25,"
         + "400 v30,401 v30,402 17,403 v30,410-417 13,420 v20,421 v12,422 3,423 v15,424 3,425 v15,426 3,"
         + "427 v3,710-716 v20,"
         + "310-316n 6,320-337n 6,340-357n 6,360-369n 6,390n v15,391n v18,392n v15,393n v18,394n 4,"
         + "395n 6,703n v30,723n v30,"
         + "7001 13,7002 v30,7003 10,7004 v4,7005 v12,7006 6,7007 v12,7008 v3,7009 v10,7010 v2,"
         + "7011 v10,7020 v20,7021 v20,7022 v20,7023 v30,7040 4,7240 v20,8001 14,8002 v20,8003 v30,"
         + "8004 v30,8005 6,8006 18,8007 v34,8008 v12,8009 v50,8010 v30,8011 v12,8012 v20,8013 v25,"
         + "8017 18,8018 18,8019 v10,8020 v25,8026 18,8110 v70,8111 4,8112 v70,8200 v70";

   // AI to data length; a negative length is a variable-length field of at most -length characters
   private static final Map<String, Integer> LENGTHS = new HashMap<>();

   static {
      // Entries are separated by commas, and an AI from its length by one space.
      for (String entry : AIS.split(",")) {
         String[] parts = entry.split(" ");
         String ai = parts[0];
         // The "n" is stripped before the range split and put back on every key, so "310-316n"
         // gives "310n" to "316n".
         String suffix = ai.endsWith("n") ? "n" : "";
         String[] range = ai.substring(0, ai.length() - suffix.length()).split("-");
         // "v20" is stored as -20 and "6" as 6.
         int length = parts[1].startsWith("v") ? -Integer.parseInt(parts[1].substring(1)) : Integer.parseInt(parts[1]);
         for (int i = Integer.parseInt(range[0]); i <= Integer.parseInt(range[range.length - 1]); i++) {
            // Padded to the width of the first bound, so "00" stays "00" rather than "0", and
            // "410-417" gives "410" to "417".
            LENGTHS.put(String.format("%0" + range[0].length() + "d", i) + suffix, length);
         }
      }
   }

   /**
    * Returns the element strings of raw, each as "(AI)data", or null for an empty raw. A fixed
    * field takes its exact length, a variable one the rest of raw up to its maximum. Throws when
    * raw starts with no known AI or is too short for a fixed field.
    */
   public static String parse(String raw) throws NotFoundException {
      // A null raw throws NullPointerException. An empty one ends the recursion after the last
      // element.
      if (raw.isEmpty()) {
         return null;
      }
      // Prefixes of 2, 3 and 4 characters are tried in turn; the shortest known one wins. A raw of
      // one character skips the loop and throws.
      for (int aiSize = 2; aiSize <= 4 && aiSize <= raw.length(); aiSize++) {
         Integer length = LENGTHS.get(raw.substring(0, aiSize));
         if (length == null && aiSize == 4) {
            // The fourth digit of such an AI may be anything, so "3103" is looked up as "310n".
            length = LENGTHS.get(raw.substring(0, 3) + "n");
         }
         if (length == null) {
            continue;
         }
         // For a variable field, aiSize - length is aiSize plus the maximum: "10ABC" with v20
         // gives min(5, 22) = 5, data "ABC". A fixed "01" ends at 2 + 14 = 16.
         int end = length < 0 ? Math.min(raw.length(), aiSize - length) : aiSize + length;
         // Only a fixed field can run past raw, since a variable end is capped at raw's length.
         if (end > raw.length()) {
            throw NotFoundException.getNotFoundInstance();
         }
         // One level of recursion per element string.
         String rest = parse(raw.substring(end));
         return "(" + raw.substring(0, aiSize) + ")" + raw.substring(aiSize, end) + (rest == null ? "" : rest);
      }
      throw NotFoundException.getNotFoundInstance();
   }
}
