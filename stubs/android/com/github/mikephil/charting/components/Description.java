// Stand-in for MPAndroidChart's Description (library not served here): the small text in the
// chart's bottom-right corner ("Description Label"; this app only switches it off).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {

    private String text = "Description Label";

    public Description() {
        mTextSize = 8f;
    }

    public String getText() {
        return text;
    }
}
