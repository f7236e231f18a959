/*
 * Shows one academic major, chosen by the "major_id" extra, as a collapsing-toolbar page with an
 * overview, course and position labels, two employment bar charts, similar majors and recommended
 * schools. initViews configures the tab indicator, both charts, the toolbar and the four list
 * adapters; it must run before initListeners, which registers click listeners on those adapters.
 * initIntentData starts loading: signed-out users go straight to loadMajorInfo(null), while
 * signed-in users go through loadUserInfo first, so the VIP flag is known when the sections are
 * filled. The loaded majorDetails field is shared state, read later by the course expand toggle
 * and the chart label formatters. Scrolling and tab clicks keep the three-tab indicator and the
 * scroll position in step through indicatorHelper.
 */
package auld.pasate.typical.ui.activity.major;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import auld.SyneLang.within.R;
import auld.pasate.typical.base.BaseActivity;
import auld.pasate.typical.bean.MajorDetailsBean;
import auld.pasate.typical.bean.SchoolDetailBean;
import auld.pasate.typical.bean.UserInfoBean;
import auld.pasate.typical.ui.activity.LoginActivity;
import auld.pasate.typical.ui.activity.MainActivity;
import auld.pasate.typical.ui.activity.SchoolDetailsActivity;
import auld.pasate.typical.ui.activity.VipActivity;
import auld.pasate.typical.ui.adapter.DetailRecommendAdapter;
import auld.pasate.typical.ui.adapter.SubjectLabelAdapter;
import auld.pasate.typical.ui.adapter.major.SimilarMajorAdapter;
import auld.pasate.typical.widget.CommItemDecoration;
import auld.pasate.typical.widget.ExpandTextView;

import butterknife.BindView;
import butterknife.OnClick;

import core.app.common.callback.JsonCallback;
import common.base.core.formatter.PercentFormatter;
import core.app.common.http.HttpClient;
import core.app.common.util.ActivityNavigator;
import core.app.common.util.CacheUtil;
import core.app.common.util.DensityUtil;
import core.app.common.util.ShareHelper;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.MessageDialog;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

import org.json.JSONException;
import org.json.JSONObject;

public class MajorDetailsActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.iv_share)
    public ImageView ivShare;
    @BindView(R.id.mTitle)
    public TextView mTitle;
    @BindView(R.id.center_appbar_layout)
    public AppBarLayout centerAppbarLayout;
    @BindView(R.id.mToolbar)
    public Toolbar mToolbar;
    @BindView(R.id.toolbar_layout)
    public CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.tv_description)
    public ExpandTextView tvDescription;
    @BindView(R.id.tv_expand)
    public TextView tvExpand;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.layout_desc)
    public LinearLayout layoutDesc;
    @BindView(R.id.recommendRecyclerView)
    public RecyclerView mRecommendRecyclerView;
    @BindView(R.id.layout_recommend)
    public LinearLayout layoutRecommend;
    @BindView(R.id.iv_collect)
    public ImageView ivCollect;
    @BindView(R.id.layout_city_chart)
    public LinearLayout layoutCityChart;
    @BindView(R.id.iv_city_empty)
    public ImageView ivCityEmpty;
    @BindView(R.id.iv_job_empty)
    public ImageView ivJobEmpty;
    @BindView(R.id.layout_job_chart)
    public LinearLayout layoutJobChart;
    @BindView(R.id.layout_vip)
    public LinearLayout layoutVip;
    @BindView(R.id.positionRecyclerView)
    public RecyclerView mPositionRecyclerView;
    @BindView(R.id.layout_position)
    public LinearLayout layout_position;
    @BindView(R.id.iv_position_empty)
    public RelativeLayout ivPositionEmpty;
    @BindView(R.id.iv_home)
    public ImageView ivHome;
    @BindView(R.id.tv_degree)
    public TextView tvDegree;
    @BindView(R.id.tv_educationYear)
    public TextView tvEducationYear;
    @BindView(R.id.tv_educationType)
    public TextView tvEducationType;
    @BindView(R.id.tv_level_name1)
    public TextView tvLevelName1;
    @BindView(R.id.tv_level_name2)
    public TextView tvLevelName2;
    @BindView(R.id.tv_specialtyName)
    public TextView tvSpecialtyName;
    @BindView(R.id.magic_indicator)
    public MagicIndicator magicIndicator;
    @BindView(R.id.super_vip)
    public SuperButton superVip;
    @BindView(R.id.nestedScrollView)
    public NestedScrollView mNestedScrollView;
    /**
     * Holds the selected tab index for the indicator. The scroll listener and the tab clicks both
     * call handlePageSelected with 0, 1 or 2, which match the entries of tabTitles.
     */
    public FragmentContainerHelper indicatorHelper = new FragmentContainerHelper();

    /**
     * Null until the first successful major load, and replaced on each later load, for example
     * after a login or VIP purchase result. The tv_expand click returns early while it is null.
     */
    public MajorDetailsBean majorDetails;
    public LinearLayoutManager recommendLayoutManager;
    public DetailRecommendAdapter recommendAdapter;
    public SubjectLabelAdapter courseAdapter;
    public SubjectLabelAdapter positionAdapter;
    public SimilarMajorAdapter similarMajorAdapter;
    /**
     * Three tabs. Index 0 is the top of the page, index 1 is the section starting at layoutVip,
     * and index 2 is the layoutRecommend section at the bottom.
     */
    public static final String[] tabTitles = {"专业概况", "就业指导", "相关推荐"};
    @BindView(R.id.cityChart)
    public BarChart cityChart;
    @BindView(R.id.similarRecyclerView)
    public RecyclerView similarRecyclerView;
    @BindView(R.id.jobChart)
    public HorizontalBarChart jobChart;

    @Override
    public void afterInit() {
    }

    @Override
    public int getLayoutId() {
        // This layout must contain every id bound by @BindView above.
        return R.layout.activity_major_details;
    }

    @Override
    public void initViews() {
        // These are static library settings, so they also apply to dialogs shown later by other
        // screens, including the login-conflict dialog here.
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
        DialogSettings.theme = DialogSettings.THEME.LIGHT;
        // Charts, tabs and toolbar are configured once here with no data. fillChartData supplies
        // the data later, and only for VIP users.
        setupTabIndicator();
        setupCityChart();
        setupJobChart();
        setupToolbar();
        // Every adapter starts without data and is filled by setList when the major info arrives.
        courseAdapter = new SubjectLabelAdapter(null);
        // The flexbox layout wraps the course labels into as many rows as they need.
        mRecyclerView.setLayoutManager(new FlexboxLayoutManager(this));
        mRecyclerView.setAdapter(courseAdapter);

        recommendLayoutManager = new LinearLayoutManager(this);
        recommendAdapter = new DetailRecommendAdapter(null);
        mRecommendRecyclerView.setLayoutManager(recommendLayoutManager);
        // Draws a 1dp divider in base_color between recommended schools.
        mRecommendRecyclerView.addItemDecoration(new CommItemDecoration(MajorDetailsActivity.this, RecyclerView.VERTICAL, getResColor(R.color.base_color), DensityUtil.dp2px(1.0f)));
        mRecommendRecyclerView.setAdapter(recommendAdapter);

        positionAdapter = new SubjectLabelAdapter(null);
        mPositionRecyclerView.setLayoutManager(new FlexboxLayoutManager(this));
        mPositionRecyclerView.setAdapter(positionAdapter);


        similarMajorAdapter = new SimilarMajorAdapter(null);
        similarRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        similarRecyclerView.setAdapter(similarMajorAdapter);


    }

    @Override
    public void initListeners() {
        // Maps the vertical scroll position to a tab so the indicator follows the visible section.
        // A change in horizontal position alone matches neither branch and leaves the tab
        // unchanged.
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Scrolling down selects tab 2 once the bottom is reached, that is, content height
                // is at most viewport height plus scrollY, or once layoutRecommend's top is
                // passed. Otherwise it selects tab 1 once layoutVip's top is passed. For example,
                // with layoutVip at 800 and layoutRecommend at 2000, scrolling down to 900 selects
                // 1 and scrolling to 2100 selects 2.
                if (scrollY > oldScrollY) {
                    Rect rect = new Rect();
                    mNestedScrollView.getHitRect(rect);
                    if (mNestedScrollView.getChildAt(0).getHeight() <= mNestedScrollView.getHeight() + scrollY || scrollY >= layoutRecommend.getTop()) {
                        indicatorHelper.handlePageSelected(2);
                    } else if (scrollY >= layoutVip.getTop()) {
                        indicatorHelper.handlePageSelected(1);
                    }
                }
                // Scrolling up selects tab 0 at the very top or above layoutVip, and tab 1 between
                // layoutVip and layoutRecommend. At or below layoutRecommend it keeps the current
                // tab. With the tops above, scrollY 1500 selects 1 and scrollY 500 selects 0.
                if (scrollY < oldScrollY) {
                    if (scrollY != 0 && scrollY >= layoutVip.getTop()) {
                        if (scrollY < layoutRecommend.getTop()) {
                            indicatorHelper.handlePageSelected(1);
                        }
                    } else {
                        indicatorHelper.handlePageSelected(0);
                    }
                }

            }
        });

        similarMajorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Opens a new instance of this same screen for the similar major. Only "major_id"
                // is passed, so the new screen's title comes from a null "major_name" and its name
                // field is filled when the load returns.
                MajorDetailsBean.SimilarMajorListBean majorListBean = similarMajorAdapter.getData().get(position);
                Intent intent = new Intent(MajorDetailsActivity.this, MajorDetailsActivity.class);
                intent.putExtra("major_id", majorListBean.getId());
                startActivity(intent);
            }
        });
        recommendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Opens the school screen with both the id and the name of the tapped recommended
                // school.
                SchoolDetailBean.RecommendSchoolListBean schoolListBean = recommendAdapter.getData().get(position);
                Intent intent = new Intent(MajorDetailsActivity.this, SchoolDetailsActivity.class);
                intent.putExtra("school_id", schoolListBean.getId());
                intent.putExtra("school_name", schoolListBean.getSchool_name());
                startActivity(intent);
            }
        });

    }

    /**
     * 收藏/取消收藏专业
     */
    public final void collectMajor() {
        // Callers check for a non-empty token before calling this. The server toggles the state
        // and returns the new collection_status.
        String majorId = getIntent().getStringExtra("major_id");

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", getToken());
            jsonObject.put("object_id", majorId);
            // A failed put is only logged, and the request is sent with whatever fields were
            // added.
            jsonObject.put("type", 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.post(MajorDetailsActivity.this, "https://api.example/collection/action", jsonObject, new JsonCallback() {
            @Override
            public void onSuccess(int code, JSONObject object, String msg) {
                try {
                    // Uses the same icon rule as loadMajorInfo: 0 shows the not-collected icon and
                    // any other value shows the collected one. A missing field throws and leaves
                    // the icon unchanged.
                    int collectionStatus = object.getInt("collection_status");
                    ivCollect.setImageResource(collectionStatus == 0 ? R.drawable.ic_collect : R.drawable.ic_collected);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure the icon is not touched, so it still shows the state it had before
                // the tap.
                showToast(msg);
            }

            @Override
            public void onFinish() {

            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10012 is the login request and 10025 the VIP purchase. On RESULT_OK, reloading user info
        // also reloads the major info, so the VIP-gated sections match the new account state. Any
        // other result is ignored.
        if ((requestCode == 10012 || requestCode == 10025) && resultCode == RESULT_OK) {
            loadUserInfo();
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_collect, R.id.iv_home, R.id.iv_share, R.id.super_vip, R.id.tv_expand})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                ShareHelper.share(false);
                break;
            // Without a token, the user is sent to login instead of collecting. After a successful
            // login the page reloads, but the collect action is not repeated.
            case R.id.iv_collect:
                if (TextUtils.isEmpty(getToken())) {
                    startActivityForResult(new Intent(this, LoginActivity.class), 10012);
                    return;
                }
                collectMajor();

                break;
            case R.id.iv_home:
                ActivityNavigator.start(MainActivity.class);
                break;
            // The VIP page also requires a login first, and uses the same login request code. A
            // signed-in user opens it with level 2 under request code 10025.
            case R.id.super_vip:
                if (TextUtils.isEmpty(getToken())) {
                    startActivityForResult(new Intent(this, LoginActivity.class), 10012);
                    return;
                }
                Intent intent = new Intent(this, VipActivity.class);
                intent.putExtra("level", 2);
                startActivityForResult(intent, 10025);
                break;
            case R.id.tv_expand:
                // Toggles between all courses and the first five. With 8 courses and 5 shown, 5 <
                // 8 shows all 8 and sets the label to collapse. The next click finds 8 < 8 false
                // and 8 > 5, so it shows 5 again and sets the label to expand. loadMajorInfo hides
                // this label when the list is null or has five or fewer entries.
                if (majorDetails == null) return;
                if (courseAdapter.getData().size() < majorDetails.getOfferCourse().size()) {
                    courseAdapter.setList(majorDetails.getOfferCourse());
                    tvExpand.setText("收起");
                } else {
                    if (majorDetails.getOfferCourse().size() > 5) {
                        courseAdapter.setList(majorDetails.getOfferCourse().subList(0, 5));
                        tvExpand.setText("展开");
                    } else {
                        courseAdapter.setList(majorDetails.getOfferCourse());
                    }
                }
                break;
        }
    }

    public final void loadUserInfo() {
        // Fetches the current user so loadMajorInfo can decide which sections are VIP-only.
        JSONObject params = new JSONObject();
        try {
            params.put("token", getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.post(this, "https://api.example/user/getUserInfo", params, new JsonCallback() {
            @Override
            public void onSuccess(int code, JSONObject object, String msg) {
                // The whole response object is mapped onto UserInfoBean. The VIP flag is cached
                // under "vip" before the major load starts.
                UserInfoBean userInfoBean = new Gson().fromJson(object.toString(), UserInfoBean.class);
                CacheUtil.put("vip", userInfoBean.isVip());
                loadMajorInfo(userInfoBean);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Code 10002 forces the login-conflict dialog. Any other failure shows its message
                // and loads the major info as for a signed-out user.
                if (code == 10002) {
                    showLoginConflictDialog();
                } else {
                    showToast(msg);
                    loadMajorInfo(null);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void initIntentData() {
        // The name from the caller is shown right away, before the network load. The name field
        // below is only overwritten when the extra is non-empty, so otherwise its layout text
        // stays until loadMajorInfo sets the server name.
        String majorName = getIntent().getStringExtra("major_name");
        mTitle.setText(majorName);
        if (!TextUtils.isEmpty(majorName)) {
            tvSpecialtyName.setText(majorName);
        }
        // Signed-out users skip the user fetch and get the non-VIP layout directly.
        if (TextUtils.isEmpty(getToken())) {
            loadMajorInfo(null);
        } else {
            loadUserInfo();
        }


    }

    /**
     * A null userInfoBean covers both a signed-out user and a failed user fetch, and both get the
     * non-VIP layout.
     */
    public final void loadMajorInfo(UserInfoBean userInfoBean) {
        // Paired with hideLoading in onFinish.
        showLoading();
        String major_id = getIntent().getStringExtra("major_id");
        JSONObject params = new JSONObject();
        try {
            params.put("major_id", major_id);
            // The token is empty for signed-out users, and the request is still sent.
            params.put("token", getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.post(this, "https://api.example/school/getMajorInfo", params, new JsonCallback() {
            @Override
            public void onSuccess(int code, JSONObject object, String msg) {
                try {
                    // The major data comes as its own "major_info" field and is parsed by Gson
                    // into the shared field. A missing field throws JSONException, which is
                    // caught, so no view is updated.
                    String majorInfo = object.getString("major_info");
                    majorDetails = new Gson().fromJson(majorInfo, MajorDetailsBean.class);
                    tvSpecialtyName.setText(majorDetails.getName());
                    recommendAdapter.setList(majorDetails.getSchool_list());
                    tvDegree.setText(majorDetails.getDegree());
                    tvEducationYear.setText(majorDetails.getSchool_system());
                    tvEducationType.setText(majorDetails.getType());
                    // 0 shows the not-collected icon and any other status shows the collected one.
                    ivCollect.setImageResource(majorDetails.getCollection_status() == 0 ? R.drawable.ic_collect : R.drawable.ic_collected);
                    //专业简介解析处理
                    String describe = majorDetails.getDescribe()
                            .replace("h3", "p")
                            .replace("strong", "p");
                    tvDescription.setText(Html.fromHtml(describe));

                    tvLevelName1.setText(majorDetails.getSubject_type());
                    tvLevelName2.setText(majorDetails.getMajor_type());

                    if (majorDetails.getOfferCourse() != null) {
                        // More than 5 courses shows the first 5 and leaves the expand label
                        // visible. Five or fewer, or no course list, hides the label. subList is a
                        // view of the full list, not a copy.
                        if (majorDetails.getOfferCourse().size() > 5) {//超过5门课程时折叠显示
                            courseAdapter.setList(majorDetails.getOfferCourse().subList(0, 5));
                        } else {
                            tvExpand.setVisibility(View.GONE);
                            courseAdapter.setList(majorDetails.getOfferCourse());
                        }
                    } else {
                        tvExpand.setVisibility(View.GONE);
                    }

                    // Only VIP users see the city chart, job chart, position list and similar
                    // majors. The charts and the similar list are filled only in this branch.
                    if (userInfoBean != null && userInfoBean.isVip()) {
                        layoutCityChart.setVisibility(View.VISIBLE);
                        ivCityEmpty.setVisibility(View.GONE);

                        layoutJobChart.setVisibility(View.VISIBLE);
                        ivJobEmpty.setVisibility(View.GONE);

                        layout_position.setVisibility(View.VISIBLE);
                        ivPositionEmpty.setVisibility(View.GONE);
                        // Among VIP users, only level 2 gets the position labels. Other levels see
                        // the position placeholder. Level 2 with no position data hides both the
                        // list and the placeholder.
                        if (userInfoBean.getVipInfo().getLevel() == 2) {//VIP等级为2时显示岗位
                            if (majorDetails.getPosition() != null) {
                                layout_position.setVisibility(View.VISIBLE);
                                ivPositionEmpty.setVisibility(View.GONE);
                                positionAdapter.setList(majorDetails.getPosition());
                            } else {
                                layout_position.setVisibility(View.GONE);
                                ivPositionEmpty.setVisibility(View.GONE);
                            }
                        } else {
                            layout_position.setVisibility(View.GONE);
                            ivPositionEmpty.setVisibility(View.VISIBLE);
                        }
                        similarMajorAdapter.setList(majorDetails.getSimilar_major_list());
                        fillChartData(majorDetails);
                    } else {
                        // Non-VIP users see placeholders in place of all three gated sections. The
                        // similar-major list stays empty.
                        layoutCityChart.setVisibility(View.GONE);
                        ivCityEmpty.setVisibility(View.VISIBLE);
                        layoutJobChart.setVisibility(View.GONE);
                        ivJobEmpty.setVisibility(View.VISIBLE);
                        layout_position.setVisibility(View.GONE);
                        ivPositionEmpty.setVisibility(View.VISIBLE);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Only a message is shown. Views keep what the layout or a previous load put
                // there, and the loading indicator is still hidden by onFinish.
                showToast(msg);
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }

    public final void fillChartData(MajorDetailsBean majorDetails) {
        //就业地区柱状图
        List<MajorDetailsBean.AreaBean> area = majorDetails.getArea();
        XAxis xAxis = cityChart.getXAxis();
        // One label per area, so the setupCityChart formatter runs once per bar index.
        xAxis.setLabelCount(area.size());
        ArrayList<BarEntry> entryList = new ArrayList<>();
        for (int i = 0; i < area.size(); i++) {
            entryList.add(new BarEntry(i, area.get(i).getEmployment_area_proportion()));
        }

        BarDataSet barDataSet = new BarDataSet(entryList, "");
        barDataSet.setColor(getResColor(R.color.colo_af23));
        ArrayList<IBarDataSet> iBarDataSetArrayList = new ArrayList<>();
        iBarDataSetArrayList.add(barDataSet);
        BarData barData = new BarData(iBarDataSetArrayList);
        barData.setValueFormatter(new PercentFormatter());
        // Bars sit one x unit apart, so a width of 0.3 leaves a gap of 0.7 between neighbours.
        barData.setBarWidth(0.3f);
        barData.setValueTextSize(9f);
        cityChart.setNoDataText("暂无数据");
        cityChart.setNoDataTextColor(getResColor(R.color.color_a4));
        cityChart.setData(barData);
        //图表的数据条目有变化，要执行这一句刷新图表
        cityChart.invalidate();
        //就业行业柱状图
        List<MajorDetailsBean.IndustryBean> industry = majorDetails.getIndustry();
        XAxis xAxis1 = jobChart.getXAxis();
        // Sets one category label per industry on the job chart.
        xAxis1.setLabelCount(industry.size());

        // The axis value is a bar index, so 2.0 maps to industry entry 2's name. This reads the
        // parameter, while the city chart's formatter reads the field. The two are the same object
        // when called from loadMajorInfo.
        xAxis1.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int index = (int) value;
                return majorDetails.getIndustry().get(index).getEmployment_industry();
            }
        });
        ArrayList<BarEntry> entryList1 = new ArrayList<>();

        for (int i = 0; i < industry.size(); i++) {
            entryList1.add(new BarEntry(i, industry.get(i).getEmployment_industry_proportion()));
        }

        BarDataSet set = new BarDataSet(entryList1, "");
        set.setColor(getResColor(R.color.color_9cb4));
        ArrayList<IBarDataSet> iBarDataSetArrayList1 = new ArrayList<>();
        iBarDataSetArrayList1.add(set);
        BarData barData1 = new BarData(iBarDataSetArrayList1);
        barData1.setValueFormatter(new PercentFormatter());
        barData1.setValueTextSize(9f);
        // Fewer than six bars get a width of count/10: 3 bars give 0.3 and 5 give 0.5. Six or more
        // keep the default width and scale the viewport instead. That scaling runs before setData.
        if (entryList1.size() < 6) {
            barData1.setBarWidth(entryList1.size() / 10f);
        } else {
            scaleJobChart(entryList1.size());
        }
        jobChart.setNoDataText("暂无数据");
        jobChart.setNoDataTextColor(getResColor(R.color.color_a4));
        jobChart.setData(barData1);
        //图表的数据条目有变化，要执行这一句刷新图表
        jobChart.invalidate();

    }

    /**
     * 根据数据条数计算横向缩放比例
     */
    public final float scaleFactor(int entrySize) {
        // Grows linearly, 0.1 per entry: 8 entries give 0.8 and 12 give 1.2. Since only six or
        // more entries reach this, the factor is at least 0.6.
        return (entrySize * 0.1f);
    }

    public void scaleJobChart(int entrySize) {
        // Scales the viewport matrix horizontally by the factor and leaves the vertical scale at
        // 1. Passing false applies it without an immediate redraw, and the invalidate in
        // fillChartData redraws later.
        Matrix matrix = new Matrix();
        float scaleX = scaleFactor(entrySize);
        matrix.postScale(scaleX, 1f);
        jobChart.getViewPortHandler().refresh(matrix, jobChart, false);
    }

    public final void setupCityChart() {

        // Touch is off, so the chart cannot be panned or zoomed. The animation starts here, before
        // any data is set.
        cityChart.setTouchEnabled(false);
        cityChart.setDrawBarShadow(false);
        cityChart.setDrawValueAboveBar(true);
        cityChart.getDescription().setEnabled(false);

        // add a nice and smooth animation
        cityChart.animateY(1000, Easing.Linear);
        cityChart.animateX(1000, Easing.Linear);


        //x轴配置
        XAxis xAxis = cityChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //右侧Y轴配置
        YAxis axisRight = cityChart.getAxisRight();
        axisRight.setEnabled(false);
        axisRight.setDrawZeroLine(false);
        axisRight.setDrawLabels(false);
        xAxis.setGridColor(getResColor(R.color.base_F5F5F5));
        xAxis.setCenterAxisLabels(false);
        xAxis.setAxisLineColor(getResColor(R.color.color_c9c9));
        xAxis.setAxisLineWidth(1f);


        //左侧Y轴配置
        YAxis axisLeft = cityChart.getAxisLeft();
        axisLeft.setDrawZeroLine(true);
        axisLeft.setDrawAxisLine(true);
        axisLeft.setDrawGridLines(true);
        axisLeft.setGridColor(getResColor(R.color.base_F5F5F5));
        axisLeft.setGridLineWidth(0.8f);
        axisLeft.setAxisLineColor(getResColor(R.color.color_c9c9));
        axisLeft.setAxisLineWidth(1f);
        // The value axis is fixed at 0–100. Labels are truncated to whole numbers with a percent
        // sign, so 37.8 shows as "37%".
        axisLeft.setAxisMinimum(0);
        axisLeft.setAxisMaximum(100);
        axisLeft.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return (int) value + "%";
            }
        });
        Description description = new Description();
        description.setEnabled(false);

        cityChart.setDescription(description);

        Legend legend = cityChart.getLegend();
        legend.setEnabled(false);
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setTextSize(11f);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);

        xAxis.setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Looks up the area name by bar index in the majorDetails field. Labels are only
                // drawn once fillChartData has set data, which happens after the field is
                // assigned.
                return majorDetails.getArea().get((int) value).getEmployment_area();
            }
        });

    }

    public final void setupTabIndicator() {

        //  标题
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the three titles evenly across the indicator's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // tabTitles is a static final array, so this always returns 3.
                return tabTitles == null ? 0 : tabTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(tabTitles[index]);
                colorTransitionPagerTitleView.setNormalColor(getResColor(R.color.color_22));
                colorTransitionPagerTitleView.setSelectedColor(getResColor(R.color.color_85f5));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Selects the tab, then scrolls to its section: the top for 0, layoutVip's
                        // top for 1, and the bottom for 2. The scroll that follows also passes
                        // through the scroll listener.
                        indicatorHelper.handlePageSelected(index);
                        if (index == 0) {
                            mNestedScrollView.fullScroll(NestedScrollView.FOCUS_UP);
                        } else if (index == 1) {
                            mNestedScrollView.scrollTo(0, layoutVip.getTop());
                        } else {

                            mNestedScrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
                        }
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(colorTransitionPagerTitleView);
                // Only tab 1 gets the red-dot badge, placed at the right edge of its title and 20
                // pixels above the top. setAutoCancelBadge(false) keeps the dot after the tab is
                // selected.
                if (index == 1) {
                    ImageView badgeImageView = (ImageView) LayoutInflater.from(context).inflate(R.layout.simple_red_dot_badge_layout, null);
                    badgePagerTitleView.setBadgeView(badgeImageView);
                    badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -UIUtil.dip2px(context, 0)));
                    badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, -20));
                }
                badgePagerTitleView.setAutoCancelBadge(false);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // The indicator line has a fixed size of 57dp wide and 3dp high with rounded ends,
                // and does not stretch to the title's width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 3));
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 57));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 3));
                linePagerIndicator.setColors(getResColor(R.color.color_85f5));
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Attaching lets handlePageSelected move the indicator and recolour the titles without a
        // ViewPager.
        indicatorHelper.attachMagicIndicator(magicIndicator);
    }

    public final void showLoginConflictDialog() {
        // The dialog has an empty title and cannot be cancelled, so the OK button is the only way
        // out. It opens login and closes this screen.
        MessageDialog.show(MajorDetailsActivity.this, "", "账号已在其他地方登录，请重新登录", "确定").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
            @Override
            public boolean onClick(BaseDialog baseDialog, View v) {
                ActivityNavigator.start(LoginActivity.class);
                finish();
                return false;
            }
        }).setCancelable(false);
    }

    public final void setupJobChart() {
        // Both value axes are disabled, so only the category axis with industry names and the
        // value labels on the bars are drawn.
        XAxis xAxis = jobChart.getXAxis();
        YAxis axisLeft = jobChart.getAxisLeft();
        YAxis axisRight = jobChart.getAxisRight();
        Legend legend = jobChart.getLegend();

        legend.setEnabled(false);
        jobChart.setTouchEnabled(false);
        jobChart.setDrawBarShadow(false);
        jobChart.setDrawValueAboveBar(true);

        jobChart.getDescription().setEnabled(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // A granularity of 1 keeps labels on whole indices, which the int cast in the
        // fillChartData formatter relies on. fillChartData replaces the label count of 7 set here
        // with the industry count.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(7);
        xAxis.setTextSize(8f);

        axisLeft.setAxisMinimum(0);
        axisRight.setAxisMinimum(0);
        axisRight.enableGridDashedLine(10f, 10f, 10f);

        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setGridColor(Color.TRANSPARENT);
        axisRight.setDrawAxisLine(false);
        axisLeft.setDrawGridLines(false);
        axisRight.setDrawGridLines(false);
        axisRight.setEnabled(false);
        axisLeft.setEnabled(false);

        legend.setForm(Legend.LegendForm.LINE);
        legend.setTextSize(0f);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);

        jobChart.setEnabled(false);
        Description description = new Description();
        description.setEnabled(false);
        jobChart.setDescription(description);
        // Scaling and pinch zoom are off, so the only viewport scaling is the matrix that
        // scaleJobChart applies.
        jobChart.setScaleXEnabled(false);
        jobChart.setScaleYEnabled(false);
        jobChart.setScaleEnabled(false);
        jobChart.setDrawGridBackground(false);
        jobChart.setDrawBorders(false);
        jobChart.setHighlightFullBarEnabled(false);
        jobChart.setDrawBarShadow(false);
        jobChart.setDrawValueAboveBar(true);
        jobChart.setPinchZoom(false);
        // Fit-bars pads the x range by half a bar at each end, so the first and last bars are not
        // cut off.
        jobChart.setFitBars(true);

        // add a nice and smooth animation
        jobChart.animateY(1000, Easing.Linear);
        jobChart.animateX(1000, Easing.Linear);
    }

    public final void setupToolbar() {
        //顶部处理
        setSupportActionBar(mToolbar);
        // The collapsing layout's own title is off, and mTitle shows the title instead.
        toolbarLayout.setTitleEnabled(false);
        toolbarLayout.setExpandedTitleGravity(Gravity.CENTER);
        toolbarLayout.setCollapsedTitleGravity(Gravity.CENTER);
        toolbarLayout.setExpandedTitleColor(Color.WHITE);
        toolbarLayout.setCollapsedTitleTextColor(Color.WHITE);

        centerAppbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The offset is 0 when fully expanded and grows more negative while collapsing.
                // Its absolute value divided by the total scroll range gives the toolbar
                // background alpha ratio: with a range of 400 and an offset of -100, the ratio is
                // 0.25.
                int absVerticalOffset = Math.abs(verticalOffset);

                //根据offset的值决定标题栏的透明度背景
                mToolbar.setBackgroundColor(blendAlpha(getResources().getColor(R.color.white),
                        Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange()));
                // Less than half collapsed uses the white title and icons, and more than half uses
                // the dark ones. Exactly half (integer division, so 200 for a range of 401)
                // changes neither set.
                if (absVerticalOffset < (appBarLayout.getTotalScrollRange() / 2)) {
                    mTitle.setTextColor(Color.WHITE);
                    ivBack.setImageResource(R.drawable.back_white);
                    ivHome.setImageResource(R.drawable.iv_title_white_home);
                    ivShare.setImageResource(R.drawable.iv_title_white_share);
                } else if (absVerticalOffset > (appBarLayout.getTotalScrollRange() / 2)) {
                    mTitle.setTextColor(Color.BLACK);
                    ivBack.setImageResource(R.drawable.iv_left_black_back);
                    ivHome.setImageResource(R.drawable.iv_title_home);
                    ivShare.setImageResource(R.drawable.iv_title_share);
                }
            }
        });
    }


    public int blendAlpha(int color, float ratio) {
        // Keeps the colour's RGB and scales only its alpha. For a fully opaque colour, a ratio of
        // 0.25 gives alpha (int)63.75 = 63, and a ratio of 1 gives 255.
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        return Color.argb((int) (Color.alpha(color) * ratio), r, g, b);
    }

}
