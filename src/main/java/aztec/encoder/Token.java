/*
 * Builds immutable backward-linked token chains, so states that extend one prefix share its
 * tokens.
 */
package aztec.encoder;

import com.google.zxing.common.BitArray;

abstract class Token {

  /**
   * Root of every chain; it has no previous token.
   */
  static final Token start = new FixedToken(null, 0, 0);

  private final Token previous;

  Token(Token previous) {
    this.previous = previous;
  }

  final Token addFixed(int value, int bitCount) {
    return new FixedToken(this, value, bitCount);
  }

  final Token addShift(int start, int byteCount) {
    return new BinaryShiftToken(this, start, byteCount);
  }

  abstract void emit(BitArray bitArray, byte[] text);

  final Token getPrevious() {
    return previous;
  }
}
