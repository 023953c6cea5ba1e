package app.styleable;

/**
 * Styleable attribute arrays in ascending order, as obtainStyledAttributes expects; lookups index
 * into them, so keep the order.
 */
public abstract class StyleableIds {
    public static final int[] toolbarAttrs =
            new int[]{16843173, 16843551, 16844359, 2130968623, 2130969171};

    public static final int[] fragmentAttrs =
            new int[]{
                    2130969073, 2130969074, 2130969075, 2130969076,
                    2130969077, 2130969078, 2130969079, 2130969080
            };

    public static final int[] menuAttrs =
            new int[]{
                    16844082, 16844083, 16844095, 16844143,
                    16844144, 2130969071, 2130969081, 2130969082,
                    2130969083, 2130969745
            };

    public static final int[] chipAttrs =
            new int[]{
                    16843165, 16843166, 16843169, 16843170,
                    16843171, 16843172, 16843265, 16843275,
                    16844048, 16844049, 16844050, 16844051
            };

    public static final int[] buttonAttrs =
            new int[]{16843173, 16844052};
}
