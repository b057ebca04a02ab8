package com.com.edittext.watcher;

/**
 * Formats typed text to a mask such as "AAAA-AAAA-AAAA-AAAA": '#' takes a digit, 'A' a letter or
 * digit, '?' a letter, '*' any character; every other mask character is put in as it stands. The
 * characters typed that do not fit their place are dropped, and the literals are added as far as
 * the text goes.
 */
public class MaskedFormatter {

    private String mMask;

    public MaskedFormatter(String mask) {
        mMask = mask;
    }

    public String getMask() {
        return mMask;
    }

    public void setMask(String mask) {
        mMask = mask;
    }

    private static boolean isPlaceholder(char m) {
        return m == '#' || m == 'A' || m == '?' || m == '*';
    }

    private static boolean fits(char m, char c) {
        switch (m) {
            case '#':
                return Character.isDigit(c);
            case 'A':
                return Character.isLetterOrDigit(c);
            case '?':
                return Character.isLetter(c);
            default:
                return true;
        }
    }

    public String valueToString(CharSequence value) {
        if (mMask == null || value == null) {
            return value == null ? "" : value.toString();
        }
        StringBuilder input = new StringBuilder();
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (mMask.indexOf(c) == -1 || isPlaceholder(c)) {
                input.append(c);
            }
        }
        StringBuilder out = new StringBuilder();
        int next = 0;
        for (int i = 0; i < mMask.length() && next < input.length(); i++) {
            char m = mMask.charAt(i);
            if (!isPlaceholder(m)) {
                out.append(m);
                continue;
            }
            while (next < input.length() && !fits(m, input.charAt(next))) {
                next++;
            }
            if (next < input.length()) {
                out.append(input.charAt(next++));
            }
        }
        return out.toString();
    }
}
