// Stand-in for constraint-layout's BasicMeasure.Measure: a, b behaviours and c, d sizes asked;
// e, f, g measured width, height and baseline; h has a baseline; i changed; j measure strategy.
package u;

public final class b_2 {
    public int a;
    public int b;
    public int c;
    public int d;
    public int e;
    public int f;
    public int g;
    public boolean h;
    public boolean i;
    public boolean j;
}
