// Stand-in for the ImmersionBar library's BarParams (the served library has none of the members
// called): the settings that ImmersionBar.f() applies.
package com.gyf.immersionbar;

public class BarParams {
    /** Status bar colour. */
    public int q;
    /** Navigation bar colour. */
    public int r;
    public boolean darkIcons;
    public boolean fitsSystemWindows;
}
