/*
 * Decodes a bit string into text by reading it in one of three modes and collecting characters in
 * a shared buffer until a terminator ends a segment. decodeSegments drives the loop. Each call to
 * decodeSegment starts where the previous segment ended, puts any digit left over from the last
 * numeric pair at the front of the buffer, and returns the text, the next index and an optional
 * pending digit. The read position and the mode live in the shared DecodeState, and the mode is
 * never reset between calls, so a mode reached in one segment carries into the next. Decoding
 * stops once a segment ends at the index where it started.
 */
package app.decode;

import com.google.zxing.common.BitArray;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

public final class SegmentDecoder {
   /**
    * Holds the read position and the current mode. decodeSegment resets only the position, so the
    * mode persists from one call to the next.
    */
   public final DecodeState state = new DecodeState();
   /**
    * Reused for every segment and cleared at the start of decodeSegment, so a segment's text is
    * captured with toString before the next call.
    */
   public final StringBuilder buffer = new StringBuilder();
   public final BitArray input;

   public SegmentDecoder(BitArray input) {
      this.input = input;
   }

   /**
    * Appends to builder and returns its full contents, including anything builder held before the
    * call.
    */
   public String decodeSegments(StringBuilder builder, int start) throws NotFoundException, FormatException {
      String remaining = null;
      int position = start;

      while (true) {
         DecodedSegment segment = this.decodeSegment(position, remaining);
         // A segment that parses to null adds nothing to builder but still moves the position
         // forward.
         String parsed = SegmentText.parse(segment.text);
         if (parsed != null) {
            builder.append(parsed);
         }

         // When a numeric pair ends with its first half as the terminator, its second digit is
         // pending. That digit becomes the first character of the next segment's buffer.
         remaining = segment.hasValue ? String.valueOf(segment.value) : null;
         int nextIndex = segment.nextIndex;
         // No bits consumed means the input is exhausted or stuck on a pattern that no mode reads,
         // so returning here prevents an endless loop.
         if (position == nextIndex) {
            return builder.toString();
         }

         position = nextIndex;
      }
   }

   /**
    * Decodes from position until a segment terminator, the end of input, or a point where no mode
    * can read further. Each pass of the outer loop runs one mode's inner loop until it finishes a
    * segment or meets a non-character. A latch at that point switches the mode and moves the
    * index, so the next pass continues in the new mode.
    */
   public DecodedSegment decodeSegment(int position, String remaining) throws FormatException {
      this.buffer.setLength(0);
      if (remaining != null) {
         this.buffer.append(remaining);
      }

      this.state.index = position;

      boolean progressed;
      BlockResult result;
      boolean finished;
      int endIndex;
      do {
         // Recorded so the loop can tell whether this pass consumed any bits. A pass that neither
         // moves nor finishes ends decoding, which covers both the end of input and an unknown
         // pattern with no latch.
         int startIndex = this.state.index;
         int mode = this.state.mode;
         if (mode == 2) {
            // mode 2: 5-bit digits and 6-bit character values
            while (true) {
               int index = this.state.index;
               boolean isAlpha;
               // A five-bit value from 5 to 14 is a digit and 15 is the terminator. Otherwise six
               // bits are read, and only values 16 to 62 count as characters.
               if (index + 5 <= this.input.getSize()) {
                  int fiveBits = readBits(this.input, index, 5);
                  if (fiveBits >= 5 && fiveBits < 16) {
                     isAlpha = true;
                  } else if (index + 6 > this.input.getSize()) {
                     isAlpha = false;
                  } else {
                     int sixBits = readBits(this.input, index, 6);
                     isAlpha = sixBits >= 16 && sixBits < 63;
                  }
               } else {
                  isAlpha = false;
               }

               if (!isAlpha) {
                  // Three zero bits switch to the numeric mode, and 00100 switches to mode 3. With
                  // neither, the index stays put and the pass ends without progress.
                  if (this.isNumericLatch(this.state.index)) {
                     this.state.advance(3);
                     this.state.mode = 1;
                  } else if (this.isIsoIec646Latch(this.state.index)) {
                     // If the latch is cut short by the end of input, the index goes to the input
                     // size.
                     if (this.state.index + 5 < this.input.getSize()) {
                        this.state.advance(5);
                     } else {
                        this.state.index = this.input.getSize();
                     }

                     this.state.mode = 3;
                  }

                  result = new BlockResult(null, false);
                  break;
               }

               int start = this.state.index;
               int fiveBits = readBits(this.input, start, 5);
               DecodedChar row;
               if (fiveBits == 15) {
                  row = new DecodedChar(start + 5, '$');
               } else if (fiveBits >= 5 && fiveBits < 15) {
                  // Digits: five-bit 5 maps to '0' (5+48-5=48) and 14 maps to '9'.
                  row = new DecodedChar(start + 5, (char) (fiveBits + 48 - 5));
               } else {
                  int sixBits = readBits(this.input, start, 6);
                  if (sixBits >= 32 && sixBits < 58) {
                     // Six-bit values 32 to 57 map to 'A' through 'Z', e.g. 32+33=65 is 'A'.
                     row = new DecodedChar(start + 6, (char) (sixBits + 33));
                  } else {
                     char symbol;
                     switch (sixBits) {
                        case 58:
                           symbol = '*';
                           break;
                        case 59:
                           symbol = ',';
                           break;
                        case 60:
                           symbol = '-';
                           break;
                        case 61:
                           symbol = '.';
                           break;
                        case 62:
                           symbol = '/';
                           break;
                        default:
                           throw new IllegalStateException("Decoding invalid alphanumeric value: " + sixBits);
                     }

                     row = new DecodedChar(start + 6, symbol);
                  }
               }

               int next = this.state.index = row.nextIndex;
               char value = row.value;
               // The terminator is not appended; the segment text is the buffer as it stands.
               if (value == '$') {
                  result = new BlockResult(new DecodedSegment(next, this.buffer.toString()), true);
                  break;
               }

               this.buffer.append(value);
            }
         } else if (mode == 3) {
            // mode 3: 5-bit digits, 7-bit letters and 8-bit punctuation
            while (true) {
               int index = this.state.index;
               boolean isCharacter;
               if (index + 5 <= this.input.getSize()) {
                  int fiveBits = readBits(this.input, index, 5);
                  // Digits and the terminator take five bits, letters take seven bits (64 to 115),
                  // and punctuation takes eight bits (232 to 252). Anything else is not a
                  // character in this mode.
                  if (fiveBits >= 5 && fiveBits < 16) {
                     isCharacter = true;
                  } else if (index + 7 > this.input.getSize()) {
                     isCharacter = false;
                  } else {
                     int sevenBits = readBits(this.input, index, 7);
                     if (sevenBits >= 64 && sevenBits < 116) {
                        isCharacter = true;
                     } else if (index + 8 > this.input.getSize()) {
                        isCharacter = false;
                     } else {
                        int eightBits = readBits(this.input, index, 8);
                        isCharacter = eightBits >= 232 && eightBits < 253;
                     }
                  }
               } else {
                  isCharacter = false;
               }

               if (!isCharacter) {
                  if (this.isNumericLatch(this.state.index)) {
                     this.state.advance(3);
                     this.state.mode = 1;
                  } else if (this.isIsoIec646Latch(this.state.index)) {
                     if (this.state.index + 5 < this.input.getSize()) {
                        this.state.advance(5);
                     } else {
                        this.state.index = this.input.getSize();
                     }

                     this.state.mode = 2;
                  }

                  result = new BlockResult(null, false);
                  break;
               }

               int start = this.state.index;
               int fiveBits = readBits(this.input, start, 5);
               DecodedChar row;
               if (fiveBits == 15) {
                  row = new DecodedChar(start + 5, '$');
               } else if (fiveBits >= 5 && fiveBits < 15) {
                  row = new DecodedChar(start + 5, (char) (fiveBits + 48 - 5));
               } else {
                  int sevenBits = readBits(this.input, start, 7);
                  if (sevenBits >= 64 && sevenBits < 90) {
                     // Seven-bit 64 to 89 give 'A' to 'Z' (64+1=65), and 90 to 115 give 'a' to 'z'
                     // (90+7=97).
                     row = new DecodedChar(start + 7, (char) (sevenBits + 1));
                  } else if (sevenBits >= 90 && sevenBits < 116) {
                     row = new DecodedChar(start + 7, (char) (sevenBits + 7));
                  } else {
                     char symbol;
                     // Eight-bit values 232 to 252 name punctuation and space; any other value
                     // throws FormatException.
                     switch (readBits(this.input, start, 8)) {
                        case 232:
                           symbol = '!';
                           break;
                        case 233:
                           symbol = '"';
                           break;
                        case 234:
                           symbol = '%';
                           break;
                        case 235:
                           symbol = '&';
                           break;
                        case 236:
                           symbol = '\'';
                           break;
                        case 237:
                           symbol = '(';
                           break;
                        case 238:
                           symbol = ')';
                           break;
                        case 239:
                           symbol = '*';
                           break;
                        case 240:
                           symbol = '+';
                           break;
                        case 241:
                           symbol = ',';
                           break;
                        case 242:
                           symbol = '-';
                           break;
                        case 243:
                           symbol = '.';
                           break;
                        case 244:
                           symbol = '/';
                           break;
                        case 245:
                           symbol = ':';
                           break;
                        case 246:
                           symbol = ';';
                           break;
                        case 247:
                           symbol = '<';
                           break;
                        case 248:
                           symbol = '=';
                           break;
                        case 249:
                           symbol = '>';
                           break;
                        case 250:
                           symbol = '?';
                           break;
                        case 251:
                           symbol = '_';
                           break;
                        case 252:
                           symbol = ' ';
                           break;
                        default:
                           throw FormatException.getFormatInstance();
                     }

                     row = new DecodedChar(start + 8, symbol);
                  }
               }

               int next = this.state.index = row.nextIndex;
               char value = row.value;
               if (value == '$') {
                  result = new BlockResult(new DecodedSegment(next, this.buffer.toString()), true);
                  break;
               }

               this.buffer.append(value);
            }
         } else {
            // otherwise: 7-bit digit pairs, a digit value of 10 ends the data
            while (true) {
               int index = this.state.index;
               int size = this.input.getSize();
               boolean stillNumeric;
               // With seven or more bits left, the data stays numeric unless the next four bits
               // are 0000. With fewer left, any four remaining bits are read as a short final
               // value.
               if (index + 7 <= size) {
                  boolean anySet = false;
                  for (int bit = index; bit < index + 3; bit++) {
                     if (this.input.get(bit)) {
                        anySet = true;
                        break;
                     }
                  }

                  stillNumeric = anySet || this.input.get(index + 3);
               } else {
                  stillNumeric = index + 4 <= size;
               }

               if (!stillNumeric) {
                  int latchIndex = this.state.index;
                  boolean toAlpha = false;
                  // Up to four zero bits, or fewer if the input ends first, latch to mode 2 and
                  // advance the state by four. No remaining bits, or any set bit, leaves the mode
                  // unchanged.
                  if (latchIndex + 1 <= this.input.getSize()) {
                     toAlpha = true;
                     for (int offset = 0; offset < 4 && offset + latchIndex < this.input.getSize(); offset++) {
                        if (this.input.get(offset + latchIndex)) {
                           toAlpha = false;
                           break;
                        }
                     }
                  }

                  if (toAlpha) {
                     this.state.mode = 2;
                     this.state.advance(4);
                  }

                  result = new BlockResult(null, false);
                  break;
               }

               int start = this.state.index;
               int end = start + 7;
               DecodedNumeric numeric;
               if (end > this.input.getSize()) {
                  // Four-bit tail: 0 gives two terminators, and any other value v gives digit v-1
                  // then a terminator. For example, 0101 = 5 yields digit 4 and then ends the
                  // segment. The index moves to the input size.
                  int value = readBits(this.input, start, 4);
                  if (value == 0) {
                     numeric = new DecodedNumeric(this.input.getSize(), 10, 10);
                  } else {
                     numeric = new DecodedNumeric(this.input.getSize(), value - 1, 10);
                  }
               } else {
                  // Seven bits minus 8 split into two base-11 digits, where 10 is the terminator.
                  // For example, 45-8=37 gives 37/11=3 and 37%11=4, which appends "34".
                  int value = readBits(this.input, start, 7) - 8;
                  numeric = new DecodedNumeric(end, value / 11, value % 11);
               }

               int next = numeric.nextIndex;
               this.state.index = next;
               int firstDigit = numeric.firstDigit;
               // A terminator in the first position ends the segment. A real second digit is not
               // appended; it is returned as the pending value, and decodeSegments puts it at the
               // start of the next segment.
               if (firstDigit == 10) {
                  DecodedSegment segment = numeric.secondDigit == 10
                        ? new DecodedSegment(next, this.buffer.toString())
                        : new DecodedSegment(next, this.buffer.toString(), numeric.secondDigit);
                  result = new BlockResult(segment, true);
                  break;
               }

               this.buffer.append(firstDigit);
               int secondDigit = numeric.secondDigit;
               // A terminator in the second position ends the segment after the first digit has
               // been appended.
               if (secondDigit == 10) {
                  result = new BlockResult(new DecodedSegment(this.state.index, this.buffer.toString()), true);
                  break;
               }

               this.buffer.append(secondDigit);
            }
         }

         finished = result.finished;
         endIndex = this.state.index;
         progressed = startIndex != endIndex;
      } while (progressed && !finished);

      DecodedSegment last = result.segment;
      // The returned index is where the state stopped, and the pending digit is kept only if the
      // segment that finished carried one.
      if (last != null && last.hasValue) {
         return new DecodedSegment(endIndex, this.buffer.toString(), last.value);
      }

      return new DecodedSegment(endIndex, this.buffer.toString());
   }

   // true when the three bits at the index are all unset
   public final boolean isNumericLatch(int index) {
      // Fewer than three bits left is never a latch.
      int end = index + 3;
      if (end > this.input.getSize()) {
         return false;
      }

      for (; index < end; index++) {
         if (this.input.get(index)) {
            return false;
         }
      }

      return true;
   }

   /**
    * Reads count bits from start, most significant first; e.g. bits 1,0,1 give 4|1 = 5. There is
    * no length check here, so callers test how many bits remain before reading.
    */
   public static int readBits(BitArray bits, int start, int count) {
      int value = 0;

      for (int offset = 0; offset < count; offset++) {
         if (bits.get(start + offset)) {
            value |= 1 << count - offset - 1;
         }
      }

      return value;
   }

   /**
    * Instance form of readBits over this decoder's input.
    */
   public int readBitsAt(int start, int count) {
      return readBits(this.input, start, count);
   }

   // true for the pattern 00100 (cut short at the end of the input)
   public final boolean isIsoIec646Latch(int index) {
      // An index at or past the end is not a latch. Otherwise only the bits that exist are
      // compared, so 00 at the very end counts as a match.
      if (index + 1 > this.input.getSize()) {
         return false;
      }

      for (int offset = 0; offset < 5; offset++) {
         int bit = offset + index;
         if (bit >= this.input.getSize()) {
            break;
         }

         if (offset == 2) {
            if (!this.input.get(index + 2)) {
               return false;
            }
         } else if (this.input.get(bit)) {
            return false;
         }
      }

      return true;
   }
}
