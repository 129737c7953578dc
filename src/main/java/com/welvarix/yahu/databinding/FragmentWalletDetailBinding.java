/*
 * Binds the fragment_wallet_detail layout: a RelativeLayout root holding bank-name, bind-time,
 * chain-name and appeal-progress texts, an appeal Button, a logo ImageView and a card
 * RelativeLayout. inflate builds the hierarchy and passes it to bind. bind checks the eight child
 * ids in order and throws a NullPointerException naming the first one that is absent. Otherwise it
 * returns a binding whose public final fields hold the found views.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class FragmentWalletDetailBinding implements ViewBinding {
    /**
     * Both this root and cardLayout are RelativeLayouts, but they are distinct views; only this
     * one is returned by getRoot.
     */
    public final RelativeLayout rootView;

    /**
     * This field is bound from the id bank_bind_time_title, so search the layout by that id rather
     * than by the field name.
     */
    public final TextView bankBindTimeText;

    public final LinearLayout bankNameLayout;

    public final TextView bankNameText;

    public final Button appealButton;

    public final ImageView logoImage;

    public final RelativeLayout cardLayout;

    public final TextView appealProgressText;

    public final TextView chainNameText;

    /**
     * Parameters are positional and unchecked. bankNameText, appealProgressText and chainNameText
     * are all TextView, so swapping them still compiles but mislabels the fields.
     */
    public FragmentWalletDetailBinding(RelativeLayout rootView, TextView bankBindTimeText,
            LinearLayout bankNameLayout, TextView bankNameText, Button appealButton,
            ImageView logoImage, RelativeLayout cardLayout, TextView appealProgressText,
            TextView chainNameText) {
        this.rootView = rootView;
        this.bankBindTimeText = bankBindTimeText;
        this.bankNameLayout = bankNameLayout;
        this.bankNameText = bankNameText;
        this.appealButton = appealButton;
        this.logoImage = logoImage;
        this.cardLayout = cardLayout;
        this.appealProgressText = appealProgressText;
        this.chainNameText = chainNameText;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FragmentWalletDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentWalletDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_wallet_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks run from bank_bind_time_title to tv_chain_name. If bank_name_tv and btn_appeal are
     * both missing, the exception names bank_name_tv, because the break happens while id still
     * holds it.
     */
    public static FragmentWalletDetailBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.bank_bind_time_title;
            TextView bankBindTimeText = ViewBindings.findChildViewById(rootView, id);
            if (bankBindTimeText == null) {
                break missingId;
            }

            id = R.id.bank_name_ll;
            LinearLayout bankNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (bankNameLayout == null) {
                break missingId;
            }

            id = R.id.bank_name_tv;
            TextView bankNameText = ViewBindings.findChildViewById(rootView, id);
            if (bankNameText == null) {
                break missingId;
            }

            id = R.id.btn_appeal;
            Button appealButton = ViewBindings.findChildViewById(rootView, id);
            if (appealButton == null) {
                break missingId;
            }

            // iv_logo is resolved beneath this root only, so it never binds the logo of another
            // layout that reuses the same id.
            id = R.id.iv_logo;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.rl_card;
            RelativeLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardLayout == null) {
                break missingId;
            }

            id = R.id.tv_appeal_progress;
            TextView appealProgressText = ViewBindings.findChildViewById(rootView, id);
            if (appealProgressText == null) {
                break missingId;
            }

            id = R.id.tv_chain_name;
            TextView chainNameText = ViewBindings.findChildViewById(rootView, id);
            if (chainNameText == null) {
                break missingId;
            }

            // The root cast to RelativeLayout happens after all eight children are found. A
            // mismatched root type therefore surfaces as a ClassCastException, not as the
            // missing-view error.
            return new FragmentWalletDetailBinding((RelativeLayout) rootView, bankBindTimeText,
                    bankNameLayout, bankNameText, appealButton, logoImage, cardLayout,
                    appealProgressText, chainNameText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
