/*
 * Substring search over CharSequence with optional case folding. contains and indexOf send
 * case-sensitive String-in-String searches to java.lang.String.indexOf and everything else to
 * indexOfRange. indexOfRange tries each start index in turn, checking it with regionMatches when
 * both sides are Strings and with regionMatchesImpl otherwise.
 */
package app.text

public fun CharSequence.contains(other: CharSequence, ignoreCase: Boolean = false): Boolean =
        if (other is String)
            indexOf(other, ignoreCase = ignoreCase) >= 0
        else
            indexOfRange(other, 0, length, ignoreCase) >= 0

@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public fun CharSequence.indexOf(string: String, startIndex: Int = 0, ignoreCase: Boolean = false): Int =
        if (!ignoreCase && this is String)
            (this as java.lang.String).indexOf(string, startIndex)
        else
            indexOfRange(string, startIndex, length, ignoreCase)

// Scans forward (or backward when last is set) for the first index where other matches this sequence.
public fun CharSequence.indexOfRange(other: CharSequence, startIndex: Int, endIndex: Int, ignoreCase: Boolean, last: Boolean = false): Int {
    // A forward scan is clamped to 0..length inclusive, so startIndex -3 and endIndex 50 on a
    // 10-char text try 0 through 10. A backward scan runs from min(startIndex, lastIndex) down to
    // max(endIndex, 0).
    val indices = if (!last) Math.max(startIndex, 0).rangeTo(Math.min(endIndex, length)) else IntProgression.fromClosedRange(Math.min(startIndex, lastIndex), Math.max(endIndex, 0), -1)

    if (this is String && other is String) {
        for (index in indices) {
            if (other.regionMatches(0, this, index, other.length, ignoreCase)) return index
        }
    } else {
        for (index in indices) {
            if (other.regionMatchesImpl(0, this, index, other.length, ignoreCase)) return index
        }
    }

    return -1
}

private fun CharSequence.regionMatchesImpl(thisOffset: Int, other: CharSequence, otherOffset: Int, length: Int, ignoreCase: Boolean): Boolean {
    // The receiver here is the needle. A region that does not fit returns false instead of
    // throwing: for a 3-char needle in a 10-char text, offset 8 fails because 8 > 10 - 3.
    if (otherOffset < 0 || thisOffset < 0 || thisOffset > this.length - length || otherOffset > other.length - length) {
        return false
    }
    for (index in 0 until length) {
        val thisChar = this[thisOffset + index]
        val otherChar = other[otherOffset + index]
        if (thisChar != otherChar) {
            if (!ignoreCase) return false
            val thisUpper = Character.toUpperCase(thisChar)
            val otherUpper = Character.toUpperCase(otherChar)
            // Chars that are equal after upper-casing, or after lower-casing those upper-case
            // forms, still count as a match.
            if (thisUpper != otherUpper && Character.toLowerCase(thisUpper) != Character.toLowerCase(otherUpper)) return false
        }
    }
    return true
}
