// Stand-in for SmartRefreshLayout's RefreshLayout interface: what header/footer creators and listeners receive.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /** colors[0] is the header/footer background, colors[1] its text color. */
    void setPrimaryColors(int... colors);
}
