/*
 * Adapter that shows each search history string as the text of one list row.
 */
package com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.search;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welvarix.yahu.R;

import java.util.List;

public class SearchSlotHistoryRvAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SearchSlotHistoryRvAdapter(List<String> data) {
        super(R.layout.fragment_games_lobby_slot_search_history_item, data);
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {
        // The string goes into the row's text view unchanged, with no trimming or formatting.
        holder
                .setText(R.id.item_search_tv, item);
    }
}
