package app.crypto;

import A1.i_2;

/**
 * Wraps a function object; equality and hash code follow the wrapped function.
 */
public final class WrappedResult implements A1.e_2 {
    public final i_2 delegate;

    /**
     * Creates a wrapper around the given function.
     *
     * @param delegate the function to wrap
     */
    public WrappedResult(z1.a_2 delegate) {
        // The cast throws ClassCastException when the argument is not also an i_2.
        this.delegate = (i_2) delegate;
    }

    @Override
    public final o1.a_2 a() { return delegate; }

    @Override
    public final boolean equals(Object other) {
        // Only another WrappedResult can be equal; its a() result is compared, so two wrappers of
        // equal functions are equal.
        if (other instanceof WrappedResult && other instanceof A1.e_2) {
            return delegate.equals(((A1.e_2) other).a());
        }
        return false;
    }

    @Override
    public final int hashCode() { return delegate.hashCode(); }
}
