/*
 * Shows a help center with a row of category titles above a list of questions and answers.
 * initData fetches the categories, fills the title row with one column per category and loads the
 * first category's items. Tapping a title loads that category's items instead. showItems turns
 * each items response into question nodes, each holding one answer node, and replaces the contents
 * of helpAdapter with them.
 */
package auld.pasate.typical.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import auld.SyneLang.within.R;
import auld.pasate.typical.base.BaseActivity;
import auld.pasate.typical.bean.CategoryItem;
import auld.pasate.typical.bean.CategoryList;
import auld.pasate.typical.bean.FirstNode;
import auld.pasate.typical.bean.SecondNode;
import auld.pasate.typical.ui.adapter.HelpAdapter;
import auld.pasate.typical.ui.adapter.HelpTitleAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import core.app.common.callback.JsonCallback;
import core.app.common.http.HttpClient;
import core.app.common.util.ActivityNavigator;
import core.app.common.util.ShareHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HelpActivity extends BaseActivity {

    @BindView(R.id.mTitle)
    public TextView mTitle;
    @BindView(R.id.titleRecyclerView)
    public RecyclerView mTitleRecyclerView;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.center_appbar_layout)
    public AppBarLayout centerAppbarLayout;

    /**
     * Tree adapter fed only by showItems; each load replaces its whole content.
     */
    public HelpAdapter helpAdapter;
    public HelpTitleAdapter titleAdapter;
    public CategoryList categoryList;


    @Override
    public int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    public void initData() {
        JSONObject jsonObject = new JSONObject();
        HttpClient.post(this, "https://api.example/help/getCategoryList", jsonObject, new JsonCallback() {
            @Override
            public void onSuccess(int code, JSONObject data, String msg) {
                categoryList = new Gson().fromJson(data.toString(), CategoryList.class);
                // 分类标题一行排开
                mTitleRecyclerView.setLayoutManager(new GridLayoutManager(HelpActivity.this, categoryList.getList().size()));
                // The title adapter is attached to its RecyclerView only here, once the column
                // count is known.
                mTitleRecyclerView.setAdapter(titleAdapter);
                titleAdapter.setList(categoryList.getList());
                // Loads the first category right away so the question list is not blank when the
                // screen opens.
                requestItemList(categoryList.getList().get(0).getId());
            }

            // Failures are ignored, so the screen stays empty and shows no message.
            @Override
            public void onFailure(int errCode, String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void initViews() {
        helpAdapter = new HelpAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(HelpActivity.this));
        mRecyclerView.setAdapter(helpAdapter);

        // Created with no data and not yet attached, so initListeners can register its click
        // listener before the categories arrive.
        titleAdapter = new HelpTitleAdapter(null);
    }

    @Override
    public void initTitle() {
        mTitle.setText("帮助中心");
    }

    @Override
    public void initListeners() {
        titleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // The tapped row's position indexes the adapter data, and that category's id
                // drives the new request.
                CategoryList.ListBean listBean = titleAdapter.getData().get(position);
                requestItemList(listBean.getId());
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_home, R.id.iv_share})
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
        }
    }

    /**
     * Posts the category id and hands the parsed response to showItems. Several quick taps can
     * send overlapping requests, and whichever response arrives last decides what is shown.
     */
    public final void requestItemList(int id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("category", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.post(this, "https://api.example/help/getItemList", jsonObject, new JsonCallback() {
            @Override
            public void onSuccess(int code, JSONObject data, String msg) {
                CategoryItem item = new Gson().fromJson(data.toString(), CategoryItem.class);
                showItems(item);
            }

            // As in initData, a failed load leaves the current list unchanged and shows no
            // message.
            @Override
            public void onFailure(int errCode, String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Example: two entries produce two question nodes, each with a single answer node holding that
     * entry's answer text.
     */
    public final void showItems(CategoryItem item) {
        List<CategoryItem.ListBean> list = item.getList();
        List<BaseNode> questionNodes = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // 每个问题节点下挂一个答案节点
            List<BaseNode> answerNodes = new ArrayList<>();
            answerNodes.add(new SecondNode(list.get(i).getAnswer()));
            questionNodes.add(new FirstNode(answerNodes, list.get(i).getQuestion()));
        }
        // setList replaces the previous category's nodes rather than appending to them.
        helpAdapter.setList(questionNodes);
    }


}
