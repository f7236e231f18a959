/*
 * Shows one school's detail page: its name, logo and label line, a line chart of each year's
 * lowest admission score and a bar chart of each year's enrolment for one subject track. On start
 * it either loads the school at once as a non-member, when no token is stored, or first fetches
 * the user's info to learn the membership flag and then loads the school with it. The parsed
 * school is kept in schoolDetail, which showShiftLine and the two track buttons read to redraw
 * both charts for track index 0 or 1. Members see the charts; others see placeholders and a
 * membership entry, and coming back from login or membership runs the whole fetch again.
 */
package auld.pasate.typical.ui.activity.cast;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import auld.SyneLang.within.R;
import auld.pasate.typical.base.BaseActivity;
import auld.pasate.typical.bean.SchoolDetailBean;
import auld.pasate.typical.bean.UserInfoBean;
import auld.pasate.typical.ui.activity.LoginActivity;
import auld.pasate.typical.ui.activity.MainActivity;
import auld.pasate.typical.ui.activity.VipActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import core.app.common.http.HttpClient;
import core.app.common.callback.JsonCallback;
import core.app.common.util.ActivityNavigator;
import core.app.common.util.CacheUtil;
import core.app.common.util.ShareHelper;

import com.allen.library.SuperButton;
import com.bumptech.glide.Glide;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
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
import com.google.gson.Gson;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.MessageDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CastSchoolDetailActivity extends BaseActivity {

    @BindView(R.id.layout_toolbar)
    public LinearLayout layoutToolbar;
    @BindView(R.id.iv_logo)
    public ImageView ivLogo;
    @BindView(R.id.tv_school_name)
    public TextView tvSchoolName;
    @BindView(R.id.tv_label)
    public TextView tvLabel;
    @BindView(R.id.super_arts)
    public SuperButton superArts;
    @BindView(R.id.super_science)
    public SuperButton superScience;
    @BindView(R.id.tv_chartName)
    public TextView tvChartName;
    @BindView(R.id.chart)
    public LineChart mChart;
    @BindView(R.id.tv_barChartName)
    public TextView tvBarChartName;
    @BindView(R.id.barChart)
    public BarChart mBarChart;
    @BindView(R.id.layout_vip_more)
    public LinearLayout layoutVipMore;
    @BindView(R.id.mTitle)
    public TextView mTitle;
    @BindView(R.id.iv_barNoImg)
    public ImageView ivBarNoImg;
    @BindView(R.id.iv_lineNoImg)
    public ImageView ivLineNoImg;


    /**
     * Null until the first school response arrives. showShiftLine, its axis formatter and the
     * track buttons all read it, so chart redraws only make sense after loadSchoolInfo has
     * succeeded.
     */
    public SchoolDetailBean schoolDetail;

    @Override
    public void initData() {
        // An empty or null token skips the user request and renders the non-member layout straight
        // away; with a token the membership flag comes from the server first.
        String token = getToken();
        if (TextUtils.isEmpty(token))
            loadSchoolInfo(false);
        else
            fetchUserInfo();

    }

    @Override
    public void initViews() {
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
        DialogSettings.theme = DialogSettings.THEME.LIGHT;
        setupLineChart();
        setupBarChart();
    }

    @Override
    public void initListeners() {
    }

    /**
     * Posts the stored token and, on success, parses the user, caches its membership flag under
     * "vip" and loads the school with that flag. On failure it only shows a toast and never calls
     * loadSchoolInfo, so the school itself stays unloaded.
     */
    public final void fetchUserInfo() {
        JSONObject object = new JSONObject();
        try {
            object.put("token", getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.post(this, "https://api.example/user/getUserInfo", object, new JsonCallback() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(int code, JSONObject jsonObject, String msg) {
                Gson gson = new Gson();
                UserInfoBean infoBean = gson.fromJson(jsonObject.toString(), UserInfoBean.class);
                CacheUtil.put("vip", infoBean.isVip());
                loadSchoolInfo(infoBean.isVip());
            }

            @Override
            public void onFailure(int errCode, String msg) {
                showToast(msg);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //登录或开通会员返回后刷新
        if ((requestCode == 10012 || requestCode == 10025) && resultCode == RESULT_OK) {
            fetchUserInfo();
        }
    }

    /**
     * 加载学校信息，按会员状态显示图表
     */
    public final void loadSchoolInfo(boolean isVip) {
        // Both values come from the extras of the Intent that started this screen.
        String schoolId = getIntent().getStringExtra("school_id");
        String schoolName = getIntent().getStringExtra("school_name");

        // The title is set before the request, so it shows even when the school request fails.
        mTitle.setText(schoolName);

        JSONObject object = new JSONObject();
        try {
            object.put("school_id", schoolId);
            object.put("token", getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.post(this, "https://api.example/school/getSchoolInfo", object, new JsonCallback() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(int code, JSONObject jsonObject, String msg) {
                try {
                    // A response without "school_info" throws here and is only printed, which
                    // leaves schoolDetail as before and the page unrendered.
                    String schoolInfoJson = jsonObject.getString("school_info");
                    Gson gson = new Gson();
                    schoolDetail = gson.fromJson(schoolInfoJson, SchoolDetailBean.class);
                    renderSchool(schoolDetail);
                    // Whoever the user is: with no shift line both subject buttons are hidden, and with
                    // a single one only index 0 exists and superScience is relabelled with its name.
                    if (schoolDetail.getShift_line() == null || schoolDetail.getShift_line().isEmpty()) {
                        superScience.setVisibility(View.GONE);
                        superArts.setVisibility(View.GONE);
                    } else if (schoolDetail.getShift_line().size() == 1) {
                        //只有一种数据 如仅有理科
                        superArts.setVisibility(View.GONE);
                        superScience.setText(schoolDetail.getShift_line().get(0).getName());
                    }

                    // The flag only decides what is shown: members get both charts and their
                    // titles, while others get the membership block and the two placeholder images
                    // instead.
                    if (isVip) {
                        tvChartName.setVisibility(View.VISIBLE);
                        tvBarChartName.setVisibility(View.VISIBLE);
                        mChart.setVisibility(View.VISIBLE);
                        mBarChart.setVisibility(View.VISIBLE);

                        layoutVipMore.setVisibility(View.GONE);
                        ivBarNoImg.setVisibility(View.GONE);
                        ivLineNoImg.setVisibility(View.GONE);
                        // showShiftLine reads get(0) of the track list, so it is only called when
                        // at least one track exists; otherwise both charts keep their no-data
                        // text.
                        if (schoolDetail.getShift_line() == null || schoolDetail.getShift_line().isEmpty()) {
                            mChart.setNoDataText("暂无数据");
                            mBarChart.setNoDataText("暂无数据");
                        } else {
                            showShiftLine(0);
                        }
                    } else {
                        tvChartName.setVisibility(View.GONE);
                        tvBarChartName.setVisibility(View.GONE);
                        mChart.setVisibility(View.GONE);
                        mBarChart.setVisibility(View.GONE);

                        layoutVipMore.setVisibility(View.VISIBLE);
                        ivBarNoImg.setVisibility(View.VISIBLE);
                        ivLineNoImg.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errCode, String msg) {
                // Only error code 10002 gets a response here, a blocking dialog that sends the
                // user to login. Every other failure leaves the page as it was, with no message.
                if (errCode == 10002) {
                    showLoginElsewhereDialog();
                }
            }
        });
    }

    public final void renderSchool(SchoolDetailBean schoolDetail) {
        // Joins the labels with " | " after each one, then drops the last two characters, so
        // ["A","B"] builds "A | B | " and shows "A | B ". An empty list leaves the length at 0 and
        // tvLabel unchanged.
        List<String> labels = schoolDetail.getSummary_label();
        StringBuilder sb = new StringBuilder();
        for (String label : labels) {
            sb.append(label).append(" | ");
        }
        if (sb.length() > 1) {
            String targetStr = sb.substring(0, sb.length() - 2);
            tvLabel.setText(targetStr);
        }
        tvSchoolName.setText(schoolDetail.getSchool_name());
        // Glide fetches the image asynchronously and center-crops it into the logo view.
        Glide.with(this).load(schoolDetail.getImage()).centerCrop().into(ivLogo);
    }

    //动态加载历年分数线
    public final void showShiftLine(final int shiftLinePosition) {
        // Builds both charts for the track at shiftLinePosition. Each plan in the track becomes
        // one line set of lowest scores and one bar set of enrolment counts, and the i-th year of
        // a plan sits at x = i. The track must hold at least one plan with at least one year,
        // because titles and labels read get(0) of both lists.
        final List<String> xValueString = new ArrayList<>();
        XAxis xAxis = mChart.getXAxis();
        xAxis.setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The axis value is truncated to an index, so 2.0 gives 2. Indices past the first
                // plan's year count, such as those inside the axis margin, get an empty label.
                int i = (int) value;

                if (schoolDetail.getShift_line().get(shiftLinePosition).getList().get(0).getList().size() > i) {
                    //年份以第一条招生计划为准
                    return schoolDetail.getShift_line().get(shiftLinePosition).getList().get(0).getList().get(i).getYear() + "年";
                } else {
                    return "";
                }
            }
        });
        SchoolDetailBean.ShiftLineBean shiftLineBean = schoolDetail.getShift_line().get(shiftLinePosition);
        List<SchoolDetailBean.ShiftLineBean.ListBeanX> line = shiftLineBean.getList();
        // One label per year of the first plan, the years the formatter reads.
        xAxis.setLabelCount(line.get(0).getList().size());

        List<ILineDataSet> lineDataSets = new ArrayList<>();
        List<IBarDataSet> barDataSets = new ArrayList<>();
        // Runs once per plan. All plans place their points at 0..n-1, so plans of the same track
        // are assumed to list the same years in the same order.
        for (int z = 0; z < line.size(); z++) {
            List<SchoolDetailBean.ShiftLineBean.ListBeanX.ListBean> list = line.get(z).getList();
            List<Entry> lineEntries = new ArrayList<>();
            List<BarEntry> barEntries = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                // Years from every plan are appended in turn, so with two plans of 3 years the
                // list holds 6 entries. The bar axis only reads indices 0..2, which are the first
                // plan's years.
                xValueString.add(list.get(i).getYear() + "年");
                barEntries.add(new BarEntry(i, list.get(i).getEnroll()));
                lineEntries.add(new Entry(i, list.get(i).getScore_min()));
            }
            LineDataSet lineSet = new LineDataSet(lineEntries, line.get(z).getName());
            BarDataSet barSet = new BarDataSet(barEntries, line.get(z).getName());
            // The first and second plans each get their own colour, and every later plan shares a
            // third. Lines are 1 wide with no circles.
            if (z == 0) {
                lineSet.setColor(getResColor(R.color.color_8fdf));
                lineSet.setCircleColor(getResColor(R.color.color_8fdf));
                lineSet.setLineWidth(1f);
                lineSet.setCircleRadius(0f);
            } else if (z == 1) {
                lineSet.setColor(getResColor(R.color.color_b761));
                lineSet.setCircleColor(getResColor(R.color.color_b761));
                lineSet.setLineWidth(1f);
                lineSet.setCircleRadius(0f);
            } else {
                lineSet.setColor(getResColor(R.color.color_de));
                lineSet.setCircleColor(getResColor(R.color.color_de));
                lineSet.setLineWidth(1f);
                lineSet.setCircleRadius(0f);
            }
            lineSet.setDrawCircleHole(false);
            lineSet.setValueTextSize(11f);
            lineSet.setDrawValues(true);
            lineSet.setDrawFilled(false);
            lineDataSets.add(lineSet);

            // Bar colours follow the same first, second and rest split as the lines.
            if (z == 0) {
                barSet.setColor(getResColor(R.color.colo_af23));
            } else if (z == 1) {
                barSet.setColor(getResColor(R.color.color_9cb4));
            } else {
                barSet.setColor(getResColor(R.color.color_645d));
            }
            barDataSets.add(barSet);
        }
        // Both titles are the school name, the province of the first plan's first year and the
        // track name, followed by a fixed suffix for the chart type.
        tvBarChartName.setText(schoolDetail.getSchool_name() + schoolDetail.getShift_line().get(shiftLinePosition).getList().get(0).getList().get(0).getProvince() + schoolDetail.getShift_line().get(shiftLinePosition).getName() + "历年录取人数");
        tvChartName.setText(schoolDetail.getSchool_name() + schoolDetail.getShift_line().get(shiftLinePosition).getList().get(0).getList().get(0).getProvince() + schoolDetail.getShift_line().get(shiftLinePosition).getName() + "历年最低分");

        LineData lineData = new LineData(lineDataSets);
        // Point values are shown as whole numbers by truncation, so 512.7 is drawn as "512".
        lineData.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf((int) value);
            }
        });

        // Replacing the data and invalidating redraws the chart at once; each call to this method
        // fully replaces the previous track's sets.
        mChart.setData(lineData);
        mChart.invalidate();


        //绘制直状图
        BarData barData = new BarData(barDataSets);
        // Bar values are truncated to whole numbers the same way as the line values.
        barData.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf((int) value);
            }
        });
        XAxis barXAxis = mBarChart.getXAxis();
        barXAxis.setLabelCount(line.get(0).getList().size());
        barXAxis.setValueFormatter(new IndexAxisValueFormatter(xValueString));
        // Every bar set places its bars at the x indices 0..n-1, each 0.3 wide. Two or more sets
        // are grouped side by side, together 0.8 of each year's unit around its label.
        barData.setBarWidth(0.3f);//设置自定义的柱子宽度
        // With 2 sets each bar is 0.8 / 2 = 0.4 wide. One group is then 2 × 0.4 + 0.2 = 1.0 wide,
        // and starting at -0.5 it puts the group for year i over i - 0.5 to i + 0.5, centred on
        // that year's label.
        if (barDataSets.size() > 1) {
            barData.setBarWidth(0.8f / barDataSets.size());
            barData.groupBars(-0.5f, 0.2f, 0f);
        }
        barData.setValueTextSize(10f);
        mBarChart.setData(barData);
        mBarChart.invalidate();

    }

    /**
     * The track buttons map superScience to track index 0 and superArts to track index 1.
     */
    @OnClick({R.id.iv_back, R.id.iv_home, R.id.iv_share, R.id.super_arts, R.id.super_science, R.id.super_vip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.iv_home://主页
                ActivityNavigator.start(MainActivity.class);
                break;
            case R.id.iv_share://分享
                ShareHelper.share(false);
                break;
            case R.id.super_arts://切换至文科
                // Switching only acts when the other track button is visible, which is when the
                // school has two or more tracks. Disabling the pressed button stops repeated
                // clicks from redrawing the same track, and re-enabling the other one allows
                // switching back.
                if (superScience.getVisibility() == View.VISIBLE && superArts.isEnabled()) {
                    superArts.setEnabled(false);//点击后自身不可点击
                    superArts.setTextColor(getResColor(R.color.white));
                    superArts.setUseShape();
                    superScience.setEnabled(true);
                    superScience.setTextColor(getResColor(R.color.color_99));
                    superScience.setUseShape();
                    showShiftLine(1);
                }
                break;
            case R.id.super_science://切换至理科
                // With a single track superArts is hidden, so this check stays false and track 0,
                // drawn on load for members, is never redrawn from here.
                if (superArts.getVisibility() == View.VISIBLE && superScience.isEnabled()) {
                    superScience.setEnabled(false);
                    superScience.setUseShape();
                    superScience.setTextColor(getResColor(R.color.white));
                    superArts.setEnabled(true);
                    superArts.setTextColor(getResColor(R.color.color_99));
                    superArts.setUseShape();
                    showShiftLine(0);
                }
                break;
            case R.id.super_vip:
                // Without a token the user must log in first (request 10012); with one the
                // membership screen opens (request 10025). onActivityResult handles both results
                // the same way.
                String token = getToken();
                if (TextUtils.isEmpty(token)) {
                    Intent intent2 = new Intent(this, LoginActivity.class);
                    startActivityForResult(intent2, 10012);
                } else {
                    Intent intent = new Intent(this, VipActivity.class);
                    startActivityForResult(intent, 10025);
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cast_school_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this bind, so the chart setup and data methods can
        // only run after it.
        ButterKnife.bind(this);
    }

    //配置折线图
    public final void setupLineChart() {
        // All gestures are off, so the line chart is a static image and its fixed axis range below
        // decides which points are in view.
        mChart.setTouchEnabled(false);
        mChart.setDragEnabled(false);//关闭拖动
        mChart.setDrawGridBackground(true);//是否显示表格颜色
        mChart.setGridBackgroundColor(getResColor(R.color.white));//表格的颜色

        Description description = mChart.getDescription();
        description.setEnabled(false);//是否显示描述


        //右侧隐藏
        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);
        rightAxis.setDrawZeroLine(false);
        rightAxis.setDrawLabels(false);


        //图例位置
        Legend legend = mChart.getLegend();
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        //水平居中
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        //设置字体大小
        legend.setTextSize(12f);
        //最下方显示
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);


        XAxis xAxis = mChart.getXAxis();
        xAxis.setEnabled(true);//是否展示下x值
        xAxis.setDrawGridLines(true);//网格line
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawAxisLine(true);//是否画出x轴线


        xAxis.setGridColor(getResColor(R.color.base_F5F5F5));//x轴网格线颜色
        xAxis.setCenterAxisLabels(false);//标签不居中

        xAxis.setAxisLineColor(getResColor(R.color.color_c9c9));//坐标轴线的颜色
        xAxis.setAxisLineWidth(1);//坐标轴线的宽度

        // The fixed range -0.3 to 2.3 fits indices 0, 1 and 2 with a margin on each side; points
        // at index 3 or later fall outside the drawn range.
        xAxis.setAxisMinimum(-0.3f);//设置x轴的最小值
        xAxis.setAxisMaximum(2.3f);//设置x轴最大值


        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//x轴位置
        xAxis.setGridLineWidth(0.8f);//网格线宽


        YAxis axis = mChart.getAxisLeft();
        // The score axis is fixed at 0 to 800 with 7 labels, whatever values the data holds.
        axis.setAxisMinimum(0);
        axis.setAxisMaximum(800);
        axis.setLabelCount(7);

        axis.setDrawZeroLine(true);//0基线
        axis.setDrawAxisLine(true);//是否画坐标轴
        axis.setDrawGridLines(true);//网格线

        axis.setGridColor(getResColor(R.color.base_F5F5F5)); //画格线颜色
        axis.setGridLineWidth(0.8f);//格线宽度

        axis.setAxisLineColor(getResColor(R.color.color_c9c9));//坐标轴线的颜色
        axis.setAxisLineWidth(1);
    }

    //配置柱状图
    public final void setupBarChart() {
        // Touch is off here too, so the bars can be neither scrolled nor zoomed.
        mBarChart.setTouchEnabled(false);//设置所有手势打开或关闭
        mBarChart.setDrawBarShadow(false);//柱底部阴影
        mBarChart.setDrawValueAboveBar(true);//值显示在柱子上方
        mBarChart.getDescription().setEnabled(false);
        // The animations are set before any data exists.
        mBarChart.animateY(1000, Easing.Linear);//Y轴动画
        mBarChart.animateX(1000, Easing.Linear);//X轴动画

        //X轴
        XAxis xAxis = mBarChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置x轴的值位置


        //右侧坐标轴
        YAxis axisRight = mBarChart.getAxisRight();
        axisRight.setEnabled(false);
        axisRight.setDrawZeroLine(false);
        axisRight.setDrawLabels(false);

        xAxis.setGridColor(getResColor(R.color.base_F5F5F5));//x轴网格线颜色
        xAxis.setCenterAxisLabels(false);//标签不居中

        xAxis.setAxisLineColor(getResColor(R.color.color_c9c9));//坐标轴线的颜色
        xAxis.setAxisLineWidth(1);//坐标轴线的宽度

        YAxis axisLeft = mBarChart.getAxisLeft();
        axisLeft.setDrawZeroLine(true);//0基线
        axisLeft.setDrawAxisLine(true);//是否画坐标轴
        axisLeft.setDrawGridLines(true);//网格线
        axisLeft.setGridColor(getResColor(R.color.base_F5F5F5)); //画格线颜色
        axisLeft.setGridLineWidth(0.8f);//格线宽度
        axisLeft.setAxisLineColor(getResColor(R.color.color_c9c9));//坐标轴线的颜色
        axisLeft.setAxisLineWidth(1);
        // Only the minimum is fixed, so bars rise from zero and the top of the axis scales with
        // the largest enrolment.
        axisLeft.setAxisMinimum(0f);//设置y轴的最小值

        Legend legend = mBarChart.getLegend();
        //设置显示类型，LINE CIRCLE SQUARE EMPTY 等等 多种方式，查看LegendForm 即可
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setTextSize(11f);
        //显示位置 底部居中
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);//居中
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);//底部

    }

    public final void showLoginElsewhereDialog() {
        // setCancelable(false) leaves OK as the only way out. OK opens the login screen and closes
        // this page, so a fresh detail screen is needed after logging in.
        MessageDialog.show(this, "", "账号已在其他地方登录，请重新登录", "确定").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
            @Override
            public boolean onClick(BaseDialog baseDialog, View v) {
                ActivityNavigator.start(LoginActivity.class);
                finish();
                return false;
            }
        }).setCancelable(false);
    }


}
