/*
 * Drives a score analysis screen. It first fetches user info; when a score exists it fetches an
 * analysis summary, fills the header views and then asks the server for school counts at three
 * levels, filtered by majors, provinces and cities. The filters come back from the major and area
 * screens under request code 1012, are shown as removable chips in screenAdapter, and are also
 * kept as three JSONArrays that go into every count request and into the screens this one opens.
 * Deleting a chip clears the matching selection flag in majorBean, provinceList or cityList,
 * rebuilds the arrays from the remaining chips and queries the counts again.
 */
package auld.pasate.typical.ui.activity.analyse;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import auld.SyneLang.within.R;
import auld.pasate.typical.base.BaseActivity;
import auld.pasate.typical.bean.AllMajorBean;
import auld.pasate.typical.bean.AnalyseInfoBean;
import auld.pasate.typical.bean.ProvinceBean;
import auld.pasate.typical.bean.UserInfoBean;
import auld.pasate.typical.ui.activity.GradeInfoActivity;
import auld.pasate.typical.ui.activity.LoginActivity;
import auld.pasate.typical.ui.activity.MainActivity;
import auld.pasate.typical.ui.adapter.analyse.ScreenWordAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import core.app.common.http.HttpClient;
import core.app.common.callback.JsonCallback;
import core.app.common.util.ActivityNavigator;
import core.app.common.util.ShareHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.MessageDialog;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GradeAnalyseActivity extends BaseActivity {
    @BindView(R.id.mTitle)
    public TextView mTitle;
    @BindView(R.id.tv_grade)
    public TextView tvGrade;
    @BindView(R.id.tv_year)
    public TextView tvYear;
    @BindView(R.id.tv_batch)
    public TextView tvBatch;
    @BindView(R.id.tv_batch_score)
    public TextView tvBatchScore;
    @BindView(R.id.tv_ranking)
    public TextView tvRanking;
    @BindView(R.id.tv_same_score)
    public TextView tvSameScore;
    @BindView(R.id.tv_level_one_number)
    public TextView tvLevelOneNumber;
    @BindView(R.id.tv_level_two_number)
    public TextView tvLevelTwoNumber;
    @BindView(R.id.tv_level_three_number)
    public TextView tvLevelThreeNumber;
    @BindView(R.id.tv_area)
    public TextView tvArea;
    @BindView(R.id.tv_major)
    public TextView tvMajor;
    @BindView(R.id.mScreenRecyclerView)
    public RecyclerView mScreenRecyclerView;

    /**
     * Holds a mixed list of chips: ProvinceBean items for provinces and cities, and major
     * ListsBean items. Later code tells them apart only by runtime type.
     */
    public ScreenWordAdapter screenAdapter;
    /**
     * The major tree from the last major selection. Its isSelect flags are what applyFilter reads
     * and what clearSelection resets.
     */
    public AllMajorBean majorBean;
    /**
     * Both area lists come from the last area result and are sent back to the area and university
     * screens so that earlier choices show again.
     */
    public List<ProvinceBean> provinceList;
    public List<ProvinceBean> cityList;
    /**
     * Taken from the last successful count response; it stays null until one arrives, and null is
     * then what gets sent in the intents.
     */
    public String totalNumber;

    /**
     * The arrays start empty, so the first count request sends three empty lists, which is an
     * unfiltered query.
     */
    public JSONArray majorArray = new JSONArray();
    public JSONArray provinceArray = new JSONArray();
    public JSONArray cityArray = new JSONArray();

    @Override
    public int getLayoutId() {
        return R.layout.activity_grade_analyse;
    }

    @Override
    public void initViews() {
        // These are static settings of the dialog library, so they also hold for dialogs shown
        // later from other screens.
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
        DialogSettings.theme = DialogSettings.THEME.LIGHT;

        screenAdapter = new ScreenWordAdapter(null);
        // Chips flow left to right and wrap onto new rows, vertically centred within each row.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        layoutManager.setAlignItems(AlignItems.CENTER);
        mScreenRecyclerView.setLayoutManager(layoutManager);
        mScreenRecyclerView.setAdapter(screenAdapter);
    }

    /**
     * Used both for the first load and again after a grade is entered successfully under request
     * code 10011.
     */
    public void loadData() {
        loadUserInfo();
    }

    @Override
    public void initData() {
        mTitle.setText("\u51b2\u7a33\u4fdd\u5217\u8868");
        loadData();
    }

    @Override
    public void initListeners() {
        screenAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The item is read before the switch, so the branches still have it whatever
                // screenAdapter.remove changes.
                Object o = screenAdapter.getData().get(position);
                // Only the delete icon is handled, but any child click still reaches the rebuild
                // below and sends a new count request.
                switch (view.getId()) {
                    case R.id.iv_delete:
                        screenAdapter.remove(o);
                        if (o instanceof ProvinceBean) {
                            ProvinceBean provinceBean = ((ProvinceBean) o);
                            // Whether alias_name is empty decides whether a ProvinceBean is a
                            // province or a city, both here and in the rebuild below.
                            if (!TextUtils.isEmpty(provinceBean.getAlias_name())) {
                                //省份
                                clearSelection(null, provinceBean, null);
                            }else{
                                //城市
                                clearSelection(null, null, provinceBean);
                            }
                        } else if (o instanceof AllMajorBean.DataBean.ListBean.ListsBeanX.ListsBean) {
                            AllMajorBean.DataBean.ListBean.ListsBeanX.ListsBean majorBean = (AllMajorBean.DataBean.ListBean.ListsBeanX.ListsBean) o;
                            //专业
                            clearSelection(majorBean, null, null);
                        }
                        break;
                }

                // The arrays are rebuilt from the chips that are left, so they always match what
                // the user sees. Example: the chips are a province with alias "X", an empty id and
                // area_id "12", plus a major "M". That gives provinceArray ["12"], cityArray []
                // and majorArray ["M"].
                List<Object> objectList = screenAdapter.getData();
                majorArray = new JSONArray();
                provinceArray = new JSONArray();
                cityArray = new JSONArray();
                for (Object object : objectList) {
                    if (object instanceof ProvinceBean) {
                        ProvinceBean provinceBean = ((ProvinceBean) object);
                        if (!TextUtils.isEmpty(provinceBean.getAlias_name())) {
                            //省份
                            provinceArray.put(TextUtils.isEmpty(provinceBean.getId()) ? provinceBean.getArea_id() : provinceBean.getId());
                        } else {
                            //城市
                            cityArray.put(TextUtils.isEmpty(provinceBean.getId()) ? provinceBean.getArea_id() : provinceBean.getId());
                        }
                    } else if (object instanceof AllMajorBean.DataBean.ListBean.ListsBeanX.ListsBean) {
                        AllMajorBean.DataBean.ListBean.ListsBeanX.ListsBean majorBean = (AllMajorBean.DataBean.ListBean.ListsBeanX.ListsBean) object;
                        //专业
                        majorArray.put(majorBean.getMajor_name());
                    }
                }
                loadSchoolCount(majorArray, provinceArray, cityArray);

            }
        });


    }

    /**
     * 冲稳保分析
     */
    public final void loadAnalyseInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.post(this, "https://api.service.example/school/analysisSimp", jsonObject, new JsonCallback() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(int code, JSONObject response, String msg) {
                // The whole response is mapped to AnalyseInfoBean, so its getters depend on the
                // keys sitting at the top level of the response.
                AnalyseInfoBean analyseInfoBean = new Gson().fromJson(response.toString(), AnalyseInfoBean.class);
                AnalyseInfoBean.UserBean userBean = analyseInfoBean.getUser();
                // Shows province, subject text and score next to each other, with ">" added after
                // the score.
                tvGrade.setText(String.format("%s%s%s", userBean.getProvince(), userBean.getSubject_text(), userBean.getScore() + ">"));
                tvYear.setText("\u5bf9\u5e94" + analyseInfoBean.getYear() + "\u5e74\u7701\u6392\u540d");
                tvBatch.setText("\u6211\u5728" + analyseInfoBean.getBatch());
                tvBatchScore.setText(analyseInfoBean.getBatch_score() + "\u5206");
                tvRanking.setText(analyseInfoBean.getRanking() + "\u540d");
                tvSameScore.setText("\u540c\u6210\u7ee9\u8003\u751f\uff1a" + analyseInfoBean.getSame_score() + "\u540d");
                // The current filters go along, so a reload after a new grade keeps the chips'
                // filters; before any is chosen the three arrays are empty.
                loadSchoolCount(majorArray, provinceArray, cityArray);
            }

            @Override
            public void onFailure(int errorCode, String msg) {

            }
        });
    }

    //冲稳保数量
    public final void loadSchoolCount(JSONArray majorArray, JSONArray provinceArray, JSONArray cityArray) {
        // The request body has the form
        // {"major_list":[...],"province_list":[...],"city_list":[...]}, and an empty array means
        // no filter on that field.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("major_list", majorArray);
            jsonObject.put("province_list", provinceArray);
            jsonObject.put("city_list", cityArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.post(this, "https://api.service.example/school/getRecommendedSchoolCount", jsonObject, new JsonCallback() {

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(int code, JSONObject response, String msg) {
                // The counts are read from the nested "list" object. A missing key throws at that
                // point and is caught, so any views set before it keep their new text and the rest
                // keep their old values. On failure nothing changes, so earlier counts stay on
                // screen.
                try {
                    JSONObject object = response.getJSONObject("list");
                    tvLevelOneNumber.setText(object.getString("level_one_number"));
                    tvLevelTwoNumber.setText(object.getString("level_two_number"));
                    tvLevelThreeNumber.setText(object.getString("level_three_number"));
                    // Saved so that later intents can pass the total along.
                    totalNumber = object.getString("total_number");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 10011 is used both by the grade row and by the input-grade dialog. Any result other
            // than OK closes this screen, because without a grade there is nothing to analyse.
            case 10011:
                if (resultCode == Activity.RESULT_OK) {
                    loadData();
                } else {
                    finish();
                }
                break;
            // 1012 is shared by the area screen, the major screen and the university list. The
            // result code tells which selection came back: RESULT_OK (-1) for majors, 1 for areas.
            case 1012:
                if (resultCode == Activity.RESULT_OK) {
                    //选择了专业的智能筛选
                    List<Object> objectList = screenAdapter.getData();
                    // This iterates over a copy, so the calls to screenAdapter.remove inside the loop
                    // cannot disturb the iteration. Only major items are taken out here; area
                    // items stay.
                    for (Object object : new ArrayList<>(objectList)) {
                        if (object instanceof AllMajorBean.DataBean.ListBean.ListsBeanX.ListsBean) {
                            screenAdapter.remove(object);
                        }
                    }
                    // If data or its MajorBean extra is missing, the old major chips are removed
                    // anyway, and no new chips are added and no count request is sent here.
                    if (data != null) {
                        majorBean = ((AllMajorBean) data.getSerializableExtra("MajorBean"));
                        if (majorBean != null) {
                            applyFilter(majorBean, null, null);
                        }
                    }

                } else if (resultCode == 1) {
                    //选择了地区的智能筛选
                    provinceList = ((List<ProvinceBean>) data.getSerializableExtra("ProvinceBean"));
                    // Both lists are replaced. The removal below then takes out every ProvinceBean
                    // chip, province and city alike, before applyFilter adds back the ones
                    // selected in the new lists.
                    cityList = ((List<ProvinceBean>) data.getSerializableExtra("CityBean"));

                    List<Object> objectList = screenAdapter.getData();
                    for (Object object : new ArrayList<>(objectList)) {
                        if (object instanceof ProvinceBean) {
                            screenAdapter.remove(object);
                        }
                    }
                    applyFilter(null, provinceList, cityList);


                }
                break;
            default:
                break;
        }

    }

    //取消被删除条件的选中状态
    public final void clearSelection(AllMajorBean.DataBean.ListBean.ListsBeanX.ListsBean deletedMajor, ProvinceBean deletedProvince, ProvinceBean deletedCity) {
        if (majorBean != null && deletedMajor != null) {
            for (AllMajorBean.DataBean bean : majorBean.getData()) {
                for (AllMajorBean.DataBean.ListBean listBean : bean.getList()) {
                    for (AllMajorBean.DataBean.ListBean.ListsBeanX lsx : listBean.getLists()) {
                        for (AllMajorBean.DataBean.ListBean.ListsBeanX.ListsBean listsBean : lsx.getLists()) {
                            // isSelect is tested first, so names of unselected beans are never
                            // compared.
                            if (listsBean.isSelect() && listsBean.getMajor_name().equals(deletedMajor.getMajor_name())) {
                                listsBean.setSelect(false);
                            }
                        }
                    }
                }
            }
        }
        if (provinceList != null && deletedProvince != null) {
            for (ProvinceBean provinceBean : provinceList) {
                // Provinces are matched on alias_name and cities on area_name, following the same
                // alias_name split used for the chips.
                if (provinceBean.isSelect() && provinceBean.getAlias_name().equals(deletedProvince.getAlias_name())) {
                    provinceBean.setSelect(false);
                }
            }
        }
        if (cityList != null && deletedCity != null) {
            for (ProvinceBean provinceBean : cityList) {
                if (provinceBean.isSelect() && provinceBean.getArea_name().equals(deletedCity.getArea_name())) {
                    provinceBean.setSelect(false);
                }
            }
        }
    }

    /**
     * 筛选需要分析的专业
     */
    public final void applyFilter(AllMajorBean majorBean, List<ProvinceBean> adapterProvinceBeans, List<ProvinceBean> adapterCityBeans) {
        // A non-null argument rebuilds its array from scratch from the selected beans and appends
        // those beans as chips. A null argument leaves that array unchanged, so picking majors
        // keeps the current area filters. Chips are appended, not replaced, which is why
        // onActivityResult removes the old chips of the same kind before calling this. Example:
        // two selected majors "A" and "B" give majorArray ["A","B"] and two new chips.
        if (majorBean != null) {
            majorArray = new JSONArray();
            List<AllMajorBean.DataBean> dataBeans = majorBean.getData();
            for (AllMajorBean.DataBean bean : dataBeans) {
                List<AllMajorBean.DataBean.ListBean> listBeans = bean.getList();
                for (AllMajorBean.DataBean.ListBean listBean : listBeans) {
                    List<AllMajorBean.DataBean.ListBean.ListsBeanX> listsBeanX = listBean.getLists();
                    for (AllMajorBean.DataBean.ListBean.ListsBeanX lsx : listsBeanX) {
                        List<AllMajorBean.DataBean.ListBean.ListsBeanX.ListsBean> listsBeans = lsx.getLists();
                        for (AllMajorBean.DataBean.ListBean.ListsBeanX.ListsBean listsBean : listsBeans) {
                            if (listsBean.isSelect()) {
                                majorArray.put(listsBean.getMajor_name());
                                screenAdapter.addData(listsBean);
                            }
                        }
                    }
                }
            }
        }
        if (adapterProvinceBeans != null) {
            provinceArray = new JSONArray();
            for (ProvinceBean provinceBean : adapterProvinceBeans) {
                if (provinceBean.isSelect()) {
                    // A bean with an empty id falls back to area_id, the same rule the chip
                    // rebuild uses, so both paths produce the same array values.
                    provinceArray.put(TextUtils.isEmpty(provinceBean.getId()) ? provinceBean.getArea_id() : provinceBean.getId());
                    screenAdapter.addData(provinceBean);
                }
            }
        }
        if (adapterCityBeans != null) {
            cityArray = new JSONArray();
            for (ProvinceBean provinceBean : adapterCityBeans) {
                if (provinceBean.isSelect()) {
                    cityArray.put(TextUtils.isEmpty(provinceBean.getId()) ? provinceBean.getArea_id() : provinceBean.getId());
                    screenAdapter.addData(provinceBean);

                }
            }
        }

        // Always queries again, even when all three arguments are null and nothing was rebuilt.
        loadSchoolCount(majorArray, provinceArray, cityArray);
    }

    @OnClick({R.id.iv_back, R.id.iv_share, R.id.iv_home, R.id.layout_grade, R.id.layout_sprint, R.id.layout_reliable, R.id.layout_insurance, R.id.tv_area, R.id.tv_major})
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
            case R.id.layout_grade:
                // The result comes back to onActivityResult as 10011, which reloads on OK and
                // otherwise closes this screen.
                startActivityForResult(new Intent(this, GradeInfoActivity.class), 10011);
                break;
            case R.id.layout_sprint:
                // The level key goes out together with the count currently displayed for that
                // level, taken from the text view as it is.
                openUniversityList("one", tvLevelOneNumber.getText().toString());
                break;
            case R.id.layout_reliable:
                openUniversityList("two", tvLevelTwoNumber.getText().toString());
                break;
            case R.id.layout_insurance:
                openUniversityList("three", tvLevelThreeNumber.getText().toString());
                break;
            case R.id.tv_area:
                // The area screen receives the current area lists plus the major filter as JSON
                // text and the total; its result arrives as result code 1 under 1012.
                Intent intent_area = new Intent(this, AnalyseAreaActivity.class);
                intent_area.putExtra("ProvinceBean", (Serializable) provinceList);
                intent_area.putExtra("CityBean", (Serializable) cityList);
                intent_area.putExtra("MajorArray", majorArray.toString());
                intent_area.putExtra("total_number", totalNumber);
                startActivityForResult(intent_area, 1012);
                break;
            case R.id.tv_major:
                Intent intent_major = new Intent(this, AnalyseMajorActivity.class);
                // The major screen receives majorBean, which is null before the first selection,
                // plus the area filters as JSON text; its result arrives as RESULT_OK under 1012.
                intent_major.putExtra("MajorBean", majorBean);
                intent_major.putExtra("ProvinceArray", provinceArray.toString());
                intent_major.putExtra("CityArray", cityArray.toString());
                intent_major.putExtra("total_number", totalNumber);
                startActivityForResult(intent_major, 1012);
                break;
        }
    }

    /**
     * Passes the full filter state in both forms: the bean lists and the JSON array text. The chip
     * list goes only when it has items, so the receiving screen finds no "adapter" extra when
     * there are no filters. Request code 1012 means a selection returned from there is handled the
     * same way as one from the filter screens.
     */
    public final void openUniversityList(String type, String levelCount) {
        Intent intent = new Intent(this, UniversityActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("nu", levelCount);
        intent.putExtra("total_number", totalNumber);
        intent.putExtra("MajorBean", majorBean);
        intent.putExtra("ProvinceBean", (Serializable) provinceList);
        intent.putExtra("CityBean", (Serializable) cityList);
        intent.putExtra("MajorArray", majorArray.toString());
        intent.putExtra("ProvinceArray", provinceArray.toString());
        intent.putExtra("CityArray", cityArray.toString());
        if (!screenAdapter.getData().isEmpty()) {
            intent.putExtra("adapter", (Serializable) screenAdapter.getData());
        }
        startActivityForResult(intent, 1012);
    }

    public final void loadUserInfo() {
        // The loading indicator is hidden in onSuccess and onFailure; onFinish does nothing.
        showLoading();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.post(this, "https://api.service.example/user/getUserInfo", jsonObject, new JsonCallback() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(int code, JSONObject response, String msg) {
                hideLoading();
                // An empty or null score opens the grade prompt; otherwise the analysis request
                // runs, and it in turn triggers the count request.
                String score = new Gson().fromJson(response.toString(), UserInfoBean.class).getScore();
                if (!TextUtils.isEmpty(score)) {
                    loadAnalyseInfo();
                } else {
                    showInputGradeDialog();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                hideLoading();
                // For any other error code, only the loading indicator is hidden and the screen
                // stays empty.
                if (errorCode == 10002) {
                    //在其他地方登录
                    showLoginElsewhereDialog();
                }
            }
        });
    }

    public final void showLoginElsewhereDialog() {
        // The dialog cannot be cancelled, so its OK button, which opens login and finishes this
        // screen, is the only way forward.
        MessageDialog.show(this, "", "\u8d26\u53f7\u5df2\u5728\u5176\u4ed6\u5730\u65b9\u767b\u5f55\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55", "\u786e\u5b9a").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
            @Override
            public boolean onClick(BaseDialog baseDialog, View v) {
                ActivityNavigator.start(LoginActivity.class);
                finish();
                return false;
            }
        }).setCancelable(false);
    }

    public final void showInputGradeDialog() {
        // Not cancellable: OK opens GradeInfoActivity under 10011, so coming back without an OK
        // result closes this screen.
        MessageDialog.show(this, "", "\u8f93\u5165\u6210\u7ee9\u5361,\u5927\u6570\u636e\u4e3a\u60a8\u51c6\u786e\u63a8\u8350\n\u5408\u9002\u9662\u6821", "\u8f93\u5165\u6210\u7ee9").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
            @Override
            public boolean onClick(BaseDialog baseDialog, View v) {
                Intent intent = new Intent(GradeAnalyseActivity.this, GradeInfoActivity.class);
                startActivityForResult(intent, 10011);
                return false;
            }
        }).setCancelable(false);
    }
}
