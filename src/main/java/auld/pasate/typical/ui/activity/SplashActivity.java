package auld.pasate.typical.ui.activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import core.base.app.util.ActivityNavigator;
import core.base.app.util.CacheUtil;

import h.a.b;
import h.a.i.c_2;

import java.util.concurrent.TimeUnit;

/**
 * 启动界面 跳转到MainActivity
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // "#33000000" is black with alpha 0x33, about 20% opaque.
        g.a.b.a(this, 0, Color.parseColor("#33000000"));
        g.a.b.a(this, false, true);

        // Any cached token is removed on every launch.
        CacheUtil.remove("token");

        navigateToMain();
    }


    /**
     * 定时跳转到MainActivity并结束当前Activity
     */
    public final void navigateToMain() {

        b.a(1L, 0L, TimeUnit.SECONDS)
                .a(1L)
                .b(h.a.l.a.b())
                .a(h.a.f.b.a.a())
                .a(new c_2<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        ActivityNavigator.startActivity(MainActivity.class);
                        // finish removes the splash so Back from MainActivity does not return
                        // here.
                        finish();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
