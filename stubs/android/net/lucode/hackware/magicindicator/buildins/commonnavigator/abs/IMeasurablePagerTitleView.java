// Stand-in for MagicIndicator's IMeasurablePagerTitleView (library not served here): a title that
// reports where its text sits, for indicators and badges.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {

    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
