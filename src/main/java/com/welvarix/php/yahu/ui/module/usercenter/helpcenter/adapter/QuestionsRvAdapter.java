/*
 * Adapter for the help-center category list. Each row gets an icon picked from its sbId, the
 * category name, and a nested RecyclerView holding at most its first three questions. The nested
 * adapter is rebuilt on every bind. A tap on a nested row is sent with the parent category's name
 * to the single OnSubQuestionItemClickListener. Taps on the type text and icon go through the base
 * adapter's child-click mechanism.
 */
package com.welvarix.php.yahu.ui.module.usercenter.helpcenter.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welvarix.php.yahu.data.source.entity.usercenter.QuestionMainModel;
import com.welvarix.yahu.R;

import java.util.List;

public class QuestionsRvAdapter extends BaseQuickAdapter<QuestionMainModel, BaseViewHolder> {

    /**
     * Holds one listener; stays null until setOnSubQuestionItemClickListener is called.
     */
    public OnSubQuestionItemClickListener subItemClickListener;

    public QuestionsRvAdapter() {
        super(R.layout.fragment_help_center_question_item);
        // Registers these two views for the base adapter's child-click listener, which the caller
        // sets separately.
        addChildClickViewIds(R.id.type_tv,R.id.icon_iv);
    }

    @Override
    public void convert(BaseViewHolder holder, QuestionMainModel item) {

        holder.setImageResource(R.id.icon_iv,getIconResId(item.getSbId()));
        holder.setText(R.id.type_tv,item.getSbName());

        List<QuestionMainModel.ListBean> subList = item.getList();
        // A null or empty list clears the nested adapter, so a recycled holder does not keep
        // showing the previous category's questions.
        if (null == subList || subList.size() <= 0){
            ((RecyclerView) holder.getView(R.id.sub_rv)).setAdapter(null);
            return;
        }

        RecyclerView rvChild = holder.getView(R.id.sub_rv);
        // Each bind installs a new LinearLayoutManager on the nested list.
        rvChild.setLayoutManager(new LinearLayoutManager(getContext()));
        List<QuestionMainModel.ListBean> childList;
        // Caps the preview at three: a category with 5 questions shows indices 0 to 2, and one
        // with 2 shows both. The subList is a view that reads from the original list.
        if (subList.size() > 3){
            childList = subList.subList(0, 3);
        } else {
            childList = subList;
        }

        QuestionsSubAdapter subAdapter = new QuestionsSubAdapter(childList);
        //子项点击事件
        subAdapter.setOnItemClickListener((adapter, view, position) -> dispatchSubItemClick(item,adapter, view, position));
        rvChild.setAdapter(subAdapter);
    }

    public final int getIconResId(int iconId){
        // Codes run in steps of ten from 10 to 100. Any other value, such as 0 or 15, gets the
        // other icon.
        return switch (iconId) {
            case 10 -> R.drawable.help_icon_account;
            case 20 -> R.drawable.help_icon_deposit;
            case 30 -> R.drawable.help_icon_withdrawal;
            case 40 -> R.drawable.help_icon_transfer;
            case 50 -> R.drawable.help_icon_prefer;
            case 60 -> R.drawable.help_icon_game;
            case 70 -> R.drawable.help_icon_soccor;
            case 80 -> R.drawable.help_icon_basket;
            case 90 -> R.drawable.help_icon_real;
            case 100 -> R.drawable.help_icon_lottery;
            default -> R.drawable.help_icon_other;
        };
    }

    /**
     * 派发子项点击事件
     * @param item 父项
     * @param adapter 子项Adapter
     * @param view View
     * @param position 位置
     */
    public final void dispatchSubItemClick(QuestionMainModel item, BaseQuickAdapter<?, ?> adapter, View view, int position){

        // With no listener set, nested clicks are ignored.
        if (null != subItemClickListener){
            // position indexes the nested adapter's own data, the capped list of at most three,
            // not the full category list.
            QuestionMainModel.ListBean data = (QuestionMainModel.ListBean) adapter.getData().get(position);
            subItemClickListener.onSubItemClick(item.getSbName(),data);
        }
    }

    /**
     * 设置子项点击监听器
     * @param listener listener
     */
    public void setOnSubQuestionItemClickListener(OnSubQuestionItemClickListener listener){

        // Replaces any earlier listener; passing null turns forwarding off.
        this.subItemClickListener = listener;
    }

    /**
     * 子项Adapter
     */
    public class QuestionsSubAdapter extends BaseQuickAdapter<QuestionMainModel.ListBean,BaseViewHolder>{

        /**
         * Non-static inner class, so every nested adapter holds a reference to its outer
         * QuestionsRvAdapter.
         */
        public QuestionsSubAdapter(List<QuestionMainModel.ListBean> list) {
            super(R.layout.fragment_help_center_question_sub_item,list);

        }

        @Override
        public void convert(BaseViewHolder holder, QuestionMainModel.ListBean subItem) {

            holder.setText(R.id.sub_tv,subItem.getqName());
        }
    }

    /**
     * 子项点击事件监听器
     */
    public interface OnSubQuestionItemClickListener {
        /**
         * 子项点击事件
         * @param branchName 分支名
         * @param item 子项数据
         */
        void onSubItemClick(String branchName,QuestionMainModel.ListBean item);
    }
}
