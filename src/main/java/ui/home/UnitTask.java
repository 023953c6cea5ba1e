package ui.home;

import kotlin.Unit;

/**
 * No-op callback. It always returns Unit.INSTANCE, like DetailsActionRunner.
 */
public final class UnitTask implements kotlin.jvm.functions.Function0 {


    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }


}
