/*
 * Turns one page of an order list response into rows for a multi-type list, where each row's item
 * type decides how it is drawn. Groups come in order, each with a key. A title row goes in where
 * the key changes. Each bill in a group becomes a deposit, closed or plain row. With isAll, a head
 * row built from the type and status filters leads the list.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.mapper;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.welvarix.php.yahu.data.source.entity.usercenter.order.OrderListResponse;
import com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.model.BillHeadModel;
import com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.model.BillItemCSModel;
import com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.model.BillItemCloseModel;
import com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.model.BillItemModel;
import com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.model.BillTitleModel;

import java.util.ArrayList;
import java.util.List;

public class AccountListMapper {
    /**
     * isAll adds the head row and a title for the first group. Without it, titles appear only at
     * key changes. Example: keys A, A, B with isAll give head, title A, A rows, A rows, title B, B
     * rows. Without isAll the same keys give A rows, A rows, title B, B rows.
     */
    public static ArrayList<MultiItemEntity> buildBillItems(boolean isAll, String type, String status, OrderListResponse response) {
        List<OrderListResponse.OrderBean> pageContents = response.getPageContents();
        // An empty or missing page gives an empty list, with no head row even when isAll is set.
        if (pageContents == null || pageContents.size() <= 0) {
            return new ArrayList<>();
        } else {
            ArrayList<MultiItemEntity> list = new ArrayList<>();
            if (isAll) {
                BillHeadModel headModel = new BillHeadModel(type, status);
                list.add(headModel);
            }

            // position counts only groups that had data, so a skipped group neither advances it
            // nor updates lastKey.
            int position = 0;
            String lastKey = "";
            for (OrderListResponse.OrderBean orderBean : pageContents) {
                List<OrderListResponse.DataBean> data = orderBean.getData();
                // A group without data is skipped, and the groups after it are still processed.
                if (data == null) {
                    continue;
                }
                String key = orderBean.getKey();
                if (position == 0 && isAll) {
                    BillTitleModel titleModel = new BillTitleModel(key);
                    list.add(titleModel);
                } else if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(lastKey) && !TextUtils.equals(key, lastKey)) {
                    BillTitleModel titleModel = new BillTitleModel(key);
                    list.add(titleModel);
                }

                lastKey = orderBean.getKey();
                for (OrderListResponse.DataBean dataBean : data) {
                    // The deposit flag is checked first, so a deposit bill with status -1 still
                    // becomes a deposit row.
                    if (dataBean.getDepositBill()) {
                        BillItemCSModel itemCSModel = new BillItemCSModel(dataBean.getId(), dataBean.getBillType(), dataBean.getBillStatusStr(), dataBean.getBillsDateTime(), dataBean.getTitle(), dataBean.getAmount(), dataBean.getGiftAmount(), dataBean.getSource(), dataBean.getBillStatus());
                        list.add(itemCSModel);
                    } else if (dataBean.getBillStatus() == -1) {//关闭状态
                        BillItemCloseModel itemCloseModel = new BillItemCloseModel(dataBean.getId(), dataBean.getBillType(), dataBean.getBillStatusStr(), dataBean.getBillsDateTime(), dataBean.getTitle(), dataBean.getAmount(), dataBean.getGiftAmount(), dataBean.getSource(), dataBean.getBillStatus());
                        list.add(itemCloseModel);

                    } else {
                        BillItemModel itemModel = new BillItemModel(dataBean.getId(), dataBean.getBillType(), dataBean.getBillStatusStr(), dataBean.getBillsDateTime(), dataBean.getTitle(), dataBean.getAmount(), dataBean.getGiftAmount(), dataBean.getSource(), dataBean.getBillStatus());
                        list.add(itemModel);
                    }
                }
                position++;
            }
            return list;
        }
    }

}
