/*
 * Binds one combo bet record of the betting slip to its row layout. An item model supplies texts,
 * amounts and observable cash-out fields, and a view model supplies four observable lists of
 * purchase ids (pending, suspended, rejected, accepted) plus a platform name. Setters and
 * observable callbacks record changes as bits in two dirty-flag words and request a rebind.
 * executeBindings then snapshots and clears those words under the object lock, recomputes only the
 * values whose source bits are set, and pushes texts and visibility to the views. While it
 * computes, it ORs extra branch bits into its local copies, so a later operand is read and
 * registered only when the earlier test leaves the result open.
 */
package com.norvonor.sport.databinding;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.extension.android.databinding.BindingsKt;
import com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter;
import com.norvonor.sport.ui.pages.bettingslip.BettingSlipViewModel;
import com.norvonor.sport.ui.widget.ripple.RippleButton;
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel;

/**
 * 串关注单 Item Binding 实现类
 */
public class ItemBettingSlipComboContentBindingImpl extends ItemBettingSlipComboContentBinding {

    /**
     * Null because the layout has no included sub-layouts, so mapBindings has no include indexes
     * to resolve.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // Maps view ids to slots in the bindings array for views found only by id, which here are
        // slots 24 to 34.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must agree with the indexes the constructor casts. For example, R.id.list
        // at 25 is read as a RecyclerView and R.id.btn_copy at 30 as a RippleButton.
        sViewsWithIds.put(R.id.v_divider, 24);
        sViewsWithIds.put(R.id.list, 25);
        sViewsWithIds.put(R.id.cl_bet_info, 26);
        sViewsWithIds.put(R.id.cl_bet_info_content, 27);
        sViewsWithIds.put(R.id.tv_bet_amount_title, 28);
        sViewsWithIds.put(R.id.tv_order_number_title, 29);
        sViewsWithIds.put(R.id.btn_copy, 30);
        sViewsWithIds.put(R.id.tv_bet_time_title, 31);
        sViewsWithIds.put(R.id.fl_retry_submit_cash_out, 32);
        sViewsWithIds.put(R.id.action_cash_out_detail, 33);
        sViewsWithIds.put(R.id.action_copy_order_number, 34);
    }

    // dirty flags
    public long mDirtyFlags = -1L;
    /**
     * Both words start at -1L, but the constructor's invalidateAll sets them to 0x400 and 0 before
     * the first bind. Setters and listeners never set bits in this second word. executeBindings
     * uses its local copy for branch bits that do not fit in the first, such as 0x200 (sellable
     * and unsettled is false) and 0x8000 (outcome not 1, 7 or 8).
     */
    public long mDirtyFlags1 = -1L;

    // fields
    public final TextView getAmountText;
    /**
     * Shows the submitting or pending cash-out string, which executeBindings resolves through this
     * view's own Resources.
     */
    public final TextView cashOutStatusText;
    /**
     * Shows the item's cash-out error message, or the text_cash_out_rejected string when that
     * message is null or empty.
     */
    public final TextView rejectedStatusText;
    /**
     * Shows text_cash_out_amount formatted with the item's cash-out amount, the same text that is
     * placed on deleteButton.
     */
    public final TextView cashOutAmountText;
    /**
     * Visible only for a record whose betSettlementStatus is 1 and settleType is 5, and whose view
     * model platform name equals "OB".
     */
    public final View platformDivider;
    /**
     * Visible while betSettlementStatus is 0, and shows the item's order status text.
     */
    public final TextView primaryStatusText;
    /**
     * Shows the same order status text, but is visible only for a settled record whose outcome is
     * 1, 7, 8, 9, 10 or -1.
     */
    public final TextView secondaryStatusText;
    /**
     * Visible on the same condition as leftContainer: the record is settled and its settleType is
     * 5.
     */
    public final ImageView cashOutIcon;

    /**
     * Collects the 35 view slots under root through mapBindings, using sViewsWithIds for the
     * id-only views, and hands the array to the main constructor.
     */
    public ItemBettingSlipComboContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    /**
     * Passes the views to the base binding together with 9, the number of observable slots that
     * onFieldChange handles (ids 0 to 8). It then clears the tags mapBindings used to find the
     * bound views, attaches this binding to root and schedules the first full bind.
     */
    public ItemBettingSlipComboContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
                , (RippleButton) bindings[33]
                , (Group) bindings[34]
                , (RippleButton) bindings[21]
                , (RippleButton) bindings[30]
                , (FrameLayout) bindings[22]
                , (FrameLayout) bindings[12]
                , (ConstraintLayout) bindings[26]
                , (ConstraintLayout) bindings[27]
                , (ConstraintLayout) bindings[0]
                , (FrameLayout) bindings[32]
                , (ImageView) bindings[7]
                , (RecyclerView) bindings[25]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[13]
                , (FrameLayout) bindings[20]
                , (LinearLayout) bindings[15]
                , (LinearLayout) bindings[17]
                , (TextView) bindings[3]
                , (TextView) bindings[28]
                , (TextView) bindings[10]
                , (TextView) bindings[31]
                , (TextView) bindings[1]
                , (TextView) bindings[9]
                , (TextView) bindings[29]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (View) bindings[24]
        );

        this.deleteButton.setTag(null);
        this.leftContainer.setTag(null);
        this.rightContainer.setTag(null);
        this.footerLayout.setTag(null);
        this.iconImage.setTag(null);
        this.topRow.setTag(null);
        // getAmountText and the seven views after it are held by this class instead of the base
        // binding, taken from slots 14, 16, 18, 19, 23, 5, 6 and 8.
        this.getAmountText = (TextView) bindings[14];
        this.getAmountText.setTag(null);
        this.cashOutStatusText = (TextView) bindings[16];
        this.cashOutStatusText.setTag(null);
        this.rejectedStatusText = (TextView) bindings[18];
        this.rejectedStatusText.setTag(null);
        this.cashOutAmountText = (TextView) bindings[19];
        this.cashOutAmountText.setTag(null);
        this.platformDivider = (View) bindings[23];
        this.platformDivider.setTag(null);
        this.primaryStatusText = (TextView) bindings[5];
        this.primaryStatusText.setTag(null);
        this.secondaryStatusText = (TextView) bindings[6];
        this.secondaryStatusText.setTag(null);
        this.cashOutIcon = (ImageView) bindings[8];
        this.cashOutIcon.setTag(null);
        this.middleRow.setTag(null);
        this.badgeContainer.setTag(null);
        this.bottomRowLeft.setTag(null);
        this.bottomRowRight.setTag(null);
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        this.stakeText.setTag(null);
        this.orderNumberText.setTag(null);
        this.payoutAmountText.setTag(null);
        this.statusText.setTag(null);

        // Stores this binding on root so that it can be looked up from the view.
        this.setRootTag(root);
        // Sets bit 0x400 so that the first executeBindings passes every write-out mask and fills
        // each bound view.
        invalidateAll();
    }

    /**
     * Assigns both words instead of ORing into them. 0x400 is the full-refresh bit, and every
     * write-out mask in executeBindings contains it, so one pass rewrites all bound views. The
     * second word holds only branch bits that executeBindings derives for itself, so it is reset
     * to 0.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x400L;
            mDirtyFlags1 = 0L;
        }
        requestRebind();
    }

    /**
     * Reports a rebind as pending when either word is non-zero. There are no included bindings to
     * ask, because sIncludes is null.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags1 != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Replaces the bound record. updateRegistration(4, ...) moves the slot-4 listener to the new
     * object, so its whole-object notifications reach onChangeItem. Bit 0x10 makes the next pass
     * re-read the item's values. The bit is set under the lock because executeBindings snapshots
     * and clears the word under that same lock.
     */
    public void setItem(BettingSlipUiModel.Record.Item _item) {
        updateRegistration(4, _item);
        this.mItem = _item;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        // Announces the change under BR.m, the id that setVariable maps to this setter.
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }

    /**
     * Unlike the item, the view model object is not registered as an observable; only its lists
     * and platform name are, inside executeBindings. Bit 0x200 makes the next pass repeat the list
     * lookups against the new view model.
     */
    public void setViewModel(BettingSlipViewModel _viewModel) {
        this.mViewModel = _viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Routes a variable by its BR id and returns false for ids this layout does not declare. A
     * value of the wrong class for BR.m or BR.viewModel fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.m == variableId) {
            setItem((BettingSlipUiModel.Record.Item) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((BettingSlipViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Maps the localFieldId given at updateRegistration time to the handler that marks its bit: 0
     * platform name, 1 cash-out amount, 2 pending ids, 3 CashOutUIState, 4 item, 5 error message,
     * 6 suspended ids, 7 rejected ids, 8 accepted ids. The boolean tells the base class whether a
     * rebind is needed, and unknown ids return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePlatformIdentifierName((ObservableField<CharSequence>) object, fieldId);
            case 1:
                return onChangeCashOutAmountText((ObservableField<CharSequence>) object, fieldId);
            case 2:
                return onChangeCashOutPendingPurchaseIds((ObservableArrayList<String>) object, fieldId);
            case 3:
                return onChangeCashOutUIState((ObservableField<BettingSlipUiModel.Record.Item.CashOutState>) object, fieldId);
            case 4:
                return onChangeItem((BettingSlipUiModel.Record.Item) object, fieldId);
            case 5:
                return onChangeCashOutErrorMessage((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeCashOutSuspendedPurchaseIds((ObservableArrayList<String>) object, fieldId);
            case 7:
                return onChangeCashOutRejectedPurchaseIds((ObservableArrayList<String>) object, fieldId);
            case 8:
                return onChangeCashOutAcceptedPurchaseIds((ObservableArrayList<String>) object, fieldId);
        }
        return false;
    }

    /**
     * The nine handlers follow one rule: only a whole-object notification (fieldId BR._all) marks
     * the bit and returns true. A change reported under a specific property id returns false and
     * schedules nothing. Bit 0x1 belongs to slot 0, doubling for each slot up to 0x100 for slot 8.
     */
    private boolean onChangePlatformIdentifierName(ObservableField<CharSequence> PlatformIdentifierName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeCashOutAmountText(ObservableField<CharSequence> CashOutAmountText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeCashOutPendingPurchaseIds(ObservableArrayList<String> CashOutPendingPurchaseIds, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeCashOutUIState(ObservableField<BettingSlipUiModel.Record.Item.CashOutState> CashOutUIState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Uses bit 0x10, the same bit setItem sets, so a changed item and a replaced item take the
     * same path through executeBindings.
     */
    public final boolean onChangeItem(BettingSlipUiModel.Record.Item Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeCashOutErrorMessage(ObservableField<String> CashOutErrorMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeCashOutSuspendedPurchaseIds(ObservableArrayList<String> CashOutSuspendedPurchaseIds, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeCashOutRejectedPurchaseIds(ObservableArrayList<String> CashOutRejectedPurchaseIds, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeCashOutAcceptedPurchaseIds(ObservableArrayList<String> CashOutAcceptedPurchaseIds, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one bind pass in three stages. First it reads the source values whose bits are set.
     * Then it combines them into visibility booleans, ORing branch bits into the local flag
     * copies. Finally it writes texts and visibility under the same low-bit masks. Because the
     * branch bits go into the locals, not the fields, they last only for this pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        long dirtyFlags1;

        // Snapshots and clears the words under the lock. A change that arrives while this pass
        // runs sets fresh bits in the fields and is handled by the next pass instead of being
        // dropped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            dirtyFlags1 = mDirtyFlags1;
            mDirtyFlags1 = 0L;
        }

        // Reads both variables once, so the whole pass works on the same item and view model even
        // if a setter runs meanwhile.
        BettingSlipUiModel.Record.Item item = this.mItem;
        BettingSlipViewModel viewModel = this.mViewModel;
        String cashOutGetAmountText = null;
        String totalStakes;
        String cashOutStatusString;
        String cashOutButtonText;
        String cashOutAmountString;
        String purchaseId;
        int settled;
        String wagerCreationDateTime;
        String comboSelection;
        String orderStatusText;
        String wagerId;
        boolean cashOutErrorEmpty;
        String settledOrderStatusText;
        CharSequence cashOutAmount;
        int betSettlementStatus;
        boolean unsettled;
        String cashOutErrorMessage;
        String payoutTitle;

        // values read from the item
        if ((dirtyFlags & 0x7ffL) != 0L) {
            // 0x410 is the item bit plus the full-refresh bit. The plain item strings are read
            // only then, and they stay null when the item is null.
            long itemFlags = dirtyFlags & 0x410L;
            if (itemFlags != 0L) {
                String orderStatus;
                if (item != null) {
                    wagerCreationDateTime = item.getWagerCreationDateTime();
                    settledOrderStatusText = item.getOrderStatusText();
                    orderStatusText = item.getOrderStatusText();
                    wagerId = item.getWagerId();
                    orderStatus = item.getOrderStatus();
                    totalStakes = item.getTotalStakes();
                    comboSelection = item.getComboSelection();
                } else {
                    orderStatus = null;
                    totalStakes = null;
                    wagerCreationDateTime = null;
                    settledOrderStatusText = null;
                    orderStatusText = null;
                    wagerId = null;
                    comboSelection = null;
                }
                int submitting;
                // An orderStatus of "3" selects text_cash_out_submitting; anything else, including
                // null, selects text_cash_out_pending. Calling equals on the literal keeps a null
                // status from throwing.
                if ("3".equals(orderStatus)) {
                    submitting = 1;
                } else {
                    submitting = 0;
                }
                if (itemFlags != 0L) {
                    dirtyFlags |= submitting != 0 ? 281474976710656L : 140737488355328L;
                }
                // Resolves the string through cashOutStatusText's Resources, the view that later
                // displays it.
                cashOutStatusString = cashOutStatusText.getResources()
                        .getString(submitting != 0 ? R.string.text_cash_out_submitting : R.string.text_cash_out_pending);
            } else {
                cashOutStatusString = null;
                totalStakes = null;
                wagerCreationDateTime = null;
                settledOrderStatusText = null;
                orderStatusText = null;
                wagerId = null;
                comboSelection = null;
            }

            // 0x412 adds the amount bit 0x2, so a new value inside the amount field rebuilds both
            // formatted texts without re-reading the other item strings.
            long amountFlags = dirtyFlags & 0x412L;
            if (amountFlags != 0L) {
                ObservableField<CharSequence> cashOutAmountField;
                if (item != null) {
                    cashOutAmountField = item.getCashOutAmountText();
                } else {
                    cashOutAmountField = null;
                }
                // Registers the current amount field under slot 1, so a later set on it reaches
                // onChangeCashOutAmountText. This repeats whenever the mask matches, because
                // setItem may have brought a different field object.
                updateRegistration(1, cashOutAmountField);
                if (cashOutAmountField != null) {
                    cashOutAmount = cashOutAmountField.get();
                } else {
                    cashOutAmount = null;
                }
                // deleteButton and cashOutAmountText both get text_cash_out_amount formatted with
                // the same amount, each resolved from its own view's Resources. A null field
                // passes a null amount into String.format.
                Resources resources = deleteButton.getResources();
                int textCashOutAmount = R.string.text_cash_out_amount;
                cashOutButtonText = String.format(resources.getString(textCashOutAmount), cashOutAmount);
                cashOutAmountString = String.format(cashOutAmountText.getResources().getString(textCashOutAmount), cashOutAmount);
            } else {
                cashOutAmount = null;
                cashOutButtonText = null;
                cashOutAmountString = null;
            }

            // The purchase id is the key for the list lookups below. It is read whenever the item,
            // the view model, any of the four lists, the state field, the platform name or the
            // full-refresh bit changed.
            if ((dirtyFlags & 0x7ddL) != 0L && item != null) {
                purchaseId = item.getPurchaseId();
            } else {
                purchaseId = null;
            }

            // betSettlementStatus falls back to 0 for a null item, and the code below treats 0 as
            // unsettled. 0x613 adds the amount and platform-name bits to the item bit, because the
            // amount texts and the cash-out visibility both depend on this status.
            if ((dirtyFlags & 0x613L) != 0L) {
                if (item != null) {
                    betSettlementStatus = item.getBetSettlementStatus();
                } else {
                    betSettlementStatus = 0;
                }
                // unsettled means betSettlementStatus is exactly 0. Its branch bits gate later
                // reads: bit 58 lets maximumPotentialPayout be fetched, and bit 57 or word-two bit
                // 0x8 lets the refund amount be fetched.
                if (amountFlags != 0L) {
                    unsettled = betSettlementStatus == 0;
                    if ((dirtyFlags & 0x410L) != 0L) {
                        if (unsettled) {
                            dirtyFlags |= 0x400000000000000L;
                            dirtyFlags1 |= 0x4000L;
                        } else {
                            dirtyFlags |= 0x200000000000000L;
                            dirtyFlags1 |= 0x2000L;
                        }
                    }
                    if ((dirtyFlags & 0x412L) != 0L) {
                        if (unsettled) {
                            dirtyFlags1 |= 0x10L;
                        } else {
                            dirtyFlags1 |= 8L;
                        }
                    }
                    // With betSettlementStatus 0 the title reads text_maximum_winnings. Any other
                    // status, including 1, reads text_refund_amount.
                    if ((dirtyFlags & 0x410L) != 0L) {
                        if (unsettled) {
                            payoutTitle = statusText.getResources().getString(R.string.text_maximum_winnings);
                        } else {
                            payoutTitle = statusText.getResources().getString(R.string.text_refund_amount);
                        }
                    } else {
                        payoutTitle = null;
                    }
                } else {
                    payoutTitle = null;
                    unsettled = false;
                }
                // settled means betSettlementStatus is exactly 1, so a value such as 2 is neither
                // settled nor unsettled. Bit 16 opens the settleType read. Under 0x410, bits 50
                // and 22 open the two outcome chains, which pick the icon and the secondary status
                // line.
                long settledFlags = dirtyFlags & 0x611L;
                if (settledFlags != 0L) {
                    if (betSettlementStatus == 1) {
                        settled = 1;
                    } else {
                        settled = 0;
                    }
                    if (settledFlags != 0L || (dirtyFlags1 & 0x200L) != 0L) {
                        if (settled != 0) {
                            dirtyFlags |= 0x10000L;
                        } else {
                            dirtyFlags |= 0x8000L;
                        }
                    }
                    if ((dirtyFlags & 0x410L) != 0L) {
                        dirtyFlags |= settled != 0 ? 1125899911036928L : 562949955518464L;
                    }
                } else {
                    settled = 0;
                }
            } else {
                payoutTitle = null;
                settled = 0;
                betSettlementStatus = 0;
                unsettled = false;
            }

            // 0x430 is the error-message bit plus the item and full-refresh bits.
            // TextUtils.isEmpty treats null and "" alike; word-two bit 4096 or 2048 records the
            // result.
            long errorFlags = dirtyFlags & 0x430L;
            if (errorFlags != 0L) {
                ObservableField<String> cashOutErrorMessageField;
                if (item != null) {
                    cashOutErrorMessageField = item.getCashOutErrorMessage();
                } else {
                    cashOutErrorMessageField = null;
                }
                // Registers the current error field under slot 5, so a new message triggers
                // onChangeCashOutErrorMessage.
                updateRegistration(5, cashOutErrorMessageField);
                if (cashOutErrorMessageField != null) {
                    cashOutErrorMessage = cashOutErrorMessageField.get();
                } else {
                    cashOutErrorMessage = null;
                }
                cashOutErrorEmpty = TextUtils.isEmpty(cashOutErrorMessage);
                if (errorFlags != 0L) {
                    dirtyFlags1 |= cashOutErrorEmpty ? 4096L : 2048L;
                }
            } else {
                cashOutErrorEmpty = false;
                cashOutErrorMessage = null;
            }
        } else {
            wagerCreationDateTime = null;
            settledOrderStatusText = null;
            orderStatusText = null;
            wagerId = null;
            comboSelection = null;
            payoutTitle = null;
            cashOutStatusString = null;
            totalStakes = null;
            cashOutAmount = null;
            cashOutButtonText = null;
            cashOutAmountString = null;
            purchaseId = null;
            cashOutErrorMessage = null;
            unsettled = false;
            cashOutErrorEmpty = false;
            betSettlementStatus = 0;
            settled = 0;
        }

        // purchase id lists of the view model
        ObservableArrayList<String> cashOutPendingPurchaseIds;
        boolean pending;
        boolean suspended;
        boolean notSuspended;
        ObservableArrayList<String> cashOutRejectedPurchaseIds;
        boolean rejected;
        ObservableArrayList<String> cashOutAcceptedPurchaseIds;
        boolean accepted;
        // List lookups run only when one of their sources changed. A null view model, or a null
        // list, counts as not containing the id.
        if ((dirtyFlags & 0x7ddL) != 0L) {
            // The pending list is read eagerly only under 0x61c. Word-two bit 0x4 or 0x2 records
            // the result, and 0x2 (not pending) later allows CashOutUIState to be compared with
            // Pending.
            long pendingFlags = dirtyFlags & 0x61cL;
            if (pendingFlags != 0L) {
                if (viewModel != null) {
                    cashOutPendingPurchaseIds = viewModel.getCashOutPendingPurchaseIds();
                } else {
                    cashOutPendingPurchaseIds = null;
                }
                updateRegistration(2, cashOutPendingPurchaseIds);
                if (cashOutPendingPurchaseIds != null) {
                    pending = cashOutPendingPurchaseIds.contains(purchaseId);
                } else {
                    pending = false;
                }
                if (pendingFlags != 0L) {
                    dirtyFlags1 |= pending ? 4L : 2L;
                }
            } else {
                cashOutPendingPurchaseIds = null;
                pending = false;
            }

            // The suspended list is looked up on every pass that enters this block, because it
            // heads the precedence chain. A suspended id stops both the sellable test and the
            // availability chain.
            ObservableArrayList<String> cashOutSuspendedPurchaseIds;
            if (viewModel != null) {
                cashOutSuspendedPurchaseIds = viewModel.getCashOutSuspendedPurchaseIds();
            } else {
                cashOutSuspendedPurchaseIds = null;
            }
            updateRegistration(6, cashOutSuspendedPurchaseIds);
            if (cashOutSuspendedPurchaseIds != null) {
                suspended = cashOutSuspendedPurchaseIds.contains(purchaseId);
            } else {
                suspended = false;
            }
            // Serves showSuspended, which is suspended || state == Suspended. Bit 41 is set only
            // when the id is not in the list, and it lets the block further down read
            // CashOutUIState. A listed id never causes the state to be read.
            if ((dirtyFlags & 0x658L) != 0L) {
                dirtyFlags |= suspended ? 4398046511104L : 2199023255552L;
            }
            notSuspended = !suspended;
            // Bit 30 (not suspended, under 0x651) lets canSell be read for the sellable test. Bit
            // 38 (not suspended, under 0x7dc) lets the accepted list be consulted for the
            // availability chain.
            if ((dirtyFlags & 0x651L) != 0L) {
                dirtyFlags |= !suspended ? 1073741824L : 536870912L;
            }
            if ((dirtyFlags & 0x7dcL) != 0L) {
                dirtyFlags |= !suspended ? 274877906944L : 137438953472L;
            }

            // The rejected list is read eagerly under 0x698 for showRejected. Bit 55 (not
            // rejected) later allows CashOutUIState to be compared with Rejected.
            long rejectedFlags = dirtyFlags & 0x698L;
            if (rejectedFlags != 0L) {
                if (viewModel != null) {
                    cashOutRejectedPurchaseIds = viewModel.getCashOutRejectedPurchaseIds();
                } else {
                    cashOutRejectedPurchaseIds = null;
                }
                updateRegistration(7, cashOutRejectedPurchaseIds);
                if (cashOutRejectedPurchaseIds != null) {
                    rejected = cashOutRejectedPurchaseIds.contains(purchaseId);
                } else {
                    rejected = false;
                }
                if (rejectedFlags != 0L) {
                    dirtyFlags |= rejected ? 72057594037927936L : 36028797018963968L;
                }
            } else {
                cashOutRejectedPurchaseIds = null;
                rejected = false;
            }

            // The accepted list is read eagerly under 0x718 for showAccepted. Bit 34 (accepted)
            // later causes unsettled to be re-read, so that acceptedUnsettled can be formed.
            long acceptedFlags = dirtyFlags & 0x718L;
            if (acceptedFlags != 0L) {
                if (viewModel != null) {
                    cashOutAcceptedPurchaseIds = viewModel.getCashOutAcceptedPurchaseIds();
                } else {
                    cashOutAcceptedPurchaseIds = null;
                }
                updateRegistration(8, cashOutAcceptedPurchaseIds);
                if (cashOutAcceptedPurchaseIds != null) {
                    accepted = cashOutAcceptedPurchaseIds.contains(purchaseId);
                } else {
                    accepted = false;
                }
                if (acceptedFlags != 0L) {
                    dirtyFlags |= accepted ? 17179869184L : 8589934592L;
                }
            } else {
                cashOutAcceptedPurchaseIds = null;
                accepted = false;
            }
        } else {
            cashOutAcceptedPurchaseIds = null;
            cashOutPendingPurchaseIds = null;
            cashOutRejectedPurchaseIds = null;
            accepted = false;
            pending = false;
            suspended = false;
            notSuspended = false;
            rejected = false;
        }

        boolean stateSuspended;
        boolean canSell;
        ObservableField<BettingSlipUiModel.Record.Item.CashOutState> cashOutUIState;
        BettingSlipUiModel.Record.Item.CashOutState cashOutState;
        // Bits 41 and 30 were set above only when the id is not in the suspended list. canSell is
        // read under bit 30. Under bit 41 the item's CashOutUIState is registered under slot 3,
        // read and tested against Suspended.
        if ((dirtyFlags & 0x20040000000L) != 0L) {
            if ((dirtyFlags & 0x40000000L) != 0L && item != null) {
                canSell = item.getCanSell();
            } else {
                canSell = false;
            }
            if ((dirtyFlags & 0x20000000000L) != 0L) {
                if (item != null) {
                    cashOutUIState = item.getCashOutUIState();
                } else {
                    cashOutUIState = null;
                }
                updateRegistration(3, cashOutUIState);
                if (cashOutUIState != null) {
                    cashOutState = cashOutUIState.get();
                } else {
                    cashOutState = null;
                }
                stateSuspended = cashOutState == BettingSlipUiModel.Record.Item.CashOutState.Suspended;
            } else {
                cashOutUIState = null;
                cashOutState = null;
                stateSuspended = false;
            }
        } else {
            cashOutUIState = null;
            cashOutState = null;
            stateSuspended = false;
            canSell = false;
        }

        // A null or empty error message is replaced with text_cash_out_rejected, so
        // rejectedStatusText falls back to the rejected wording.
        if ((dirtyFlags & 0x430L) != 0L) {
            if (cashOutErrorEmpty) {
                cashOutErrorMessage = rejectedStatusText.getResources().getString(R.string.text_cash_out_rejected);
            }
        } else {
            cashOutErrorMessage = null;
        }

        boolean notAccepted;
        // Bit 38 means not suspended under 0x7dc. Only then is the accepted list looked up for the
        // availability chain, re-registering slot 8 with the view model's current list.
        if ((dirtyFlags & 0x4000000000L) != 0L) {
            if (viewModel != null) {
                cashOutAcceptedPurchaseIds = viewModel.getCashOutAcceptedPurchaseIds();
            }
            updateRegistration(8, cashOutAcceptedPurchaseIds);
            if (cashOutAcceptedPurchaseIds != null) {
                accepted = cashOutAcceptedPurchaseIds.contains(purchaseId);
            }
            if ((dirtyFlags & 0x718L) != 0L) {
                dirtyFlags |= accepted ? 17179869184L : 8589934592L;
            }
            notAccepted = !accepted;
        } else {
            notAccepted = false;
        }

        // sellable is notSuspended && canSell, and canSell was read only when not suspended.
        // Example: a suspended id gives notSuspended false, so sellable is false and canSell is
        // never read. Bit 28 (sellable) later triggers the unsettled re-read.
        long sellableFlags = dirtyFlags & 0x651L;
        boolean sellable;
        if (sellableFlags != 0L) {
            sellable = notSuspended && canSell;
            if (sellableFlags != 0L) {
                dirtyFlags |= sellable ? 268435456L : 134217728L;
            }
        } else {
            sellable = false;
        }

        // notAccepted becomes notSuspended && !accepted. Bit 12 (true) opens the pending-list
        // lookup for the next stage of the chain; bit 11 ends it.
        long notAcceptedFlags = dirtyFlags & 0x7dcL;
        if (notAcceptedFlags != 0L) {
            if (!notSuspended) {
                notAccepted = false;
            }
            if (notAcceptedFlags != 0L) {
                dirtyFlags |= notAccepted ? 4096L : 2048L;
            }
        } else {
            notAccepted = false;
        }

        // A purchase counts as suspended when its id is in the suspended list or, failing that,
        // when its CashOutUIState is Suspended.
        boolean showSuspended;
        if ((dirtyFlags & 0x658L) != 0L) {
            showSuspended = suspended || stateSuspended;
        } else {
            showSuspended = false;
        }

        // Bits 34 (accepted) and 28 (sellable) mean an and-with-unsettled test is still open.
        // betSettlementStatus is therefore read from the item again to give unsettled for those
        // tests, and the same payout and refund bits are recorded again.
        if ((dirtyFlags & 0x410000000L) != 0L) {
            if (item != null) {
                betSettlementStatus = item.getBetSettlementStatus();
            }
            unsettled = betSettlementStatus == 0;
            if ((dirtyFlags & 0x410L) != 0L) {
                if (unsettled) {
                    dirtyFlags |= 0x400000000000000L;
                    dirtyFlags1 |= 0x4000L;
                } else {
                    dirtyFlags |= 0x200000000000000L;
                    dirtyFlags1 |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x412L) != 0L) {
                if (unsettled) {
                    dirtyFlags1 |= 0x10L;
                } else {
                    dirtyFlags1 |= 8L;
                }
            }
        }

        boolean notPending;
        // Bit 12 (not suspended and not accepted) opens the pending lookup. With a null view model
        // the list found earlier, if any, is reused. notPending is the negation of the result.
        if ((dirtyFlags & 0x1000L) != 0L) {
            ObservableArrayList<String> pendingIds = viewModel != null ? viewModel.getCashOutPendingPurchaseIds()
                    : cashOutPendingPurchaseIds;
            updateRegistration(2, pendingIds);
            if (pendingIds != null) {
                pending = pendingIds.contains(purchaseId);
            }
            if ((dirtyFlags & 0x61cL) != 0L) {
                dirtyFlags1 |= pending ? 4L : 2L;
            }
            notPending = !pending;
        } else {
            notPending = false;
        }

        // notPending becomes notAccepted && !pending. Bit 40 (true) opens the rejected lookup.
        long notPendingFlags = dirtyFlags & 0x7dcL;
        if (notPendingFlags != 0L) {
            if (!notAccepted) {
                notPending = false;
            }
            if (notPendingFlags != 0L) {
                dirtyFlags |= notPending ? 1099511627776L : 549755813888L;
            }
        } else {
            notPending = false;
        }

        // sellableUnsettled is sellable && unsettled. When it is false, word-two bit 0x200
        // triggers the settled re-read below, because showCashOut then depends on the settleType-5
        // platform test.
        long sellableUnsettledFlags = dirtyFlags & 0x651L;
        boolean sellableUnsettled;
        if (sellableUnsettledFlags != 0L) {
            sellableUnsettled = sellable && unsettled;
            if (sellableUnsettledFlags != 0L) {
                if (sellableUnsettled) {
                    dirtyFlags1 |= 0x400L;
                } else {
                    dirtyFlags1 |= 0x200L;
                }
            }
        } else {
            sellableUnsettled = false;
        }

        // acceptedUnsettled is accepted && unsettled. When it is false, word-two bit 0x80 lets
        // CashOutUIState be compared with Accepted.
        long acceptedUnsettledFlags = dirtyFlags & 0x718L;
        boolean acceptedUnsettled;
        if (acceptedUnsettledFlags != 0L) {
            acceptedUnsettled = accepted && unsettled;
            if (acceptedUnsettledFlags != 0L) {
                dirtyFlags1 |= acceptedUnsettled ? 256L : 128L;
            }
        } else {
            acceptedUnsettled = false;
        }

        boolean statePending;
        boolean stateAccepted;
        // Word-two bits 0x200, 0x80 and 0x2 mark right-hand operands that are still needed:
        // settled for the cash-out test, and the Accepted and Pending state comparisons.
        if ((dirtyFlags1 & 0x282L) != 0L) {
            long settledRecheckFlags = dirtyFlags1 & 0x200L;
            if (settledRecheckFlags != 0L) {
                if (item != null) {
                    betSettlementStatus = item.getBetSettlementStatus();
                }
                if (betSettlementStatus == 1) {
                    settled = 1;
                } else {
                    settled = 0;
                }
                if ((dirtyFlags & 0x611L) != 0L || settledRecheckFlags != 0L) {
                    if (settled != 0) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x410L) != 0L) {
                    dirtyFlags |= settled != 0 ? 1125899911036928L : 562949955518464L;
                }
            }
            // The state field is registered under slot 3 and read once for both comparisons.
            // statePending counts only when the pending list missed (bit 0x2), and stateAccepted
            // only when acceptedUnsettled was false (bit 0x80).
            if ((dirtyFlags1 & 0x82L) != 0L) {
                if (item != null) {
                    cashOutUIState = item.getCashOutUIState();
                }
                updateRegistration(3, cashOutUIState);
                if (cashOutUIState != null) {
                    cashOutState = cashOutUIState.get();
                }
                statePending = (dirtyFlags1 & 2L) != 0L
                        && cashOutState == BettingSlipUiModel.Record.Item.CashOutState.Pending;
                stateAccepted = (dirtyFlags1 & 0x80L) != 0L
                        && cashOutState == BettingSlipUiModel.Record.Item.CashOutState.Accepted;
            } else {
                stateAccepted = false;
                statePending = false;
            }
        } else {
            stateAccepted = false;
            statePending = false;
        }

        boolean notRejected;
        // Bit 40 (not suspended, not accepted, not pending) opens the rejected lookup. With a null
        // view model the list found earlier is reused.
        if ((dirtyFlags & 0x10000000000L) != 0L) {
            ObservableArrayList<String> rejectedIds = viewModel != null ? viewModel.getCashOutRejectedPurchaseIds()
                    : cashOutRejectedPurchaseIds;
            updateRegistration(7, rejectedIds);
            if (rejectedIds != null) {
                rejected = rejectedIds.contains(purchaseId);
            }
            if ((dirtyFlags & 0x698L) != 0L) {
                dirtyFlags |= rejected ? 72057594037927936L : 36028797018963968L;
            }
            notRejected = !rejected;
        } else {
            notRejected = false;
        }

        // notRejected becomes notPending && !rejected. Bit 32 then allows CashOutUIState to be
        // compared with Available.
        long notRejectedFlags = dirtyFlags & 0x7dcL;
        if (notRejectedFlags != 0L) {
            if (!notPending) {
                notRejected = false;
            }
            if (notRejectedFlags != 0L) {
                dirtyFlags |= notRejected ? 4294967296L : 2147483648L;
            }
        } else {
            notRejected = false;
        }

        // Pending shows when the id is in the pending list or, if not, when CashOutUIState is
        // Pending.
        boolean showPending;
        if ((dirtyFlags & 0x61cL) != 0L) {
            showPending = pending || statePending;
        } else {
            showPending = false;
        }

        // Accepted shows for an accepted id on an unsettled record or, failing that, for
        // CashOutUIState Accepted. An accepted id on a settled record therefore also needs the
        // state to be Accepted.
        boolean showAccepted;
        if ((dirtyFlags & 0x718L) != 0L) {
            showAccepted = acceptedUnsettled || stateAccepted;
        } else {
            showAccepted = false;
        }

        // outcome and settle type
        boolean stateRejected;
        boolean settleTypeFive;
        int stateAvailable;
        int outcomeOne;
        int outcome;
        // The mask covers bit 22 (settled, status-line chain), bits 50 and 16 (settled, settleType
        // read), bit 55 (not rejected) and bit 32 (still open for Available).
        if ((dirtyFlags & 0x84000100410000L) != 0L) {
            long outcomeFlags = dirtyFlags & 0x400000L;
            // outcome falls back to 0 for a null item. outcomeOne heads the status-line chain,
            // which tests outcomes 1, 7, 8, 9 and 10 before -1.
            if (outcomeFlags != 0L) {
                if (item != null) {
                    outcome = item.getOutcome();
                } else {
                    outcome = 0;
                }
                if (outcome == 1) {
                    outcomeOne = 1;
                } else {
                    outcomeOne = 0;
                }
                if (outcomeFlags != 0L) {
                    dirtyFlags |= outcomeOne != 0 ? 67108864L : 33554432L;
                }
            } else {
                outcome = 0;
                outcomeOne = 0;
            }
            // settleType is tested against 5 once. Bit 20 or 19 records the result under bit 50,
            // and bit 19 (not 5) lets the icon chain fall through to the outcome-1 test.
            if ((dirtyFlags & 0x4000000010000L) != 0L) {
                int settleType;
                if (item != null) {
                    settleType = item.getSettleType();
                } else {
                    settleType = 0;
                }
                settleTypeFive = settleType == 5;
                if ((dirtyFlags & 0x4000000000000L) != 0L) {
                    dirtyFlags |= settleTypeFive ? 1048576L : 524288L;
                }
            } else {
                settleTypeFive = false;
            }
            // The state field is re-registered under slot 3 and read once. Bit 55 asks whether it
            // is Rejected, and bit 32 whether it is Available.
            if ((dirtyFlags & 0x80000100000000L) != 0L) {
                ObservableField<BettingSlipUiModel.Record.Item.CashOutState> stateField = item != null
                        ? item.getCashOutUIState() : cashOutUIState;
                updateRegistration(3, stateField);
                BettingSlipUiModel.Record.Item.CashOutState currentState = stateField != null ? stateField.get() : cashOutState;
                stateRejected = (dirtyFlags & 0x80000000000000L) != 0L
                        && currentState == BettingSlipUiModel.Record.Item.CashOutState.Rejected;
                if ((dirtyFlags & 0x100000000L) != 0L) {
                    stateAvailable = currentState == BettingSlipUiModel.Record.Item.CashOutState.Available ? 1 : 0;
                } else {
                    stateAvailable = 0;
                }
            } else {
                stateAvailable = 0;
                stateRejected = false;
            }
        } else {
            settleTypeFive = false;
            stateAvailable = 0;
            outcome = 0;
            stateRejected = false;
            outcomeOne = 0;
        }

        // settledTypeFive is settled && settleType == 5, evaluated when 0x611 matched or
        // sellableUnsettled was false. Bit 54 (true) lets the platform name be read.
        long settledTypeFiveFlags = dirtyFlags & 0x611L;
        boolean settledTypeFive;
        if (settledTypeFiveFlags == 0L && (dirtyFlags1 & 0x200L) == 0L) {
            settledTypeFive = false;
        } else {
            settledTypeFive = settled != 0 && settleTypeFive;
            if (settledTypeFiveFlags != 0L || (dirtyFlags1 & 0x200L) != 0L) {
                dirtyFlags |= settledTypeFive ? 18014398509481984L : 9007199254740992L;
            }
        }

        // stateAvailable stays 1 only if notRejected holds, which already folds in not suspended,
        // not accepted and not pending. Bit 24 then re-reads unsettled.
        long availableFlags = dirtyFlags & 0x7dcL;
        if (availableFlags != 0L) {
            if (!notRejected) {
                stateAvailable = 0;
            }
            if (availableFlags != 0L) {
                dirtyFlags |= stateAvailable != 0 ? 16777216L : 8388608L;
            }
        } else {
            stateAvailable = 0;
        }

        // Rejected shows for an id in the rejected list or, if the id is not there, for
        // CashOutUIState Rejected.
        boolean showRejected;
        if ((dirtyFlags & 0x698L) != 0L) {
            showRejected = rejected || stateRejected;
        } else {
            showRejected = false;
        }

        // Bit 19 (settleType is not 5) makes outcome 1 be tested for the icon chain; with
        // settleType 5 that chain is already true.
        if ((dirtyFlags & 0x80000L) != 0L) {
            outcome = item != null ? item.getOutcome() : outcome;
            if (outcome == 1) {
                outcomeOne = 1;
            } else {
                outcomeOne = 0;
            }
            if ((dirtyFlags & 0x400000L) != 0L) {
                dirtyFlags |= outcomeOne != 0 ? 67108864L : 33554432L;
            }
        }

        // Bit 24 (Available state reached) re-reads betSettlementStatus, so availableUnsettled
        // below has a current unsettled value.
        if ((dirtyFlags & 0x1000000L) != 0L) {
            unsettled = (item != null ? item.getBetSettlementStatus() : betSettlementStatus) == 0;
            if ((dirtyFlags & 0x410L) != 0L) {
                if (unsettled) {
                    dirtyFlags |= 0x400000000000000L;
                    dirtyFlags1 |= 0x4000L;
                } else {
                    dirtyFlags |= 0x200000000000000L;
                    dirtyFlags1 |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x412L) != 0L) {
                if (unsettled) {
                    dirtyFlags1 |= 0x10L;
                } else {
                    dirtyFlags1 |= 8L;
                }
            }
        }

        boolean obPlatform;
        // Only for settled settleType-5 records is the view model's platform name registered under
        // slot 0 and compared with "OB". TextUtils.equals returns false when the name is null.
        if ((dirtyFlags & 0x40000000000000L) != 0L) {
            ObservableField<CharSequence> platformIdentifierName;
            if (viewModel != null) {
                platformIdentifierName = viewModel.getPlatformIdentifierName();
            } else {
                platformIdentifierName = null;
            }
            updateRegistration(0, platformIdentifierName);
            obPlatform = TextUtils.equals(platformIdentifierName != null ? platformIdentifierName.get() : null, "OB");
        } else {
            obPlatform = false;
        }

        // typeChainOne starts the icon chain: it is true for settleType 5, else it is outcome ==
        // 1. The chain then extends through outcomes 7, 8, 9, 10, 11 and finally -1. Bit 35
        // (false) lets outcome 7 be tested.
        long typeChainOneFlags = dirtyFlags & 0x4000000000000L;
        int typeChainOne;
        if (typeChainOneFlags != 0L) {
            typeChainOne = settleTypeFive ? 1 : outcomeOne;
            if (typeChainOneFlags != 0L) {
                dirtyFlags |= typeChainOne != 0 ? 68719476736L : 34359738368L;
            }
        } else {
            typeChainOne = 0;
        }

        // availableUnsettled is stateAvailable && unsettled. Bit 44 (true) lets canSell be read
        // again for the final availability test.
        long availableUnsettledFlags = dirtyFlags & 0x7dcL;
        boolean availableUnsettled;
        if (availableUnsettledFlags != 0L) {
            availableUnsettled = stateAvailable != 0 && unsettled;
            if (availableUnsettledFlags != 0L) {
                dirtyFlags |= availableUnsettled ? 17592186044416L : 8796093022208L;
            }
        } else {
            availableUnsettled = false;
        }

        // The platform match counts only when settledTypeFive was evaluated and is true; otherwise
        // obPlatform is false.
        if ((dirtyFlags & 0x611L) == 0L && (dirtyFlags1 & 0x200L) == 0L || !settledTypeFive) {
            obPlatform = false;
        }

        // showCashOut is (not suspended && canSell && unsettled) || (settled && settleType 5 &&
        // platform "OB"). Example: a suspended id with status 1, settleType 5 and platform "OB"
        // still shows rightContainer.
        boolean showCashOut;
        if ((dirtyFlags & 0x651L) != 0L) {
            showCashOut = sellableUnsettled || obPlatform;
        } else {
            showCashOut = false;
        }

        // canSell is read here for the availability test. Example: state Available, status 0 and
        // canSell false leave badgeContainer hidden.
        if ((dirtyFlags & 0x100000000000L) != 0L && item != null) {
            canSell = item.getCanSell();
        }

        // Outcome 7 is tested when either chain is still open: bit 35 (icon chain false so far) or
        // bit 25 (outcome is not 1).
        int outcomeSeven;
        if ((dirtyFlags & 0x802000000L) != 0L) {
            if (item != null) {
                outcome = item.getOutcome();
            }
            outcomeSeven = outcome == 7 ? 1 : 0;
        } else {
            outcomeSeven = 0;
        }

        // maximumPotentialPayout is fetched only under bit 58 (unsettled). The refund amount is
        // fetched under bit 57 or word-two bit 0x8 and turned into text with String.valueOf, so a
        // null item yields the text of 0.0.
        CharSequence maximumPotentialPayout = (dirtyFlags & 0x400000000000000L) != 0L && item != null
                ? item.getMaximumPotentialPayout() : null;
        CharSequence refundAmount;
        if ((dirtyFlags & 0x200000000000000L) == 0L && (dirtyFlags1 & 8L) == 0L) {
            refundAmount = null;
        } else {
            refundAmount = String.valueOf(item != null ? item.getRefundAmount() : 0.0);
        }

        // oneOrSeven is the status-line chain so far: outcome 1 or 7. Bit 17 (false) lets outcome
        // 8 be tested.
        long oneOrSevenFlags = dirtyFlags & 0x400000L;
        int oneOrSeven;
        if (oneOrSevenFlags != 0L) {
            oneOrSeven = outcomeOne != 0 ? 1 : outcomeSeven;
            if (oneOrSevenFlags != 0L) {
                dirtyFlags |= oneOrSeven != 0 ? 262144L : 131072L;
            }
        } else {
            oneOrSeven = 0;
        }

        // The icon chain now covers settleType 5 and outcomes 1 and 7. Bit 45 (false) lets outcome
        // 8 be tested.
        long typeChainSevenFlags = dirtyFlags & 0x4000000000000L;
        if (typeChainSevenFlags != 0L) {
            if (typeChainOne != 0) {
                outcomeSeven = 1;
            }
            if (typeChainSevenFlags != 0L) {
                dirtyFlags |= outcomeSeven != 0 ? 70368744177664L : 35184372088832L;
            }
        } else {
            outcomeSeven = 0;
        }

        // badgeContainer shows only for an id absent from the suspended, accepted, pending and
        // rejected lists, with CashOutUIState Available, betSettlementStatus 0 and canSell true.
        boolean showAvailable;
        if ((dirtyFlags & 0x7dcL) != 0L) {
            showAvailable = availableUnsettled && canSell;
        } else {
            showAvailable = false;
        }

        // Unsettled records show maximumPotentialPayout; other records show the refund amount
        // text.
        CharSequence payoutValue;
        if ((dirtyFlags & 0x410L) != 0L) {
            payoutValue = unsettled ? maximumPotentialPayout : refundAmount;
        } else {
            payoutValue = null;
        }

        // Formats text_cash_out_get_amount with the cash-out amount while unsettled, and with the
        // refund amount otherwise.
        if ((dirtyFlags & 0x412L) != 0L) {
            CharSequence getAmountValue = unsettled ? cashOutAmount : refundAmount;
            cashOutGetAmountText = String.format(getAmountText.getResources().getString(R.string.text_cash_out_get_amount), getAmountValue);
        }

        int outcomeEight;
        if ((dirtyFlags & 0x200000020000L) != 0L) {
            if (item != null) {
                outcome = item.getOutcome();
            }
            outcomeEight = outcome == 8 ? 1 : 0;
        } else {
            outcomeEight = 0;
        }

        // oneToEight covers outcomes 1, 7 and 8. Word-two bit 0x8000 (false) lets outcome 9 be
        // tested.
        long oneToEightFlags = dirtyFlags & 0x400000L;
        int oneToEight;
        if (oneToEightFlags != 0L) {
            oneToEight = oneOrSeven != 0 ? 1 : outcomeEight;
            if (oneToEightFlags != 0L) {
                if (oneToEight != 0) {
                    dirtyFlags1 |= 0x10000L;
                } else {
                    dirtyFlags1 |= 0x8000L;
                }
            }
        } else {
            oneToEight = 0;
        }

        // The icon chain now covers settleType 5 and outcomes 1, 7 and 8. Bit 13 (false) also
        // opens the outcome-9 test.
        long typeChainEightFlags = dirtyFlags & 0x4000000000000L;
        if (typeChainEightFlags != 0L) {
            if (outcomeSeven != 0) {
                outcomeEight = 1;
            }
            if (typeChainEightFlags != 0L) {
                if (outcomeEight != 0) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
        } else {
            outcomeEight = 0;
        }

        int outcomeNine;
        if ((dirtyFlags & 0x2000L) != 0L || (dirtyFlags1 & 0x8000L) != 0L) {
            if (item != null) {
                outcome = item.getOutcome();
            }
            outcomeNine = outcome == 9 ? 1 : 0;
        } else {
            outcomeNine = 0;
        }

        // typeChainNine adds outcome 9 to the icon chain. When it is false, bit 63 lets outcome 10
        // be tested.
        long typeChainNineFlags = dirtyFlags & 0x4000000000000L;
        int typeChainNine;
        if (typeChainNineFlags != 0L) {
            typeChainNine = outcomeEight != 0 ? 1 : outcomeNine;
            if (typeChainNineFlags != 0L) {
                if (typeChainNine != 0) {
                    dirtyFlags1 |= 1L;
                } else {
                    dirtyFlags |= 0x8000000000000000L;
                }
            }
        } else {
            typeChainNine = 0;
        }

        // The status-line chain adds outcome 9. Bit 59 (false) lets outcome 10 be tested.
        long oneToNineFlags = dirtyFlags & 0x400000L;
        if (oneToNineFlags != 0L) {
            if (oneToEight != 0) {
                outcomeNine = 1;
            }
            if (oneToNineFlags != 0L) {
                dirtyFlags |= outcomeNine != 0 ? 1152921504606846976L : 576460752303423488L;
            }
        } else {
            outcomeNine = 0;
        }

        int outcomeTen;
        if ((dirtyFlags & 0x8800000000000000L) != 0L) {
            if (item != null) {
                outcome = item.getOutcome();
            }
            outcomeTen = outcome == 10 ? 1 : 0;
        } else {
            outcomeTen = 0;
        }

        // oneToTen completes the status-line chain of outcomes 1, 7, 8, 9 and 10. Bit 51 (false)
        // lets outcome -1 be tested next.
        long oneToTenFlags = dirtyFlags & 0x400000L;
        int oneToTen;
        if (oneToTenFlags != 0L) {
            oneToTen = outcomeNine != 0 ? 1 : outcomeTen;
            if (oneToTenFlags != 0L) {
                dirtyFlags |= oneToTen != 0 ? 4503599627370496L : 2251799813685248L;
            }
        } else {
            oneToTen = 0;
        }

        // The icon chain adds outcome 10. Bit 61 (false) lets outcome 11 be tested.
        long typeChainTenFlags = dirtyFlags & 0x4000000000000L;
        if (typeChainTenFlags != 0L) {
            if (typeChainNine != 0) {
                outcomeTen = 1;
            }
            if (typeChainTenFlags != 0L) {
                dirtyFlags |= outcomeTen != 0 ? 4611686018427387904L : 2305843009213693952L;
            }
        } else {
            outcomeTen = 0;
        }

        // outcome is read once for both open chains: -1 for the status line under bit 51, and 11
        // for the icon under bit 61.
        boolean outcomeNoResult;
        int outcomeEleven;
        if ((dirtyFlags & 0x2008000000000000L) != 0L) {
            if (item != null) {
                outcome = item.getOutcome();
            }
            outcomeNoResult = (dirtyFlags & 0x8000000000000L) != 0L && outcome == -1;
            if ((dirtyFlags & 0x2000000000000000L) != 0L && outcome == 11) {
                outcomeEleven = 1;
            } else {
                outcomeEleven = 0;
            }
        } else {
            outcomeEleven = 0;
            outcomeNoResult = false;
        }

        // Example: status 1 with outcome -1 gives oneToTen false, then bit 51 and outcomeNoResult
        // true, so the settled status line shows. Outcome 11 does not count here, though it counts
        // for the icon.
        boolean showSettledStatus = (dirtyFlags & 0x400000L) != 0L && (oneToTen != 0 || outcomeNoResult);

        // The icon chain adds outcome 11. Word-two bit 0x20 (false) sends it to the -1 test below.
        long typeChainElevenFlags = dirtyFlags & 0x4000000000000L;
        if (typeChainElevenFlags != 0L) {
            if (outcomeTen != 0) {
                outcomeEleven = 1;
            }
            if (typeChainElevenFlags != 0L) {
                dirtyFlags1 |= outcomeEleven != 0 ? 64L : 32L;
            }
        } else {
            outcomeEleven = 0;
        }

        // secondaryStatusText needs settled as well as an outcome match, so a status of 2 hides it
        // whatever the outcome.
        long textFlags = dirtyFlags & 0x410L;
        boolean showSecondaryStatus;
        if (textFlags != 0L) {
            showSecondaryStatus = settled != 0 && showSettledStatus;
        } else {
            showSecondaryStatus = false;
        }

        // For the icon the -1 test is done again, because the earlier test ran only when the
        // status-line chain had failed.
        if ((dirtyFlags1 & 0x20L) != 0L) {
            outcomeNoResult = (item != null ? item.getOutcome() : outcome) == -1;
        }

        // Example: status 1, settleType 3 and outcome 9 make typeChainNine true, then outcomeTen
        // and outcomeEleven follow, so showOutcomeIcon is true. With outcome 4 every step fails
        // and it is false.
        boolean showOutcomeIcon = textFlags != 0L && settled != 0
                && typeChainElevenFlags != 0L && (outcomeEleven != 0 || outcomeNoResult);

        // Write-out stage: each block uses the low-bit mask of the sources its values came from,
        // so views tied to an unchanged source are left alone. Every text goes through
        // TextViewAdapter.setTextIfChanged.
        if ((dirtyFlags & 0x412L) != 0L) {
            TextViewAdapter.setTextIfChanged(deleteButton, cashOutButtonText);
            TextViewAdapter.setTextIfChanged(getAmountText, cashOutGetAmountText);
            TextViewAdapter.setTextIfChanged(cashOutAmountText, cashOutAmountString);
        }
        if (textFlags != 0L) {
            // leftContainer and cashOutIcon follow settledTypeFive; iconImage follows
            // showOutcomeIcon through setVisibleOrInvisible.
            BindingsKt.setVisible(leftContainer, settledTypeFive);
            BindingsKt.setVisibleOrInvisible(iconImage, showOutcomeIcon);
            TextViewAdapter.setTextIfChanged(cashOutStatusText, cashOutStatusString);
            BindingsKt.setVisible(primaryStatusText, unsettled);
            TextViewAdapter.setTextIfChanged(primaryStatusText, orderStatusText);
            BindingsKt.setVisible(secondaryStatusText, showSecondaryStatus);
            TextViewAdapter.setTextIfChanged(secondaryStatusText, settledOrderStatusText);
            BindingsKt.setVisible(cashOutIcon, settledTypeFive);
            // As assigned here, titleText receives totalStakes, stakeText receives comboSelection,
            // dateText the creation time and orderNumberText the wager id.
            TextViewAdapter.setTextIfChanged(titleText, totalStakes);
            TextViewAdapter.setTextIfChanged(dateText, wagerCreationDateTime);
            TextViewAdapter.setTextIfChanged(stakeText, comboSelection);
            TextViewAdapter.setTextIfChanged(orderNumberText, wagerId);
            TextViewAdapter.setTextIfChanged(payoutAmountText, payoutValue);
            TextViewAdapter.setTextIfChanged(statusText, payoutTitle);
        }
        // The cash-out containers follow the booleans built above: rightContainer showCashOut,
        // topRow showSuspended, middleRow showAccepted, badgeContainer showAvailable,
        // bottomRowLeft showPending and bottomRowRight showRejected.
        if ((dirtyFlags & 0x651L) != 0L) {
            BindingsKt.setVisible(rightContainer, showCashOut);
        }
        if ((dirtyFlags & 0x658L) != 0L) {
            BindingsKt.setVisible(topRow, showSuspended);
        }
        if ((dirtyFlags & 0x430L) != 0L) {
            TextViewAdapter.setTextIfChanged(rejectedStatusText, cashOutErrorMessage);
        }
        // platformDivider follows the settled settleType-5 "OB" test.
        if ((dirtyFlags & 0x611L) != 0L) {
            BindingsKt.setVisible(platformDivider, obPlatform);
        }
        if ((dirtyFlags & 0x718L) != 0L) {
            BindingsKt.setVisible(middleRow, showAccepted);
        }
        if ((dirtyFlags & 0x7dcL) != 0L) {
            BindingsKt.setVisible(badgeContainer, showAvailable);
        }
        if ((dirtyFlags & 0x61cL) != 0L) {
            BindingsKt.setVisible(bottomRowLeft, showPending);
        }
        if ((dirtyFlags & 0x698L) != 0L) {
            BindingsKt.setVisible(bottomRowRight, showRejected);
        }
    }
}
