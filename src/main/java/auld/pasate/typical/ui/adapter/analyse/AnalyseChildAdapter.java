/*
 * Shows major names from the deepest level of AllMajorBean as chips, switching text color and
 * background by each item's select flag.
 */
package auld.pasate.typical.ui.adapter.analyse;

import auld.pasate.typical.bean.AllMajorBean;

import auld.SyneLang.within.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class AnalyseChildAdapter extends BaseQuickAdapter<AllMajorBean.DataBean.ListBean.ListsBeanX.ListsBean, BaseViewHolder> {


    @Override
    public void convert(BaseViewHolder helper, AllMajorBean.DataBean.ListBean.ListsBeanX.ListsBean item) {

        // Selected items get color_85f5 on subject_bg_sel and unselected ones get color_2c on
        // subject_bg, so a change to isSelect shows only after the row is bound again.
        helper.setText(R.id.text,item.getMajor_name())
                .setTextColor(R.id.text,item.isSelect()?getContext().getResources().getColor(auld.SyneLang.within.R.color.color_85f5):getContext().getResources().getColor(auld.SyneLang.within.R.color.color_2c))
                .setBackgroundResource(R.id.text,item.isSelect()?auld.SyneLang.within.R.drawable.subject_bg_sel:auld.SyneLang.within.R.drawable.subject_bg);
    }

    /**
     * Protected, so only subclasses and code in this package can create it; it passes layout id 0
     * and no initial data.
     */
    protected AnalyseChildAdapter() {
        super(0, null);
    }
}
