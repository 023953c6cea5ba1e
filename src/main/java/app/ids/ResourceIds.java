package app.ids;

public abstract class ResourceIds {
    public static final int[] styleableValueIds = new int[]{
            2130969170, 2130969557
    };

    /**
     * Read by index in CoordinatorLayoutParams, so element order must stay fixed.
     */
    public static final int[] styleableAttrIds = new int[]{
            16842931, 2130969183, 2130969184, 2130969185,
            2130969230, 2130969239, 2130969240
    };
}
