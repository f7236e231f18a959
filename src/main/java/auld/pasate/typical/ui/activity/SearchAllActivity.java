/*
 * Searches schools and majors as the user types, and keeps a history of searched words. Each edit
 * cancels any queued search and, unless the box is now empty, queues a new one two seconds later
 * through searchHandler. The handler calls searchSchool, whose response fills mAdapter with
 * schools and majorAdapter with majors, then adds the keyword to the greenDAO history store and
 * list. One RecyclerView shows either adapter, swapped by the two tab rows together with the
 * indicator line driven through helper. The history view is mAdapter's empty view, so it shows
 * whenever the school list is empty: at start and after resetSearch clears both lists.
 */
package auld.pasate.typical.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import auld.SyneLang.within.R;
import auld.pasate.typical.App;
import auld.pasate.typical.base.BaseActivity;
import auld.pasate.typical.bean.SearchHistoryBean;
import auld.pasate.typical.bean.SearchResultBean;
import auld.pasate.typical.greendao.db.SearchHistoryBeanDao;
import auld.pasate.typical.ui.activity.major.MajorDetailsActivity;
import auld.pasate.typical.ui.adapter.search.HistoryWordAdapter;
import auld.pasate.typical.ui.adapter.search.SearchMajorAdapter;
import auld.pasate.typical.ui.adapter.search.SearchSchoolAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import core.app.common.callback.JsonCallback;
import core.app.common.http.HttpClient;
import core.app.common.util.DensityUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.DummyPagerTitleView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索所有页面
 */

public class SearchAllActivity extends BaseActivity {


    @BindView(R.id.mTitle)
    public TextView mTitle;
    @BindView(R.id.iv_share)
    public ImageView ivShare;
    @BindView(R.id.iv_home)
    public ImageView ivHome;
    @BindView(R.id.et_input)
    public EditText etInput;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.tv_school)
    public TextView tvSchool;
    @BindView(R.id.tv_school_nu)
    public TextView tvSchoolNu;
    @BindView(R.id.tv_specialty)
    public TextView tvSpecialty;
    @BindView(R.id.tv_specialty_nu)
    public TextView tvSpecialtyNu;
    @BindView(R.id.magic_indicator)
    public MagicIndicator magicIndicator;
    @BindView(R.id.layout_indicator)
    public LinearLayout layoutIndicator;

    //搜索历史记录数据库数据接口
    public SearchHistoryBeanDao historyDao;
    /**
     * tvClear, layoutHistory, historyAdapter and mHistoryRecyclerView all live inside the empty
     * view inflated in initHistoryView, and stay null until it runs.
     */
    public TextView tvClear;
    public LinearLayout layoutHistory;
    public HistoryWordAdapter historyAdapter;
    /**
     * Kept so that resetSearch and each search response can reinstall it as mAdapter's empty view.
     */
    public View emptyView;
    public SearchSchoolAdapter mAdapter;
    public SearchMajorAdapter majorAdapter;
    public RecyclerView mHistoryRecyclerView;
    //指示器页面切换助手
    public FragmentContainerHelper helper = new FragmentContainerHelper();

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_all;
    }

    @Override
    public void initViews() {
        //获取搜索历史数据库接口
        historyDao = ((App) getApplication()).getDaoSession().getSearchHistoryBeanDao();
        // Both adapters start with no data. mAdapter must exist before initHistoryView, which sets
        // the history view as its empty view.
        mAdapter = new SearchSchoolAdapter(null);
        majorAdapter = new SearchMajorAdapter(null);
        // School results are the first list shown; the major list replaces it only when its tab is
        // tapped.
        mRecyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(SearchAllActivity.this));
        mRecyclerView.setAdapter(mAdapter);
        initMagicIndicator();

        // historyAdapter is created here and initListeners dereferences it, so these views must be
        // set up before listeners are added.
        initHistoryView();

    }

    @Override
    public void initTitle() {
        mTitle.setText("搜索学校/专业");
    }

    @Override
    public void initListeners() {


        // Turns off load-more triggering when the school list is scrolled to its end.
        mAdapter.getLoadMoreModule().setAutoLoadMore(false);

        //输入框监听
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Debounces searching by dropping any queued search (what 1) first. Typing 'ab' then
            // 'abc' within two seconds searches only 'abc', two seconds after the last edit.
            // Emptying the box cancels the queued search and restores the history view at once.
            @Override
            public void afterTextChanged(Editable s) {

                //如果Handler中存在发送的消息 则将消息移除
                if (searchHandler.hasMessages(1))
                    searchHandler.removeMessages(1);
                //如果当前字符串为空,则恢复界面
                if (TextUtils.isEmpty(s)) {
                    resetSearch();
                } else {
                    // The text is copied to a String because the Editable keeps changing as the
                    // user goes on typing.
                    Message message = Message.obtain();
                    message.obj = s.toString();
                    message.what = 1;
                    searchHandler.sendMessageDelayed(message, 2000);
                }


            }
        });


        // Tapping a history word puts it in the box, and the text watcher then searches it after
        // the usual two-second pause. searchSchool does no duplicate check, so that search saves
        // the word to history again.
        historyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@androidx.annotation.NonNull BaseQuickAdapter<?, ?> adapter, @androidx.annotation.NonNull View view, int position) {

                SearchHistoryBean historyBean = (SearchHistoryBean) historyAdapter.getData().get(position);
                etInput.setText(historyBean.getTv());
            }
        });
        // Opens school details with the tapped school's id and name as extras. The position
        // indexes the combined list: school_list entries followed by chick_school_list entries.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@androidx.annotation.NonNull BaseQuickAdapter<?, ?> adapter, @androidx.annotation.NonNull View view, int position) {
                SearchResultBean.SchoolListBean schoolListBean = mAdapter.getData().get(position);
                Intent intent = new Intent(SearchAllActivity.this, SchoolDetailsActivity.class);
                intent.putExtra("school_id", schoolListBean.getId());
                intent.putExtra("school_name", schoolListBean.getName());
                startActivity(intent);
            }
        });

        // Works as for schools, using major_id and major_name extras.
        majorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@androidx.annotation.NonNull BaseQuickAdapter<?, ?> adapter, @androidx.annotation.NonNull View view, int position) {

                SearchResultBean.MajorListBean majorListBean = majorAdapter.getData().get(position);
                Intent intent = new Intent(SearchAllActivity.this, MajorDetailsActivity.class);
                intent.putExtra("major_id", majorListBean.getId());
                intent.putExtra("major_name", majorListBean.getName());
                startActivity(intent);
            }
        });
    }

    /**
     * 创建历史搜索View
     */
    public final void initHistoryView() {
        // Inflated against mRecyclerView only for its layout parameters and not attached; mAdapter
        // shows it while its data is empty.
        View historyView = LayoutInflater.from(this).inflate(R.layout.search_empty_layout, mRecyclerView, false);
        emptyView = historyView;
        mAdapter.setEmptyView(historyView);
        mHistoryRecyclerView = historyView.findViewById(R.id.mHistoryRecyclerView);
        historyAdapter = new HistoryWordAdapter(null);
        // Lays history words out as tags in left-aligned rows that wrap, centred vertically in
        // each row.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(SearchAllActivity.this);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        manager.setAlignItems(AlignItems.CENTER);
        mHistoryRecyclerView.setLayoutManager(manager);
        mHistoryRecyclerView.setAdapter(historyAdapter);
        tvClear = historyView.findViewById(R.id.tv_clear);
        layoutHistory = historyView.findViewById(R.id.layout_history);
        // Stored history is loaded once here. Later searches append to historyAdapter directly
        // instead of reloading.
        List<SearchHistoryBean> list = historyDao.loadAll();
        if (!list.isEmpty()) {

            layoutHistory.setVisibility(View.VISIBLE);
            historyAdapter.addData(list);
            tvClear.setVisibility(View.VISIBLE);
        }else {
            tvClear.setVisibility(View.GONE);
        }

        // Removes every stored row and the shown list, then hides the history block until the next
        // search shows it again.
        tvClear.setOnClickListener(v -> {
            historyDao.deleteAll();
            historyAdapter.getData().clear();
            historyAdapter.notifyDataSetChanged();
            layoutHistory.setVisibility(View.GONE);
        });

    }

    /**
     * Both tab rows share one RecyclerView and swap its adapter. They then move the selection
     * colour and the indicator line to the chosen index: 0 for schools, 1 for majors.
     */
    @OnClick({R.id.iv_back, R.id.layout_school, R.id.layout_specialty,R.id.iv_home,R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back: //返回
                finish();
                break;
            case R.id.iv_home: //回到首页
                break;
            case R.id.iv_share: //分享
                break;
            case R.id.layout_school: //点击学校
                mRecyclerView.setAdapter(mAdapter);
                tvSchool.setTextColor(getResColor(R.color.color_85f5));
                tvSpecialty.setTextColor(getResColor(R.color.color_22));
                helper.handlePageSelected(0);
                break;
            case R.id.layout_specialty: //点击专业
                mRecyclerView.setAdapter(majorAdapter);

                tvSchool.setTextColor(getResColor(R.color.color_22));
                tvSpecialty.setTextColor(getResColor(R.color.color_85f5));
                helper.handlePageSelected(1);
                break;
        }
    }


    /**
     * The navigator has two dummy titles and no ViewPager, so it only draws the sliding line under
     * the tab labels, which are separate views. helper moves the line when onViewClicked or
     * resetSearch selects an index.
     */
    public final void initMagicIndicator() {

        CommonNavigator commonNavigator = new CommonNavigator(SearchAllActivity.this);
        // Adjust mode splits the width evenly between the two slots.
        commonNavigator.setAdjustMode(true);
        CommonNavigatorAdapter adapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                return new DummyPagerTitleView(context);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator tabIndicator = new LinePagerIndicator(context);
                // The line is 3 dp high with a fixed width of 27 dp. Its corners are rounded by
                // half its height, 1.5 dp, so the ends are semicircles.
                float lineHeight = DensityUtil.dp2px(3.0f);
                tabIndicator.setLineHeight(lineHeight);
                tabIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                tabIndicator.setLineWidth(DensityUtil.dp2px(27.0f));
                tabIndicator.setRoundRadius(lineHeight / 2);
                tabIndicator.setXOffset(0.5f);
                tabIndicator.setColors(getResColor(R.color.color_85f5));
                return tabIndicator;
            }
        };
        commonNavigator.setAdapter(adapter);
        // Attaching helper lets handlePageSelected drive the indicator without a pager.
        helper.attachMagicIndicator(magicIndicator);
        magicIndicator.setNavigator(commonNavigator);

    }

    //重置View
    public final void resetSearch() {
        // This clears both result lists, hides the tab row and returns to mAdapter and the 学校 tab
        // so the history view is what shows.
        majorAdapter.getData().clear();
        mAdapter.getData().clear();
        layoutIndicator.setVisibility(View.GONE);
        mRecyclerView.setAdapter(mAdapter);
        tvSchool.setTextColor(getResColor(R.color.color_85f5));
        tvSpecialty.setTextColor(getResColor(R.color.color_22));
        helper.handlePageSelected(0);
        mAdapter.setEmptyView(emptyView);
    }

    /**
     * 搜索学校
     *
     * @param keyWord 搜索关键字
     */
    public final void searchSchool(final String keyWord) {

        // The request body is a JSON object with a single keyword field.
        JSONObject object = new JSONObject();
        try {
            object.put("keyword", keyWord);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpClient.post(this, "https://api.example/school/search", object, new JsonCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFailure(int err, String errStr) {

            }

            @Override
            public void onSuccess(int code, JSONObject data, String msg) {

                Gson gson = new Gson();
                // The full response is parsed to get major_list and the school_list count. The two
                // school lists are parsed again from their raw JSON strings below.
                SearchResultBean resultBean = gson.fromJson(data.toString(), SearchResultBean.class);
                try {

                    // getString throws JSONException if either key is missing. That skips every
                    // update below, including the history save.
                    String schoolJson = data.getString("school_list");
                    String chickSchoolJson = data.getString("chick_school_list");

                    List<SearchResultBean.SchoolListBean> schoolList = gson.fromJson(schoolJson, new TypeToken<List<SearchResultBean.SchoolListBean>>() {
                    }.getType());

                    List<SearchResultBean.SchoolListBean> chickSchoolList = gson.fromJson(chickSchoolJson, new TypeToken<List<SearchResultBean.SchoolListBean>>() {
                    }.getType());


                    // When all three lists are empty, the screen returns to the history view.
                    if (schoolList.isEmpty() && resultBean.getMajor_list().isEmpty() && chickSchoolList.isEmpty()) {
                        resetSearch();
                    }else {
                        layoutIndicator.setVisibility(View.VISIBLE);
                        // The school count is the size of school_list alone. With 3 schools, 2
                        // chick_school_list entries and 4 majors, the labels read （3） and （4）
                        // while the school tab lists 5 entries.
                        tvSchoolNu.setText("（" + resultBean.getSchool_list().size() + "）");
                        tvSpecialtyNu.setText("（" + resultBean.getMajor_list().size() + "）");
                        // chick_school_list entries are appended after school_list to form the
                        // single list given to mAdapter.
                        schoolList.addAll(chickSchoolList);


                        mAdapter.setList(schoolList);
                        majorAdapter.setList(resultBean.getMajor_list());
                    }

                    // Reinstalled every time so the history view shows if the school list is now
                    // empty.
                    mAdapter.setEmptyView(emptyView);
                    // Every successful response, even one with no results, stores the keyword and
                    // adds it to the end of the shown history.
                    SearchHistoryBean searchHistoryBean = new SearchHistoryBean(keyWord);
                    historyDao.insert(searchHistoryBean);
                    historyAdapter.addData(searchHistoryBean);
                    // This reshows history hidden by a clear or by an empty store at start, with
                    // its clear button.
                    if (layoutHistory.getVisibility() == View.GONE)
                        layoutHistory.setVisibility(View.VISIBLE);
                    tvClear.setVisibility(View.VISIBLE);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }


        });
    }

    //使用Handler进行消息发送 避免搜索过于频繁
    public Handler searchHandler = new Handler() {

        // Each message carries the text as it was when the message was queued. Only the last one,
        // left after the two-second pause, reaches here.
        @Override
        public void handleMessage(Message msg) {
            String keyWord = (String) msg.obj;
            searchSchool(keyWord);

        }
    };

    @Override
    public void onDestroy() {
        // A search still waiting out its pause goes with the screen.
        searchHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
