package app.transform;

import function.BaseFunction;

public interface Transformer extends BaseFunction {
    /**
     * Typed as Object both ways, so callers must cast the returned value themselves.
     */
    Object transform(Object input);
}
