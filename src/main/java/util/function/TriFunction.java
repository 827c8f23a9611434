package util.function;

/**
 * Represents a function that accepts three arguments and produces a result.
 */
public interface TriFunction<P1, P2, P3, R> {
}
