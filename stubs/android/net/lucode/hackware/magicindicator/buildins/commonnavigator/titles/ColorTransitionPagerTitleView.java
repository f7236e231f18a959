// Stand-in for MagicIndicator's ColorTransitionPagerTitleView (library not served here): a
// SimplePagerTitleView. Its colour blends only while a page scrolls, and the stand-in's pages
// switch at once, so it shows the plain selected and normal colours.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

public class ColorTransitionPagerTitleView extends SimplePagerTitleView {

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }
}
