/*
 * Finds a low-cost bit encoding of a byte array by a search over partial encodings. encode walks
 * the input once, and at each position stepChar or stepShift grows every surviving EncodingState
 * through addCharStates or addShiftStates. pruneStates then drops any state that another one
 * beats. Pairs of bytes that fit one PUNCT code are stepped together. After the last byte, the
 * state with the fewest bits is rendered by walking its token chain.
 */
package aztec.encoder;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import com.google.zxing.common.BitArray;

/**
 * Encodes bytes into the cheapest bit sequence over the modes named in
 * {@link #modeNames}:
 * 
 * <ol>
 * <li>For every input position, each way to continue each candidate
 * {@link EncodingState} is generated; the cost is counted in bits.</li>
 * <li>Candidates dominated by another one are pruned right away.</li>
 * <li>At the end, the candidate with the fewest bits is turned into bits by
 * walking its tokens back to the start.</li>
 * </ol>
 * 
 * Mode indices: 0 UPPER, 1 LOWER, 2 DIGIT, 3 MIXED, 4 PUNCT.
 */
public final class AztecEncoder {

  /**
   * Indexed by mode number; read by EncodingState.toString to label a state.
   */
  static final String[] modeNames = { "UPPER", "LOWER", "DIGIT", "MIXED", "PUNCT" };

  static final int TABLE_COUNT = 5;

  /* Each entry holds the bit width in the high 16 bits and the latch code in the low 16 bits. */
  static final int[][] transitions = { 
    { 0, (5 << 16) + 28, (5 << 16) + 30, (5 << 16) + 29, (10 << 16) + 958 },
    { (9 << 16) + 494, 0, (5 << 16) + 30, (5 << 16) + 29, (10 << 16) + 958 },
    { (4 << 16) + 14, (9 << 16) + 476, 0, (9 << 16) + 477, (14 << 16) + 15294 },
    { (5 << 16) + 29, (5 << 16) + 28, (10 << 16) + 958, 0, (5 << 16) + 30 },
    { (5 << 16) + 31, (10 << 16) + 1020, (10 << 16) + 1022, (10 << 16) + 1021, 0 } 
  };

  /* Code of each byte in each mode; 0 where the mode cannot encode it. */
  private static final int[][] charCodes = new int[TABLE_COUNT][256];
  static {
    charCodes[0][' '] = 1;
    for (int c = 'A'; c <= 'Z'; c++) {
      // Letters map to 2..27; for example, 'C' gives 'C' - 'A' + 2 = 4.
      charCodes[0][c] = c - 'A' + 2;
    }
    charCodes[1][' '] = 1;
    for (int c = 'a'; c <= 'z'; c++) {
      charCodes[1][c] = c - 'a' + 2;
    }
    charCodes[2][' '] = 1;
    for (int c = '0'; c <= '9'; c++) {
      // Digits map to 2..11; for example, '7' gives 9.
      charCodes[2][c] = c - '0' + 2;
    }
    charCodes[2][','] = 12;
    charCodes[2]['.'] = 13;

    int[] mixedTable = {
      0, ' ', 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 27, 28, 29, 30, 31, '@',
      '\\', '^', '_', '`', '|', '~', 127
    };
    // Each listed byte value gets its position in mixedTable as its MIXED code.
    for (int i = 0; i < mixedTable.length; i++) {
      charCodes[3][mixedTable[i]] = i;
    }

  int[] punctTable = {
    0, 13, 0, 0, 0, 0, '!', '\'', '#', '$', '%', '&', '\'', '(', ')', '*', '+', ',', '-', '.',
    '/', ':', ';', '<', '=', '>', '?', '[', ']', '{', '}'
  };

    // Zero entries are skipped, and a value listed twice keeps its later position.
    for (int i = 0; i < punctTable.length; i++) {
      if (punctTable[i] > 0) {
        charCodes[4][punctTable[i]] = i;
      }
    }
  }

  /* Shift code from a mode (row) into another one (column); -1 where no shift exists. */
  static final int[][] shiftTable;
  static {
    // Cells default to -1, so addCharStates offers a one-character shift only where a code is set
    // below.
    shiftTable = new int[6][6];
    for (int[] row : shiftTable) {
      Arrays.fill(row, -1);
    }
    shiftTable[0][4] = 0;
    shiftTable[1][4] = 0;
    shiftTable[1][0] = 28;
    shiftTable[3][4] = 0;
    shiftTable[2][4] = 0;
    shiftTable[2][0] = 15;
  }

  private final byte[] input;

  public AztecEncoder(byte[] input) {
    this.input = input;
  }

  /**
   * Each incoming state is dropped if a kept state dominates it, and kept states that it dominates
   * are removed while scanning. The result depends on input order, because the scan stops at the
   * first kept state that dominates the newcomer.
   */
  private static Collection<EncodingState> pruneStates(Iterable<EncodingState> states) {
    Collection<EncodingState> unpruned = new LinkedList<EncodingState>();
    for (EncodingState encoding : states) {
      boolean dominated = false;
      Iterator<EncodingState> it = unpruned.iterator();
      while (it.hasNext()) {
        EncodingState e = it.next();
        if (e.dominates(encoding)) {
          dominated = true;
          break;
        }
        if (encoding.dominates(e)) {
          it.remove();
        }
      }
      if (!dominated) {
        unpruned.add(encoding);
      }
    }
    return unpruned;
  }

  /**
   * If the current mode already encodes the byte, only staying in that mode or latching to DIGIT
   * is offered. Otherwise every mode with a code is tried by latch, and also by one-character
   * shift where shiftTable allows. closeShift runs first so that an open byte run ends before pos.
   * A byte-run continuation is added while a run is open or when the current mode lacks the byte.
   */
  private void addCharStates(EncodingState previous, int pos, Collection<EncodingState> states) {
    // The mask makes bytes 128..255 index charCodes as positive values.
    char c = (char)(input[pos] & 0xff);
    int curMode = previous.getMode();
    boolean startedInCurMode = charCodes[curMode][c] > 0;
    EncodingState allEncodings = null;
    for (int encodingMode = 0; encodingMode <= 4; encodingMode++) {
      int charCode = charCodes[encodingMode][c];
      if (charCode > 0) {
        if (allEncodings == null) {
          allEncodings = previous.closeShift(pos);
        }
        if (!startedInCurMode || encodingMode == curMode || encodingMode == 2) {
          states.add(allEncodings.switchMode(encodingMode, charCode));
        }
        if (!startedInCurMode && shiftTable[curMode][encodingMode] >= 0) {
          states.add(allEncodings.shiftOnce(encodingMode, charCode));
        }
      }
    }
    if (previous.getRunLength() > 0 || charCodes[previous.getMode()][c] == 0) {
      states.add(previous.addByte(pos));
    }
  }

  /**
   * Covers the pair at pos and pos+1 under PUNCT code byt, either by latching or shifting into
   * PUNCT, or by appending both bytes to an open run. Codes 3 and 4 also try two DIGIT codes: for
   * example, 3 gives 16 - 3 = 13, DIGIT's code for '.', then 1 for space.
   */
  private static void addShiftStates(EncodingState previous, 
                                     int pos, 
                                     int byt, 
                                     Collection<EncodingState> states) {
    EncodingState allEncodings = previous.closeShift(pos);
    states.add(allEncodings.switchMode(4, byt));
    if (previous.getMode() != 4) {
      states.add(allEncodings.shiftOnce(4, byt));
    }
    if (byt == 3 || byt == 4) {
      states.add(allEncodings.switchMode(2, 16 - byt).switchMode(2, 1));
    }
    if (previous.getRunLength() > 0) {
      states.add(previous.addByte(pos).addByte(pos + 1));
    }
  }

  private Collection<EncodingState> stepChar(Iterable<EncodingState> solutions, int pos) {
    Collection<EncodingState> newNaives = new LinkedList<EncodingState>();
    for (EncodingState sol : solutions) {
      addCharStates(sol, pos, newNaives);
    }
    return pruneStates(newNaives);
  }

  private static Collection<EncodingState> stepShift(Iterable<EncodingState> solutions, 
                                                     int pos, 
                                                     int byt) {
    Collection<EncodingState> newNaives = new LinkedList<EncodingState>();
    for (EncodingState sol : solutions) {
      addShiftStates(sol, pos, byt, newNaives);
    }
    return pruneStates(newNaives);
  }

  /**
   * Encodes the input and returns the bits of the cheapest encoding found.
   */
  public BitArray encode() {

    // The search starts from one UPPER state with zero bits and no open run.
    Collection<EncodingState> solutions = Collections.singletonList(EncodingState.initial);

    for (int pos = 0; pos < input.length; pos++) {
      int byt = 0;

      int next = pos + 1;
      if (next < input.length) {
        byt = input[next];
      }

      // byt becomes a PUNCT pair code for CR LF (2), '. ' (3), ', ' (4) or ': ' (5), and 0 means a
      // single-byte step.
      switch (input[pos]) {
      case '\r':
        if (byt == '\n') {
          byt = 2;
        } else {
          byt = 0;
        }
        break;
      case '.':
        if (byt == ' ') {
          byt = 3;
        } else {
          byt = 0;
        }
        break;
      case ',':
        if (byt == ' ') {
          byt = 4;
        } else {
          byt = 0;
        }
        break;
      case ':':
        if (byt == ' ') {
          byt = 5;
        } else {
          byt = 0;
        }
        break;
      default:
        byt = 0;
        break;
      }

      // This increment plus the loop's own increment skips the pair's second byte.
      if (byt > 0) {
        solutions = stepShift(solutions, pos, byt);
        pos++;
      } else {
        solutions = stepChar(solutions, pos);
      }
    }
    return Collections.min(solutions, new Comparator<EncodingState>() {
        @Override
        public int compare(EncodingState lhs, EncodingState rhs) {
          return lhs.getBitCount() - rhs.getBitCount();
        }
      }).toBitArray(input);
  }

}
