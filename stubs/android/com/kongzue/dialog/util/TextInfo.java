// Stand-in for Kongzue DialogV3's TextInfo (library not served here): text size (sp), colour and
// gravity for a dialog text.
package com.kongzue.dialog.util;

public class TextInfo {

    private int fontSize = -1;
    private int gravity = -1;
    private int fontColor = 1;

    public int getFontSize() {
        return fontSize;
    }

    public TextInfo setFontSize(int fontSize) {
        this.fontSize = fontSize;
        return this;
    }

    public int getGravity() {
        return gravity;
    }

    public TextInfo setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /** 1 means "not set" (no real colour is 1). */
    public int getFontColor() {
        return fontColor;
    }

    public TextInfo setFontColor(int fontColor) {
        this.fontColor = fontColor;
        return this;
    }
}
