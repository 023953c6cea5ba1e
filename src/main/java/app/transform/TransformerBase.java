package app.transform;

import kotlin.Function;

/**
 * Declares no members of its own, so implementers owe only what kotlin.Function requires.
 */
public interface TransformerBase extends Function {

}
