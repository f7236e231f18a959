package core.app.common.util;

import android.widget.Toast;

import auld.pasate.typical.App;

public class ToastUtil {

    public static void show(String message) {
        Toast.makeText(App.getInstance(), message, Toast.LENGTH_SHORT).show();
    }
}
