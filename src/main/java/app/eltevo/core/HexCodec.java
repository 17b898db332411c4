/*
 * Converts hexadecimal text to bytes by looking up each character in a 256-entry table that is
 * built once, when the class loads.
 */
package app.eltevo.core;

import java.util.Arrays;

public class HexCodec {
  public static final String[] HEX_DIGITS =
      {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "A", "B", "C", "D", "E", "F"};
  /**
   * Indexed by character code; any character that is not a hex digit reads as 0, and every
   * character must have a code below 256 or the lookup throws.
   */
  public static final int[] HEX_VALUES = new int[256];
  
  // Maps both upper- and lower-case hex digits to their values
  static {
    Arrays.fill(HEX_VALUES, 0);
    final int len = HEX_DIGITS.length;
    for (int i = 0; i <len; ++i) {
      byte value = (byte)i;
      HEX_VALUES[HEX_DIGITS[i].charAt(0)] = value;
      HEX_VALUES[HEX_DIGITS[i].toLowerCase().charAt(0)] = value;
    }
  }
  
  public static byte[] hexToBytes(String str) {
    int len = str == null ? 0 : str.length();
    if (len == 0) return new byte[0];
    // Odd-length input is padded with a trailing zero digit
    if (len % 2 != 0) {
      str= str+"0";
      len++;
    } 
    
    final byte[] ret = new byte[len / 2];
    for (int i = 0; i < len; i += 2) {
      char a = str.charAt(i);
      char b = str.charAt(i + 1);
      // Each pair starting at even index i fills byte i/2, with its first digit as the high
      // nibble: "ABC" is padded to "ABC0" and gives 0xAB and 0xC0.
      ret[i >> 1] = (byte)(HEX_VALUES[a] << 4 | HEX_VALUES[b]);
    }
    return ret;
  }
}
