/*
 * Writes the low width bits of value. toString sets bit width so that leading zeros survive, then
 * strips it; for example, value 3 with width 5 gives <00011>.
 */
package aztec.encoder;

import com.google.zxing.common.BitArray;

final class FixedToken extends Token {

  private final short value;
  private final short width;

  FixedToken(Token previous, int value, int width) {
    super(previous);
    this.value = (short)value;
    this.width = (short)width;
  }

  @Override
  void emit(BitArray bitArray, byte[] text) {
    bitArray.appendBits(value, width);
  }

  @Override
  public String toString() {
    int val = value & (1 << width) - 1;
    val |= (1 << width);
    return '<' + Integer.toBinaryString(val | (1 << width)).substring(1) + '>';
  }

}
