// Stand-in for the solver's DimensionBehaviour switch map: the ordinal of a 1-based behaviour
// (1 FIXED, 2 WRAP_CONTENT, 3 MATCH_CONSTRAINT, 4 MATCH_PARENT); -1 for none.
package s;

public final class h {
    public static int a(int behaviour) {
        return behaviour - 1;
    }
}
