// Stand-in for Android-PickerView's PickerOptions (library not served here): the settings an
// OptionsPickerBuilder collects for its OptionsPickerView. Only the ones this app sets.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public class PickerOptions {

    public Context context;
    public OnOptionsSelectListener optionsSelectListener;

    public String textContentConfirm = "确定";
    public String textContentCancel = "取消";

    public int textColorConfirm = 0xFF057DFF;
    public int textColorCancel = 0xFF057DFF;
    public int textColorCenter = 0xFF2A2A2A;
    public int textColorOut = 0xFFA8A8A8;
    public int bgColorTitle = 0xFFF5F5F5;
    public int bgColorWheel = 0xFFFFFFFF;

    public int textSizeSubmitCancel = 17;
    public int textSizeContent = 18;
    public float lineSpacingMultiplier = 1.6f;
    public boolean cancelable = true;
}
