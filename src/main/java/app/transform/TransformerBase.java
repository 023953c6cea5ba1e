package app.transform;

import function.BaseFunction;

/**
 * Declares no members of its own, so implementers owe only what BaseFunction requires.
 */
public interface TransformerBase extends BaseFunction {

}
