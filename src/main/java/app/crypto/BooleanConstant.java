package app.crypto;

import kotlin.jvm.internal.Lambda;

/**
 * A function without arguments that always returns false.
 */
public final class BooleanConstant extends Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * The two shared instances differ only in mode; both pass arity 0.
     */
    public static final BooleanConstant ZERO_MODE = new BooleanConstant(0,0);

    public static final BooleanConstant ONE_MODE = new BooleanConstant(0,1);

    public final int mode;

    /**
     * Creates a constant boolean function.
     *
     * @param arity the arity passed to the base class
     * @param mode  the variant of this function
     */
    public BooleanConstant(int arity, int mode) {
        super(arity);
        this.mode = mode;
    }

    /**
     * Returns false in every mode.
     */
    @Override
    public final Object invoke() {
        // Both branches yield Boolean.FALSE, so mode does not change the result.
        return mode != 0
                ? Boolean.FALSE
                : Boolean.FALSE;
    }
}
