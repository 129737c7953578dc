/*
 * Shows a tab made of a Lottie animation, a text label and a red-dot marker, inflated into a
 * FrameLayout. Settings come either from XML attributes, via the two- and three-argument
 * constructors, or from a Builder, via `create`. `selected` plays the selected animation with the
 * select colour, and `unSelected` plays the other path with the normal colour. The one-argument
 * constructor inflates nothing, so `create` must run before either state method.
 */
package com.welvarix.php.yahu.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.Dimension;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.SizeUtils;
import com.welvarix.yahu.R;

public class LottieTabView extends FrameLayout {
  private LottieAnimationView mLottieView;
  private View mRedDotView;
  private TextView mTabNameView;

  private int mTextNormalColor;
  private int mTextSelectColor;
  private float mTextSize;
  private String mAnimationPath;
  private String unselectedPath;
  private String mTabName;
  private boolean isSelected;

  /**
   * Leaves the child views null; only `create` builds them for this constructor.
   */
  public LottieTabView(@NonNull Context context) {
    super(context);
  }

  public LottieTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  public LottieTabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs);
  }

  private void init(Context context, @Nullable AttributeSet attrs) {
    // Reads attributes by raw index 1 to 7, so these numbers must match the attribute order in the
    // LottieTabView styleable.
    TypedArray typed = context.obtainStyledAttributes(attrs, R.styleable.LottieTabView);
    mTextNormalColor = typed.getColor(6, 0xFF000000);
    mTextSelectColor = typed.getColor(7, 0xFF0000FF);
    // `getDimension` returns pixels and the default is 12 px; `initView` applies it with
    // COMPLEX_UNIT_PX, so no further scaling occurs.
    mTextSize = typed.getDimension(5, 12f);

    mAnimationPath = typed.getString(1);
    unselectedPath = typed.getString(2);
    mTabName = typed.getString(3);
    isSelected = typed.getBoolean(4, false);
    // Recycles the TypedArray only after all values are copied into fields.
    typed.recycle();

    initView(context);
  }

  private void initView(Context context) {
    // Inflates with a null parent and then adds the view, so the default layout params of
    // `addView` apply to the layout's root.
    View view = LayoutInflater.from(context).inflate(R.layout.lottie_tab_view, null, false);
    mLottieView = view.findViewById(R.id.animation_view);
    // Plays each animation once. Saving is disabled, so the shown state comes only from
    // `selected`/`unSelected` calls.
    mLottieView.setRepeatCount(0);
    mLottieView.setSaveEnabled(false);
    mTabNameView = view.findViewById(R.id.tab_name);
    mRedDotView = view.findViewById(R.id.welfare_center_message_tag_view);

    mTabNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
    mTabNameView.setTextColor(mTextNormalColor);
    mTabNameView.setText(mTabName);
    addView(view);
    // Applies the initial state at once, so a tab marked selected needs a non-empty animation path
    // already at inflation.
    if (isSelected) selected();
    else unSelected();
  }

  /**
   * Copies every setting from the builder, then inflates and returns this same view. The Builder
   * calls it on a one-argument instance.
   */
  public LottieTabView create(Builder builder, Context context) {
    mTextNormalColor = Builder.getTextNormalColor(builder);
    mTextSelectColor = Builder.getTextSelectColor(builder);
    mTextSize = Builder.getTextSize(builder);
    mTabName = Builder.getTabName(builder);
    mAnimationPath = Builder.getAnimationPath(builder);
    unselectedPath = Builder.getUnselectedPath(builder);
    isSelected = Builder.getSelected(builder);
    initView(context);
    return LottieTabView.this;
  }

  public void hideRedDot() {
    // The red dot may be absent from the inflated layout, and it is null before `initView` runs,
    // so all three red-dot methods check for null.
    if (mRedDotView != null)
      mRedDotView.setVisibility(GONE);
  }

  public void selected() {
    // A null or empty selected path throws here. `unSelected` has no such check and passes
    // `unselectedPath` straight to the animation view.
    if (TextUtils.isEmpty(mAnimationPath)) {
      throw new NullPointerException("ainmation path is empty");
    }
    mLottieView.clearAnimation();
    mLottieView.setAnimation(mAnimationPath);
    mLottieView.playAnimation();
    mTabNameView.setTextColor(mTextSelectColor);
  }

  public void setRedDotVisible(boolean isVisible) {
    if (mRedDotView != null) {
      mRedDotView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }
  }

  public void showRedDot() {
    if (mRedDotView != null)
      mRedDotView.setVisibility(VISIBLE);
  }

  public void unSelected() {
    mLottieView.clearAnimation();
    mLottieView.setAnimation(unselectedPath);
    mLottieView.playAnimation();
    mTabNameView.setTextColor(mTextNormalColor);
  }

  /**
   * Resolves colour resource ids to colour values when each setter is called, using the builder's
   * context. Fields left unset stay 0, which gives a transparent colour and zero text size.
   */
  public static final class Builder {
    @ColorInt
    private int mTextNormalColor;
    @ColorInt
    private int mTextSelectColor;
    private float mTextSize;
    private String mAnimationPath;
    private String unselectedPath;
    private String mTabName;
    private boolean isSelected;
    private final Context context;

    public Builder(Context context) {
      this.context = context;
    }

    /**
     * These static getters let `create` read the builder's private fields.
     */
    public static boolean getSelected(Builder builder) {
      return builder.isSelected;
    }

    public static String getAnimationPath(Builder builder) {
      return builder.mAnimationPath;
    }

    public static String getTabName(Builder builder) {
      return builder.mTabName;
    }

    public static int getTextNormalColor(Builder builder) {
      return builder.mTextNormalColor;
    }

    public static int getTextSelectColor(Builder builder) {
      return builder.mTextSelectColor;
    }

    public static float getTextSize(Builder builder) {
      return builder.mTextSize;
    }

    public static String getUnselectedPath(Builder builder) {
      return builder.unselectedPath;
    }

    public Builder textNormalColor(@ColorRes int textNormalColor) {
      mTextNormalColor = getColor(textNormalColor);
      return this;
    }

    public Builder textSelectColor(@ColorRes int textSelectColor) {
      mTextSelectColor = getColor(textSelectColor);
      return this;
    }

    public Builder textSize(@Dimension(unit = Dimension.DP) int textSize) {
      // Converts dp to pixels to match the pixel unit used in `initView`; for example, 12 dp at
      // density 2 becomes about 24 px.
      mTextSize = SizeUtils.dp2px(textSize);
      return this;
    }

    public Builder setAnimPath(String mAnimationPath) {
      this.mAnimationPath = mAnimationPath;
      return this;
    }

    public Builder setUnAnimPath(String unAnimPath) {
      this.unselectedPath = unAnimPath;
      return this;
    }

    public Builder setChecked(boolean isSelected) {
      this.isSelected = isSelected;
      return this;
    }

    public Builder tabName(String tabName) {
      mTabName = tabName;
      return this;
    }

    private int getColor(@ColorRes int colorRes) {
      return ContextCompat.getColor(context, colorRes);
    }

    public LottieTabView create() {
      // Uses the one-argument constructor, so XML attribute reading is skipped and only the
      // builder's values apply.
      return new LottieTabView(context).create(this, context);
    }
  }
}
