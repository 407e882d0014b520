package com.renrerix.dafan;

/**
 * The attribute arrays that the custom views read, as aapt makes them from res/values/attrs.xml.
 */
public final class AttrStyleables {

    /** TitleBar reads no attribute. */
    public static final int[] TitleBar = R.styleable.TitleBar;

    /** ScaleBar reads index 0 as frontColor and 1 as backgroundColor. */
    public static final int[] ScaleBar = R.styleable.ScaleBar;
}
