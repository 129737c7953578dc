/*
 * Binds rows of view type 2, showing a message body parsed as HTML in a text view that supports
 * text selection.
 */
package com.welvarix.php.yahu.ui.module.usercenter.message.inbox;

import android.text.Html;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welvarix.commonlibrary.widget.textviewselecttexthelper.SelectableTextHelper;
import com.welvarix.php.yahu.ui.module.usercenter.message.inbox.model.MessageInboxItemLv1ViewModel;
import com.welvarix.php.yahu.ui.widget.adapter.BaseNodeProvider;
import com.welvarix.php.yahu.ui.widget.adapter.node.BaseNode;
import com.welvarix.yahu.R;

public class MessageInboxItemLv1Provider extends BaseNodeProvider {

    public MessageInboxItemLv1Provider(){
        super();
    }

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.message_inbox_item_lv1;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
        final MessageInboxItemLv1ViewModel model = (MessageInboxItemLv1ViewModel) baseNode;
        
        TextView contentTv = baseViewHolder.getView(R.id.message_inbox_item_lv1_content_tv);
        // Html.fromHtml turns the markup into styled text. The mapper gives the same content
        // string, unparsed, to the parent row as its summary.
        contentTv.setText(Html.fromHtml(model.getContent()));
        // A new selection helper is attached on each bind, with fixed highlight and handle colors
        // and a 20 dp cursor handle.
        SelectableTextHelper helper = new SelectableTextHelper.Builder(contentTv)
                .setSelectedColor(0xFFAFE1F4)
                .setCursorHandleSizeInDp(20.0F)
                .setCursorHandleColor(0xFF0D7AFF)
                .build()
                ;
        helper.setSelectListener(text -> {

        });

    }

}
