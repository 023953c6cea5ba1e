/*
 * Finds Throwable's public addSuppressed(Throwable) method by reflection once, during class
 * initialization, and publishes it in addSuppressed. The field stays null when no method matches.
 * A second loop then scans the same method array.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Method;

public abstract class ThrowableMethods {
    public static final Method addSuppressed;

    static {
        Method[] methods = Throwable.class.getMethods();
        Intrinsics.checkNotNull(methods);

        Method addSuppressedMethod;
        int length = methods.length;
        int i = 0;

        // A method matches only by name and a single Throwable parameter. Running off the end
        // resets the variable to null so that a non-matching last candidate is never kept.
        while (true) {
            if (i >= length) {
                addSuppressedMethod = null;
                break;
            }
            addSuppressedMethod = methods[i];
            if (Intrinsics.areEqual(addSuppressedMethod.getName(), "addSuppressed")) {
                Class<?>[] parameterTypes = addSuppressedMethod.getParameterTypes();
                Intrinsics.checkNotNullExpressionValue(parameterTypes, "getParameterTypes(...)");
                // Any parameter count other than one yields null, which never equals
                // Throwable.class.
                Class<?> parameterType = parameterTypes.length == 1 ? parameterTypes[0] : null;
                if (Intrinsics.areEqual(parameterType, Throwable.class)) {
                    break;
                }
            }

            i++;
        }
        addSuppressed = addSuppressedMethod;

        // The getSuppressed lookup result is not kept.
        int length2 = methods.length;
        int j = 0;

        while (true) {
            if (j >= length2) {
                break;
            }
            if (Intrinsics.areEqual(methods[j].getName(), "getSuppressed")) {
                break;
            } else {
                j++;
            }
        }
    }
}
