/*
 * Binds each RegisterSucListBean to an item_register_suc row: the title and detail go into two
 * text views, and Glide loads the bean's URL into the row's image view.
 */
package com.welvarix.php.yahu.ui.module.usercenter.register.success;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welvarix.php.yahu.data.source.entity.RegisterSucResponse;
import com.welvarix.yahu.R;

public class RegisterSucAdapter extends BaseQuickAdapter<RegisterSucResponse.RegisterSucListBean, BaseViewHolder> {
   @Override
   public void convert(BaseViewHolder holder, RegisterSucResponse.RegisterSucListBean response) {

     holder.setText(R.id.item_title_tv, response.getTitle())
           .setText(R.id.item_detail_tv, response.getDetail());
        // register_suc_ic is shown in the image view while the image at the URL is still loading.
        Glide.with(getContext())
                .load(response.getUrl())
                .placeholder(R.drawable.register_suc_ic)
                .into((ImageView) holder.getView(R.id.item_iv));

   }

   protected RegisterSucAdapter() {
     super(R.layout.item_register_suc);
   }
}
