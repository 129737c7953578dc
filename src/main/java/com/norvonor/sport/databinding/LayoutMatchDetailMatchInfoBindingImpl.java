/*
 * Fills the match-info header from a MatchDetailViewModel. Setting the view model only sets a
 * dirty bit. executeBindings then moves the observers onto the model's four observable fields and
 * rewrites only the views whose bits are set. Each later change to one of those fields marks its
 * own bit, so a time update rewrites only the time text. A null view model leaves all four values
 * null. That clears the texts, passes null URLs to both logos and hides both entrance frames.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.extension.android.databinding.BindingsKt;
import com.norvonor.sport.ui.extension.android.databinding.ImageViewBindingAdapter;
import com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter;
import com.norvonor.sport.ui.pages.detail.MatchDetailViewModel;
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel;

/**
 * Binds the match info header of the detail screen to its view model: the two teams with their
 * logos, the league, the match time, and the video and animation entrances, shown only when the
 * event has them. Observed fields: 0 eventUiModel, 1 time, 2 hasVideo, 3 hasAnim. Bit 0x10 is the
 * view model and 0x20 a full rebind.
 */
public class LayoutMatchDetailMatchInfoBindingImpl extends LayoutMatchDetailMatchInfoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every view except the root is looked up by id through this table.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; every other view is found by its id.
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 29 follow the order of these ids. The constructor casts each slot to the type
        // that id has in the layout, so the two must change together.
        sViewsWithIds.put(R.id.text_view1, 1);
        sViewsWithIds.put(R.id.text_view2, 2);
        sViewsWithIds.put(R.id.space, 3);
        sViewsWithIds.put(R.id.constraint_container, 4);
        sViewsWithIds.put(R.id.frame_layout1, 5);
        sViewsWithIds.put(R.id.frame_layout2, 6);
        sViewsWithIds.put(R.id.frame_layout3, 7);
        sViewsWithIds.put(R.id.frame_layout4, 8);
        sViewsWithIds.put(R.id.image_view1, 9);
        sViewsWithIds.put(R.id.image_view2, 10);
        sViewsWithIds.put(R.id.image_view3, 11);
        sViewsWithIds.put(R.id.recycler_view, 12);
        sViewsWithIds.put(R.id.linear_layout1, 13);
        sViewsWithIds.put(R.id.linear_layout2, 14);
        sViewsWithIds.put(R.id.linear_layout3, 15);
        sViewsWithIds.put(R.id.linear_layout4, 16);
        sViewsWithIds.put(R.id.linear_layout5, 17);
        sViewsWithIds.put(R.id.image_view4, 18);
        sViewsWithIds.put(R.id.text_view3, 19);
        sViewsWithIds.put(R.id.text_view4, 20);
        sViewsWithIds.put(R.id.text_view5, 21);
        sViewsWithIds.put(R.id.text_view6, 22);
        sViewsWithIds.put(R.id.text_view7, 23);
        sViewsWithIds.put(R.id.text_view8, 24);
        sViewsWithIds.put(R.id.text_view9, 25);
        sViewsWithIds.put(R.id.text_view10, 26);
        sViewsWithIds.put(R.id.text_view11, 27);
        sViewsWithIds.put(R.id.text_view12, 28);
        sViewsWithIds.put(R.id.text_view13, 29);
    }

    /**
     * Starts with all bits set, so the first pass binds everything even before invalidateAll
     * assigns 0x20.
     */
    public long mDirtyFlags = -1L;

    public LayoutMatchDetailMatchInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirty slots: the root at 0 plus the 29 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    public LayoutMatchDetailMatchInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, matching the four updateRegistration calls in
        // executeBindings.
        super(bindingComponent, root, 4
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (Space) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (FrameLayout) bindings[5]
            , (FrameLayout) bindings[6]
            , (FrameLayout) bindings[7]
            , (FrameLayout) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (ImageView) bindings[11]
            , (RecyclerView) bindings[12]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[17]
            , (ImageView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (TextView) bindings[22]
            , (TextView) bindings[23]
            , (TextView) bindings[24]
            , (TextView) bindings[25]
            , (TextView) bindings[26]
            , (TextView) bindings[27]
            , (TextView) bindings[28]
            , (TextView) bindings[29]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Runs after the root's tag is cleared, then invalidateAll schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns only the full-rebind bit. executeBindings treats it like a new view model,
            // re-registering observers and rewriting every view.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((MatchDetailViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable MatchDetailViewModel viewModel) {
        // No observer is registered here. Registration waits for executeBindings, which runs with
        // 0x10 set and then points the four slots at this model's fields.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Property-specific changes and any slot outside 0 to 3 are ignored and return false.
        if (fieldId != BR._all || localFieldId < 0 || localFieldId > 3) {
            return false;
        }
        synchronized(this) {
            // The slot number is the bit position: time at slot 1 sets 0x2, and hasAnim at slot 3
            // sets 0x8.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MatchDetailViewModel viewModel = mViewModel;
        // Each field is fetched only for a non-null view model; otherwise all four locals stay
        // null.
        ObservableField<EventUiModel> eventField = viewModel != null ? viewModel.getEventUiModel() : null;
        ObservableField<String> timeField = viewModel != null ? viewModel.getTime() : null;
        ObservableBoolean hasVideo = viewModel != null ? viewModel.getHasVideo() : null;
        ObservableBoolean hasAnim = viewModel != null ? viewModel.getHasAnim() : null;
        // Only a new view model (0x10) or a full rebind (0x20) re-registers. A field change alone
        // keeps the current observers.
        if ((dirtyFlags & 0x30L) != 0) {
            // A new view model moves the observers to its fields.
            updateRegistration(0, eventField);
            updateRegistration(1, timeField);
            updateRegistration(2, hasVideo);
            updateRegistration(3, hasAnim);
        }
        // Example: a new value in eventUiModel sets 0x1, and 0x1 & 0x31 is nonzero. The team
        // names, league and logos are rewritten, while the time and frames are skipped.
        if ((dirtyFlags & 0x31L) != 0) {
            EventUiModel event = eventField != null ? eventField.get() : null;
            TextViewAdapter.setTextIfChanged(textView1, event != null ? event.getHomeTeamName() : null);
            TextViewAdapter.setTextIfChanged(textView2, event != null ? event.getAwayTeamName() : null);
            TextViewAdapter.setTextIfChanged(textView3, event != null ? event.getLeagueName() : null);
            ImageViewBindingAdapter.setImageUrl(imageView1, event != null ? event.getHomeTeamLogo() : null, null, null, null, Boolean.TRUE);
            ImageViewBindingAdapter.setImageUrl(imageView2, event != null ? event.getAwayTeamLogo() : null, null, null, null, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Rewritten when the time field changes (0x2), or on a new model or full rebind.
            TextViewAdapter.setTextIfChanged(textView4, timeField != null ? timeField.get() : null);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Hidden when hasVideo is null or false, so the frame shows only when the model
            // reports true.
            BindingsKt.setGone(frameLayout1, hasVideo == null || !hasVideo.get());
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Same rule for the animation entrance, driven by hasAnim at slot 3 (bit 0x8).
            BindingsKt.setGone(frameLayout2, hasAnim == null || !hasAnim.get());
        }
    }
}
