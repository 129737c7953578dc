/*
 * Inflates the tasks top layout into this LinearLayout and drives its check-in area: pulsing wave
 * images, the sign-now label and three treasure-box images. setCheckInStatus is the entry point.
 * It starts or stops the wave animations and switches the label's text and clickability. A box
 * click reads an activity config bean stored as a tag on the clicked view and shows a toast chosen
 * by that bean's status.
 */
package com.welvarix.php.yahu.ui.module.tasks.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;

import com.welvarix.commonlibrary.utils.ToastUtils;
import com.welvarix.php.yahu.data.source.entity.usercenter.SelfHelpCheckInInitResponse;
import com.welvarix.yahu.R;
import com.welvarix.yahu.databinding.LayoutTasksTopViewBinding;

public class CustomCheckInView extends LinearLayout {

    public interface OnViewClickListener {
    }

    public LayoutTasksTopViewBinding binding;

    public CustomCheckInView(Context context) {
        this(context, null);
    }

    public CustomCheckInView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomCheckInView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 视图初始化
        binding = LayoutTasksTopViewBinding.inflate(LayoutInflater.from(context), this, true);
        // 设置点击事件监听器
        setupClickListeners();
    }

    /**
     * Clears only the two wave images, not this layout's own animation, because the waves are what
     * playAnimations starts; setCheckInStatus calls this once the user is checked in.
     */
    @Override
    public void clearAnimation() {
        binding.ivWave1.clearAnimation();
        binding.ivWave2.clearAnimation();
    }

    /**
     * Each box is routed to its own handler so the index passed on matches the box position 0, 1
     * or 2.
     */
    public final void setupClickListeners() {
        binding.tasksTopCalendarTv.setOnClickListener(v -> onFirstClick(v));
        binding.tasksTopSignNowTv.setOnClickListener(v -> onSecondClick(v));
        binding.tasksTopFirstBoxIv.setOnClickListener(v -> onTreasureBox0Click(v));
        binding.tasksTopSecondBoxIv.setOnClickListener(v -> onTreasureBox1Click(v));
        binding.tasksTopThirdBoxIv.setOnClickListener(v -> onTreasureBox2Click(v));
    }

    public final void onFirstClick(View view) {
    }

    public final void onSecondClick(View view) {

    }


    /**
     * The box view must already carry its ActivityConfigBean under R.id.glide_tag_id, because both
     * the cast and the status lookup in handleBoxStatus rely on that tag.
     */
    public final void onTreasureBox0Click(View view) {
        handleBoxStatus(0, (SelfHelpCheckInInitResponse.ActivityConfigBean) view.getTag(R.id.glide_tag_id));
    }

    public final void onTreasureBox1Click(View view) {
        handleBoxStatus(1, (SelfHelpCheckInInitResponse.ActivityConfigBean) view.getTag(R.id.glide_tag_id));
    }

    public final void onTreasureBox2Click(View view) {
        handleBoxStatus(2, (SelfHelpCheckInInitResponse.ActivityConfigBean) view.getTag(R.id.glide_tag_id));
    }

    /**
     * Status "1" shows the already-received toast and "3" shows the cannot-receive toast; "2" and
     * any other value show nothing. The index argument is not read here.
     */
    public final void handleBoxStatus(int index, SelfHelpCheckInInitResponse.ActivityConfigBean bean) {
        switch (bean.getStatus()) {
            case "1":
                ToastUtils.showShort(R.string.treasure_box_has_received);
                break;
            case "2":
                break;
            case "3":
                ToastUtils.showShort(R.string.treasure_box_can_not_receive);
                break;
        }
    }

    /**
     * Two rings pulse together. ivWave1 scales from 1.0 to 1.2 while fading from 1.0 to 0.05.
     * ivWave2 starts at about that scale and alpha and continues outward to 1.4 while fading to 0.
     * Each set's 1500 ms duration is pushed down to its children, while the repeat counts are set
     * on the child animations rather than on the sets.
     */
    public final void playAnimations() {
        AnimationSet animationSet1 = new AnimationSet(true);
        Animation scaleAnimation1 = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        Animation alphaAnimation1 = new AlphaAnimation(1.0f, 0.05f);
        scaleAnimation1.setDuration(1500);
        scaleAnimation1.setRepeatCount(Animation.INFINITE);
        alphaAnimation1.setRepeatCount(Animation.INFINITE);
        animationSet1.setDuration(1500);
        animationSet1.addAnimation(scaleAnimation1);
        animationSet1.addAnimation(alphaAnimation1);
        binding.ivWave1.startAnimation(animationSet1);

        AnimationSet animationSet2 = new AnimationSet(true);
        Animation scaleAnimation2 = new ScaleAnimation(1.2f, 1.4f, 1.1f, 1.4f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        Animation alphaAnimation2 = new AlphaAnimation(0.05f, 0.0f);
        alphaAnimation2.setDuration(1500);
        alphaAnimation2.setRepeatCount(Animation.INFINITE);
        scaleAnimation2.setRepeatCount(Animation.INFINITE);
        animationSet2.setDuration(1500);
        animationSet2.addAnimation(scaleAnimation2);
        animationSet2.addAnimation(alphaAnimation2);
        binding.ivWave2.startAnimation(animationSet2);
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
    }

    /**
     * Passing false starts the waves and shows the check-in prompt. Passing true stops the waves,
     * shows the checked-in text and makes the label unclickable, so a further tap does nothing.
     * Calling it with false again restarts the waves from the beginning.
     */
    public void setCheckInStatus(boolean isCheckedIn) {
        if (!isCheckedIn) {
            playAnimations();
        } else {
            clearAnimation();
        }
        binding.tasksTopSignNowTv.setText(isCheckedIn ? R.string.checked_in : R.string.check_in_now_with_break);
        binding.tasksTopSignNowTv.setClickable(!isCheckedIn);
    }
}
