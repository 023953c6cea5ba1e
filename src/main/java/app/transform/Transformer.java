/*
 * Defines a one-method contract that maps one object to another and also counts as a
 * kotlin.Function.
 */
package app.transform;

import kotlin.Function;

public interface Transformer extends Function {
    Object transform(Object input);
}
