// Stand-in for MagicIndicator's IPagerIndicator (library not served here): the line under the tabs.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * The library's interface also has onPageScrolled and onPageScrollStateChanged.
 */
public interface IPagerIndicator {

    void onPageSelected(int position);

    void onPositionDataProvide(List<PositionData> dataList);
}
