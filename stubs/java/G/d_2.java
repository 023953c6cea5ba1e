// Stand-in for an AndroidX pending action: a() runs it.
package G;

public interface d_2 {
    void a();
}
