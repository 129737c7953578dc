/*
 * RecyclerView adapter that shows the question names of one category's ListBean entries, each in
 * title_tv of fragment_question_sub_list_item.
 */
package com.welvarix.php.yahu.ui.module.usercenter.helpcenter.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welvarix.php.yahu.data.source.entity.usercenter.QuestionMainModel;
import com.welvarix.yahu.R;

import java.util.List;

public class QuestionSubListRvAdapter extends BaseQuickAdapter<QuestionMainModel.ListBean, BaseViewHolder> {

    public QuestionSubListRvAdapter(List<QuestionMainModel.ListBean> list) {
        // The list is handed to the base adapter at construction time, so rows come from it
        // without a separate setList call.
        super(R.layout.fragment_question_sub_list_item,list);
    }

    @Override
    public void convert(BaseViewHolder holder, QuestionMainModel.ListBean listBean) {
        holder.setText(R.id.title_tv,listBean.getqName());

    }
}
