/*
 * Shows the provincial score lines for one province and lets the user switch province. On start,
 * initData requests the province list for the picker and then the score lines: for a guest from
 * the cached province id, and with a token from the province in the user's profile. Choosing a
 * province in ProvinceDialogFragment calls back onProvinceSelected, which reloads the lines and
 * relabels tvCity. Score-line responses go to ScoreLineAdapter, and the province list is kept in
 * provinceList for the picker.
 */
package auld.pasate.typical.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import auld.SyneLang.within.R;
import auld.pasate.typical.base.BaseActivity;
import auld.pasate.typical.bean.ProvinceBean;
import auld.pasate.typical.bean.ScoreLineBean;
import auld.pasate.typical.bean.UserInfoBean;
import auld.pasate.typical.ui.adapter.ScoreLineAdapter;
import auld.pasate.typical.ui.dialog.ProvinceDialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import core.app.common.http.HttpClient;
import core.app.common.callback.JsonCallback;
import core.app.common.util.ActivityNavigator;
import core.app.common.util.CacheUtil;
import core.app.common.util.ShareHelper;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 省控线页
 */

public class ProvinceLineActivity extends BaseActivity implements ProvinceDialogFragment.ProvinceSelectListener {
    @BindView(R.id.mTitle)
    public TextView mTitle;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.tv_city)
    public TextView tvCity;

    /**
     * Stays null until the province-list response parses; the select click checks it and
     * re-requests instead of opening the picker.
     */
    public List<ProvinceBean> provinceList;
    public ScoreLineAdapter scoreLineAdapter;

    public ProvinceLineActivity() {
        new BaseBinderAdapter();
    }

    @Override
    public void initData() {
        // The cached id is used only on the guest path; with a token, the profile's province
        // replaces it.
        final String provinceId = CacheUtil.getString("province_id");
        requestProvinceList();//请求省份列表
        if (TextUtils.isEmpty(getToken())) {
            requestScoreLines(provinceId);
        } else {
            requestUserInfo();//获取用户信息
        }

    }

    @Override
    public void initViews() {
        // Created with no data; rows arrive later through setScoreLines from each score-line
        // response.
        scoreLineAdapter = new ScoreLineAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(scoreLineAdapter);
    }

    @Override
    public void initTitle() {
        mTitle.setText("省控线");
    }

    /**
     * The loading indicator is hidden on both success and failure. A JSON error on the data field
     * is only logged and leaves provinceList as it was, so a first-time failure keeps it null and
     * the next picker tap retries.
     */
    public final void requestProvinceList() {
        showLoading();
        JSONObject jsonObject = new JSONObject();
        HttpClient.post(this, "https://api.exam-guide.example/area/getProvinceList", jsonObject, new JsonCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(int code, JSONObject obj, String message) {

                try {
                    String data = obj.getString("data");
                    provinceList = new Gson().fromJson(data, new TypeToken<List<ProvinceBean>>() {
                    }.getType());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                hideLoading();
            }

            @Override
            public void onFailure(int code, String message) {
                hideLoading();
                showToast(message);
            }
        });
    }

    /**
     * 获取省控线数据
     */
    public final void requestScoreLines(String city_id) {

        JSONObject obj = new JSONObject();
        try {
            // An empty or null id, for example a guest with nothing cached, sends cityid "1"
            // instead.
            if (TextUtils.isEmpty(city_id)) {
                obj.put("cityid","1");
            } else {
                obj.put("cityid", city_id);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.post(this, "https://api.exam-guide.example/schoolScoreLine/lists", obj, new JsonCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(int code, JSONObject obj, String message) {
                // The whole response object, not only its data field, is mapped onto
                // ScoreLineBean, and its getData list is handed to the adapter.
                ScoreLineBean bean = new Gson().fromJson(obj.toString(), ScoreLineBean.class);
                scoreLineAdapter.setScoreLines(bean.getData());
            }

            @Override
            public void onFailure(int code, String message) {

            }

        });

    }

    @Override
    public int getLayoutId() {

        return R.layout.activity_provinceline;
    }

    /**
     * One handler for four ids; the view binding routes each of their clicks here.
     */
    @OnClick({R.id.iv_back, R.id.iv_share, R.id.iv_home, R.id.layout_select})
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
            // Before the province list has loaded, a tap only starts another fetch; the picker
            // opens on a later tap once provinceList is set.
            case R.id.layout_select:

                if (provinceList != null) {
                    ProvinceDialogFragment.newInstance(provinceList).
                            show(getSupportFragmentManager(), "province");
                } else {
                    requestProvinceList();
                }
                break;
        }
    }

    /**
     * 获取用户信息
     */
    public final void requestUserInfo() {
        // Reached only from initData when getToken is non-empty.
        JSONObject obj = new JSONObject();
        try {
            obj.put("token", getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.post(this, "https://api.exam-guide.example/user/getUserInfo", obj, new JsonCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(int code, JSONObject obj, String message) {
                // The profile's province drives both the score-line request and the label, so a
                // logged-in user sees their own province rather than the cached one.
                UserInfoBean bean = new Gson().fromJson(obj.toString(), UserInfoBean.class);
                String provinceId = bean.getProvince_id();
                requestScoreLines(provinceId);
                tvCity.setText(bean.getProvince_name());
            }

            @Override
            public void onFailure(int code, String message) {
                // Shown as to a guest: the cached province's lines.
                showToast(message);
                requestScoreLines(CacheUtil.getString("province_id"));
            }

        });
    }

    /**
     * Callback from ProvinceDialogFragment; getId goes to the request while getAlias_name is what
     * the label shows.
     */
    @Override
    public void onProvinceSelected(ProvinceBean bean) {
        requestScoreLines(bean.getId());
        tvCity.setText(bean.getAlias_name());
    }

}
