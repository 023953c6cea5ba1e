/*
 * Entry activity that only passes false to MainActivityBase's constructor.
 */
package com.garmerix.passwordstash;

import com.garmerix.core.MainActivityBase;

public final class MainActivity extends MainActivityBase  {

    public MainActivity() {
        super(false);
    }
}
