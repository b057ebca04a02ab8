/*
 * Immutable node of the encoding search, holding the mode, the open byte-run length, the bits
 * spent and the last output token. Each operation returns a new state, so branches share earlier
 * tokens.
 */
package aztec.encoder;

import java.util.Deque;
import java.util.LinkedList;
import com.google.zxing.common.BitArray;

final class EncodingState {

  static final EncodingState initial = new EncodingState(Token.start, 0, 0, 0);

  private final Token token;
  private final int mode;
  private final int runLength;
  private final int bitCount;

  private EncodingState(Token token, int mode, int runLength, int bitCount) {
    this.token = token;
    this.mode = mode;
    this.runLength = runLength;
    this.bitCount = bitCount;
  }

  /**
   * PUNCT and DIGIT first latch to UPPER. A fresh run, or one at length 31, costs 18 bits, length
   * 62 costs 9, and other lengths cost 8; for example, three bytes cost 18 + 8 + 8 = 34. At 2078
   * bytes the run is closed.
   */
  EncodingState addByte(int pos) {
    int bitCount = this.bitCount;
    Token token = this.token;
    int mode = this.mode;
    if (mode == 4 || mode == 2) {
      int toUpper = AztecEncoder.transitions[mode][0];
      int upperBits = toUpper >> 16;
      token = token.addFixed(toUpper & 0xffff, upperBits);
      bitCount += upperBits;
      mode = 0;
    }

    int runLength = this.runLength;
    int bitDelta;
    if (runLength == 0 || runLength == 31) {
      bitDelta = 18;
    } else if (runLength == 62) {
      bitDelta = 9;
    } else {
      bitDelta = 8;
    }
    EncodingState newState = new EncodingState(token, mode, runLength + 1, bitCount + bitDelta);
    if (newState.runLength == 2078) {
      newState = newState.closeShift(pos + 1);
    }
    return newState;
  }

  /**
   * A run of 3 closed at pos 10 gives a token starting at 7.
   */
  EncodingState closeShift(int pos) {
    int bitCount = this.bitCount;
    Token token = this.token;
    int runLength = this.runLength;
    if (runLength == 0) {
      return this;
    }
    token = token.addShift(pos - runLength, runLength);
    return new EncodingState(token, mode, 0, bitCount);
  }

  int getRunLength() {
    return runLength;
  }

  int getBitCount() {
    return bitCount;
  }

  int getMode() {
    return mode;
  }

  /**
   * Adds the latch into that's mode, plus 10 bits when that has a run and this one has none or a
   * longer one. For example, UPPER at 20 bits against LOWER at 26 gives 20 + 5 = 25 ≤ 26.
   */
  boolean dominates(EncodingState that) {
    int bitCount = this.bitCount + (AztecEncoder.transitions[mode][that.mode] >> 16);
    if (that.runLength > 0 && (this.runLength == 0 || this.runLength > that.runLength)) {
      bitCount += 10;
    }
    return bitCount <= that.bitCount;
  }

  EncodingState switchMode(int mode, int latch) {
    int bitCount = this.bitCount;
    Token token = this.token;

    EncodingState result;
    int curMode = this.mode;
    if (mode != curMode) {
      int latchModeBitMask = AztecEncoder.transitions[curMode][mode];
      int latchModeBits = latchModeBitMask >> 16;
      token = token.addFixed(latchModeBitMask & 0xffff, latchModeBits);
      bitCount += latchModeBits;
    }

    int latchBits;
    // The character code is 4 bits wide in DIGIT and 5 bits wide otherwise.
    if (mode == 2) {
      latchBits = 4;
    } else {
      latchBits = 5;
    }
    token = token.addFixed(latch, latchBits);
    result = new EncodingState(token, mode, 0, bitCount + latchBits);
    return result;
  }

  /**
   * The second argument is written as the 5-bit code, and the mode is kept.
   */
  EncodingState shiftOnce(int table, int mode) {
    Token token = this.token;
    int widthShift;
    if (this.mode == 2) {
      widthShift = 4;
    } else {
      widthShift = 5;
    }
    token = token.addFixed(AztecEncoder.shiftTable[this.mode][table], widthShift);
    token = token.addFixed(mode, 5);
    return new EncodingState(token, this.mode, 0, this.bitCount + widthShift + 5);
  }

  BitArray toBitArray(byte[] input) {
    Deque<Token> symbols = new LinkedList<Token>();
    // Each token is pushed to the front, so emission runs from first to last.
    for (Token token = closeShift(input.length).token; token != null; token = token.getPrevious()) {
      symbols.addFirst(token);
    }
    BitArray bitArray = new BitArray();
    for (Token t : symbols) {
      t.emit(bitArray, input);
    }
    return bitArray;
  }

  @Override
  public String toString() {
    return String.format("%s bits=%d bytes=%d", AztecEncoder.modeNames[mode], bitCount, runLength);
  }

}
