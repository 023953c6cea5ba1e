package app.transform;

import kotlin.Function;

/**
 * Declares no members of its own, so implementers owe only what BaseFunction requires.
 */
public interface TransformerBase extends Function {

}
