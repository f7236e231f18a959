// Stand-in for MagicIndicator's FragmentContainerHelper (library not served here): only the
// members this app calls. Selecting a page moves every attached indicator to it at once.
package net.lucode.hackware.magicindicator;

import java.util.ArrayList;
import java.util.List;

public class FragmentContainerHelper {

    private static final int SCROLL_STATE_IDLE = 0;
    private static final int SCROLL_STATE_SETTLING = 2;

    private final List<MagicIndicator> mMagicIndicators = new ArrayList<>();
    private int mLastSelectedIndex = -1;

    public FragmentContainerHelper() {
    }

    public FragmentContainerHelper(MagicIndicator magicIndicator) {
        attachMagicIndicator(magicIndicator);
    }

    public void attachMagicIndicator(MagicIndicator magicIndicator) {
        if (magicIndicator == null || mMagicIndicators.contains(magicIndicator)) {
            return;
        }
        mMagicIndicators.add(magicIndicator);
        if (mLastSelectedIndex >= 0) {
            magicIndicator.onPageSelected(mLastSelectedIndex);
            magicIndicator.onPageScrolled(mLastSelectedIndex, 0f, 0);
        }
    }

    public void handlePageSelected(int selectedIndex) {
        handlePageSelected(selectedIndex, true);
    }

    /** The stand-in has no scroll animation: smooth and immediate selection look the same. */
    public void handlePageSelected(int selectedIndex, boolean smooth) {
        if (mLastSelectedIndex == selectedIndex) {
            return;
        }
        mLastSelectedIndex = selectedIndex;
        for (MagicIndicator indicator : mMagicIndicators) {
            indicator.onPageScrollStateChanged(SCROLL_STATE_SETTLING);
            indicator.onPageSelected(selectedIndex);
            indicator.onPageScrolled(selectedIndex, 0f, 0);
            indicator.onPageScrollStateChanged(SCROLL_STATE_IDLE);
        }
    }

    public int getSelectedIndex() {
        return mLastSelectedIndex;
    }
}
