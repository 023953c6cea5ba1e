package ui.home;

import o1.h;

/**
 * No-op callback. It always returns h.c, like DetailsActionRunner.
 */
public final class UnitTask implements z1.a_2 {


    @Override
    public final Object c() {
        return h.c;
    }


}
