/*
 * Lets the user find schools by typing a name, and opens a tapped school in TestRateActivity. A
 * header line shows the user's province, subject and score, fetched once with the stored token.
 * Text changes go through a Handler that delays each search by 500 ms and cancels any search still
 * waiting, so only the text left after a pause in typing reaches searchSchools. Each non-empty
 * result replaces the adapter's rows and shows the list. initListeners needs initViews to have run
 * first, because schoolAdapter is null until then.
 */
package auld.pasate.typical.ui.activity.enroll;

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
import auld.pasate.typical.bean.SearchResultBean;
import auld.pasate.typical.bean.UserInfoBean;
import auld.pasate.typical.ui.activity.MainActivity;
import auld.pasate.typical.ui.activity.TestRateActivity;
import auld.pasate.typical.ui.adapter.EnrollSchoolAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import core.app.common.callback.JsonCallback;
import core.app.common.http.HttpClient;
import core.app.common.util.ActivityNavigator;
import core.app.common.util.ShareHelper;
import core.app.common.util.ToastUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EnrollRateActivity extends BaseActivity {
    @BindView(R.id.et_input)
    public EditText etInput;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.tv_grade)
    public TextView tvGrade;
    @BindView(R.id.mTitle)
    public TextView mTitle;

    public EnrollSchoolAdapter schoolAdapter;
    /**
     * Receives the delayed what=1 messages posted by the text watcher. msg.obj holds the keyword
     * as it was when the message was posted, so each search uses that snapshot rather than the
     * live field.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage( Message msg) {
            String keyword = (String) msg.obj;
            EnrollRateActivity.dispatchSearch(EnrollRateActivity.this, keyword);
        }
    };

    /**
     * Static accessor the anonymous callbacks use to reach the adapter; it returns null before
     * initViews has run.
     */
    public static EnrollSchoolAdapter getSchoolAdapter(EnrollRateActivity activity) {
        return activity.schoolAdapter;
    }

    public static Handler getHandler(EnrollRateActivity activity) {
        return activity.handler;
    }

    @Override
    public void initData() {
        // The token is the only request field; if put throws, the trace is printed and the request
        // is still sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.post(this, "https://api.example/user/getUserInfo", jsonObject, new JsonCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(int code, JSONObject response, String msg) {
                UserInfoBean userInfo = new Gson().fromJson(response.toString(), UserInfoBean.class);
                // Joins province, subject text and score with no separators and ends with '>'; for
                // example province "A", subject "B" and score 600 give "AB600>".
                tvGrade.setText(String.format("%s%s%s", userInfo.getProvince_name(), userInfo.getSubject_text(), userInfo.getScore() + ">"));

            }

            // A failed request leaves tvGrade showing whatever it had before.
            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    @Override
    public void initViews() {
        // Starts empty; searchSchools fills it through setList.
        schoolAdapter = new EnrollSchoolAdapter( null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(schoolAdapter);
    }

    @Override
    public void initTitle() {
        mTitle.setText(R.string.title_enroll);
    }

    @Override
    public void initListeners() {
        schoolAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // position indexes the adapter's current rows, which the latest non-empty search
                // put there.
                SearchResultBean.SchoolListBean listBean = getSchoolAdapter(EnrollRateActivity.this).getData().get(position);
                Intent intent = new Intent(EnrollRateActivity.this, TestRateActivity.class);
                intent.putExtra("school_id",listBean.getId());
                intent.putExtra("school_name",listBean.getName());
                startActivity(intent);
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
                // Cancels a search still waiting from an earlier keystroke. For example, typing
                // "a" then "b" within 500 ms removes the "a" message, so only "ab" is searched,
                // 500 ms after the last key.
                if (getHandler(EnrollRateActivity.this).hasMessages(1)) {
                    getHandler(EnrollRateActivity.this).removeMessages(1);
                }
                // Clearing the field posts nothing and hides the list; because the pending message
                // was removed above, no stale search follows.
                if (!TextUtils.isEmpty(s)) {
                    Message message = Message.obtain();
                    message.obj = s.toString();
                    message.what = 1;
                    // what=1 is the code that hasMessages and removeMessages match on;
                    // handleMessage itself never checks it.
                    getHandler(EnrollRateActivity.this).sendMessageDelayed(message, 500);
                }else{
                    mRecyclerView.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return  R.layout.activity_enroll_rate;
    }

    @OnClick({R.id.iv_back, R.id.iv_share, R.id.iv_home, R.id.super_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.iv_share://分享
                ShareHelper.share(false);
                break;
            case R.id.iv_home://主页
                ActivityNavigator.start(MainActivity.class);
                break;
            case R.id.super_bt://搜索
                // This case handles only empty input, with a prompt; the search itself runs from
                // the text watcher after its 500 ms delay.
                if (TextUtils.isEmpty(etInput.getText().toString())) {
                    ToastUtil.show("请输入学校名称");
                    return;
                }
                break;
        }
    }

    /**
     * Static entry point the handler uses to reach searchSchools.
     */
    public static void dispatchSearch(EnrollRateActivity activity, String key) {
        activity.searchSchools(key);
    }

    /**
     * 搜索学校
     */
    public final void searchSchools(String key) {
        // Sends the keyword as the only field; the response's "list" value is read as a string and
        // parsed with Gson into school rows.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("keyword", key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.post(this, "https://api.example/school/getSchoolListBySearch", jsonObject, new JsonCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(int code, JSONObject response, String msg) {
                try {
                    // getString throws JSONException when "list" is absent; the catch below prints
                    // it, and the list and its visibility stay unchanged.
                    String resultBody = response.getString("list");
                    List<SearchResultBean.SchoolListBean> listBeans = new Gson().fromJson(resultBody, new TypeToken<List<SearchResultBean.SchoolListBean>>() {
                    }.getType());
                    // An empty result hides the RecyclerView but leaves the old rows in the
                    // adapter; a non-empty result shows the list and replaces the rows.
                    if (!listBeans.isEmpty()) {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        getSchoolAdapter(EnrollRateActivity.this).setList(listBeans);
                    }else{
                        mRecyclerView.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

}
