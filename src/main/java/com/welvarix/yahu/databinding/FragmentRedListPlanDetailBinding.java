/*
 * Declares the data-binding view of fragment_red_list_plan_detail: thirty-one final view
 * references plus two bindable slots for a view model and an adapter. The class is abstract, so
 * instances come only through the inflate overloads. Each overload reaches
 * ViewDataBinding.inflateInternal with this layout id, which returns an instance of a concrete
 * subclass. Callers inflate first, then assign the view model through setViewModel.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welvarix.php.yahu.ui.module.redlist.plan.view.RedListPlanDetailAnalyseView;
import com.welvarix.php.yahu.ui.module.redlist.pushorders.bets.GradientTextView;
import com.welvarix.php.yahu.ui.module.redlist.pushorders.bets.RedListPushBetOptionsAdapter;
import com.welvarix.php.yahu.ui.module.redlist.pushorders.bets.RedListPushBetOptionsViewModel;
import com.welvarix.yahu.R;

public abstract class FragmentRedListPlanDetailBinding extends ViewDataBinding {

    @NonNull
    public final RedListPlanDetailAnalyseView analyseView;

    @NonNull
    public final RelativeLayout bottomLayout;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final RelativeLayout infoLayout;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final TextView levelText;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final ImageView iconFirst;

    @NonNull
    public final ImageView iconSecond;

    @NonNull
    public final ImageView iconThird;

    @NonNull
    public final ImageView iconFourth;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView oddsText;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final TextView profitText;

    @NonNull
    public final TextView rateText;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final GradientTextView gradientText;

    @NonNull
    public final TextView resultText;

    @NonNull
    public final TextView stakeText;

    @NonNull
    public final TextView totalText;

    @Bindable
    public RedListPushBetOptionsViewModel mViewModel;

    /**
     * Bindable adapter slot kept beside the view model; like any Java reference field, it starts
     * null until assigned.
     */
    @Bindable
    public RedListPushBetOptionsAdapter mAdapter;

    /**
     * Parameters come in a different order from the field declarations, so each view must be
     * passed in its parameter position. Two views of the same type swapped here still compile but
     * bind the wrong view.
     */
    public FragmentRedListPlanDetailBinding(Object _bindingComponent, View _root,
            int _localFieldCount, GradientTextView gradientText, ConstraintLayout contentLayout,
            ConstraintLayout headerLayout, Button actionButton, SwipeRefreshLayout swipeRefresh,
            RelativeLayout bottomLayout, FrameLayout frameContainer, ImageView iconFirst,
            ImageView iconSecond, ImageView iconThird, ImageView iconFourth,
            ConstraintLayout topLayout, TextView countText, ImageButton closeButton,
            TextView hintText, ShimmerFrameLayout shimmerLayout, RelativeLayout infoLayout,
            TextView levelText, TextView noteText, TextView oddsText, TextView profitText,
            TextView rateText, TextView statusText, TextView titleText, TextView subtitleText,
            TextView timeText, TextView amountText, TextView resultText, TextView stakeText,
            TextView totalText, RedListPlanDetailAnalyseView analyseView) {
        // Hands the binding component, the root and the count of observed local fields to
        // ViewDataBinding before any view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.gradientText = gradientText;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.actionButton = actionButton;
        this.swipeRefresh = swipeRefresh;
        this.bottomLayout = bottomLayout;
        this.frameContainer = frameContainer;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;
        this.topLayout = topLayout;
        this.countText = countText;
        this.closeButton = closeButton;
        this.hintText = hintText;
        this.shimmerLayout = shimmerLayout;
        this.infoLayout = infoLayout;
        this.levelText = levelText;
        this.noteText = noteText;
        this.oddsText = oddsText;
        this.profitText = profitText;
        this.rateText = rateText;
        this.statusText = statusText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.amountText = amountText;
        this.resultText = resultText;
        this.stakeText = stakeText;
        this.totalText = totalText;
        this.analyseView = analyseView;
    }

    /**
     * Left to the concrete subclass. The parameter is nullable, so callers may pass null.
     */
    public abstract void setViewModel(
            @Nullable RedListPushBetOptionsViewModel viewModel);

    @NonNull
    public static FragmentRedListPlanDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component kept by DataBindingUtil, which is null unless
        // one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated in favour of the overloads without a component. inflateInternal inflates,
     * optionally attaches and binds in one step, so unlike the ViewBinding classes no manual
     * addView is done here.
     */
    @NonNull
    @Deprecated
    public static FragmentRedListPlanDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_red_list_plan_detail,
                root, attachToRoot, component);
    }

    /**
     * Goes through the two-argument overload with the default component, giving a detached root.
     */
    @NonNull
    public static FragmentRedListPlanDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRedListPlanDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the caller must attach the returned root
        // itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_red_list_plan_detail, null, false, component);
    }
}
