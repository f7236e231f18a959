// Stand-in for MagicIndicator's PositionData (library not served here): where one title sits
// inside the navigator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

/**
 * This stub keeps only left and right, while the library's PositionData also keeps top, bottom and
 * content edges.
 */
public class PositionData {

    public int mLeft;
    public int mRight;

    public int width() {
        return mRight - mLeft;
    }
}
