// Stand-in for constraint-layout's ConstraintAnchor: e is its margin.
package t;

public class c_2 {
    public int e;
}
