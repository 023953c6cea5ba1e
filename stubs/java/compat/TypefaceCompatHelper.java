// Stand-in for AndroidX's TypefaceCompat: the factory in use.
package compat;

import fonts.TypefaceFactory;

public final class TypefaceCompatHelper {
    public static final TypefaceFactory impl = new TypefaceFactory();
}
