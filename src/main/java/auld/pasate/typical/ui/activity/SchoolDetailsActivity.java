/*
 * Shows the details of one school. The school id and name come from the launching intent and are
 * posted to the school-info endpoint. The parsed result fills the header, description, enrollment
 * plan, recommended majors and recommended schools; for VIP users it also fills a line chart of
 * minimum scores and a bar chart of enrollment counts. initData picks the flow: with no token the
 * school loads at once in the non-VIP form, otherwise refreshUserInfo fetches the user first and
 * passes its VIP flag to loadSchoolInfo. The tab strip built by setupMagicIndicator reads
 * labelTitles, which loadSchoolInfo fills, and both tab clicks and the scroll listener move the
 * same indicatorHelper so the selected tab follows the scroll position.
 */
package auld.pasate.typical.ui.activity;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import auld.SyneLang.within.R;
import auld.pasate.typical.base.BaseActivity;
import auld.pasate.typical.bean.SchoolDetailBean;
import auld.pasate.typical.bean.UserInfoBean;
import auld.pasate.typical.ui.adapter.DetailRecommendAdapter;
import auld.pasate.typical.ui.adapter.DetailsPlanAdapter;
import auld.pasate.typical.ui.adapter.SubjectLabelAdapter;
import auld.pasate.typical.widget.CommItemDecoration;
import auld.pasate.typical.widget.ExpandTextView;

import butterknife.BindView;
import butterknife.OnClick;

import core.app.common.http.HttpClient;
import core.app.common.callback.JsonCallback;
import core.app.common.util.ActivityNavigator;
import core.app.common.util.DensityUtil;
import core.app.common.util.ShareHelper;
import core.app.common.util.CacheUtil;

import com.allen.library.SuperButton;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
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
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.json.JSONException;
import org.json.JSONObject;

public class SchoolDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_description)
    public ExpandTextView tvDescription;
    @BindView(R.id.mToolbar)
    public Toolbar mToolbar;
    @BindView(R.id.iv_share)
    public ImageView ivShare;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.iv_collect)
    public ImageView ivCollect;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.tv_website)
    public TextView tvWebsite;
    @BindView(R.id.tv_tel)
    public TextView tvTel;
    @BindView(R.id.tv_label)
    public TextView tvLabel;
    @BindView(R.id.iv_logo)
    public ImageView ivLogo;
    @BindView(R.id.tv_school_name)
    public TextView tvSchoolName;
    @BindView(R.id.iv_home)
    public ImageView ivHome;
    @BindView(R.id.tv_expand)
    public TextView tvExpand;
    @BindView(R.id.mPlanRecyclerView)
    public RecyclerView mPlanRecyclerView;
    @BindView(R.id.recommendRecyclerView)
    public RecyclerView mRecommendRecyclerView;
    @BindView(R.id.tv_plan_expand)
    public TextView tvPlanExpand;
    @BindView(R.id.nestedScrollView)
    public NestedScrollView mNestedScrollView;
    @BindView(R.id.magic_indicator)
    public MagicIndicator magicIndicator;
    @BindView(R.id.toolbar_layout)
    public CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.center_appbar_layout)
    public AppBarLayout centerAppbarLayout;
    @BindView(R.id.mTitle)
    public TextView mTitle;
    @BindView(R.id.chart)
    public LineChart mChart;
    @BindView(R.id.barChart)
    public BarChart mBarChart;
    /**
     * superScience and superArts select which shift-line group the charts show. They map to groups
     * 0 and 1, and the disabled one of the pair marks the group currently selected.
     */
    @BindView(R.id.super_science)
    public SuperButton superScience;
    @BindView(R.id.super_arts)
    public SuperButton superArts;
    @BindView(R.id.layout_prediction)
    public LinearLayout layoutPrediction;
    @BindView(R.id.tv_plan_title)
    public TextView tvPlanTitle;
    @BindView(R.id.layout_plan)
    public LinearLayout layoutPlan;
    @BindView(R.id.tv_webTitle)
    public TextView tvWebTitle;
    @BindView(R.id.tv_chartTitle)
    public TextView tvChartTitle;
    @BindView(R.id.tv_barChartTitle)
    public TextView tvBarChartTitle;
    /**
     * Shown only in the non-VIP layout, together with superVip, which leads to the VIP page.
     */
    @BindView(R.id.layout_vip_more)
    public LinearLayout layoutVipMore;
    @BindView(R.id.super_vip)
    public SuperButton superVip;
    /**
     * Visible in the non-VIP layout and hidden in the VIP one; loadSchoolInfo switches it together
     * with layoutVipMore.
     */
    @BindView(R.id.tv_line_invisible)
    public ImageView tvLineInvisible;
    /**
     * The two empty placeholders replace the charts and their titles when a VIP user's school has
     * no shift-line data.
     */
    @BindView(R.id.iv_line_empty)
    public ImageView ivLineEmpty;
    @BindView(R.id.iv_barLine_empty)
    public ImageView ivBarLineEmpty;
    /**
     * layoutDesc, layoutChart, layoutRecommend and layoutTouch serve as scroll anchors: their top
     * and bottom positions decide which tab is highlighted and where a tab click scrolls to.
     */
    @BindView(R.id.layout_desc)
    public LinearLayout layoutDesc;
    @BindView(R.id.layout_recommend)
    public LinearLayout layoutRecommend;
    @BindView(R.id.layout_chart)
    public LinearLayout layoutChart;
    @BindView(R.id.layout_touch)
    public LinearLayout layoutTouch;

    /**
     * Last user fetched from the user-info endpoint. Both refreshUserInfo and
     * checkScoreAndNavigate overwrite it, and its VIP flag is also cached under "vip".
     */
    public UserInfoBean userInfo;
    /**
     * Tab titles, with two entries for non-VIP users and three for VIP users. The order matters
     * because the scroll listener treats the last index as the recommendation tab and size minus 2
     * as the admission-chart tab.
     */
    public List<String> labelTitles = new ArrayList<>();
    /**
     * Null until the first successful school-info response; the expand handlers check for null
     * before reading lists from it.
     */
    public SchoolDetailBean schoolDetail;
    public SubjectLabelAdapter subjectLabelAdapter;
    public DetailsPlanAdapter planAdapter;
    public DetailRecommendAdapter recommendAdapter;
    /**
     * Single selection state shared by the tab strip, tab clicks and the scroll listener, so a
     * handlePageSelected call from any of them moves the same indicator.
     */
    public FragmentContainerHelper indicatorHelper = new FragmentContainerHelper();

    @Override
    public void initViews() {
        // The toolbar and the collapse listener are set up first, so header colors react to
        // scrolling from the start.
        setupToolbar();
        // These are global static dialog settings, so they affect every MessageDialog shown
        // afterwards, including the login and grade dialogs.
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
        DialogSettings.theme = DialogSettings.THEME.LIGHT;
        // All three adapters start with no data and are filled by bindSchoolDetail once the school
        // loads.
        subjectLabelAdapter = new SubjectLabelAdapter(null);
        // A flexbox layout wraps the major labels into as many rows as their widths need, instead
        // of using one column.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(subjectLabelAdapter);
        planAdapter = new DetailsPlanAdapter(null);
        mPlanRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mPlanRecyclerView.setAdapter(planAdapter);
        recommendAdapter = new DetailRecommendAdapter(null);
        mRecommendRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Draws a 1dp divider in the base color between recommended-school rows.
        mRecommendRecyclerView.addItemDecoration(new CommItemDecoration(this, RecyclerView.VERTICAL, getResColor(R.color.base_color), DensityUtil.dp2px(1f)));
        mRecommendRecyclerView.setAdapter(recommendAdapter);
        // 初始化图表
        initLineChart();
        initBarChart();
    }

    @Override
    public void initListeners() {
        // Tapping a recommended school opens a new instance of this same screen. It passes that
        // school's id and name under the extras loadSchoolInfo reads, so the new page loads its
        // own data.
        recommendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                SchoolDetailBean.RecommendSchoolListBean listBean = recommendAdapter.getData().get(position);
                Intent intent = new Intent(SchoolDetailsActivity.this, SchoolDetailsActivity.class);
                intent.putExtra("school_id", listBean.getId());
                intent.putExtra("school_name", listBean.getSchool_name());
                startActivity(intent);
            }
        });
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Downward scroll: the chart tab wins while scrollY lies inside the visible chart
                // block, otherwise the recommendation tab is chosen once the list end is reached.
                if (scrollY > oldScrollY) {
                    // Example: with layoutChart spanning 900 to 1900, a scrollY of 1200 selects
                    // index size minus 2, which is 招生录取 when three tabs exist. When the block is
                    // GONE this branch never matches.
                    if (scrollY >= layoutChart.getTop() && layoutChart.getVisibility() == View.VISIBLE &&  scrollY < layoutChart.getBottom()) {
                        indicatorHelper.handlePageSelected(labelTitles.size() - 2);
                    } else if (scrollY == layoutRecommend.getTop() || (scrollY > layoutTouch.getTop() || mNestedScrollView.getChildAt(0).getHeight() <= (mNestedScrollView.getHeight() + scrollY))) {
                        indicatorHelper.handlePageSelected(labelTitles.size() - 1);
                    }
                }
                // Upward scroll: the chart tab again wins inside the chart block, and anything
                // above it, including the very top at scrollY 0, selects the first tab.
                if (scrollY < oldScrollY) {
                    if (scrollY >= layoutChart.getTop()  && layoutChart.getVisibility() == View.VISIBLE && scrollY < layoutChart.getBottom()) {
                        indicatorHelper.handlePageSelected(labelTitles.size() - 2);
                    } else if (scrollY < layoutChart.getTop() || scrollY == 0) {
                        indicatorHelper.handlePageSelected(0);
                    }
                }
            }
        });
    }

    /**
     * Sets fixed styling for the score line chart; showShiftLine later supplies only data, labels
     * and colors.
     */
    public final void initLineChart() {
        // Touch and drag are off, so the chart is a static picture and its visible range is
        // exactly the axis limits set below.
        mChart.setTouchEnabled(false);
        mChart.setDragEnabled(false);
        mChart.setDrawGridBackground(true);
        mChart.setGridBackgroundColor(getResColor(R.color.white));
        mChart.getDescription().setEnabled(false);
        YAxis rightAxis = mChart.getAxisRight();
        // The right Y axis is hidden entirely, so all values read against the left axis.
        rightAxis.setEnabled(false);
        rightAxis.setDrawZeroLine(false);
        rightAxis.setDrawLabels(false);

        // The legend shows one circle per data set, labelled with the series name that
        // showShiftLine gives each LineDataSet.
        Legend legend = mChart.getLegend();
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        // 设置图例的水平对齐方式
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setTextSize(12f);
        // 设置图例的垂直对齐方式
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);

        // The X range is fixed from -0.3 to 2.3, so entries at indices 0, 1 and 2, which
        // showShiftLine uses as x values, sit inside with a 0.3 margin on each side.
        XAxis xAxis = mChart.getXAxis();
        // 是否启用X轴
        xAxis.setEnabled(true);
        // 设置为true 将在图表的背景中为每个X轴值绘制网格线。
        xAxis.setDrawGridLines(true);
        // 设置为true to 在它上面画一条线。
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawAxisLine(true);
        // 设置 GridLines 的颜色
        xAxis.setGridColor(getResColor(R.color.base_F5F5F5));
        // 设置是否绘制的中心的X轴值，而不是在该X轴值（barchart可用）。
        xAxis.setCenterAxisLabels(false);
        // 设置 AxisLine 的颜色
        xAxis.setAxisLineColor(getResColor(R.color.color_c9c9));
        // 设置 AxisLine 的宽度
        xAxis.setAxisLineWidth(1f);
        // X轴最小值偏移量
        xAxis.setAxisMinimum(-0.3f);
        // X 轴最大值
        xAxis.setAxisMaximum(2.3f);
        // 设置X轴标签位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // 设置GridLine 宽度
        xAxis.setGridLineWidth(0.8f);

        // The score axis is fixed from 0 to 800 and asks for 7 labels, so minimum scores are drawn
        // on the same scale for every school.
        YAxis leftAxis = mChart.getAxisLeft();
        // 设置Y 轴坐标最小值
        leftAxis.setAxisMinimum(0);
        // 设置Y 轴坐标最大值
        leftAxis.setAxisMaximum(800);
        leftAxis.setLabelCount(7);
        // 设置为true可绘制y轴上的零线。
        leftAxis.setDrawZeroLine(true);
        // 设置true以便在图表边缘绘制轴线。
        leftAxis.setDrawAxisLine(true);
        // 设置为true，以便绘制此轴的网格线。
        leftAxis.setDrawGridLines(true);

        leftAxis.setGridColor(getResColor(R.color.base_F5F5F5));
        leftAxis.setGridLineWidth(0.8f);
        leftAxis.setAxisLineColor(getResColor(R.color.color_c9c9));
        leftAxis.setAxisLineWidth(1f);
    }

    /**
     * Sets fixed styling for the enrollment bar chart, mirroring the line chart so the two read
     * alike.
     */
    public final void initBarChart() {
        mBarChart.setTouchEnabled(false);
        mBarChart.setDrawBarShadow(false);
        mBarChart.setDrawValueAboveBar(true);
        mBarChart.getDescription().setEnabled(false);

        mBarChart.animateY(1000, Easing.Linear);
        mBarChart.animateX(1000, Easing.Linear);

        XAxis xAxis = mBarChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        YAxis rightAxis = mBarChart.getAxisRight();
        rightAxis.setEnabled(false);
        rightAxis.setDrawZeroLine(false);
        rightAxis.setDrawLabels(false);


        // 设置 GridLines 的颜色
        xAxis.setGridColor(getResColor(R.color.base_F5F5F5));
        //设置是否绘制的中心的X轴值，而不是在该X轴值（barchart可用。
        xAxis.setCenterAxisLabels(false);
        // 设置 AxisLine 的颜色
        xAxis.setAxisLineColor(getResColor(R.color.color_c9c9));
        // 设置 AxisLine 的宽度
        xAxis.setAxisLineWidth(1f);
        // Uses the same X window as the line chart, so the bar groups for years at index 0 to 2
        // line up under the same positions.
        xAxis.setAxisMinimum(-0.3f);
        xAxis.setAxisMaximum(2.3f);

        YAxis leftAxis = mBarChart.getAxisLeft();
        leftAxis.setDrawZeroLine(true);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(getResColor(R.color.base_F5F5F5));
        leftAxis.setGridLineWidth(0.8f);
        leftAxis.setAxisLineColor(getResColor(R.color.color_c9c9));
        leftAxis.setAxisLineWidth(1f);
        // Only the minimum is fixed here, so unlike the score chart the top of this axis follows
        // the largest enrollment count in the data.
        leftAxis.setAxisMinimum(0f);

        Legend legend = mBarChart.getLegend();
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setTextSize(11f);
        // 设置图例的水平对齐方式
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        // 设置图例的垂直对齐方式
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
    }

    /**
     * Builds a new navigator from the current labelTitles on each call. loadSchoolInfo calls it
     * after every reload, so the tab count follows the latest VIP state.
     */
    public final void setupMagicIndicator() {
        // 初始化指示器title
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the two or three titles evenly across the full width instead of
        // letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The title count is read from labelTitles when the navigator asks for it, so this
                // adapter must be attached after the list is filled.
                return labelTitles == null ? 0 : labelTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(labelTitles.get(index));
                colorTransitionPagerTitleView.setNormalColor(SchoolDetailsActivity.this.getResColor(R.color.color_22));
                colorTransitionPagerTitleView.setSelectedColor(SchoolDetailsActivity.this.getResColor(R.color.color_85f5));
                // A tab click selects the tab, collapses the header app bar, then jumps the scroll
                // view to the top of the matching section.
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        indicatorHelper.handlePageSelected(index);
                        centerAppbarLayout.setExpanded(false);
                        // Sections are matched by title text as added in loadSchoolInfo; any title
                        // other than the two checked here scrolls to the recommendation block.
                        if ("简介".equals(labelTitles.get(index))) {
                            mNestedScrollView.scrollTo(0, layoutDesc.getTop());
                        } else if ("招生录取".equals(labelTitles.get(index))) {
                            mNestedScrollView.scrollTo(0, layoutChart.getTop());
                        } else {
                            mNestedScrollView.scrollTo(0, layoutRecommend.getTop());
                        }
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 27dp width set below, not at the
                // title's width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 3.0));
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 27.0));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 3.0));
                linePagerIndicator.setColors(SchoolDetailsActivity.this.getResColor(R.color.color_85f5));
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // 激活 MagicIndicator
        indicatorHelper.attachMagicIndicator(magicIndicator);
    }

    @Override
    public void initData() {
        // With no token the school loads at once without a user request and in the non-VIP layout.
        // Otherwise the user is fetched first and its VIP flag decides the layout.
        if (TextUtils.isEmpty(getToken())) {
            loadSchoolInfo(false);
        } else {
            refreshUserInfo();
        }
    }

    /**
     * The collapsing header starts white-on-image and turns to a white bar with black text and
     * icons as it collapses.
     */
    public final void setupToolbar() {
        setSupportActionBar(mToolbar);
        // 设置伸缩布局
        toolbarLayout.setTitleEnabled(false);
        // Expanded 展开的时候位置，//Collapsed 收缩的时候位置
        toolbarLayout.setExpandedTitleGravity(Gravity.CENTER);
        toolbarLayout.setCollapsedTitleGravity(Gravity.CENTER);
        // 设置展开折叠时标题字体颜色
        toolbarLayout.setExpandedTitleColor(Color.WHITE);
        toolbarLayout.setCollapsedTitleTextColor(Color.WHITE);
        // 滑动监听
        centerAppbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //verticalOffset 具体折叠程度，越滑动到顶部，越接近总高度
                int absVerticalOffset = Math.abs(verticalOffset);
                // Toolbar opacity grows with collapse: the offset's absolute value divided by the
                // total scroll range gives 0 when fully open and 1 when fully collapsed. For
                // example, offset -150 of a 300 range gives 0.5.
                mToolbar.setBackgroundColor(withAlpha(getResources().getColor(R.color.white), Math.abs(verticalOffset * 1f) / appBarLayout.getTotalScrollRange()));
                // The threshold is half the scroll range, using integer division. At exactly half,
                // neither branch runs and the icons keep their previous colors.
                if (absVerticalOffset < appBarLayout.getTotalScrollRange() / 2) {
                    mTitle.setTextColor(Color.WHITE);
                    ivBack.setImageResource(R.drawable.back_white);
                    ivHome.setImageResource(R.drawable.iv_title_white_home);
                    ivShare.setImageResource(R.drawable.iv_title_white_share);
                }
                if (absVerticalOffset > appBarLayout.getTotalScrollRange() / 2) {
                    mTitle.setTextColor(Color.BLACK);
                    ivBack.setImageResource(R.drawable.iv_left_black_back);
                    ivHome.setImageResource(R.drawable.iv_title_home);
                    ivShare.setImageResource(R.drawable.iv_title_share);
                }
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_school_details;
    }

    @Override
    public void afterInit() {
    }

    /**
     * Sends a collection toggle for the current school with type 1. The server's reply carries the
     * new state, so the icon is set from the response rather than flipped locally.
     */
    public final void toggleCollection() {
        String schoolId = getIntent().getStringExtra("school_id");
        JSONObject params = new JSONObject();
        try {
            params.put("token", getToken());
            params.put("object_id", schoolId);
            params.put("type", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.post(this, "https://api.example/collection/action", params, new JsonCallback() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(int code, JSONObject data, String msg) {
                try {
                    // collection_status 0 shows the not-collected icon and any other value the
                    // collected one, the same mapping bindSchoolDetail uses on load.
                    int collectionStatus = data.getInt("collection_status");
                    ivCollect.setImageResource(collectionStatus == 0 ? R.drawable.ic_collect : R.drawable.ic_collected);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                showToast(msg);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10012 is the login request and 10025 the VIP page. Returning OK from either re-fetches
        // the user, and the school then reloads with the possibly new VIP flag.
        if ((requestCode == 10012 || requestCode == 10025) && resultCode == Activity.RESULT_OK) {
            refreshUserInfo();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_website, R.id.tv_tel, R.id.tv_expand, R.id.iv_collect,R.id.iv_home,
            R.id.tv_plan_expand, R.id.iv_share, R.id.layout_prediction, R.id.super_science, R.id.super_arts, R.id.super_vip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 收藏
            case R.id.iv_collect:
                // Logged-out users are sent to login first; once it returns OK, onActivityResult
                // reloads the page, and the user must tap again to collect.
                if (TextUtils.isEmpty(getToken())) {
                    startActivityForResult(new Intent(SchoolDetailsActivity.this, LoginActivity.class), 10012);
                } else {
                    toggleCollection();
                }
                break;
            case R.id.iv_home:
                // Returns to MainActivity rather than only closing this screen, which matters when
                // several detail pages are stacked through recommendations.
                ActivityNavigator.backTo(MainActivity.class);
                break;
            case R.id.iv_share:
                ShareHelper.share(false);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.layout_prediction:
                // Score prediction needs a logged-in user whose score is known;
                // checkScoreAndNavigate checks the score on the server first.
                if (TextUtils.isEmpty(getToken())) {
                    startActivityForResult(new Intent(SchoolDetailsActivity.this, LoginActivity.class), 10012);
                } else {
                    checkScoreAndNavigate();
                }
                break;
            case R.id.tv_expand:
                if (schoolDetail != null) {
                    // When getData() yields fewer items than the full list, the full list is passed and
                    // the label flips to 收起. Otherwise the list is cut back to the first 5 and the
                    // label returns to 展开.
                    if (subjectLabelAdapter.getData().size() < schoolDetail.getRecommended_major().size()) {
                        subjectLabelAdapter.setList(schoolDetail.getRecommended_major());
                        tvExpand.setText("收起");
                    } else {
                        if (schoolDetail.getRecommended_major().size() > 5) {
                            subjectLabelAdapter.setList(schoolDetail.getRecommended_major().subList(0, 5));
                            tvExpand.setText("展开");
                        } else {
                            subjectLabelAdapter.setList(schoolDetail.getRecommended_major());
                        }
                    }
                }
                break;
            // Same toggle as the major labels but with a limit of 3 plans. For example, with 7
            // plans and 3 shown, a tap shows all 7 and the label changes to 收起; the next tap cuts
            // back to 3.
            case R.id.tv_plan_expand:
                if (schoolDetail != null) {
                    if (planAdapter.getData().size() < schoolDetail.getEnroll_plan_list().size()) {
                        planAdapter.setList(schoolDetail.getEnroll_plan_list());
                        tvPlanExpand.setText("收起");
                    } else {
                        if (schoolDetail.getEnroll_plan_list().size() > 3) {
                            planAdapter.setList(schoolDetail.getEnroll_plan_list().subList(0, 3));
                            tvPlanExpand.setText("展开");
                        } else {
                            planAdapter.setList(schoolDetail.getEnroll_plan_list());
                        }
                    }
                }
                break;
            case R.id.tv_tel:
                // 将文本内容放到系统剪贴板里。
                ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setText(tvTel.getText());
                showToast("已复制");
                break;
            case R.id.tv_website:
                ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setText(tvWebsite.getText());
                showToast("已复制");
                break;

            case R.id.super_vip:
                if (TextUtils.isEmpty(getToken())) {
                    startActivityForResult(new Intent(SchoolDetailsActivity.this, LoginActivity.class), 10012);
                } else {
                    // The VIP page opens for result with 10025 so that a successful purchase
                    // reloads the page with charts unlocked.
                    startActivityForResult(new Intent(this, VipActivity.class),10025);
                }
                break;
            case R.id.super_science:
                // Acts only when both buttons are shown, which needs at least two shift-line
                // groups, and science is not already selected. Disabling science marks it as
                // selected, and the arts button is re-enabled with the unselected text color.
                if (superArts.getVisibility() == View.VISIBLE && superScience.isEnabled()) {
                    superScience.setEnabled(false);
                    // setUseShape re-applies the button's shape drawing after its enabled state
                    // and colors change.
                    superScience.setUseShape();
                    superScience.setTextColor(getResColor(R.color.white));
                    superArts.setEnabled(true);
                    superArts.setTextColor(getResColor(R.color.color_99));
                    superArts.setUseShape();
                    if (schoolDetail.getShift_line() != null && !schoolDetail.getShift_line().isEmpty()) {
                        showShiftLine(0);
                    }
                }
                break;
            case R.id.super_arts:
                if (superScience.getVisibility() == View.VISIBLE && superArts.isEnabled()) {
                    superArts.setEnabled(false);
                    superArts.setTextColor(getResColor(R.color.white));
                    superArts.setUseShape();
                    superScience.setEnabled(true);
                    superScience.setTextColor(getResColor(R.color.color_99));
                    superScience.setUseShape();
                    // Group 1 is drawn only when the shift-line list really holds a second entry,
                    // since showShiftLine indexes straight into it.
                    if (schoolDetail.getShift_line() != null && !schoolDetail.getShift_line().isEmpty() && schoolDetail.getShift_line().size() >= 2) {
                        showShiftLine(1);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Fetches a fresh user record instead of trusting userInfo, so a score entered elsewhere since
     * the page loaded is seen here.
     */
    public final void checkScoreAndNavigate() {
        JSONObject params = new JSONObject();
        try {
            params.put("token", getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.post(this, "https://api.example/user/getUserInfo", params, new JsonCallback() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(int code, JSONObject data, String msg) {
                Gson gson = new Gson();
                userInfo = gson.fromJson(data.toString(), UserInfoBean.class);
                // The VIP flag is cached on every fetch so other screens reading "vip" see the
                // latest value.
                CacheUtil.put("vip", userInfo.isVip());
                // A non-empty score opens the prediction screen for this school, forwarding the
                // same school id and name extras; an empty score asks the user to enter grades.
                if (!TextUtils.isEmpty(userInfo.getScore())) {
                    Intent intent = new Intent(SchoolDetailsActivity.this, TestRateActivity.class);
                    intent.putExtra("school_id", getIntent().getStringExtra("school_id"));
                    intent.putExtra("school_name", getIntent().getStringExtra("school_name"));
                    startActivity(intent);
                } else {
                    //  跳转到成绩填写
                    showGradeInputDialog();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Code 10002 is treated as the session being used on another device and forces a
                // new login; other failures are ignored silently.
                if (code == 10002) {
                    showOtherLoginDialog();
                }
            }
        });
    }

    /**
     * 加载用户信息
     */
    public final void refreshUserInfo() {
        // Unlike checkScoreAndNavigate, a successful reply here always continues into
        // loadSchoolInfo with the VIP flag just fetched, so the school page waits on this request.
        // Failures only react to code 10002.
        JSONObject params = new JSONObject();
        try {
            params.put("token", getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.post(this, "https://api.example/user/getUserInfo", params, new JsonCallback() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(int code, JSONObject data, String msg) {
                Gson gson = new Gson();
                userInfo = gson.fromJson(data.toString(), UserInfoBean.class);
                CacheUtil.put("vip", userInfo.isVip());
                loadSchoolInfo(userInfo.isVip());
            }

            @Override
            public void onFailure(int code, String msg) {
                if (code == 10002) {
                    showOtherLoginDialog();
                }
            }
        });
    }

    /**
     * The dialog is made non-cancelable, so the only way out is the button, which opens login and
     * closes this screen.
     */
    public final void showOtherLoginDialog() {
        MessageDialog messageDialog = MessageDialog.show(this, "", "账号已在其他地方登录，请重新登录", "确定");
        messageDialog.setOnOkButtonClickListener(new OnDialogButtonClickListener() {
            @Override
            public boolean onClick(BaseDialog baseDialog, View v) {
                // The login screen starts through the navigator, not for result, so this screen
                // finishes instead of waiting to reload.
                ActivityNavigator.start(LoginActivity.class);
                finish();
                return false;
            }
        });
        messageDialog.setCancelable(false);
    }

    /**
     * Re-applies the global dialog style from initViews before showing, because the style is
     * shared static state.
     */
    public final void showGradeInputDialog() {
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
        DialogSettings.theme = DialogSettings.THEME.LIGHT;
        MessageDialog messageDialog = MessageDialog.show(this, "", "为了提升产品体验,请输入您\n成绩的信息", "好的");
        messageDialog.setOnOkButtonClickListener(new OnDialogButtonClickListener() {
            @Override
            public boolean onClick(BaseDialog baseDialog, View v) {
                // Opens grade entry without finishing this screen, so the user comes back here
                // after entering a score and can tap prediction again.
                ActivityNavigator.start(GradeInfoActivity.class);
                return false;
            }
        });
        messageDialog.setCancelable(false);
    }

    /**
     * The boolean parameter selects the layout: true shows the charts, group buttons and three
     * tabs, false shows the VIP prompt and two tabs.
     */
    public final void loadSchoolInfo(boolean userInfo) {
        // The loading indicator is hidden in onFinish, which is the one place it is cleared
        // whether the call succeeds or fails.
        showLoading();
        String schoolId = getIntent().getStringExtra("school_id");
        String schoolName = getIntent().getStringExtra("school_name");
        // The title is filled from the intent extra before the request, so it appears even if
        // loading fails.
        mTitle.setText(schoolName);
        JSONObject params = new JSONObject();
        try {
            params.put("school_id", schoolId);
            params.put("token", getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpClient.post(this, "https://api.example/school/getSchoolInfo", params, new JsonCallback() {
            @Override
            public void onFinish() {
                hideLoading();
            }

            @Override
            public void onSuccess(int code, JSONObject data, String msg) {
                try {
                    // school_info is read as a string and parsed again with Gson into the bean
                    // that every later step reads.
                    String info = data.getString("school_info");
                    Gson gson = new Gson();
                    schoolDetail = gson.fromJson(info, SchoolDetailBean.class);
                    // The detail is bound before the tabs are rebuilt, so lists and labels are in
                    // place when the indicator appears.
                    bindSchoolDetail(schoolDetail);
                    // Clearing first keeps repeated loads, such as after login or a VIP purchase,
                    // from adding duplicate tabs.
                    labelTitles.clear();
                    if (userInfo) {
                        ivLineEmpty.setVisibility(View.GONE);
                        ivBarLineEmpty.setVisibility(View.GONE);
                        tvChartTitle.setVisibility(View.VISIBLE);
                        tvBarChartTitle.setVisibility(View.VISIBLE);
                        mChart.setVisibility(View.VISIBLE);
                        mBarChart.setVisibility(View.VISIBLE);
                        labelTitles.add("简介");
                        labelTitles.add("招生录取");
                        labelTitles.add("相关推荐");
                        layoutVipMore.setVisibility(View.GONE);
                        tvLineInvisible.setVisibility(View.GONE);
                        if (schoolDetail.getShift_line() != null && !schoolDetail.getShift_line().isEmpty()) {
                            layoutChart.setVisibility(View.VISIBLE);
                            // With one group only the science button is shown, labelled with that
                            // group's name; with two or more groups both buttons take the first
                            // two names.
                            if (schoolDetail.getShift_line().size() == 1) {
                                superScience.setText(schoolDetail.getShift_line().get(0).getName());
                                superScience.setVisibility(View.VISIBLE);
                                superArts.setVisibility(View.GONE);
                            } else {
                                superScience.setText(schoolDetail.getShift_line().get(0).getName());
                                superArts.setText(schoolDetail.getShift_line().get(1).getName());
                                superScience.setVisibility(View.VISIBLE);
                                superArts.setVisibility(View.VISIBLE);
                            }
                            // Group 0 is drawn first, matching the science button as the default
                            // choice.
                            showShiftLine(0);
                        } else {
                            // Without shift-line data the charts, their titles and both buttons
                            // are hidden and the empty images are shown in their place, while
                            // layoutChart itself stays in its previous visibility.
                            mBarChart.setVisibility(View.GONE);
                            mChart.setVisibility(View.GONE);
                            tvChartTitle.setVisibility(View.GONE);
                            tvBarChartTitle.setVisibility(View.GONE);
                            ivLineEmpty.setVisibility(View.VISIBLE);
                            ivBarLineEmpty.setVisibility(View.VISIBLE);
                            superArts.setVisibility(View.GONE);
                            superScience.setVisibility(View.GONE);
                        }
                    } else {
                        // Non-VIP users get no admission tab, and layoutChart is GONE, so the
                        // scroll listener's chart branch cannot match.
                        labelTitles.add("简介");
                        labelTitles.add("相关推荐");
                        layoutVipMore.setVisibility(View.VISIBLE);
                        tvLineInvisible.setVisibility(View.VISIBLE);
                        layoutChart.setVisibility(View.GONE);
                    }
                    setupMagicIndicator();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                showToast(msg);
            }
        });
    }

    public final void bindSchoolDetail(SchoolDetailBean bean) {
        // Plain string replacement renames both opening and closing tags, so "<h3>A</h3>" becomes
        // "<p>A</p>" before HTML parsing.
        String desc = bean.getDescription().replace("h3", "p").replace("strong", "p");
        tvDescription.setText(Html.fromHtml(desc));
        ivCollect.setImageResource(bean.getCollection_status() == 0 ? R.drawable.ic_collect : R.drawable.ic_collected);
        if (bean.getEnroll_plan_list() != null && !bean.getEnroll_plan_list().isEmpty()) {
            layoutPlan.setVisibility(View.VISIBLE);
            // The plan title shows the plan's year in brackets followed by 年.
            tvPlanTitle.setText("(" + bean.getEnroll_plan_list_year() + "年)");
            planAdapter.setList(bean.getEnroll_plan_list());
            // More than 3 plans shows only the first 3 and leaves the expand label visible; 3 or
            // fewer shows all and hides the label.
            if (bean.getEnroll_plan_list().size() > 3) {
                planAdapter.setList(bean.getEnroll_plan_list().subList(0, 3));
            } else {
                tvPlanExpand.setVisibility(View.GONE);
                planAdapter.setList(bean.getEnroll_plan_list());
            }
        } else {
            layoutPlan.setVisibility(View.GONE);
        }
        // 标签以 " | " 连接
        List<String> tags = bean.getSummary_label();
        StringBuilder sb = new StringBuilder();
        for (String tag : tags) {
            sb.append(tag);
            sb.append(" | ");
        }
        // The length test is false only when there are no tags. With tags A and B the buffer is "A
        // | B | ", and cutting the last two characters gives "A | B ".
        if (sb.length() > 1) {
            String result = sb.substring(0, sb.length() - 2);
            tvLabel.setText(result);
        }
        tvSchoolName.setText(bean.getSchool_name());
        // The logo loads asynchronously through Glide, center-cropped into the image view.
        Glide.with(this).load(bean.getImage()).centerCrop().into(ivLogo);
        tvWebsite.setText(bean.getWebsite());
        tvTel.setText(bean.getTel());

        // More than 5 majors shows the first 5 with the expand label visible; 5 or fewer shows all
        // and hides the label.
        if (bean.getRecommended_major().size() > 5) {
            subjectLabelAdapter.setList(bean.getRecommended_major().subList(0, 5));
        } else {
            tvExpand.setVisibility(View.GONE);
            subjectLabelAdapter.setList(bean.getRecommended_major());
        }
        recommendAdapter.setList(bean.getRecommendSchoolList());

    }

    /**
     * Redraws both charts for the shift-line group at index. Each series in that group becomes one
     * line of minimum scores and one set of enrollment bars, with x positions taken from each
     * year's list index.
     */
    public final void showShiftLine(int index) {
        ArrayList<String> xVals = new ArrayList<>();
        // x轴 年份
        XAxis xAxis = mChart.getXAxis();
        // The line chart label for x value v is the year at index v in the group's first series,
        // and an empty string when v is past its end. For example, with three years, 0, 1 and 2
        // get labels and 3 gets none.
        xAxis.setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int position = (int) value;
                if (schoolDetail.getShift_line().get(index).getList().get(0).getList().size() > position) {
                    return schoolDetail.getShift_line().get(index).getList().get(0).getList().get(position).getYear() + "年";
                }
                return "";
            }
        });

        List<SchoolDetailBean.ShiftLineBean.ListBeanX> list = schoolDetail.getShift_line().get(index).getList();

        // The label count equals the number of years in the first series, and both charts assume
        // the other series cover the same years in the same order.
        xAxis.setLabelCount(list.get(0).getList().size());
        List<ILineDataSet> lineSets = new ArrayList<>();
        List<IBarDataSet> barLineSets = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            SchoolDetailBean.ShiftLineBean.ListBeanX listBeanX = list.get(i);
            List<SchoolDetailBean.ShiftLineBean.ListBeanX.ListBean> entries = listBeanX.getList();
            List<Entry> values = new ArrayList<>();
            List<BarEntry> barEntries = new ArrayList<>();
            // Each year becomes x = j, with enroll as the bar height and score_min as the line
            // value.
            for (int j = 0; j < entries.size(); j++) {
                // 设置X轴的值
                String label = entries.get(j).getYear() + "年";
                // xVals collects labels from every series in turn. The first series fills indices
                // 0 to n-1, so the bar axis labels at positions 0 to n-1 are the first series'
                // years.
                xVals.add(label);
                barEntries.add(new BarEntry(j, entries.get(j).getEnroll()));
                values.add(new Entry(j, entries.get(j).getScore_min()));
            }
            LineDataSet lineDataSet = new LineDataSet(values, listBeanX.getName());
            BarDataSet barDataSet = new BarDataSet(barEntries, listBeanX.getName());
            // The first two series get their own colors and every later series shares a third. The
            // circle radius is 0, so points are drawn as plain line joints.
            if (i == 0) {
                lineDataSet.setColor(getResColor(R.color.color_8fdf));
                lineDataSet.setCircleColor(getResColor(R.color.color_8fdf));
                lineDataSet.setLineWidth(1f);
                lineDataSet.setCircleRadius(0f);
            } else if (i == 1) {
                lineDataSet.setColor(getResColor(R.color.color_b761));
                lineDataSet.setCircleColor(getResColor(R.color.color_b761));
                lineDataSet.setLineWidth(1f);
                lineDataSet.setCircleRadius(0f);
            } else {
                lineDataSet.setColor(getResColor(R.color.color_de));
                lineDataSet.setCircleColor(getResColor(R.color.color_de));
                lineDataSet.setLineWidth(1f);
                lineDataSet.setCircleRadius(0f);
            }
            lineDataSet.setDrawCircleHole(false);
            lineDataSet.setValueTextSize(11f);
            lineDataSet.setDrawValues(true);
            lineDataSet.setDrawFilled(false);
            lineSets.add(lineDataSet);

            if (i == 0) {
                barDataSet.setColor(getResColor(R.color.colo_af23));
            } else if (i == 1) {
                barDataSet.setColor(getResColor(R.color.color_9cb4));
            } else {
                barDataSet.setColor(getResColor(R.color.color_645d));
            }
            barLineSets.add(barDataSet);
        }
        // The chart titles combine the school name, the province of the first year in the first
        // series, and the group name.
        tvBarChartTitle.setText(schoolDetail.getSchool_name() + schoolDetail.getShift_line().get(index).getList().get(0).getList().get(0).getProvince()
                + schoolDetail.getShift_line().get(index).getName() + "历年录取人数");
        tvChartTitle.setText(schoolDetail.getSchool_name() + schoolDetail.getShift_line().get(index).getList().get(0).getList().get(0).getProvince()
                + schoolDetail.getShift_line().get(index).getName() + "历年最低分");
        LineData lineData = new LineData(lineSets);
        // Point values are shown as whole numbers by truncation, so 612.7 displays as 612.
        lineData.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf((int) value);
            }
        });

        mChart.setData(lineData);
        mChart.invalidate();

        BarData barData = new BarData(barLineSets);
        barData.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf((int) value);
            }
        });

        XAxis barXAxis = mBarChart.getXAxis();
        barXAxis.setLabelCount(list.get(0).getList().size());
        barXAxis.setValueFormatter(new IndexAxisValueFormatter(xVals));
        // A single set keeps 0.3 wide bars centered on each year's position.
        barData.setBarWidth(0.3f);
        // Two or more sets are grouped side by side, together 0.8 of each year's unit around its label.
        if (barLineSets.size() > 1) {
            barData.setBarWidth(0.8f / barLineSets.size());
            // With 2 sets each bar is 0.4 wide, and 2 × 0.4 plus the 0.2 group space makes each
            // group exactly 1.0 wide, so the group starting at -0.5 spans -0.5 to 0.5 around year
            // 0. With 3 sets each bar is about 0.267 wide.
            barData.groupBars(-0.5f, 0.2f, 0f);
        }
        barData.setValueTextSize(10f);
        mBarChart.setData(barData);
        mBarChart.invalidate();
    }

    /**
     * 给定一个颜色和一个透明度(0，1)
     */
    public int withAlpha(int color, float alpha) {
        // Scales the color's existing alpha instead of replacing it. White at alpha 255 with a
        // factor of 0.5 gives 127.
        int baseColor = color;
        int a = Color.alpha(baseColor);
        int r = Color.red(baseColor);
        int g = Color.green(baseColor);
        int b = Color.blue(baseColor);
        // The int cast truncates, so 255 × 0.3 = 76.5 becomes 76; a factor of 0 gives a fully
        // transparent color.
        a = (int) (a * alpha);
        return Color.argb(a, r, g, b);
    }
}
