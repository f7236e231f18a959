/*
 * Shows the launch screen, removes any cached token on every launch, and after one second opens
 * MainActivity and finishes itself.
 */
package auld.pasate.typical.ui.activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import core.app.common.util.ActivityNavigator;
import core.app.common.util.CacheUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 启动界面 跳转到MainActivity
 */
public class SplashActivity extends AppCompatActivity {

    private Disposable timer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        g.a.b.a(this, 0, Color.parseColor("#33000000"));
        g.a.b.a(this, false, true);

        CacheUtil.remove("token");

        navigateToMain();
    }


    /**
     * 定时跳转到MainActivity并结束当前Activity
     */
    public final void navigateToMain() {

        // An interval with a one-second initial delay, cut to its first tick by take(1), acts as a
        // single delayed event. It is observed on the main thread so it can start an activity and
        // finish this one.
        timer = Observable.interval(1L, 0L, TimeUnit.SECONDS)
                .take(1L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        ActivityNavigator.start(MainActivity.class);
                        finish();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaving within the first second cancels the jump to MainActivity.
        timer.dispose();
    }

}
