/*
 * Shows enrollment plan rows for one province, searched either by school or by major, with filters
 * and paging. Text typed in the search box is debounced through a Handler and sent to a suggestion
 * endpoint, and picking a suggestion fixes the keyword and reloads plans. The province dialog, the
 * school-level picker and the subject picker each update one shared field, reset pageInfo and
 * request again. Load-more requests the next page using the same fields. pageInfo is the shared
 * paging state: each new query resets it to 1 and only a successful plan response advances it, so
 * page 1 replaces the list and later pages append.
 */
package auld.pasate.typical.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import auld.SyneLang.within.R;
import auld.pasate.typical.base.BaseActivity;
import auld.pasate.typical.bean.ProvinceBean;
import auld.pasate.typical.bean.RecruitPlanBean;
import auld.pasate.typical.bean.SearchResultBean;
import auld.pasate.typical.ui.activity.major.MajorDetailsActivity;
import auld.pasate.typical.ui.adapter.EnrollSchoolAdapter;
import auld.pasate.typical.ui.adapter.RecruitPlanAdapter;
import auld.pasate.typical.ui.dialog.ProvinceDialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import core.app.common.http.HttpClient;
import core.app.common.callback.JsonCallback;
import core.app.common.util.ActivityNavigator;
import core.app.common.util.ShareHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the province dialog's listener so that a picked province comes back through
 * onProvinceSelected.
 */
public class RecruitPlanActivity extends BaseActivity implements ProvinceDialogFragment.ProvinceSelectListener {
    @BindView(R.id.mTitle)
    public TextView mTitle;
    @BindView(R.id.card_etput)
    public CardView cardEtput;
    @BindView(R.id.et_input)
    public EditText etInput;
    @BindView(R.id.card_rusult)
    public CardView cardRusult;
    @BindView(R.id.mSearchRecyclerView)
    public RecyclerView mSearchRecyclerView;
    @BindView(R.id.tv_planStr)
    public TextView tvPlanStr;
    @BindView(R.id.layout_select)
    public RelativeLayout layoutSelect;
    @BindView(R.id.magic_indicator)
    public MagicIndicator magicIndicator;
    @BindView(R.id.tv_city)
    public TextView tvCity;
    @BindView(R.id.tv_school_type)
    public TextView tvSchoolType;
    @BindView(R.id.tv_subject_type)
    public TextView tvSubjectType;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.layout_search)
    public RelativeLayout layoutSearch;

    /**
     * Holds the plan rows and owns the load-more module whose state requestEnrollPlans drives
     * after each response.
     */
    public RecruitPlanAdapter adapter;

    /**
     * Cached province list, null until loadProvinces parses a response; the city tap checks it to
     * choose between opening the dialog and fetching.
     */
    public List<ProvinceBean> provinces;

    //分页信息
    public PageInfo pageInfo = new PageInfo();
    /**
     * Keeps the tab indicator in step; no pager is attached, so the tab click handler must call
     * handlePageSelected itself.
     */
    public FragmentContainerHelper indicatorHelper = new FragmentContainerHelper();

    @Override
    public int getLayoutId() {
        return R.layout.activity_recruit_plan;
    }

    @Override
    public void initTitle() {
        mTitle.setText(R.string.title_plan);
    }

    /**
     * Tab order defines searchType: index 0 becomes 1 (school) and index 1 becomes 2 (major)
     * through index + 1.
     */
    public static final String[] TAB_TITLES = new String[]{"按学校查询", "按专业查询"};

    //输入的内容
    public String searchKeyWords = "清华大学";

    //省份的Id
    public String provinceId = "1";

    //1:按学校查询,2:按专业查询
    public int searchType = 1;
    //1:不限文理,2:文科,3:理科
    public int subjectType = 1;
    //1:本科生,2:专科生
    public int schoolType = 1;

    @Override
    public void initViews() {
        // Both adapters start empty; rows only arrive from network responses.
        adapter = new RecruitPlanAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);

        searchAdapter = new EnrollSchoolAdapter(null);
        mSearchRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSearchRecyclerView.setAdapter(searchAdapter);

        initMagicIndicator();
    }

    public final void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the two titles evenly across the indicator width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Guards against a null array, although the constant is always assigned here.
                return TAB_TITLES == null ? 0 : TAB_TITLES.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(TAB_TITLES[index]);
                colorTransitionPagerTitleView.setNormalColor(getResColor(R.color.color_22));
                colorTransitionPagerTitleView.setSelectedColor(getResColor(R.color.color_85f5));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //切换搜索Hint和类型

                        indicatorHelper.handlePageSelected(index);

                        // Tapping the second tab gives searchType 2, which makes searchHandler use
                        // the major suggestion endpoint and is sent as search_type in plan
                        // requests.
                        searchType = index + 1;
                        //清空输入
                        etInput.getText().clear();
                        // Hint text follows the same index, so it always matches the suggestion
                        // endpoint that will be used.
                        etInput.setHint(index == 0 ? "搜索学校" : "搜索专业");

                        // The keyword is cleared but no request is sent, so the plan list keeps
                        // its previous rows until a new query is made.
                        searchKeyWords = "";
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 27dp width set below, not at the width
                // of the title text.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 27));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));

                indicator.setColors(getResColor(R.color.color_85f5));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Attaching the helper lets handlePageSelected move the indicator when a tab is tapped.
        indicatorHelper.attachMagicIndicator(magicIndicator);
    }

    @Override
    public void initListeners() {

        // Auto load-more asks for the next page as the list nears its end, without a tap on the
        // footer.
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        // If page 1 doesn't fill the screen, load-more isn't triggered, which avoids an immediate
        // second request.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Reuses the current filter fields; the page comes from pageInfo, which the last
                // successful response already advanced.
                requestEnrollPlans(provinceId, searchType, searchKeyWords, subjectType, schoolType);
            }
        });

        //搜索的RecyclerView的点击事件
        searchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Reads from searchAdapter, not from the callback's adapter parameter, so the item
                // has its concrete bean type.
                SearchResultBean.SchoolListBean item = searchAdapter.getData().get(position);
                //更新数据
                searchKeyWords = item.getName();

                //隐藏列表
                mSearchRecyclerView.setVisibility(View.GONE);
                // Clickable works as a flag: afterTextChanged returns early while it is false, so
                // the setText below doesn't start another suggestion search.
                etInput.setClickable(false);

                //手动设置
                etInput.setText(item.getName());

                // Restoring clickable right after setText re-enables the watcher for the user's
                // next edits.
                etInput.setClickable(true);

                // Resetting first makes the response replace the list instead of appending to rows
                // from the previous query.
                pageInfo.reset();
                requestEnrollPlans(provinceId, searchType, searchKeyWords, subjectType, schoolType);

            }
        });

        //招生计划的RecyclerView的点击事件
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Uses the outer plan adapter explicitly, because the callback parameter shadows
                // the field name.
                RecruitPlanBean item = RecruitPlanActivity.this.adapter.getData().get(position);

                switch (view.getId()) {
                    case R.id.tv_school_name:
                        //跳院校详情
                        Intent intent = new Intent(RecruitPlanActivity.this, SchoolDetailsActivity.class);
                        // Extras passed under these keys are what the school details screen
                        // receives.
                        intent.putExtra("school_id", item.getSchool_id());
                        intent.putExtra("school_name", item.getSchool_name());
                        startActivity(intent);
                        break;
                    case R.id.tv_major:
                        //跳专业详情
                        String majorId = item.getMajor_id();
                        // Rows with an empty major id open nothing when the major text is tapped.
                        if (!TextUtils.isEmpty(majorId)) {
                            Intent intent1 = new Intent(RecruitPlanActivity.this, MajorDetailsActivity.class);
                            intent1.putExtra("major_id", majorId);
                            startActivity(intent1);
                        }
                        break;
                }

            }
        });

        //搜索框文字变化
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //由于数据更新会触发该函数，故停止监听
                if (!etInput.isClickable())
                    return;

                //移除上次动作
                if (searchHandler.hasMessages(1)) {
                    // Dropping the pending message restarts the 500 ms window; for example, three
                    // characters typed 200 ms apart send only one search, 500 ms after the last.
                    searchHandler.removeMessages(1);
                }

                // Only non-empty text schedules a search; clearing the box just hides the
                // suggestion list.
                if (!TextUtils.isEmpty(s)) {
                    // The message carries a snapshot of the text, and its what value of 1 matches
                    // the hasMessages and removeMessages checks above.
                    Message message = Message.obtain();
                    //数据
                    message.obj = s.toString();
                    //Handler事件内容
                    message.what = 1;

                    //重置Page
                    pageInfo.reset();

                    //发送请求
                    searchHandler.sendMessageDelayed(message, 500);

                } else {
                    // With empty text no request is made, and any pending search was already
                    // removed above.
                    mSearchRecyclerView.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * Built during activity construction with no explicit Looper, so it binds to the constructing
     * thread's Looper and handleMessage runs there, where touching views is allowed.
     */
    public Handler searchHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            //处理handler发的信息
            String keyword = (String) msg.obj;

            // searchType is read when the delayed message fires, not when the text was typed, so a
            // tab switch in between changes the endpoint.
            if (searchType == 1) {
                //按学校查询
                searchKeyword(keyword, "https://api.exam-portal.example/school/getSchoolListBySearch");
            } else {
                //按专业查询
                searchKeyword(keyword, "https://api.exam-portal.example/school/getMajorListBySearch");
            }

        }
    };

    /**
     * One handler for the toolbar buttons and the three filter controls, dispatched by view id.
     */
    @OnClick({R.id.iv_back, R.id.iv_home, R.id.iv_share, R.id.layout_school_type, R.id.layout_school_subject_type, R.id.tv_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_home:
                ActivityNavigator.start(MainActivity.class);
                break;
            case R.id.iv_share:
                ShareHelper.share(false);
                break;

            case R.id.tv_city:
                //加载省份,如果有就直接使用
                if (provinces != null) {
                    ProvinceDialogFragment fragment = ProvinceDialogFragment.newInstance(provinces);
                    fragment.show(getSupportFragmentManager(), "province");
                } else {
                    loadProvinces();
                }

                break;
            case R.id.layout_school_type:
                //选择院校层次
                showSchoolTypePicker();
                break;
            case R.id.layout_school_subject_type:
                //选择科目类型
                showSubjectTypePicker();
                break;
        }
    }

    //显示院校等级选项
    public final void showSchoolTypePicker() {

        // The list position maps to schoolType through + 1: choosing the second entry gives
        // schoolType 2.
        final ArrayList<String> options = new ArrayList<>();
        options.add("本科生");
        options.add("专科生");


        OptionsPickerBuilder builder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The picker has a single column, so only options1 is used.
                schoolType = options1 + 1;
                tvSchoolType.setText(options.get(options1));
                //重置第一页的数据
                pageInfo.reset();
                requestEnrollPlans(provinceId, searchType, searchKeyWords, subjectType, schoolType);
            }
        });
        builder.setCancelText("取消");
        builder.setSubmitText("完成");
        builder.setSubCalSize(20);
        builder.setContentTextSize(20);
        builder.setTextColorCenter(getResources().getColor(R.color.color_33));
        builder.setSubmitColor(getResources().getColor(R.color.color_85f5));
        builder.setCancelColor(getResources().getColor(R.color.color_7a7a));
        builder.setTitleBgColor(getResources().getColor(R.color.base_F5F5F5));
        builder.setLineSpacingMultiplier(2.f);
        // Outside taps don't dismiss the picker; the user has to press one of its two buttons.
        builder.setOutSideCancelable(false);
        OptionsPickerView<String> pvOptions = builder.build();
        pvOptions.setPicker(options);
        pvOptions.show();
    }

    //选择文理类别
    public final void showSubjectTypePicker() {
        // Positions 0 to 2 map to subjectType 1 to 3 through + 1, matching the field's documented
        // values.
        final ArrayList<String> options = new ArrayList<>();
        options.add("不限文理");
        options.add("文科");
        options.add("理科");

        OptionsPickerBuilder builder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The label is taken from the same list as the index, so the text shown always
                // matches the value sent.
                subjectType = options1 + 1;
                tvSubjectType.setText(options.get(options1));

                //重置第一页的数据
                pageInfo.reset();
                requestEnrollPlans(provinceId, searchType, searchKeyWords, subjectType, schoolType);
            }
        });
        builder.setCancelText("取消");
        builder.setSubmitText("完成");
        builder.setSubCalSize(20);
        builder.setContentTextSize(20);
        builder.setTextColorCenter(getResources().getColor(R.color.color_33));
        builder.setSubmitColor(getResources().getColor(R.color.color_85f5));
        builder.setCancelColor(getResources().getColor(R.color.color_7a7a));
        builder.setTitleBgColor(getResources().getColor(R.color.base_F5F5F5));
        builder.setLineSpacingMultiplier(2.f);
        builder.setOutSideCancelable(false);
        OptionsPickerView<String> pvOptions = builder.build();
        pvOptions.setPicker(options);
        pvOptions.show();
    }

    //加载省份
    public final void loadProvinces() {
        // The province list request sends no parameters.
        JSONObject params = new JSONObject();

        HttpClient.post(this, "https://api.exam-portal.example/area/getProvinceList", params, new JsonCallback() {
            @Override
            public void onSuccess(int code, JSONObject object, String msg) {
                try {
                    // The data field is read as a JSON string and parsed by Gson; the TypeToken
                    // keeps the List<ProvinceBean> element type that erasure would lose.
                    String data = object.getString("data");
                    provinces = new Gson().fromJson(data, new TypeToken<List<ProvinceBean>>() {
                    }.getType());
                } catch (JSONException e) {
                    // On a missing or malformed field, provinces keeps its previous value, which
                    // is null on first load.
                    e.printStackTrace();
                }
                hideLoading();
            }

            @Override
            public void onFailure(int code, String msg) {
                hideLoading();
                // The server message is shown, and provinces stays unset, so the next city tap
                // tries the fetch again.
                showToast(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Holds suggestion rows; the same bean type is used for both school and major results.
     */
    public EnrollSchoolAdapter searchAdapter;

    //搜索
    public final void searchKeyword(String keyWord, String url) {
        JSONObject params = new JSONObject();

        try {
            // The keyword is the only parameter; the endpoint chosen by the caller decides what
            // kind of results come back.
            params.put("keyword", keyWord);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpClient.post(this, url, params, new JsonCallback() {
            @Override
            public void onSuccess(int code, JSONObject response, String msg) {

                try {
                    // Results come back as a JSON string under list and are parsed with a
                    // TypeToken, as for provinces.
                    String list = response.getString("list");

                    List<SearchResultBean.SchoolListBean> data = new Gson().fromJson(list, new TypeToken<List<SearchResultBean.SchoolListBean>>() {
                    }.getType());

                    // An empty result hides the list instead of showing stale rows from an earlier
                    // keyword.
                    if (!data.isEmpty()) {
                        mSearchRecyclerView.setVisibility(View.VISIBLE);
                        searchAdapter.setList(data);
                    } else {
                        mSearchRecyclerView.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }

            @Override
            public void onFinish() {

            }
        });

    }

    @Override
    public void onProvinceSelected(ProvinceBean province) {
        //点击的省份
        //1.设置省份Text view
        tvCity.setText(province.getAlias_name());
        //2.重置省份Id
        provinceId = province.getProvince_id();
        //3.重置page
        pageInfo.reset();

        // Reloads from page 1 with the new province and the other filters unchanged.
        requestEnrollPlans(provinceId, searchType, searchKeyWords, subjectType, schoolType);
    }

    @Override
    public void initData() {
        //加载省
        loadProvinces();

        //默认加载清华大学
        requestEnrollPlans(provinceId, searchType, searchKeyWords, subjectType, schoolType);
    }

    //获取招生计划
    public final void requestEnrollPlans(final String province_id, final int searchType,
                                         final String keyword, final int subjectType, final int schoolType) {

        // The filter values come in as arguments, but the page is read from pageInfo at the moment
        // the request is built.
        JSONObject params = new JSONObject();
        try {
            params.put("province_id", province_id);
            params.put("search_type", searchType);
            params.put("search_keyword", keyword);
            params.put("subject_type", subjectType);
            params.put("school_type", schoolType);
            // The limit of 10 must match the size check on the response; page is 1-based.
            params.put("page", pageInfo.page);
            params.put("limit", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpClient.post(this, "https://api.exam-portal.example/school/getEnrollPlanList", params, new JsonCallback() {
            @Override
            public void onSuccess(int code, JSONObject response, String msg) {

                //加载完成
                adapter.getLoadMoreModule().setEnableLoadMore(true);

                try {

                    String list = response.getString("list");
                    String year = response.getString("year");
                    // update selects which of the two banner texts is shown on page 1.
                    boolean update = response.getBoolean("update");

                    List<RecruitPlanBean> data = new Gson().fromJson(list, new TypeToken<List<RecruitPlanBean>>() {
                    }.getType());


                    //1.RecyclerView的添加数据问题
                    if (pageInfo.isFirstPage()) {

                        //提示语
                        if (update) {
                            // The banner is only set for page 1, so appending later pages never
                            // changes it.
                            tvPlanStr.setText(year + "年招生计划已同步更新，供模拟参考填报志愿!");
                        } else {
                            // For a year value N, the text names N + 1 as not yet published and N
                            // as the data shown; year must parse as an integer.
                            tvPlanStr.setText((Integer.parseInt(year) + 1) + "年招生计划尚未出炉，届时将第一时间同步更新！ 目前展示为" + year + "年数据，供模拟参考！");
                        }
                        //刷新
                        adapter.setList(data);
                    } else {
                        //添加
                        adapter.addData(data);
                    }

                    //2.设置加载的状态
                    if (data.size() < 10) {
                        // A short page ends paging: 7 rows means the end, while exactly 10 means
                        // complete, so if the total is a multiple of 10 one more request returns
                        // no rows and then ends.
                        adapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }


                    //3.页码+1
                    //每次成功,请求才+1
                    pageInfo.nextPage();


                } catch (JSONException e) {
                    // A parse failure leaves the list, the load-more state and the page number
                    // unchanged.
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int code, String msg) {
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                // The page isn't advanced, so retrying from the failed footer asks for the same
                // page.
                adapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onFinish() {

            }
        });

    }

    //分页页码
    public class PageInfo {
        /**
         * Starts at 1; isFirstPage decides between replacing and appending.
         */
        public int page = 1;

        public boolean isFirstPage() {
            return page == 1;
        }

        public void nextPage() {
            // Called once per successful plan response.
            page++;
        }

        public void reset() {
            // Called before every new query, so its first response replaces the list.
            page = 1;
        }
    }
}
