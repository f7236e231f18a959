// Stand-in for MagicIndicator's IPagerNavigator (library not served here): what MagicIndicator drives.
package net.lucode.hackware.magicindicator.abs;

/**
 * The library's interface also has scroll, detach and data-change calls.
 */
public interface IPagerNavigator {

    void onAttachToMagicIndicator();

    void onPageSelected(int position);
}
