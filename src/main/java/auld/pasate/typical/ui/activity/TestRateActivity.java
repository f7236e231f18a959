/*
 * Shows a student's admission chances for one school, chosen by the "school_id" and "school_name"
 * intent extras. Setup builds two lists, recommended schools and recommended majors, and then asks
 * the server for the signed-in user's profile. Only a successful profile reply requests the
 * school's enroll-proportion data, so the two requests always run in that order. That reply fills
 * the school header and the recommend list, and, for VIP users only, the forecast block through
 * showInfo. Returning from the VIP or grade screen with RESULT_OK repeats the whole chain.
 */
package auld.pasate.typical.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import auld.SyneLang.within.R;
import auld.pasate.typical.base.BaseActivity;
import auld.pasate.typical.bean.SchoolDetailBean;
import auld.pasate.typical.bean.TestRateBean;
import auld.pasate.typical.bean.UserInfoBean;
import auld.pasate.typical.ui.adapter.DetailRecommendAdapter;
import auld.pasate.typical.ui.adapter.MajorAdapter;
import auld.pasate.typical.widget.CommItemDecoration;

import butterknife.BindView;
import butterknife.OnClick;

import core.app.common.http.HttpClient;
import core.app.common.callback.JsonCallback;
import core.app.common.util.DensityUtil;
import core.app.common.util.ShareHelper;
import core.app.common.util.ActivityNavigator;

import com.allen.library.SuperButton;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TestRateActivity extends BaseActivity {

    /**
     * TestRateActivity_ViewBinding assigns the bound views from activity_test_rate and sets them
     * back to null on unbind, so they are usable only between those two points.
     */
    @BindView(R.id.mTitle)
    public TextView mTitle;
    @BindView(R.id.layout_toolbar)
    public LinearLayout layoutToolbar;
    @BindView(R.id.tv_grade)
    public TextView tvGrade;
    @BindView(R.id.iv_logo)
    public ImageView ivLogo;
    @BindView(R.id.tv_school_name)
    public TextView tvSchoolName;
    @BindView(R.id.tv_school_info)
    public TextView tvSchool_info;
    @BindView(R.id.tv_enroll_proportion)
    public TextView tvEnrollProportion;
    @BindView(R.id.tv_forecast_score)
    public TextView tvForecastScore;
    @BindView(R.id.super_title)
    public SuperButton superTitle;
    @BindView(R.id.tv_desc_title)
    public TextView tvDescTitle;
    @BindView(R.id.tv_detail)
    public TextView tvDetail;
    @BindView(R.id.layout_desc)
    public LinearLayout layoutDesc;
    @BindView(R.id.tv_major_detail)
    public TextView tvMajorDetail;
    @BindView(R.id.recommendRecyclerView)
    public RecyclerView mRecommendRecyclerView;
    @BindView(R.id.layout_recommend)
    public LinearLayout layoutRecommend;
    @BindView(R.id.layout_vip_more)
    public LinearLayout layoutVipMore;
    @BindView(R.id.layout_major)
    public LinearLayout layoutMajor;
    @BindView(R.id.layout_forecast)
    public LinearLayout layoutForecast;
    @BindView(R.id.recommend_title)
    public TextView recommendTitle;
    @BindView(R.id.major_RecyclerView)
    public RecyclerView majorRecyclerView;
    @BindView(R.id.tv_subject_title)
    public TextView tvSubjectTitle;

    /**
     * Both adapters start empty and are refilled by setList on every proportion reply, so a reload
     * replaces rows rather than appending them.
     */
    public DetailRecommendAdapter recommendAdapter;
    public MajorAdapter majorAdapter;
    /**
     * Null until the first user-info reply succeeds. onViewClicked checks it, so the VIP rows do
     * nothing before then; each reload replaces it.
     */
    public UserInfoBean userInfo;
    /**
     * Set from the intent in initData and read from the intent again by loadEnrollProportion, so
     * it always matches the extra.
     */
    public String schoolId;
    public String schoolName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_rate;
    }

    @Override
    public void initViews() {
        // Only the major list below gets a divider; the recommend list has none.
        mRecommendRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        recommendAdapter = new DetailRecommendAdapter(null);
        mRecommendRecyclerView.setAdapter(recommendAdapter);

        majorRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        majorAdapter = new MajorAdapter(null);
        // Adds a 1dp vertical divider in the base colour between major rows.
        majorRecyclerView.addItemDecoration(new CommItemDecoration(this, DividerItemDecoration.VERTICAL, getResColor(R.color.base_color), DensityUtil.dp2px(1f)));
        majorRecyclerView.setAdapter(majorAdapter);
        // Only the success of this request triggers the proportion request, so nothing about the
        // school is fetched until the profile arrives.
        loadUserInfo();
    }

    @Override
    public void initData() {
        // Read here, so the school info row has the id before the proportion request starts.
        schoolId = getIntent().getStringExtra("school_id");
        schoolName = getIntent().getStringExtra("school_name");
        mTitle.setText(schoolName);
    }

    @Override
    public void initListeners() {
        // Relies on initViews having already created recommendAdapter.
        recommendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // Position indexes the recommend list last loaded from the enroll-proportion
                // response.
                SchoolDetailBean.RecommendSchoolListBean bean = recommendAdapter.getData().get(position);
                Intent intent = new Intent(TestRateActivity.this, SchoolDetailsActivity.class);
                // Opens the same detail screen as the school info row, passing the tapped school's
                // id and name under the extra keys that initData reads.
                intent.putExtra("school_id", bean.getId());
                intent.putExtra("school_name", bean.getSchool_name());
                startActivity(intent);
            }
        });
    }

    /**
     * Fetches the profile for the current token and uses it to choose the VIP or non-VIP layout
     * before chaining the proportion request.
     */
    public final void loadUserInfo() {
        JSONObject params = new JSONObject();
        try {
            // A JSONException here is only logged, and the request still goes out with the params
            // built so far.
            params.put("token", getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If this request fails, its message is shown. The screen stays as laid out and the
        // proportion request is not made.
        HttpClient.post(TestRateActivity.this, "https://api.example/user/getUserInfo", params, new JsonCallback() {
            @Override
            public void onSuccess(int code, JSONObject data, String message) {
                // Gson parses the whole data object into UserInfoBean, and fields missing from the
                // reply keep their defaults.
                userInfo = new Gson().fromJson(data.toString(), UserInfoBean.class);
                // Joins province, subject text and score with no separator and appends ">". For
                // example, province "P", subject "S" and score 600 give "PS600>".
                tvGrade.setText(String.format("%s%s%s", userInfo.getProvince_name(), userInfo.getSubject_text(), userInfo.getScore() + ">"));
                tvSubjectTitle.setText("符合" + "【" + userInfo.getSubject_text() + "】" + "选考科目专业");
                boolean isVip = userInfo.isVip();

                // VIP shows the detail text and its title and hides the upsell block. Non-VIP
                // shows the upsell and hides the forecast title button and the major list. Neither
                // branch undoes the other's changes, so after an upgrade showInfo re-shows the
                // title and the list for levels 1 to 3.
                if (isVip) {
                    layoutVipMore.setVisibility(View.GONE);
                    tvDetail.setVisibility(View.VISIBLE);
                    tvDescTitle.setVisibility(View.VISIBLE);
                } else {
                    layoutVipMore.setVisibility(View.VISIBLE);
                    superTitle.setVisibility(View.GONE);
                    layoutMajor.setVisibility(View.GONE);
                }

                // isVip is passed on so the proportion reply knows whether to reveal the forecast.
                loadEnrollProportion(isVip);// 学校录取概率
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                showToast(errorMsg);
            }

            @Override
            public void onFinish() {

            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10025 is the request code for both the VIP and the grade screens. A RESULT_OK return
        // from either reloads the profile, which then reloads the proportion data with the new
        // profile.
        if (requestCode == 10025 && resultCode == RESULT_OK) {
            loadUserInfo();
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_share, R.id.iv_home, R.id.super_vip, R.id.layout_school_info, R.id.layout_grade, R.id.layout_rate, R.id.layout_score})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                ShareHelper.share(false);
                break;

            case R.id.iv_home:
                ActivityNavigator.start(MainActivity.class);
                break;
            case R.id.super_vip:
            case R.id.layout_rate:
            case R.id.layout_score:
                // Opens the VIP screen only for a loaded non-VIP user. Taps before the profile
                // arrives, or taps by a VIP user, do nothing.
                if (userInfo != null && !userInfo.isVip()) {
                    startActivityForResult(new Intent(TestRateActivity.this, VipActivity.class), 10025);
                }
                break;
            case R.id.layout_school_info:
                Intent intent = new Intent(this, SchoolDetailsActivity.class);
                intent.putExtra("school_id", schoolId);
                intent.putExtra("school_name", schoolName);
                startActivity(intent);
                break;
            case R.id.layout_grade:
                // Shares request code 10025, so a successful return from the grade screen also
                // triggers a reload.
                startActivityForResult(new Intent(this, GradeInfoActivity.class), 10025);
                break;
        }
    }

    /**
     * 录取概率
     */
    public final void loadEnrollProportion(boolean isShowForecast) {
        // hideLoading is called in both onSuccess and onFailure; onFinish does nothing.
        showLoading();
        // Re-reads the id from the intent, so the request stays tied to the school this screen was
        // opened with.
        schoolId = getIntent().getStringExtra("school_id");
        JSONObject param = new JSONObject();
        try {
            param.put("school_id", schoolId);
            param.put("token", getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.post(TestRateActivity.this, "https://api.example/school/getEnrollProportionInfo", param, new JsonCallback() {
            @Override
            public void onSuccess(int code, JSONObject data, String message) {
                hideLoading();
                TestRateBean testRateBean = new Gson().fromJson(data.toString(), TestRateBean.class);
                TestRateBean.InfoBean response = testRateBean.getInfo();

                // The recommend list is filled for every user, but its RecyclerView and title are
                // made visible only in the VIP branch; for other users they keep their layout
                // visibility.
                recommendAdapter.setList(testRateBean.getList());
                if (isShowForecast) {
                    mRecommendRecyclerView.setVisibility(View.VISIBLE);
                    recommendTitle.setVisibility(View.VISIBLE);
                    showInfo(testRateBean.getInfo());
                } else {
                    // Non-VIP users see the same fixed text in both the proportion field and the
                    // forecast field instead of values.
                    tvEnrollProportion.setText("开通VIP可见");
                    tvForecastScore.setText("开通VIP可见");
                }

                // A " | " is appended after each tag and the last two characters are then cut.
                // Tags "A" and "B" give "A | B | " (length 8), which is cut to "A | B ". An empty
                // tag list leaves the builder empty, so the length check skips it and the earlier
                // school info text stays.
                List<String> tag = response.getTag();
                StringBuilder builder = new StringBuilder();
                for (String s : tag) {
                    builder.append(s);
                    builder.append(" | ");
                }
                if (builder.length() > 1) {
                    String tagText = builder.substring(0, builder.length() - 2);
                    tvSchool_info.setText(tagText);
                }

                tvSchoolName.setText(response.getSchool_name());
                // The same year value fills both slots of the sentence.
                tvMajorDetail.setText("当前推荐为" + testRateBean.getYear() + "年招生计划和" + testRateBean.getYear() + "年分数段统计表推荐，推荐策略已更新，推荐结果仅供参考。");

                // Glide loads the logo center-cropped and ties the request to this activity.
                Glide.with(TestRateActivity.this).load(response.getImage()).centerCrop().into(ivLogo);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                hideLoading();
                showToast(errorMsg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Fills the VIP forecast block from the info object in this order: detail text, enroll
     * proportion, major list, then a title style and score text chosen by level.
     */
    public final void showInfo(TestRateBean.InfoBean response) {

        tvDetail.setText(response.getForecast_result().getDetail());
        int level = response.getForecast_result().getLevel();

        // An empty value or "-" shows a hyphen. Otherwise the value is parsed and rounded: "73.6"
        // gives "74%", while "0.4" rounds to 0 and shows a dash instead of "0%".
        if (TextUtils.isEmpty(response.getEnroll_proportion()) || "-".equals(response.getEnroll_proportion())) {
            tvEnrollProportion.setText("-");
        } else {
            long round = Math.round(Double.parseDouble(response.getEnroll_proportion()));
            if (round == 0) {
                tvEnrollProportion.setText("—");
            } else {
                tvEnrollProportion.setText(round + "%");
            }
        }

        // Filled before the switch, so the list holds data even for level 4, where its layout is
        // hidden.
        majorAdapter.setList(response.getRecommend_major());

        // Levels 1 to 3 share one layout and differ in title colours and in how a zero spread is
        // shown. Level 4 blanks the values. Any other level leaves visibility and the forecast
        // text as they were.
        switch (level) {
            case 1:
                layoutForecast.setVisibility(View.VISIBLE);
                superTitle.setVisibility(View.VISIBLE);
                layoutMajor.setVisibility(View.VISIBLE);
                superTitle.setText(response.getForecast_result().getTitle());
                superTitle.setShapeSolidColor(getResColor(R.color.color_e0de));
                superTitle.setTextColor(getResColor(R.color.color_372d));
                superTitle.setUseShape();

                // Level 1 writes the raw score first, and the branch below may overwrite it.
                tvForecastScore.setText(response.getForecast_score());

                // A non-zero diff turns the score into a range, so score "600" with diff "10"
                // gives "590-610". The zero test parses the diff as a double, while the range uses
                // integer parsing of both values. A score of "-" is shown unchanged.
                if (Double.parseDouble(response.getForecast_score_diff()) != 0) {
                    if ("-".equals(response.getForecast_score())) {
                        tvForecastScore.setText(response.getForecast_score());
                    } else {
                        tvForecastScore.setText((Integer.parseInt(response.getForecast_score()) - Integer.parseInt(response.getForecast_score_diff())) + "-" + (Integer.parseInt(response.getForecast_score()) + Integer.parseInt(response.getForecast_score_diff())));
                    }
                } else {
                    // With zero spread, level 1 shows the score without a unit, unlike levels 2
                    // and 3.
                    tvForecastScore.setText(response.getForecast_score());
                }

                break;
            case 2:
                layoutForecast.setVisibility(View.VISIBLE);
                superTitle.setVisibility(View.VISIBLE);
                layoutMajor.setVisibility(View.VISIBLE);
                superTitle.setText(response.getForecast_result().getTitle());
                superTitle.setShapeSolidColor(getResColor(R.color.color_eed9));
                superTitle.setTextColor(getResColor(R.color.colo_af23));
                superTitle.setUseShape();

                if (Double.parseDouble(response.getForecast_score_diff()) != 0) {
                    if ("-".equals(response.getForecast_score())) {
                        tvForecastScore.setText(response.getForecast_score());
                    } else {
                        tvForecastScore.setText((Integer.parseInt(response.getForecast_score()) - Integer.parseInt(response.getForecast_score_diff())) + "-" + (Integer.parseInt(response.getForecast_score()) + Integer.parseInt(response.getForecast_score_diff())));
                    }
                } else {
                    // With zero spread, the unit character is appended, so score "600" shows
                    // "600分".
                    tvForecastScore.setText(String.format("%s分", response.getForecast_score()));
                }

                break;
            case 3:
                layoutForecast.setVisibility(View.VISIBLE);
                superTitle.setVisibility(View.VISIBLE);
                layoutMajor.setVisibility(View.VISIBLE);
                superTitle.setText(response.getForecast_result().getTitle());
                superTitle.setShapeSolidColor(getResColor(R.color.color_f7e2));
                superTitle.setTextColor(getResColor(R.color.color_b761));
                superTitle.setUseShape();

                // Uses the same range and unit rules as level 2; only the title colours differ.
                if (Double.parseDouble(response.getForecast_score_diff()) != 0) {
                    if ("-".equals(response.getForecast_score())) {
                        tvForecastScore.setText(response.getForecast_score());
                    } else {
                        tvForecastScore.setText((Integer.parseInt(response.getForecast_score()) - Integer.parseInt(response.getForecast_score_diff())) + "-" + (Integer.parseInt(response.getForecast_score()) + Integer.parseInt(response.getForecast_score_diff())));
                    }
                } else {
                    tvForecastScore.setText(String.format("%s分", response.getForecast_score()));
                }

                break;
            case 4:
                // Level 4 hides the title and the major list and resets both values to "-",
                // overriding the proportion set above.
                superTitle.setVisibility(View.GONE);
                tvForecastScore.setText("-");
                tvEnrollProportion.setText("-");
                layoutMajor.setVisibility(View.GONE);
                break;

        }
    }
}
