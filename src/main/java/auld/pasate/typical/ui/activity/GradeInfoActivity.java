/*
 * Lets a user record a province, a subject choice, an estimated total score and a rank, and posts
 * them to the server. On start it fetches the user's stored profile and the province list in
 * parallel. A stored province locks the picker, fills the form and loads that province's subjects
 * with the saved ones ticked; a missing one leaves the picker open until a dialog choice calls
 * onProvinceSelected. The loaded subjectBean drives both the grid's selection rules and the submit
 * checks, and submitGrade finishes with RESULT_OK while backing out returns code 1.
 */
package auld.pasate.typical.ui.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import auld.SyneLang.within.R;
import auld.pasate.typical.base.BaseActivity;
import auld.pasate.typical.bean.ObjectBean;
import auld.pasate.typical.bean.ProvinceBean;
import auld.pasate.typical.bean.UserInfoBean;
import auld.pasate.typical.ui.adapter.ObjectAdapter;
import auld.pasate.typical.ui.dialog.ProvinceDialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import core.app.common.callback.JsonCallback;
import core.app.common.http.HttpClient;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GradeInfoActivity extends BaseActivity implements ProvinceDialogFragment.ProvinceSelectListener {

    @BindView(R.id.mTitle)
    public TextView mTitle;
    @BindView(R.id.iv_select)
    public ImageView ivSelect;
    @BindView(R.id.tv_cityHint)
    public TextView tvCityHint;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.et_total)
    public EditText etTotal;
    @BindView(R.id.et_ranking)
    public EditText etRanking;
    @BindView(R.id.super_submit)
    public SuperButton superSubmit;
    @BindView(R.id.tv_province)
    public TextView tvProvince;
    @BindView(R.id.layout_province)
    public RelativeLayout layoutProvince;
    @BindView(R.id.tv_countDown)
    public TextView tvCountDown;

    /**
     * Created empty in initViews; its items are what countSelected and submitGrade read as the
     * current subject selection.
     */
    public ObjectAdapter adapter;
    /**
     * Null until a requestSubjects response arrives; its type picks single choice (1) versus
     * capped multi-choice, and submitGrade refuses to go on while it is null.
     */
    public ObjectBean subjectBean;
    /**
     * Set either from the dialog choice or rebuilt from the stored profile in loadUserInfo;
     * submitGrade reads its name for the score range and its id for the request.
     */
    public ProvinceBean province;
    /**
     * Stays null until loadProvinceList parses a response, which is how the province click knows
     * to retry loading instead of opening the dialog.
     */
    public List<ProvinceBean> provinceList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_grade_info;
    }

    /**
     * The two requests are independent, so their responses can arrive in either order.
     */
    @Override
    public void initData() {
        // 加载用户信息
        loadUserInfo();
        // 加载高考省份列表
        loadProvinceList();
    }

    @Override
    public void initViews() {
        // No data and no layout manager yet: the column count depends on the subject type, so
        // requestSubjects sets the grid once the list is known.
        adapter = new ObjectAdapter(null);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initTitle() {
        mTitle.setText(R.string.title_grade);
    }

    @Override
    public void initListeners() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // Example for a type other than 1 with three items already ticked: tapping a
                // ticked item unticks it, but tapping an unticked one shows the toast and returns
                // before the refresh, so the list stays as it was. For type 1 each pass sets one
                // flag, leaving only the tapped item selected.
                for (int j = 0; j < subjectBean.getList().size(); j++) {
                    // 类型1为单选，其余为多选且最多3科
                    if (subjectBean.getType() == 1) {
                        if (j == position) {
                            subjectBean.getList().get(j).setSelect(true);
                        } else {
                            subjectBean.getList().get(j).setSelect(false);
                        }
                    } else {
                        if (j == position) {
                            if (subjectBean.getList().get(j).isSelect()) {
                                subjectBean.getList().get(j).setSelect(!subjectBean.getList().get(j).isSelect());
                            } else {
                                if (countSelected() == 3) {
                                    showToast("只能同时选择3科");
                                    return;
                                }
                                subjectBean.getList().get(j).setSelect(!subjectBean.getList().get(j).isSelect());
                            }
                        }
                    }
                }
                // Redraws every cell because in single-choice mode the flags of other items may
                // have changed too.
                adapter.notifyDataSetChanged();
            }
        });

    }

    @OnClick({R.id.iv_back, R.id.super_submit, R.id.layout_province})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Code 1 rather than RESULT_OK lets the caller tell a plain exit from a successful
                // submit.
                setResult(1);
                finish();
                break;
            case R.id.super_submit:
                submitGrade();
                break;
            case R.id.layout_province:
                // If the province list has not loaded yet (still pending or the request failed), a
                // tap refetches it instead of opening the dialog; the user has to tap again after
                // it arrives.
                if (provinceList != null) {
                    ProvinceDialogFragment.newInstance(provinceList)
                            .show(getSupportFragmentManager(), "province");
                } else {
                    loadProvinceList();
                }
                break;
        }
    }

    @Override
    public void onProvinceSelected(ProvinceBean province) {
        // Passing null as the saved ids means the fresh subject list starts with nothing ticked.
        this.province = province;
        tvProvince.setText(province.getProvince());
        requestSubjects(province.getProvince_id(), null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Gives the hardware back key the same result code as the back icon.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(1);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 加载高考省份列表
     */
    public final void loadProvinceList() {
        // 显示加载中
        showLoading();
        JSONObject jsonObject = new JSONObject();
        // An empty body is posted; the province list takes no filter.
        HttpClient.post(this, "https://api.example/area/getGradeCardProvinceList", jsonObject, new JsonCallback() {
            @Override
            public void onSuccess(int code, JSONObject data, String msg) {
                hideLoading();
                try {
                    // Only the "list" field is parsed; if it is missing, the JSONException leaves
                    // provinceList null, so the next province tap retries the load.
                    String list = data.getString("list");
                    provinceList = new Gson().fromJson(list, new TypeToken<List<ProvinceBean>>() {
                    }.getType());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errCode, String msg) {
                hideLoading();
                showToast(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 加载用户信息
     */
    public final void loadUserInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.post(this, "https://api.example/user/getUserInfo", jsonObject, new JsonCallback() {
            @Override
            public void onSuccess(int code, JSONObject data, String msg) {
                UserInfoBean infoBean = new Gson().fromJson(data.toString(), UserInfoBean.class);
                // No stored province means the profile is still open: the arrow icon and the
                // enabled row invite a one-time choice.
                if (TextUtils.isEmpty(infoBean.getProvince_name())) {
                    ivSelect.setImageResource(R.drawable.iv_subject_arrow_right);
                    tvCityHint.setText("*高考省份一旦确认将不可修改");
                    layoutProvince.setEnabled(true);
                } else {
                    // A stored province locks the row so it cannot be changed from this screen.
                    ivSelect.setImageResource(R.drawable.iv_lock);
                    tvProvince.setText(infoBean.getProvince_name());
                    layoutProvince.setEnabled(false);
                    tvCityHint.setText("*高考省份已确认为" + infoBean.getProvince_name() + "，如需更改请更换账号");
                    // Example: remaining_times 2 gives the text saying two edits are left; 0
                    // switches to the exhausted message.
                    if (infoBean.getRemaining_times() == 0) {
                        tvCountDown.setText("*总分数5次修改机会已用尽，如需更改请更换账号");
                    } else {
                        tvCountDown.setText("*总分数仅有" + infoBean.getRemaining_times() + "次修改机会");
                    }
                    if (!TextUtils.isEmpty(infoBean.getScore())) {
                        etTotal.setText(infoBean.getScore());
                    }
                    if (!TextUtils.isEmpty(infoBean.getRank())) {
                        etRanking.setText(infoBean.getRank());
                    }
                    // Rebuilt from the profile because the dialog never ran here, and submitGrade
                    // needs both the province id and the name.
                    province = new ProvinceBean();
                    province.setProvince_id(infoBean.getProvince_id());
                    province.setProvince(infoBean.getProvince_name());
                    // Passes the saved subject ids so requestSubjects can tick them in the fresh
                    // list.
                    requestSubjects(infoBean.getProvince_id(), infoBean.getSubject_list());
                }
            }

            @Override
            public void onFailure(int errCode, String msg) {
                showToast(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }


    public final void submitGrade() {
        // The label still showing the placeholder literal means no province was picked in the
        // dialog or loaded from the profile.
        if ("请选择".equals(tvProvince.getText().toString())) {
            showToast("请选择城市");
            return;
        }
        int selected = countSelected();
        // Type 1 needs exactly one subject and type 2 exactly three; other types skip the count
        // check. Until the province's subject list has arrived there is nothing to choose from.
        if (subjectBean == null || (subjectBean.getType() == 1 && selected != 1)) {
            showToast("请选择科目");
            return;
        }
        if (subjectBean.getType() == 2 && selected != 3) {
            showToast("最少选择3个科目");
            return;
        }
        String total = etTotal.getText().toString();
        String ranking = etRanking.getText().toString();
        if (TextUtils.isEmpty(total)) {
            showToast("请输入预估分数");
            return;
        }
        // This is a prefix test on the literal, so a province name equal to it or a leading part
        // of it matches. Example: a total of 680 there fails the 200–659 range here, even though
        // the general 100–749 check below would accept it.
        if ("上海".startsWith(province.getProvince()) && (Integer.parseInt(total) < 200 || Integer.parseInt(total) > 659)) {
            showToast("请填写正确的成绩分数");
            return;
        }
        // For a province matching this literal the range is 200–890 and the general check below is
        // skipped; for example, 800 passes. Every other province, including the one checked just
        // above, must also fall within 100–749.
        boolean hainan = "海南".startsWith(province.getProvince());
        if (hainan && (Integer.parseInt(total) < 200 || Integer.parseInt(total) > 890)) {
            showToast("请填写正确的成绩分数");
            return;
        }
        if (!hainan && (Integer.parseInt(total) < 100 || Integer.parseInt(total) > 749)) {
            showToast("请填写正确的成绩分数");
            return;
        }
        // Collects the ids of ticked items in adapter order; the server receives ids, not names.
        JSONArray jsonArray = new JSONArray();
        for (ObjectBean.ListBean bean : adapter.getData()) {
            if (bean.isSelect()) {
                jsonArray.put(bean.getSubject_id());
            }
        }
        showLoading();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", getToken());
            // Sent as a number here, while requestSubjects sends the same id as a string.
            jsonObject.put("province_id", Integer.parseInt(province.getProvince_id()));
            jsonObject.put("subject_type", subjectBean.getType());
            jsonObject.put("subject_list", jsonArray);
            // Score and rank are sent as raw text; rank is not checked and may be empty.
            jsonObject.put("score", total);
            jsonObject.put("rank", ranking);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.post(this, "https://api.example/user/editUserInfo", jsonObject, new JsonCallback() {
            @Override
            public void onSuccess(int code, JSONObject data, String msg) {
                hideLoading();
                // RESULT_OK tells the caller the profile changed, unlike the code 1 used when
                // backing out.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(int errCode, String msg) {
                hideLoading();
                showToast(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Loads the subject list for a province and, when subject_list is non-null, ticks every entry
     * whose id appears in it. Saved ids with no matching item are ignored, and duplicate ids just
     * set the same flag again.
     */
    public final void requestSubjects(String province_id, List<Integer> subject_list) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("province_id", province_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.post(this, "https://api.example/school/getGradeCardSubjectList", jsonObject, new JsonCallback() {
            @Override
            public void onSuccess(int code, JSONObject data, String msg) {
                hideLoading();
                subjectBean = new Gson().fromJson(data.toString(), ObjectBean.class);
                if (subject_list != null) {
                    // Example: saved ids [3, 7] against items with ids 1 to 9 tick exactly the
                    // items with ids 3 and 7.
                    for (int value : subject_list) {
                        for (int j = 0; j < subjectBean.getList().size(); j++) {
                            if (subjectBean.getList().get(j).getSubject_id() == value) {
                                subjectBean.getList().get(j).setSelect(true);
                            }
                        }
                    }
                }
                // Type 1 lays the grid out in two columns; any other type uses three.
                mRecyclerView.setLayoutManager(new GridLayoutManager(GradeInfoActivity.this, subjectBean.getType() == 1 ? 2 : 3));
                adapter.setList(subjectBean.getList());
                adapter.setType(subjectBean.getType());
            }

            @Override
            public void onFailure(int errCode, String msg) {
                showToast(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Counts ticked adapter items and returns 0 when the adapter is empty, which is the case until
     * the first subject list arrives.
     */
    public final int countSelected() {
        int result = 0;
        for (ObjectBean.ListBean bean : adapter.getData()) {
            if (bean.isSelect()) {
                result++;
            }
        }
        return result;
    }

}
