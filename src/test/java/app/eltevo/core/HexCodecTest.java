/*
 * Checks hexToBytes on mixed-case digits, on odd lengths and on null. "abCD0f" gives AB CD 0F,
 * "123" gives 0x12, 0x30 with the last digit as the high half of a zero-padded byte, and null
 * gives an empty array.
 */
package app.eltevo.core;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class HexCodecTest {

    @Test
    public void hexOfEitherCaseAndOddLengthTurnsIntoBytes() {
        assertArrayEquals(new byte[] {(byte) 0xAB, (byte) 0xCD, 0x0F}, HexCodec.hexToBytes("abCD0f"));
        assertArrayEquals(new byte[] {0x12, 0x30}, HexCodec.hexToBytes("123"));
        assertArrayEquals(new byte[0], HexCodec.hexToBytes(null));
    }
}
