// Stand-in for constraint-layout's solver row entry, ordered by its index b.
package s;

public final class i_2 {
    public int b;
}
