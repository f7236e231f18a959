/*
 * Shows the active filter words, which may be provinces or majors, as chips, each in a
 * screen_analyse_word_item row. Each chip has a delete icon whose taps reach the host through the
 * child-click listener. Items of any other type are bound without setting text.
 */
package auld.pasate.typical.ui.adapter.analyse;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import auld.SyneLang.within.R;
import auld.pasate.typical.bean.AllMajorBean;
import auld.pasate.typical.bean.ProvinceBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.List;

public class ScreenWordAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {


    public ScreenWordAdapter(@Nullable List<Object> data) {
        super(R.layout.screen_analyse_word_item, data);
        // Registering iv_delete routes taps on the delete icon to the host's child-click listener
        // instead of the row click.
        addChildClickViewIds(new int[]{R.id.iv_delete});

    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {

        if (item instanceof ProvinceBean){
            ProvinceBean province = (ProvinceBean) item;

            TextView tvWord = helper.getView(R.id.tv_word);
            // The label falls back in order: province if it is non-empty, else alias_name if
            // non-empty, else area_name. For example, an empty province with alias "X" shows "X".
            tvWord.setText(TextUtils.isEmpty(province.getProvince())?(TextUtils.isEmpty(province.getAlias_name())?province.getArea_name():province.getAlias_name()):province.getProvince());
            // The grow factor is set only when the row sits in a FlexboxLayoutManager; a grow of
            // 0.5 lets chips share the space left on their line.
            if (tvWord.getLayoutParams() instanceof FlexboxLayoutManager.LayoutParams) {
                FlexboxLayoutManager.LayoutParams lp = (FlexboxLayoutManager.LayoutParams) tvWord.getLayoutParams();
                lp.setFlexGrow(0.5f);
            }


        }else if (item instanceof AllMajorBean.DataBean.ListBean.ListsBeanX.ListsBean){
            // Majors show only their name and get the same grow factor, so both kinds of chip size
            // alike.
            AllMajorBean.DataBean.ListBean.ListsBeanX.ListsBean major = (AllMajorBean.DataBean.ListBean.ListsBeanX.ListsBean) item;

            TextView tvWord = helper.getView(R.id.tv_word);
            tvWord.setText(major.getMajor_name());
            if (tvWord.getLayoutParams() instanceof FlexboxLayoutManager.LayoutParams) {
                FlexboxLayoutManager.LayoutParams lp = (FlexboxLayoutManager.LayoutParams) tvWord.getLayoutParams();
                lp.setFlexGrow(0.5f);
            }
        }
    }

}
