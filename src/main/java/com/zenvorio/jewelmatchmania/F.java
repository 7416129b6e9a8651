package com.zenvorio.jewelmatchmania;

public class F {

    /**
     * w_f returns x apart from float rounding. h_f maps a 740-high layout to 800, e.g. 370 becomes
     * 400.
     */
    public static float w_f(float x) { return (float) (x / 480 *480); }
    public static float h_f(float y) { return (float) (y / 740 * 800);}
}
