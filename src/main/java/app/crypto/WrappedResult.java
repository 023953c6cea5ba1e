package app.crypto;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Lambda;

/**
 * Wraps a function object; equality and hash code follow the wrapped function.
 */
public final class WrappedResult implements FunctionAdapter {
    public final Lambda delegate;

    /**
     * Creates a wrapper around the given function.
     *
     * @param delegate the function to wrap
     */
    public WrappedResult(Function0 delegate) {
        // The cast throws ClassCastException when the argument is not also a Lambda.
        this.delegate = (Lambda) delegate;
    }

    @Override
    public final Function getFunctionDelegate() { return delegate; }

    @Override
    public final boolean equals(Object other) {
        // Only another WrappedResult can be equal; its getFunctionDelegate() result is compared, so two wrappers of
        // equal functions are equal.
        if (other instanceof WrappedResult && other instanceof FunctionAdapter) {
            return delegate.equals(((FunctionAdapter) other).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() { return delegate.hashCode(); }
}
