// Stand-in for Kongzue DialogV3's DialogSettings (library not served here): the global style and
// theme this app sets. The theme picks a light or dark dialog theme; the style is only recorded.
package com.kongzue.dialog.util;

public class DialogSettings {

    public enum STYLE {
        STYLE_MATERIAL, STYLE_KONGZUE, STYLE_IOS, STYLE_MIUI
    }

    public enum THEME {
        LIGHT, DARK
    }

    public static STYLE style = STYLE.STYLE_MATERIAL;
    public static THEME theme = THEME.LIGHT;
}
