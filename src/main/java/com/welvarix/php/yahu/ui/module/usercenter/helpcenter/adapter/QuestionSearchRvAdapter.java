/*
 * RecyclerView adapter for search results: each row shows one QuestionDetailModel's question name
 * in question_tv of fragment_question_search_item.
 */
package com.welvarix.php.yahu.ui.module.usercenter.helpcenter.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welvarix.php.yahu.data.source.entity.usercenter.QuestionDetailModel;
import com.welvarix.yahu.R;

public class QuestionSearchRvAdapter extends BaseQuickAdapter<QuestionDetailModel, BaseViewHolder> {

    public QuestionSearchRvAdapter() {
        super(R.layout.fragment_question_search_item);
    }

    @Override
    public void convert(BaseViewHolder holder, QuestionDetailModel item) {
        // Only the name is bound; no click handling is set up here.
        holder.setText(R.id.question_tv,item.getqName());

    }
}
