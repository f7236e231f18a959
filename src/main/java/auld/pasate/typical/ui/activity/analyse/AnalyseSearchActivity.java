/*
 * Searches the major tree handed over by AnalyseMajorActivity. Typing filters leaf majors by name
 * after a two-second pause, and tapping a result toggles its selection and re-requests the school
 * count. The adapter holds the tree's own leaf objects, so each toggle changes majorBean directly.
 * Confirm returns the edited tree and the count text with RESULT_OK.
 */
package auld.pasate.typical.ui.activity.analyse;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import auld.SyneLang.within.R;
import auld.pasate.typical.base.BaseActivity;
import auld.pasate.typical.bean.AllMajorBean;
import auld.pasate.typical.ui.activity.MainActivity;
import auld.pasate.typical.ui.adapter.analyse.AnalyseSearchAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import core.app.common.callback.JsonCallback;
import core.app.common.http.HttpClient;
import core.app.common.util.ActivityNavigator;
import core.app.common.util.ShareHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnalyseSearchActivity extends BaseActivity {

    @BindView(R.id.mTitle)
    public TextView mTitle;
    @BindView(R.id.et_input)
    public EditText etInput;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.tv_count)
    public TextView tvCount;

    /**
     * Starts with no data; its rows come only from filterByName, or are cleared when the input is
     * emptied.
     */
    public AnalyseSearchAdapter adapter;
    public AllMajorBean majorBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_analyse_search;
    }

    @Override
    public void initData() {
        // The count text is shown as received until the first toggle triggers a new request.
        majorBean = (AllMajorBean) getIntent().getSerializableExtra("bean");
        String count = getIntent().getStringExtra("count");
        tvCount.setText(count);
    }

    @Override
    public void initViews() {
        adapter = new AnalyseSearchAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initTitle() {
        mTitle.setText("意向专业");
    }

    @Override
    public void initListeners() {
        // Uses the adapter built in initViews, so initViews must have run before this.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The item is a leaf object taken from majorBean by filterByName, so flipping it
                // changes the tree that layout_sure sends back.
                AllMajorBean.DataBean.ListBean.ListsBeanX.ListsBean item = AnalyseSearchActivity.this.adapter.getData().get(position);
                boolean select = item.isSelect();
                item.setSelect(!select);
                AnalyseSearchActivity.this.adapter.notifyItemChanged(position);
                requestSelectedCount();
            }
        });
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //输入停顿2秒后再搜索
                if (messageHandler.hasMessages(1)) {
                    messageHandler.removeMessages(1);
                }
                // Emptying the input clears the results at once, with no delay, and the pending
                // search has already been removed above.
                if (TextUtils.isEmpty(s)) {
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                } else {
                    Message message = Message.obtain();
                    message.obj = s.toString();
                    message.what = 1;
                    messageHandler.sendMessageDelayed(message, 2000L);
                }
            }
        });
    }

    /**
     * Walks the tree the same way as AnalyseMajorActivity.refreshCount but sends only major_list,
     * with no province or city lists.
     */
    public final void requestSelectedCount() {
        List<AllMajorBean.DataBean> data = majorBean.getData();
        JSONArray majorArray = new JSONArray();
        for (AllMajorBean.DataBean grand : data) {
            for (AllMajorBean.DataBean.ListBean father : grand.getList()) {
                for (AllMajorBean.DataBean.ListBean.ListsBeanX son : father.getLists()) {
                    for (AllMajorBean.DataBean.ListBean.ListsBeanX.ListsBean sson : son.getLists()) {
                        if (sson.isSelect()) {
                            majorArray.put(sson.getMajor_name());
                        }
                    }
                }
            }
        }
        JSONObject param = new JSONObject();
        try {
            param.put("major_list", majorArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.post(this, "https://api.example/school/getRecommendedSchoolCount", param, new JsonCallback() {
            @Override
            public void onSuccess(int code, JSONObject result, String msg) {
                try {
                    JSONObject jsonObject = result.getJSONObject("list");
                    String count = jsonObject.getString("total_number");
                    tvCount.setText(count);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // The old count no longer matches the selection, so it is blanked rather than
            // returned on confirm.
            @Override
            public void onFailure(int code, String msg) {
                showToast(msg);
                tvCount.setText("");
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_share, R.id.iv_home, R.id.layout_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Finishing without a result leaves the caller's tree and fragments unchanged.
                finish();
                break;
            case R.id.iv_share:
                ShareHelper.share(false);
                break;
            case R.id.iv_home:
                //返回首页
                ActivityNavigator.backTo(MainActivity.class);
                break;
            case R.id.layout_sure:
                Intent intent = new Intent();
                // The count is sent as displayed, which is empty after a failed count request.
                intent.putExtra("bean", majorBean);
                intent.putExtra("count", tvCount.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Created during activity construction, so it is bound to the main thread; handleMessage
     * filters with the text captured when the message was sent.
     */
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String name = (String) msg.obj;
            filterByName(name);
        }
    };

    /**
     * A search still waiting on messageHandler is dropped with the screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        messageHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Matches leaves whose name contains the text, case-sensitively, across both top-level groups,
     * in tree order. No match gives an empty list. Needs majorBean to be non-null.
     */
    public final void filterByName(String name) {
        List<AllMajorBean.DataBean.ListBean.ListsBeanX.ListsBean> list = new ArrayList<>();
        List<AllMajorBean.DataBean> data = majorBean.getData();
        for (AllMajorBean.DataBean grand : data) {
            for (AllMajorBean.DataBean.ListBean father : grand.getList()) {
                for (AllMajorBean.DataBean.ListBean.ListsBeanX son : father.getLists()) {
                    for (AllMajorBean.DataBean.ListBean.ListsBeanX.ListsBean sson : son.getLists()) {
                        if (sson.getMajor_name().contains(name)) {
                            list.add(sson);
                        }
                    }
                }
            }
        }
        adapter.setList(list);
    }

}
