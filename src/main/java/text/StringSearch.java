/*
 * Substring and character search helpers for strings and general character sequences. contains,
 * indexOf and lastIndexOf use the platform String methods for case-sensitive searches on a String,
 * and otherwise fall back to indexOfImpl, which walks an ascending or descending run of candidate
 * start positions and tests the pattern at each. substringAfterLastDot and indexOfChar are small
 * standalone wrappers.
 */
package text;

import chars.CharFunctions;
import app.util.NullChecks;

import ranges.IntProgression;
import ranges.IntRange;

public class StringSearch extends StringFunctions {
    public static final boolean contains(String string, String other) {
        NullChecks.checkParameterNotNull(string, "<this>");
        NullChecks.checkParameterNotNull(other, "other");
        // Case-sensitive from index 0, so for two Strings this always reaches String.indexOf.
        return indexOf(string, other, 0, false) >= 0;
    }

    public static final int indexOf(CharSequence sequence, String string, int startIndex, boolean ignoreCase) {
        NullChecks.checkParameterNotNull(sequence, "<this>");
        NullChecks.checkParameterNotNull(string, "string");
        if (!ignoreCase && (sequence instanceof String)) {
            return ((String) sequence).indexOf(string, startIndex);
        }
        // Candidate start positions run from startIndex up to the sequence length.
        return indexOfImpl(sequence, string, startIndex, sequence.length(), ignoreCase, false);
    }

    /**
     * Candidates come from an ascending range when reversed is false and a descending progression
     * when it is true; the first candidate where other matches is returned, so a reversed scan
     * yields the last occurrence.
     */
    public static final int indexOfImpl(CharSequence receiver, CharSequence other, int startIndex, int endIndex, boolean ignoreCase, boolean reversed) {
        IntProgression indices;
        if (!reversed) {
            int end = 0;
            // Out-of-range bounds are clamped instead of throwing: a negative start becomes 0 and
            // an end past the length becomes the length.
            if (startIndex < 0) {
                startIndex = 0;
            }
            int length = receiver.length();
            if (endIndex > length) {
                end = length;
            } else {
                end = endIndex;
            }
            indices = new IntRange(startIndex, end);
        } else {
            // Search backwards from min(startIndex, lastIndex) down to max(endIndex, 0)
            NullChecks.checkParameterNotNull(receiver, "<this>");
            int lastIndex = receiver.length() - 1;
            // Example: lastIndexOf("Hello", "L", 10, true) clamps 10 to 4 and scans 4, 3, 2, 1, 0;
            // position 3 matches first, so 3 is returned.
            if (startIndex > lastIndex) {
                startIndex = lastIndex;
            }
            if (endIndex < 0) {
                endIndex = 0;
            }
            indices = new IntProgression(startIndex, endIndex, -1);
        }
        if ((receiver instanceof String) && (other instanceof String)) {
            int index = indices.first;
            int limit = indices.last;
            int step = indices.step;
            // Returns -1 for an empty run: an ascending scan that starts past its end, or a
            // descending one that starts below its end.
            if ((step <= 0 || index > limit) && (step >= 0 || limit > index)) {
                return -1;
            }
            while (true) {
                String otherString = (String) other;
                String receiverString = (String) receiver;
                int length = other.length();
                NullChecks.checkParameterNotNull(otherString, "<this>");
                NullChecks.checkParameterNotNull(receiverString, "other");
                // regionMatches returns false when the pattern would run past the receiver's end,
                // so late candidates simply fail instead of throwing.
                boolean regionMatches = !ignoreCase ? otherString.regionMatches(0, receiverString, index, length) : otherString.regionMatches(ignoreCase, 0, receiverString, index, length);
                if (regionMatches) {
                    return index;
                }
                // The limit itself is tested before stopping, so both ends of the run are
                // inclusive.
                if (index == limit) {
                    return -1;
                }
                index += step;
            }
        } else {
            int index = indices.first;
            int limit = indices.last;
            int step = indices.step;
            if ((step <= 0 || index > limit) && (step >= 0 || limit > index)) {
                return -1;
            }
            while (true) {
                int length = other.length();
                NullChecks.checkParameterNotNull(receiver, "other");
                boolean matches = false;
                // A candidate whose pattern would overrun the receiver is rejected here before any
                // characters are compared.
                if (index >= 0 && other.length() - length >= 0 && index <= receiver.length() - length) {
                    int offset = 0;
                    while (true) {
                        if (offset >= length) {
                            matches = true;
                            break;
                        } else if (!CharFunctions.charEquals(other.charAt(0 + offset), receiver.charAt(index + offset), ignoreCase)) {
                            break;
                        } else {
                            offset++;
                        }
                    }
                }
                if (matches) {
                    return index;
                }
                if (index == limit) {
                    return -1;
                }
                index += step;
            }
        }
    }

    /**
     * Example: "com.app.Main" gives "Main"; a string with no dot is returned whole.
     */
    public static String substringAfterLastDot(String string) {
        NullChecks.checkParameterNotNull(string, "<this>");
        NullChecks.checkParameterNotNull(string, "missingDelimiterValue");
        int lastIndexOf = string.lastIndexOf('.', string.length() - 1);
        if (lastIndexOf == -1) {
            return string;
        }
        String substring = string.substring(lastIndexOf + 1, string.length());
        NullChecks.checkNotNullWithMessage(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        return substring;
    }

    /**
     * Only bit 2 of defaultsMask is consulted; other bits have no effect.
     */
    public static int indexOfChar(String string, char c, int startIndex, int defaultsMask) {
        // Bit 2 of the mask means startIndex was not given and defaults to 0
        if ((defaultsMask & 2) != 0) {
            startIndex = 0;
        }
        return string.indexOf(c, startIndex);
    }

    public static final int lastIndexOf(String receiver, String string, int startIndex, boolean ignoreCase) {
        NullChecks.checkParameterNotNull(receiver, "<this>");
        // Case-sensitive searches go straight to String.lastIndexOf; only case-insensitive ones
        // use the reversed scan from startIndex down to 0.
        if (!ignoreCase) {
            return receiver.lastIndexOf(string, startIndex);
        }
        return indexOfImpl(receiver, string, startIndex, 0, ignoreCase, true);
    }
}
