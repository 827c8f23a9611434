/*
 * An inclusive Int range with step 1, where every empty range counts as equal to every other.
 */
package range

public class IntRange(start: Int, endInclusive: Int) : IntProgression(start, endInclusive, 1) {

    override fun isEmpty(): Boolean = first > last

    public override fun equals(other: Any?): Boolean {
        if (other is IntRange) {
            // Any two empty ranges are equal regardless of their bounds, so IntRange(5, 2) equals
            // IntRange(1, 0).
            return isEmpty() && other.isEmpty() ||
                    first == other.first && last == other.last
        }
        return false
    }

    public override fun hashCode(): Int {
        // Empty ranges all hash to -1, which keeps hashCode consistent with equals.
        return if (isEmpty()) -1 else (31 * first + last)
    }

    public override fun toString(): String {
        return "${first}..${last}"
    }

    private companion object {
        init {
            IntRange(1, 0)
        }
    }
}
