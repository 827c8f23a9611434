package range

import java.util.NoSuchElementException

/**
 * An iterator over a progression of values of type `Int`.
 * @property step the number by which the value is incremented on each step.
 */
class IntProgressionIterator(
    first: Int,
    val last: Int,
    val step: Int
) : IntIterator() {
    var hasRemaining: Boolean
    var next: Int

    override fun hasNext(): Boolean = hasRemaining

    override fun nextInt(): Int {
        val value = next
        // Reaching last ends the iteration. A further call then throws.
        if (value == last) {
            if (!hasRemaining) throw NoSuchElementException()
            hasRemaining = false
        } else {
            next += step
        }
        return value
    }

    init {
        hasRemaining = if (step > 0) first <= last else first >= last
        // For an empty progression, next starts at last with nothing remaining, so the first
        // nextInt() throws.
        next = if (hasRemaining) first else last
    }
}
