// Stand-in for Kongzue DialogV3's DialogSettings (library not served here): the global style and
// theme this app sets. Both are only recorded: the stand-in dialogs always use the light theme.
package com.kongzue.dialog.util;

public class DialogSettings {

    public enum STYLE {
        STYLE_IOS
    }

    public enum THEME {
        LIGHT
    }

    public static STYLE style;
    public static THEME theme;
}
