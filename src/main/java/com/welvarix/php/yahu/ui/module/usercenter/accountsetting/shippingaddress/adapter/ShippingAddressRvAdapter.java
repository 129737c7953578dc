/*
 * Binds shipping-address models to a RecyclerView through a multi-type quick adapter. Type 0 rows
 * show one saved address, and type 1 rows use their own layout with nothing bound in code. Taps on
 * the default toggle, edit, delete and add views are registered as child clicks, so they reach the
 * adapter's child-click listener rather than the row's item-click listener.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.shippingaddress.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welvarix.php.yahu.ui.module.usercenter.accountsetting.shippingaddress.model.ShippingAddressModel;
import com.welvarix.yahu.R;

import java.util.List;

//收货地址RvAdapter
public class ShippingAddressRvAdapter extends BaseMultiItemQuickAdapter<ShippingAddressModel, BaseViewHolder> {

    public ShippingAddressRvAdapter(List<ShippingAddressModel> data) {
        super(data);
        //布局注册
        addItemType(0, R.layout.fragment_shipping_address_item0);
        addItemType(1, R.layout.fragment_shipping_address_item1);
        //点击事件注册
        addChildClickViewIds(R.id.item_set_default_ll);
        addChildClickViewIds(R.id.item_edit_tv);
        addChildClickViewIds(R.id.item_delete_tv);
        addChildClickViewIds(R.id.item_add_root_ll);
    }

    @Override
    public void convert(BaseViewHolder holder, ShippingAddressModel item) {
        // Type 1 rows fall into the empty default branch, so their layout shows only what it
        // declares statically.
        switch (item.getItemType()) {
            case 0: {
                holder.setText(R.id.item_name_tv, item.getName())
                        .setText(R.id.item_phone_tv, item.getPhone())
                        .setText(R.id.item_address_tv, item.getArea() + item.getDetail());
                // Both icon states are set explicitly on every bind because view holders are
                // recycled. Setting only the checked state would leave stale ticks on reused rows.
                holder.setImageResource(R.id.item_set_default_iv, item.isDefault() ? R.drawable.common_checked : R.drawable.common_unchecked);
                break;
            }
            default:
        }
    }

}
