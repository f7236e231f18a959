/*
 * Lets the user pick areas and provinces as filters for school recommendations, then hands both
 * lists back to the caller. The two grids share ProvinceAdapter and ProvinceBean. Each tap toggles
 * a bean's select flag and calls refreshSchoolCount, which posts the selected ids together with
 * the major list from the intent and shows the returned count. The lists arrive as intent extras
 * or, if either is missing, are fetched from the server. Confirming first fetches the user info: a
 * VIP gets both lists set as result code 1 before the activity finishes, while anyone else sees an
 * upgrade dialog.
 */
package auld.pasate.typical.ui.activity.analyse;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import auld.SyneLang.within.R;
import auld.pasate.typical.base.BaseActivity;
import auld.pasate.typical.bean.ProvinceBean;
import auld.pasate.typical.bean.UserInfoBean;
import auld.pasate.typical.ui.activity.MainActivity;
import auld.pasate.typical.ui.activity.VipActivity;
import auld.pasate.typical.ui.adapter.ProvinceAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import core.app.common.http.HttpClient;
import core.app.common.callback.JsonCallback;
import core.app.common.util.ActivityNavigator;
import core.app.common.util.ShareHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.CustomDialog;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.io.Serializable;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnalyseAreaActivity extends BaseActivity {
    @BindView(R.id.mTitle)
    public TextView mTitle;
    @BindView(R.id.areaRecyclerView)
    public RecyclerView mAreaRecyclerView;
    @BindView(R.id.provinceRecyclerView)
    public RecyclerView mProvinceRecyclerView;
    @BindView(R.id.tv_count)
    public TextView tvCount;
    @BindView(R.id.layout_empty)
    public LinearLayout layoutEmpty;
    //省份
    public ProvinceAdapter provinceAdapter;
    /**
     * Holds the list from the CityBean extra or from the hot-area request, while provinceAdapter
     * holds the ProvinceBean extra or the province request.
     */
    public ProvinceAdapter areaAdapter;
    /**
     * Parsed once from the MajorArray extra in initData and sent unchanged with every count
     * request; it stays null if parsing throws.
     */
    public JSONArray majorArray;

    @Override
    public int getLayoutId() {
        return R.layout.activity_analyse_area;
    }

    @Override
    public void initTitle() {
        mTitle.setText("意向学校");
    }

    @Override
    public void initViews() {
        //地区
        areaAdapter = new ProvinceAdapter(null);
        // Both grids show four items per row and start empty, with data set later in initData.
        mAreaRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mAreaRecyclerView.setAdapter(areaAdapter);
        //省份
        provinceAdapter = new ProvinceAdapter(null);
        mProvinceRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mProvinceRecyclerView.setAdapter(provinceAdapter);
        // The count passed in by the caller is shown until the first refresh replaces it; without
        // the extra, the layout's own text stays.
        String total_number = getIntent().getStringExtra("total_number");
        if (total_number != null) {
            tvCount.setText(total_number);
        }
    }

    @Override
    public void initListeners() {
        areaAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Toggles rather than sets, so a second tap deselects; every tap triggers its own
                // count request.
                ProvinceBean provinceBean = areaAdapter.getData().get(position);
                provinceBean.setSelect(!provinceBean.isSelect());
                areaAdapter.notifyItemChanged(position);
                refreshSchoolCount();
            }
        });
        provinceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ProvinceBean provinceBean = provinceAdapter.getData().get(position);
                provinceBean.setSelect(!provinceBean.isSelect());
                provinceAdapter.notifyItemChanged(position);
                refreshSchoolCount();
            }
        });
    }

    @Override
    public void initData() {
        //地区、省份列表
        List<ProvinceBean> list = (List<ProvinceBean>) getIntent().getSerializableExtra("ProvinceBean");
        // checkVip puts its result under these same extra names, so lists returned from an earlier
        // visit can be passed back in with their select flags intact.
        List<ProvinceBean> cityList = (List<ProvinceBean>) getIntent().getSerializableExtra("CityBean");
        String majorListStr = getIntent().getStringExtra("MajorArray");
        try {
            majorArray = new JSONArray(majorListStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Both lists must be present to skip the network; if either is null, both are reloaded.
        // initData does not refresh the count, so the passed-in total stays on screen.
        if (list == null || cityList == null) {
            loadAreaLists();
        } else {
            areaAdapter.setList(cityList);
            provinceAdapter.setList(list);
        }
    }

    /**
     * 加载地区、省份列表
     */
    public final void loadAreaLists() {
        //地区列表
        HttpClient.post(this, "https://api.school.example/misc/getHotAreaList", new JSONObject(), new JsonCallback() {

            // The two posts are sent back to back without waiting on each other, so either grid
            // may fill first; failure callbacks do nothing and leave that grid as it was.
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(int success, JSONObject json, String msg) {
                try {
                    // The hot-area response keeps its items under list, while the province
                    // response uses data; a missing key throws JSONException and leaves the grid
                    // unchanged.
                    String jsonArr = json.getString("list");
                    Gson gson = new Gson();
                    List<ProvinceBean> list = gson.fromJson(jsonArr, new TypeToken<List<ProvinceBean>>() {
                    }.getType());
                    areaAdapter.setList(list);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int status, String res) {

            }
        });
        //获取所有的省份
        HttpClient.post(this, "https://api.school.example/area/getProvinceList", new JSONObject(), new JsonCallback() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(int success, JSONObject json, String msg) {
                try {
                    String provinceJson = json.getString("data");
                    Gson gson = new Gson();
                    List<ProvinceBean> provinceBeanList = gson.fromJson(provinceJson,
                            new TypeToken<List<ProvinceBean>>() {
                            }.getType());
                    provinceAdapter.setList(provinceBeanList);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int status, String res) {
            }
        });
    }


    /**
     * One handler serves five ids; the binding class routes each click here and the switch picks
     * the action by view id.
     */
    @OnClick({R.id.iv_back, R.id.iv_share, R.id.iv_home, R.id.layout_reset, R.id.layout_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                ShareHelper.share(false);
                break;
            case R.id.iv_home:
                ActivityNavigator.backTo(MainActivity.class);
                break;
            case R.id.layout_reset:
                resetSelect();
                break;
            case R.id.layout_sure:
                //检测vip是否过期   vip过期将不能查看数据
                checkVip();
                break;
        }
    }

    /**
     * 刷新数量
     */
    public final void refreshSchoolCount() {
        // Builds one id array per grid from selected beans only; a bean with an empty id falls
        // back to area_id, so a bean with id "" and area_id "5" contributes "5".
        JSONArray provinceArray = new JSONArray();
        for (ProvinceBean provinceBean : provinceAdapter.getData()) {
            if (provinceBean.isSelect()) {
                provinceArray.put(TextUtils.isEmpty(provinceBean.getId()) ? provinceBean.getArea_id() : provinceBean.getId());
            }
        }
        JSONArray cityArray = new JSONArray();
        for (ProvinceBean cityBean : areaAdapter.getData()) {
            if (cityBean.isSelect()) {
                cityArray.put(TextUtils.isEmpty(cityBean.getId()) ? cityBean.getArea_id() : cityBean.getId());
            }
        }
        // If majorArray is null, org.json's put removes the key instead of storing it, so
        // major_list is left out of the request.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("province_list", provinceArray);
            jsonObject.put("city_list", cityArray);
            jsonObject.put("major_list", majorArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Each tap sends its own request and each response updates the view when it arrives, so
        // after quick taps the shown count comes from whichever response lands last.
        HttpClient.post(this, "https://api.school.example/school/getRecommendedSchoolCount", jsonObject, new JsonCallback() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(int success, JSONObject json, String msg) {
                try {
                    JSONObject listObj = json.getJSONObject("list");
                    String total_number = listObj.getString("total_number");
                    // The count is compared as a string. Exactly "0" hides layoutEmpty and keeps
                    // the old text in tvCount, while any other value, such as "12", shows
                    // layoutEmpty and writes the value into tvCount.
                    if ("0".equals(total_number)) {
                        layoutEmpty.setVisibility(View.GONE);
                    } else {
                        layoutEmpty.setVisibility(View.VISIBLE);
                        tvCount.setText(total_number);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int status, String res) {

            }
        });
    }

    /**
     * 检测vip是否过期
     */
    public final void checkVip() {
        // VIP status is checked against the server on each confirm, using the token from getToken.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", getToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.post(this, "https://api.school.example/user/getUserInfo", jsonObject, new JsonCallback() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(int success, JSONObject json, String msg) {
                Gson gson = new Gson();
                // The whole response is mapped onto UserInfoBean, and isVip alone decides between
                // the dialog and returning the lists.
                UserInfoBean userInfoBean = gson.fromJson(json.toString(), UserInfoBean.class);

                boolean isVip = userInfoBean.isVip();
                if (!isVip) {
                    showVipDialog();
                } else {
                    // Both full lists are returned, not just the selected beans, so the selections
                    // travel as each bean's select flag.
                    List<ProvinceBean> provinceAdapterList = provinceAdapter.getData();
                    List<ProvinceBean> cityAdapterList = areaAdapter.getData();
                    Intent intent = new Intent();
                    intent.putExtra("ProvinceBean", (Serializable) provinceAdapterList);
                    intent.putExtra("CityBean", (Serializable) cityAdapterList);
                    setResult(1, intent);
                    finish();
                }
            }

            @Override
            public void onFailure(int status, String res) {

            }
        });
    }

    /**
     * 重置
     */
    public final void resetSelect() {
        //取消所有选择的地区
        for (ProvinceBean cityBean : areaAdapter.getData()) {
            if (cityBean.isSelect()) {
                cityBean.setSelect(false);
            }
        }
        // One full redraw per grid after all flags are cleared, instead of a change notice per
        // item.
        areaAdapter.notifyDataSetChanged();
        //取消所有选择的省份
        for (ProvinceBean provinceBean : provinceAdapter.getData()) {
            if (provinceBean.isSelect()) {
                provinceBean.setSelect(false);
            }
        }
        provinceAdapter.notifyDataSetChanged();
        // No count request follows a reset; hiding layoutEmpty matches what a response of "0"
        // would do.
        layoutEmpty.setVisibility(View.GONE);
    }


    /**
     * 显示充值对话框
     */
    public final void showVipDialog() {
        // DialogSettings.style is a static setting of the dialog library, so dialogs shown later
        // elsewhere in the app use this style too.
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
        CustomDialog customDialog = CustomDialog.build(this, R.layout.vip_dialog_layout, new CustomDialog.OnBindView() {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                TextView tvMessage = v.findViewById(R.id.tv_message);
                tvMessage.setText("您还不是VIP用户，本次筛选无效，暂不能查看数据！");
                TextView tvOk = v.findViewById(R.id.tv_ok);
                tvOk.setText("去升级");
                TextView tvCancel = v.findViewById(R.id.tv_cancel);
                tvCancel.setText("知道了");
                // Upgrading opens VipActivity but leaves this dialog up, since only the cancel
                // button dismisses it and setCancelable(false) blocks back-press and outside taps.
                tvOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ActivityNavigator.start(VipActivity.class);
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.doDismiss();
                    }
                });
            }
        }).setCancelable(false).setFullScreen(false);
        if (!customDialog.isShow) customDialog.show();
    }
}
