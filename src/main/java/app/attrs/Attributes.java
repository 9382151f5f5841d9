/*
 * Holds fixed tables of integer attribute ids as public static arrays, plus aliases that expose
 * tables under descriptive names. Nothing here computes anything, so the position of each entry in
 * its array is what callers rely on. Three aliases refer to tables from the generated resource
 * class, and textAppearance is the very same array object as attrIdsF.
 */
package app.attrs;

public final class Attributes {
    public static final int[] attrIdsA = new int[]{2130969137, 2130969553};
    public static final int[] attrIdsB = new int[]{2130968685, 2130968686};
    public static final int[] attrIdsC = new int[]{2130968711};
    public static final int[] attrIdsD = new int[]{2130969117, 2130969120};
    /**
     * Forty-eight ids in a fixed order. Attribute tables like this are read by position, so
     * inserting, removing or reordering an entry shifts every later index.
     */
    public static final int[] attrIdsE = new int[]{
            16842766, 2130968613,
            2130968657, 2130968658, 2130968660, 2130968661,
            2130968662, 2130968663, 2130968664, 2130968974,
            2130969251, 2130969252, 2130969253,
            2130969254, 2130969255, 2130969256, 2130969257,
            2130969258, 2130969259, 2130969260, 2130969261,
            2130969262, 2130969263, 2130969264, 2130969421,
            2130969422, 2130969478, 2130969479, 2130969556,
            2130969560, 2130969602, 2130969603, 2130969604,
            2130969605, 2130969606, 2130969607, 2130969827,
            2130969828, 2130969829, 2130969830, 2130969831,
            2130969832, 2130969833, 2130969834, 2130969835,
            2130969836, 2130969837, 2130969838};

    /**
     * textAppearance below points at this same array object, so writing into either one changes
     * both.
     */
    public static final int[] attrIdsF = new int[]{
            16842901, 16843692, 2130969014};

    public static final int[] attrIdsG = new int[]{2130969033, 2130969576};
    public static final int[] attrIdsH = new int[]{2130969265};
    /**
     * attrIdsI and attrIdsJ hold the same two values but are separate array objects, so a write to
     * one is not seen through the other.
     */
    public static final int[] attrIdsI = new int[]{2130968868, 2130969142};
    public static final int[] attrIdsJ = new int[]{2130968868, 2130969142};
    public static final int[] attrIdsK = new int[]{
            2130968897, 2130968900, 2130969037, 2130969559};

    public static final int[] attrIdsL = new int[]{2130968770, 2130968771};
    public static final int[] attrIdsM = new int[]{2130969350, 2130969382};
    public static final int[] attrIdsN = new int[]{
            16843088,
            16843296
    };

    public static final int[] attrIdsO = new int[]{2130969274, 2130969275};
    public static final int[] attrIdsP = new int[]{2130969280};

    public static final int[] attrIdsQ = new int[]{
            2130969113,
            2130969538,
            2130969787
    };

    public static final int[] attrIdsR = new int[]{2130968818};
    public static final int[] attrIdsS = new int[]{2130969663};
    public static final int[] attrIdsT = new int[]{2130968636, 2130969845};

    /** CircularBarChart's styleable: its indices (0 to 47) point into this array. */
    public static final int[] circularBarChart = de.zalnolor.incontrol.R.styleable.CircularBarChart;

    /** A text appearance: textSize, fontFamily and the app's fontFamily, in that order. */
    public static final int[] textAppearance = attrIdsF;

    /** MenuItemView's styleable: icon, selected, title. */
    public static final int[] menuItemViewAttrs = de.zalnolor.incontrol.R.styleable.MenuItemView;

    /** HorizontalNumberSlider's styleable: max, min. */
    public static final int[] horizontalNumberSlider = de.zalnolor.incontrol.R.styleable.HorizontalNumberSlider;
}
