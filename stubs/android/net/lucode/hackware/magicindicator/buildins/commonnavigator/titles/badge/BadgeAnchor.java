// Stand-in for MagicIndicator's BadgeAnchor (library not served here): the edges a badge can be
// placed against (the two this app uses).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

/**
 * The library's enum holds more anchors.
 */
public enum BadgeAnchor {
    CONTENT_TOP,
    CONTENT_RIGHT
}
