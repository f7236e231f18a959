// Stand-in for MagicIndicator's IPagerTitleView (library not served here): a tab title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * The library's interface also has onEnter and onLeave, for scrolling.
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
