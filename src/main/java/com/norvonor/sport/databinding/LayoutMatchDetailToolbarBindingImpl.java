/*
 * Binds the match detail toolbar to a MatchDetailViewModel. From the event held in the view
 * model's eventUiModel field, it sets the league name, the home and away score texts and the
 * favourite icon. It also sets the visibility of the live indicator, collapsed layout, title icon
 * and league name. The view model setter and the two observed values (the field in slot 0 and the
 * event object in slot 1) each set a bit in mDirtyFlags and request a rebind, and executeBindings
 * takes and clears those bits. Every read and write sits behind the same 0xf test, so any single
 * change re-reads the whole chain and rewrites every bound view.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;

public class LayoutMatchDetailToolbarBindingImpl extends LayoutMatchDetailToolbarBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found only by id get indices 8 to 14. Indices 0 to 7 are the views carrying
        // binding expressions, whose tags are cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_back, 8);
        sViewsWithIds.put(R.id.fl_title, 9);
        sViewsWithIds.put(R.id.fl_collapsed_center_title, 10);
        sViewsWithIds.put(R.id.virtual_home_team_x, 11);
        sViewsWithIds.put(R.id.ll_collapsed_title, 12);
        sViewsWithIds.put(R.id.action_show_matches_bottom_sheet, 13);
        sViewsWithIds.put(R.id.action_nav_order_list_page, 14);
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;

    public LayoutMatchDetailToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the total array size, covering tagged indices 0 to 7 and id indices 8 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public LayoutMatchDetailToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots and matches cases 0 and 1 in onFieldChange. The
        // order of the casts must follow the parameter order of the base constructor; for example,
        // bindings[7] becomes favouriteButton and bindings[1] becomes collapsedLayout.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[14]
            , (android.view.View) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            );
        this.favouriteButton.setTag(null);
        this.rootLayout.setTag(null);
        this.titleIcon.setTag(null);
        this.liveIndicator.setTag(null);
        this.collapsedLayout.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.leagueNameView.setTag(null);
        setRootTag(root);
        // The field initializer's all-ones value is replaced here with the 0x8 bit, and the first
        // bind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 has no source in the flag mapping and lies inside the 0xf mask, so the next
                // pass rebinds everything.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.norvonor.sport.ui.pages.detail.MatchDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norvonor.sport.ui.pages.detail.MatchDetailViewModel ViewModel) {
        // The model is stored in mViewModel. 0x4 is inside 0xf, so a new model, or null, rebinds
        // all views; with null, every value read below keeps its default.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the ObservableField and slot 1 is the event object; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onEventUiModelChange((androidx.databinding.ObservableField<com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel>) object, fieldId);
            case 1 :
                return onEventChange((com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel) object, fieldId);
        }
        return false;
    }
    private boolean onEventUiModelChange(androidx.databinding.ObservableField<com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel> EventUiModel, int fieldId) {
        // Only a BR._all notification, which is what ObservableField.set reports, marks the field
        // dirty; a single-property notification returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onEventChange(com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel EventUiModelEvent, int fieldId) {
        // Bit 0x2 is set when the event object itself reports a change, even if the field still
        // holds the same object.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during the update sets a
        // new bit and leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel> eventUiModel = null;
        com.norvonor.sport.ui.pages.detail.MatchDetailViewModel viewModel = mViewModel;
        java.lang.String awayTeamScoreText = null;
        boolean eventUiModelHasModel = false;
        java.lang.String eventUiModelEventUiModelEventScoreHomeTeamScore = null;
        java.lang.String eventUiModelEventUiModelEventScoreAwayTeamScore = null;
        int collapsedLayoutVisibility = 0;
        int liveIndicatorVisibility = 0;
        boolean eventUiModelEventScoreHomeTeamScoreIsEmpty = false;
        java.lang.String homeTeamScoreText = null;
        boolean eventUiModelEventScoreAwayTeamScoreIsEmpty = false;
        java.lang.String eventUiModelLeagueName = null;
        int favouriteDrawableRes = 0;
        boolean eventUiModelIsFavourite = false;
        com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel eventUiModel1 = null;
        boolean eventUiModelIsLive = false;
        com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel.Score eventUiModelEventUiModelEventScore = null;
        android.graphics.drawable.Drawable favouriteButtonDrawable = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // There is no narrower mask here, because every bound view depends on the event.
                // Any of the four source bits triggers the full read.
                if (viewModel != null) {
                    // read viewModel.eventUiModel
                    eventUiModel = viewModel.getEventUiModel();
                }
                updateRegistration(0, eventUiModel);


                if (eventUiModel != null) {
                        // read viewModel.eventUiModel.get()
                        eventUiModel1 = eventUiModel.get();
                }
                // When the field holds null, slot 1 is given null and so observes nothing until an
                // event appears.
                updateRegistration(1, eventUiModel1);

                // read viewModel.eventUiModel.get() != null
                eventUiModelHasModel = (eventUiModel1) != (null);

                // With no event, isLive and isFavourite stay false and the league name and score
                // stay null, so the not-live and not-favourite results follow.
                if (eventUiModel1 != null) {
                        // read viewModel.eventUiModel.get().isLive()
                        eventUiModelIsLive = eventUiModel1.isLive();
                        // read viewModel.eventUiModel.get().getLeagueName()
                        eventUiModelLeagueName = eventUiModel1.getLeagueName();


                            // read viewModel.eventUiModel.get().getScore()
                            eventUiModelEventUiModelEventScore = eventUiModel1.getScore();
                            // read viewModel.eventUiModel.get().isFavourite()
                            eventUiModelIsFavourite = eventUiModel1.isFavourite();
                }
            // The bits above 0xf record which side of each condition was taken, following the flag
            // mapping at the end. They go only into the local copy, never into mDirtyFlags.
            if((dirtyFlags & 0xfL) != 0) {
                if(eventUiModelIsLive) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xfL) != 0) {
                if(eventUiModelIsFavourite) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read viewModel.eventUiModel.get().isLive() ? View.GONE : View.VISIBLE
                liveIndicatorVisibility = ((eventUiModelIsLive) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                // read viewModel.eventUiModel.get().isLive() ? View.VISIBLE : View.INVISIBLE
                collapsedLayoutVisibility = ((eventUiModelIsLive) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));

                // read viewModel.eventUiModel.get().isFavourite() ? @drawable/ic_favourite_big : @drawable/ic_favourite_outlined_big
                favouriteDrawableRes = ((eventUiModelIsFavourite) ? (R.drawable.ic_favourite_big) : (R.drawable.ic_favourite_outlined_big));
                // The drawable resource is chosen by isFavourite and resolved through
                // AppCompatResources using the favourite button's own context.
                favouriteButtonDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.favouriteButton.getContext(), favouriteDrawableRes);


                // A null score object leaves both score strings null; the emptiness checks below
                // then treat them as empty.
                if (eventUiModelEventUiModelEventScore != null) {
                    // read viewModel.eventUiModel.get().getScore().getHomeTeamScore()
                    eventUiModelEventUiModelEventScoreHomeTeamScore = eventUiModelEventUiModelEventScore.getHomeTeamScore();
                    // read viewModel.eventUiModel.get().getScore().getAwayTeamScore()
                    eventUiModelEventUiModelEventScoreAwayTeamScore = eventUiModelEventUiModelEventScore.getAwayTeamScore();
                }


                // read TextUtils.isEmpty(viewModel.eventUiModel.get().getScore().getHomeTeamScore())
                eventUiModelEventScoreHomeTeamScoreIsEmpty = android.text.TextUtils.isEmpty(eventUiModelEventUiModelEventScoreHomeTeamScore);

                // read TextUtils.isEmpty(viewModel.eventUiModel.get().getScore().getAwayTeamScore())
                eventUiModelEventScoreAwayTeamScoreIsEmpty = android.text.TextUtils.isEmpty(eventUiModelEventUiModelEventScoreAwayTeamScore);
            if((dirtyFlags & 0xfL) != 0) {
                if(eventUiModelEventScoreHomeTeamScoreIsEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xfL) != 0) {
                if(eventUiModelEventScoreAwayTeamScoreIsEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // TextUtils.isEmpty treats null and the empty string alike. So a missing event, a missing
        // score or an empty score string all show "0", while a score of "3" is shown unchanged.
        if ((dirtyFlags & 0xfL) != 0) {
                // an empty score is shown as "0"
                awayTeamScoreText = ((eventUiModelEventScoreAwayTeamScoreIsEmpty) ? ("0") : (eventUiModelEventUiModelEventScoreAwayTeamScore));
                homeTeamScoreText = ((eventUiModelEventScoreHomeTeamScoreIsEmpty) ? ("0") : (eventUiModelEventUiModelEventScoreHomeTeamScore));
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Every write shares the 0xf mask, so each pass rewrites all these views, even those
            // whose inputs did not change.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.favouriteButton, favouriteButtonDrawable);
            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setVisible(this.titleIcon, eventUiModelHasModel);
            // liveIndicator is set GONE when live and VISIBLE otherwise, and the same isLive value
            // is then passed to setGone, which runs second.
            this.liveIndicator.setVisibility(liveIndicatorVisibility);
            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setGone(this.liveIndicator, eventUiModelIsLive);
            // Visible only while live; otherwise INVISIBLE, so the layout still reserves its
            // space.
            this.collapsedLayout.setVisibility(collapsedLayoutVisibility);
            // The home score goes to mboundView2 and the away score to mboundView3.
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.mboundView2, homeTeamScoreText);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.mboundView3, awayTeamScoreText);
            // The text is written first, then hasModel is passed; with no event, the text written
            // is null.
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.leagueNameView, eventUiModelLeagueName);
            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setVisible(this.leagueNameView, eventUiModelHasModel);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.eventUiModel
        flag 1 (0x2L): viewModel.eventUiModel.get()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flags 4, 8 (0x10L, 0x100L): !viewModel.eventUiModel.get().isLive()
        flags 5, 9 (0x20L, 0x200L): viewModel.eventUiModel.get().isLive()
        flag 6 (0x40L): !TextUtils.isEmpty(viewModel.eventUiModel.get().getScore().getAwayTeamScore())
        flag 7 (0x80L): TextUtils.isEmpty(viewModel.eventUiModel.get().getScore().getAwayTeamScore())
        flag 10 (0x400L): !TextUtils.isEmpty(viewModel.eventUiModel.get().getScore().getHomeTeamScore())
        flag 11 (0x800L): TextUtils.isEmpty(viewModel.eventUiModel.get().getScore().getHomeTeamScore())
        flag 12 (0x1000L): !viewModel.eventUiModel.get().isFavourite()
        flag 13 (0x2000L): viewModel.eventUiModel.get().isFavourite()
    flag mapping end*/
}
