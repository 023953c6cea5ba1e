// Stand-in for AndroidX's CoordinatorLayout: the statics its layout params use to create behaviors.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.lang.reflect.Constructor;
import java.util.Map;

public class CoordinatorLayout {
    public static final String WIDGET_PACKAGE_NAME = CoordinatorLayout.class.getPackage().getName();
    public static final Class<?>[] CONSTRUCTOR_PARAMS = new Class<?>[]{Context.class, AttributeSet.class};
    public static final ThreadLocal<Map<String, Constructor>> sConstructors = new ThreadLocal<>();
}
