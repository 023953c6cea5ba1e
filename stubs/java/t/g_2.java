// Stand-in for constraint-layout's VirtualLayout widget, which its view measures itself.
package t;

public class g_2 extends d_2 {
}
