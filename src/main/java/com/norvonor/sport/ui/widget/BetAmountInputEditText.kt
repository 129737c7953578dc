/*
 * A bet-amount input that inflates a data-bound layout and restyles itself whenever the observable
 * content changes. Non-empty text switches to a medium font at 20 or 18 sp and slides a clear
 * button in. Empty text reverts to the regular font at 14 sp and fades the button out. updateState
 * pushes the values into the observables and hides the shimmer placeholder once a hint arrives.
 */
package com.norvonor.sport.ui.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.norvonor.runtime.extension.android.setGone
import com.norvonor.runtime.extension.android.setVisible
import com.norvonor.runtime.utils.dpToPx
import com.norvonor.sport.R
import com.norvonor.sport.databinding.ViewBetAmountInputEdittextBinding

class BetAmountInputEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    
    val loseFocusWhenFocusChanged = ObservableBoolean(true)
    val content: ObservableField<String> = ObservableField("")
    val hint: ObservableField<CharSequence> = ObservableField("")
    /**
     * This is read only on the switch to the medium font, so flipping it while text is already
     * shown keeps the current size.
     */
    var singleBet = true   // 是否为单式投注
    
    /**
     * The fonts load on first use and are then reused, so the reference comparisons against the
     * input's typeface see the same instance each time.
     */
    private val typeFaceBold: Typeface? by lazy { ResourcesCompat.getFont(context, R.font.pingfang_medium) }
    private val typeFaceNormal: Typeface? by lazy { ResourcesCompat.getFont(context, R.font.pingfang_regular) }
    
    /**
     * This is assigned only outside edit mode, and updateState reads it.
     */
    lateinit var binding: ViewBetAmountInputEdittextBinding
    
    init {
        if (!isInEditMode) {
            // The layout is inflated with no parent and added at index 0, so it sits behind
            // children added later.
            binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.view_bet_amount_input_edittext,
                null,
                false
            )
            binding.host = this
            addView(binding.root, 0)
            
            // The shimmer runs from construction until updateState receives a non-empty hint.
            binding.shimmerFrameLayout.startShimmer()
            
            content.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    val contentText = content.get()
                    val isHide: Boolean = contentText.isNullOrEmpty()
                    if (!isHide) {
                        // The typeface check guards both the font and the size, so they change
                        // only between the empty and non-empty states, not on every keystroke.
                        if (binding.input.typeface != typeFaceBold) {
                            binding.input.setTypeface(typeFaceBold)
                            binding.input.textSize = if (singleBet) 20f else 18f
                        }
                        // Cancelling stops a running fade-out, and its withEndAction does not run
                        // when cancelled, so a shown button is not set GONE afterwards. The alpha
                        // check re-runs the entrance after a cut-short fade.
                        binding.actionClearBetAmount.animate().cancel()
                        if (binding.actionClearBetAmount.visibility != View.VISIBLE || binding.actionClearBetAmount.alpha < 1f) {
                            binding.actionClearBetAmount.setVisible()
                            // A later call for the same property overrides the earlier one, so
                            // this ends at alpha 1 with the button shifted 2 dp left.
                            binding.actionClearBetAmount.animate()
                                .alpha(0.4f)
                                .translationX(-2.dpToPx().toFloat())
                                .alpha(1f)
                                .start()
                        }
                    } else {
                        if (binding.input.typeface != typeFaceNormal) {
                            binding.input.setTypeface(typeFaceNormal)
                            binding.input.textSize = 14f
                        }
                        if (binding.actionClearBetAmount.visibility == View.VISIBLE) {
                            // Only the last alpha and translationX take effect, so the button
                            // fades to 0 while moving to +4 dp. The show path later moves it back
                            // to -2 dp.
                            binding.actionClearBetAmount.animate()
                                .alpha(0.7f)
                                .translationX(9.dpToPx().toFloat())
                                .alpha(0.5f)
                                .translationX(4.dpToPx().toFloat())
                                .alpha(0f)
                                .withEndAction {
                                    // This runs only if the fade-out finishes, not when it is
                                    // cancelled.
                                    binding.actionClearBetAmount.setGone()
                                }
                                .start()
                        }
                    }
                }
            })
        }
    }
    
    companion object {
        @JvmStatic
        fun updateState(
            view: BetAmountInputEditText,
            loseFocusWhenFocusChanged: Boolean,
            content: String,
            hint: CharSequence?,
            singleBet: Boolean
        ) {
            // ObservableField.set notifies only when the value changes. singleBet is assigned
            // before content, so a size chosen during this call uses the new singleBet.
            view.loseFocusWhenFocusChanged.set(loseFocusWhenFocusChanged)
            view.singleBet = singleBet
            view.content.set(content)
            view.hint.set(hint)
            // Only a non-empty hint ends the shimmer. The isShimmerStarted check limits the stop
            // and hide to the first such call.
            if (!hint.isNullOrEmpty()) {
                // 显示 hint 后 骨架屏需要隐藏
                if (view.binding.shimmerFrameLayout.isShimmerStarted) {
                    view.binding.shimmerFrameLayout.stopShimmer()
                    view.binding.shimmerFrameLayout.setGone()
                }
            }
        }
    }
}
