// Stand-in for MagicIndicator's IMeasurablePagerTitleView (library not served here): a title that
// reports where its text sits, for badges.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * The library's interface also has getContentLeft and getContentBottom.
 */
public interface IMeasurablePagerTitleView extends IPagerTitleView {

    int getContentTop();

    int getContentRight();
}
