// Stand-in for constraint-layout's SolverVariable: a solver variable, ordered by its id.
package androidx.constraintlayout.solver;

public final class SolverVariable {
    public int id;
}
