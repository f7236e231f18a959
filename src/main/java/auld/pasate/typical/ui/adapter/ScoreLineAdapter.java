/*
 * Draws each ScoreLineBean.DataBean as a small table built in code: tv_name shows its name,
 * layout_time gets one header cell per entry of getList(), and layout gets a matching vertical
 * column of inflated province_line_item cells, one per sub-entry. Rows with fewer than three
 * entries are padded so every row keeps three equal-width slots.
 */
package auld.pasate.typical.ui.adapter;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import auld.SyneLang.within.R;
import auld.pasate.typical.bean.ScoreLineBean;

import core.app.common.util.DensityUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ScoreLineAdapter extends BaseQuickAdapter<ScoreLineBean.DataBean,BaseViewHolder> {

    public ScoreLineAdapter(@Nullable List<ScoreLineBean.DataBean> data) {
        super(R.layout.score_line_item,data);
    }

    /**
     * Shows the lines of one province, one row per subject, in place of the previous ones.
     */
    public void setScoreLines(@Nullable List<ScoreLineBean.DataBean> scoreLines) {
        // setList swaps in the new list and refreshes the view; null leaves the adapter empty.
        setList(scoreLines);
    }

    @Override
    public void convert(BaseViewHolder helper, ScoreLineBean.DataBean item) {
        helper.setText(R.id.tv_name,item.getName());
        LinearLayout layout = helper.getView(R.id.layout);
        LinearLayout layout_time = helper.getView(R.id.layout_time);
        // Both containers must be emptied first because a recycled holder still holds the cells
        // added for an earlier item; without this they would pile up on each bind.
        layout_time.removeAllViews();
        layout.removeAllViews();
        // Each entry adds one header cell and one column at the same index, so header i sits above
        // column i; width 0 with weight 1 shares the width equally.
        for (ScoreLineBean.DataBean.ListBeanXX listBeanXX : item.getList()){
            TextView textView = new TextView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.weight = 1;
            textView.setLayoutParams(params);
            textView.setText(listBeanXX.getName());
            textView.setPadding(0, DensityUtil.dp2px(9.0f),0, DensityUtil.dp2px(9.0f));
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(12);
            textView.setTextColor(getContext().getResources().getColor(R.color.color_22));
            layout_time.addView(textView);
            LinearLayout column = new LinearLayout(getContext());
            column.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams columnParams = new LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.WRAP_CONTENT);
            columnParams.weight = 1;
            column.setLayoutParams(columnParams);
            column.setGravity(Gravity.CENTER);
            // Each sub-entry inflates one province_line_item; with a null parent the layout's root
            // params are dropped, so the column lays the cell out with its defaults.
            for (int i = 0; i < listBeanXX.getList().size(); i++) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.province_line_item,null);
                LinearLayout layoutBg = view.findViewById(R.id.layout_bg);
                TextView tv_batch = view.findViewById(R.id.tv_batch);
                TextView tv_score = view.findViewById(R.id.tv_score);
                // color_index 1 picks color_b761 for tv_batch and lin_blue_bg; any other value,
                // including 0, picks colo_af23 and lin_yellow_bg.
                if(listBeanXX.getList().get(i).getColor_index()==1){
                    tv_batch.setBackgroundColor(getContext().getResources().getColor(R.color.color_b761));
                    layoutBg.setBackgroundResource(R.drawable.lin_blue_bg);
                }else {
                    tv_batch.setBackgroundColor(getContext().getResources().getColor(R.color.colo_af23));
                    layoutBg.setBackgroundResource(R.drawable.lin_yellow_bg);
                }
                // Only the first element of the sub-entry's own list is shown; that list must hold
                // at least one element, or get(0) throws.
                tv_batch.setText(listBeanXX.getList().get(i).getList().get(0).getBatch());
                tv_score.setText(listBeanXX.getList().get(i).getList().get(0).getScore());
                column.addView(view);
            }
            layout.addView(column);
        }

        //不足三列时补上空列
        for(int j = 0; j <3 - item.getList().size(); j++){
            LinearLayout column = new LinearLayout(getContext());
            column.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams columnParams = new LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.WRAP_CONTENT);
            columnParams.weight = 1;
            column.setLayoutParams(columnParams);
            column.setGravity(Gravity.CENTER);
            layout.addView(column);

            // The blank header cell takes the same weight as real headers, so it lines up above
            // the empty column just added.
            TextView textView = new TextView(getContext());

            textView.setPadding(0, DensityUtil.dp2px(9.0f),0, DensityUtil.dp2px(9.0f));
            textView.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.WRAP_CONTENT);
            params.weight = 1;
            textView.setLayoutParams(params);
            textView.setTextColor(getContext().getResources().getColor(R.color.color_22));
            layout_time.addView(textView);

        }

    }
}
