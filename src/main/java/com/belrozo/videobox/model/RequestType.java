/*
 * Maps numeric request codes to enum constants. Each constant carries a long value, and fromNumber
 * delegates to the Companion lookup, which scans values() in declaration order and returns the
 * first match.
 */
package com.belrozo.videobox.model;

import java.util.NoSuchElementException;

import pn.g_2;

public enum RequestType {
    RequestTypeNone(0L),
    RequestTypeDeepLink(1L);

    public static final RequestTypeLookup Companion = new RequestTypeLookup(null);
    private final long value;

    private RequestType(long value) {
        this.value = value;
    }

    public final long getValue() {
        return this.value;
    }

    public static final RequestType fromNumber(long num) {
        return Companion.fromValue(num);
    }

    public static final class RequestTypeLookup {
        private RequestTypeLookup() {
        }

        /**
         * The argument is ignored; this constructor only chains to the private one.
         */
        public RequestTypeLookup(g_2 marker) {
            this();
        }

        public final RequestType fromValue(long value) {
            for (RequestType entry : RequestType.values()) {
                if (entry.getValue() == value) {
                    return entry;
                }
            }
            // Unknown codes throw rather than return null. For example, fromNumber(2) throws
            // NoSuchElementException, so callers must pass 0 or 1 or catch it.
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
    }
}
