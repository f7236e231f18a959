/*
 * Drives the home screen: it shows a countdown fetched from the server, a score card that switches
 * between an add prompt and the stored score, province and subject, and a grid of menu entries
 * that open other screens. initData starts the countdown request, initViews registers for
 * LoginEvent, and onResume plus login events call loadUserInfo, whose result fills userInfo and
 * toggles the score card. onViewClicked reads userInfo and the token to choose between the target
 * screen, the login screen or a prompt to enter a score. Request code 10022 ties each score-entry
 * launch to onActivityResult, which reloads user info when that screen returns RESULT_OK.
 */
package auld.pasate.typical.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import auld.SyneLang.within.R;
import auld.pasate.typical.base.BaseFragment;
import auld.pasate.typical.bean.UserInfoBean;
import auld.pasate.typical.ui.activity.GradeInfoActivity;
import auld.pasate.typical.ui.activity.HtmlActivity;
import auld.pasate.typical.ui.activity.LoginActivity;
import auld.pasate.typical.ui.activity.PickSchoolActivity;
import auld.pasate.typical.ui.activity.ProvinceLineActivity;
import auld.pasate.typical.ui.activity.RecruitPlanActivity;
import auld.pasate.typical.ui.activity.SearchAllActivity;
import auld.pasate.typical.ui.activity.UnRankActivity;
import auld.pasate.typical.ui.activity.VipActivity;
import auld.pasate.typical.ui.activity.analyse.GradeAnalyseActivity;
import auld.pasate.typical.ui.activity.chicken.DiscernSchoolActivity;
import auld.pasate.typical.ui.activity.enroll.EnrollRateActivity;
import auld.pasate.typical.ui.activity.major.MajorAllActivity;

import butterknife.BindView;
import butterknife.OnClick;

import core.app.common.http.HttpClient;
import core.app.common.event.LoginEvent;
import core.app.common.callback.JsonCallback;
import core.app.common.util.ActivityNavigator;
import core.app.common.util.CacheUtil;

import com.allen.library.SuperButton;
import com.google.gson.Gson;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v3.MessageDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends BaseFragment {


    @BindView(R.id.layout_search)
    public LinearLayout layoutSearch;
    @BindView(R.id.iv_search)
    public ImageView ivSearch;
    @BindView(R.id.tv_search_hint)
    public TextView tvSearchHint;
    @BindView(R.id.layout_menu_card)
    public CardView layoutMenuCard;
    @BindView(R.id.tv_city)
    public TextView tvCity;
    @BindView(R.id.tv_subject)
    public TextView tvSubject;
    @BindView(R.id.layout_add)
    public RelativeLayout layoutAdd;
    @BindView(R.id.tv_grade)
    public TextView tvGrade;
    @BindView(R.id.layout_edit_grade)
    public LinearLayout layoutEditGrade;
    @BindView(R.id.super_analyse)
    public SuperButton superAnalyse;

    /**
     * Last profile parsed by loadUserInfo; it stays null until the first successful response, and
     * onViewClicked treats null as not loaded yet rather than as logged out. A logout event does
     * not clear it.
     */
    public UserInfoBean userInfo;
    @BindView(R.id.tv_distance)
    public TextView tvDistance;
    @BindView(R.id.tv_day_str)
    public TextView tvDayStr;
    @BindView(R.id.tv_days)
    public TextView tvDays;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_layout;
    }

    @Override
    public void initData() {
        // Only the countdown is fetched here; user info is fetched from onResume and from login
        // events, so it refreshes each time the screen comes back.
        loadRemainingDays();
    }

    public final void loadRemainingDays() {
        // The request takes no parameters, so an empty JSON body is sent.
        JSONObject jsonObject = new JSONObject();
        HttpClient.post(getActivity(), "https://api.service.example/misc/remainingDays", jsonObject, new JsonCallback() {
            @Override
            public void onSuccess(int code, JSONObject dataValue, String message) {
                String day = null;
                try {
                    // getString throws JSONException when "day" is missing or null, in which case
                    // the trace is printed and tvDays keeps its previous text; otherwise the value
                    // is shown as received, so "120" appears verbatim.
                    day = dataValue.getString("day");
                    tvDays.setText(day);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Failures are ignored, so the countdown field keeps whatever it already shows.
            @Override
            public void onFailure(int code, String message) {

            }

            @Override
            public void onFinish() {

            }
        });


    }

    /**
     * Sends the cached token, parses the response into userInfo with Gson and then toggles the
     * score card; only a non-empty score selects the filled card over the add prompt.
     */
    public final void loadUserInfo() {

        JSONObject jsonObject = new JSONObject();
        try {
            // A JSONException here only prints a trace and the request still goes out, possibly
            // without a token field.
            jsonObject.put("token", getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpClient.post(getActivity(), "https://api.service.example/user/getUserInfo", jsonObject, new JsonCallback() {
            @Override
            public void onSuccess(int code, JSONObject dataValue, String message) {
                // userInfo is replaced on every success, so later clicks read the latest profile.
                userInfo = new Gson().fromJson(dataValue.toString(), UserInfoBean.class);
                if (!TextUtils.isEmpty(userInfo.getScore())) {
                    layoutAdd.setVisibility(View.GONE);
                    layoutEditGrade.setVisibility(View.VISIBLE);

                    // The score string gets a fixed unit suffix, so a score of "580" shows as 580
                    // followed by that character.
                    tvGrade.setText(userInfo.getScore() + "分");
                    tvCity.setText(userInfo.getProvince_name());

                    tvSubject.setText(userInfo.getSubject_text());

                    // Disabled city and subject labels no longer deliver clicks, so once a score
                    // exists the edit icon is the route back to GradeInfoActivity.
                    tvCity.setEnabled(false);
                    tvSubject.setEnabled(false);
                } else {
                    // Empty or missing score: show the add prompt and re-enable the labels so
                    // tapping them opens score entry; the label texts are left as they were.
                    layoutAdd.setVisibility(View.VISIBLE);
                    layoutEditGrade.setVisibility(View.GONE);

                    tvCity.setEnabled(true);
                    tvSubject.setEnabled(true);
                }
            }

            // On failure userInfo keeps its previous value, which may still be null.
            @Override
            public void onFailure(int code, String message) {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Reads the token straight from CacheUtil, whereas the click handlers go through getToken();
     * null or empty counts as logged out.
     */
    public final boolean isLoggedIn() {
        return !TextUtils.isEmpty(CacheUtil.getString("token"));
    }

    public final void showGradeInputDialog() {
        // These are static settings of the dialog library, so they also apply to dialogs shown
        // later elsewhere.
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;//设置主题
        DialogSettings.theme = DialogSettings.THEME.LIGHT;//设置白色主题
        // The cast requires the host activity to be an AppCompatActivity, or it throws
        // ClassCastException. The dialog has only an OK button and is made non-cancelable, so it
        // is left through that button.
        MessageDialog.show((AppCompatActivity) getActivity(), "", "为了提升产品体验,请输入你\n成绩的信息！", "好的")
                .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        Intent intent = new Intent(getActivity(), GradeInfoActivity.class);
                        // Uses the shared request code 10022 so onActivityResult reloads the
                        // profile once score entry returns RESULT_OK.
                        startActivityForResult(intent, 10022);

                        return false;
                    }
                }).setMessageTextInfo(new TextInfo().setFontSize(14).setFontColor(Color.BLACK)).setCancelable(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // startActivityWithLogin also sends LoginActivity with 10022, so a RESULT_OK from either
        // LoginActivity or GradeInfoActivity triggers a reload; any other result leaves the card
        // as it is.
        if (requestCode == 10022 && resultCode == Activity.RESULT_OK) {
            loadUserInfo();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guarded because initViews registers on each view creation; unregistering here keeps
        // register and unregister paired when the view is re-created.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * With no threadMode, EventBus runs this on the posting thread, so these view updates rely on
     * LoginEvent being posted from the main thread.
     */
    @Subscribe
    public void onEventMainThread(LoginEvent event) {
        // Type 0 resets the card to the logged-out state, the same as onResume without a token;
        // every other type is treated as a login and reloads the profile.
        if (event.getType() == 0) {
            layoutAdd.setVisibility(View.VISIBLE);
            layoutEditGrade.setVisibility(View.GONE);
            tvCity.setText("请选择");
            tvSubject.setText("请选择");
            tvCity.setEnabled(true);
            tvSubject.setEnabled(true);
        } else {
            loadUserInfo();
        }
    }

    @Override
    public void initViews(View view) {
        //注册eventbus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a login, logout or score edit made on another screen shows up
        // on return.
        if (isLoggedIn()) {
            loadUserInfo();
        } else {
            tvCity.setText("请选择");
            tvSubject.setText("请选择");
            tvCity.setEnabled(true);
            tvSubject.setEnabled(true);
            layoutAdd.setVisibility(View.VISIBLE);
            layoutEditGrade.setVisibility(View.GONE);
        }

    }


    /**
     * One handler for all listed ids; an id does something only if the switch below has a case for
     * it and the binding attaches a listener to it.
     */
    @OnClick({R.id.iv_edit, R.id.tv_subject, R.id.tv_city, R.id.layout_search, R.id.tv_menu_cast_archives, R.id.tv_menu_specialty, R.id.tv_menu_chicken
            , R.id.tv_menu_university, R.id.tv_menu_province, R.id.tv_menu_plan, R.id.tv_menu_ranking, R.id.tv_menu_vip, R.id.tv_excellentUniversity, R.id.tv_enrollRate, R.id.super_analyse, R.id.tv_specialty, R.id.layout_add})
    public void onViewClicked(View view) {
        // Used only by branches that need extras or call startActivity directly; the others go
        // through ActivityNavigator.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_menu_cast_archives:
                intent.setClass(getActivity(), PickSchoolActivity.class);
                // search_type picks the mode of PickSchoolActivity: 2 here, 1 for the university
                // menu.
                intent.putExtra("search_type", 2);
                startActivity(intent);
                break;
            case R.id.tv_menu_specialty:

                ActivityNavigator.start(MajorAllActivity.class);
                break;
            case R.id.tv_menu_chicken:
                ActivityNavigator.start(DiscernSchoolActivity.class);
                break;
            case R.id.tv_menu_university:

                intent.setClass(getActivity(), PickSchoolActivity.class);
                intent.putExtra("search_type", 1);
                startActivity(intent);

                break;
            case R.id.tv_menu_province:

                ActivityNavigator.start(ProvinceLineActivity.class);
                break;
            case R.id.tv_menu_plan:

                ActivityNavigator.start(RecruitPlanActivity.class);
                break;
            case R.id.tv_menu_ranking:

                ActivityNavigator.start(UnRankActivity.class);
                break;
            case R.id.tv_menu_vip:

                if (!TextUtils.isEmpty(getToken())) {
                    ActivityNavigator.start(VipActivity.class);
                } else {
                    ActivityNavigator.start(LoginActivity.class);
                }
                break;
            case R.id.layout_search:
                ActivityNavigator.start(SearchAllActivity.class);
                break;
            case R.id.tv_city:
            case R.id.tv_subject:
                // City and subject labels open score entry, or login when there is no token, with
                // request code 10022.
                startActivityWithLogin(10022, GradeInfoActivity.class);
                break;
            case R.id.iv_edit:
                startActivityWithLogin(10022, GradeInfoActivity.class);
                break;
            case R.id.tv_enrollRate:

                if (!TextUtils.isEmpty(getToken())) {

                    // No profile yet: request it and stop, so nothing visible happens on this tap
                    // and the user has to tap again once it arrives.
                    if (userInfo == null) {
                        loadUserInfo();
                        return;
                    }
                    // Logged in with a profile but no score: the enrolment screen is held back
                    // until a score is entered through the dialog.
                    if (TextUtils.isEmpty(userInfo.getScore())) {
                        showGradeInputDialog();
                    } else {
                        ActivityNavigator.start(EnrollRateActivity.class);
                    }
                } else {
                    ActivityNavigator.start(LoginActivity.class);
                }
                break;
            case R.id.layout_add:
                startActivityWithLogin(10022, GradeInfoActivity.class);
                break;
            case R.id.tv_specialty:
                if (!TextUtils.isEmpty(getToken())) {
                    intent.setClass(getActivity(), HtmlActivity.class);
                    // The token is appended as a query parameter, so a token abc gives a link
                    // ending in ?token=abc.
                    intent.putExtra("link", "http://h5.partner.example?token=" + getToken());
                    startActivity(intent);
                } else {
                    ActivityNavigator.start(LoginActivity.class);
                }
                break;

            case R.id.tv_excellentUniversity:
            case R.id.super_analyse:
                // Both ids share one flow: no token goes to login, no profile fetches it, no score
                // shows the prompt, and only a loaded profile with a score opens
                // GradeAnalyseActivity.
                if (!TextUtils.isEmpty(getToken())) {
                    // user info not loaded yet: fetch it first
                    if (userInfo == null) {
                        loadUserInfo();
                    } else if (TextUtils.isEmpty(userInfo.getScore())) {
                        showGradeInputDialog();
                    } else {
                        ActivityNavigator.start(GradeAnalyseActivity.class);
                    }
                } else {
                    ActivityNavigator.start(LoginActivity.class);
                }
                break;
        }


    }

    /**
     * Without a token the login screen opens in place of the requested one, still under the
     * caller's request code, so onActivityResult handles both returns alike.
     */
    public final void startActivityWithLogin(int requestCode, Class<?> activityClass) {
        Intent intent = new Intent();
        if (TextUtils.isEmpty(getToken())) {
            intent.setClass(getActivity(), LoginActivity.class);
        } else {
            intent.setClass(getActivity(), activityClass);
        }
        // The fragment's own startActivityForResult is used, so the result is delivered to this
        // fragment's onActivityResult.
        startActivityForResult(intent, requestCode);
    }
}
