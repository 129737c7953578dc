/*
 * Shows a bottom-sheet dialog of match-list settings: beginner mode, sort order, the handicap odds
 * type, automatic acceptance of odds changes, and a link to the betting tutorial. Each switch
 * takes its first state from storage or the shared list view model, and each click writes the new
 * value back. The odds-type and auto-accept clicks also send a request through SettingsViewModel,
 * and the result comes back through observeUiEvents, which may flip a switch back. The odds type
 * and sort type are captured lazily on first read and compared again on dismiss, so the dismiss
 * listener learns whether the list must refresh.
 */
package com.norvonor.sport.ui.pages.settings

import com.norvonor.sport.ui.pages.bet.BetObbBetterDialogFragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ToggleButton
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.norvonor.runtime.QYApp
import com.norvonor.runtime.Umeng
import com.norvonor.runtime.extension.android.mapIfNotNull
import com.norvonor.runtime.utils.throttleClick
import com.norvonor.runtime.widget.SwitchTextView
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.norvonor.sport.databinding.SettingsBottomSheetContentBinding
import com.norvonor.sport.ui.pages.matches.MatchListUiHelper
import com.norvonor.sport.ui.pages.matches.MatchListViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.toast
import dagger.hilt.android.AndroidEntryPoint

/**
 * The caller passes in the list helper and the list view model. Beginner mode is read from and
 * written to that view model, and the helper builds the requests that sync odds settings.
 */
@AndroidEntryPoint
class SettingsBottomSheet(
    private val uiHelper: MatchListUiHelper,
    private val matchListModel: MatchListViewModel
) : Hilt_SettingsBottomSheet() {
    /**
     * Taken once, on first access, and not re-read. onDismiss compares it with the current stored
     * value to detect a change of odds format.
     */
    private val isEuOddsType by lazy { loadEuOddsType() }
    /**
     * Sort type captured on first access from the "sort_type" key, defaulting to 1. onDismiss
     * reads the same key and default again, so the two compare like for like.
     */
    private val sortType by lazy { loadSortType() }
    private val viewModel by viewModels<SettingsViewModel>()
    private lateinit var binding: SettingsBottomSheetContentBinding
    /**
     * Receives true when the odds type or the sort type differs from its captured value, and false
     * otherwise.
     */
    private var dismissListener: ((Boolean) -> Unit)? = null


    fun setDismissListener(listener: ((Boolean) -> Unit)?) {
        dismissListener = listener
    }

    /**
     * Each event wrapper is acted on once: isHandled and consumeContent stop a re-delivered
     * LiveData value from flipping a switch a second time. The observer is bound to the fragment,
     * not to its view lifecycle.
     */
    private fun observeUiEvents() {
        viewModel.uiForDisplay.observe(this) { event ->
            if (event == null) return@observe
            event.showError?.apply {
                if (!isHandled()) {
                    consumeContent()?.apply {
                        // The error message tells which request failed. Any other message is
                        // consumed and ignored, so no switch is reverted.
                        if (message() == "job_odds_type_changed") {
                            updateHandicapSetting(false)
                        } else if (message() == "job_auto_matically_accept_odds_changed") {
                            updateBettingPreference(false)
                        }
                    }
                }
            }
            event.showSuccess?.apply {
                if (!isHandled()) {
                    consumeContent()?.apply {
                        // The success payload carries nullable flags. mapIfNotNull runs only for a
                        // flag that is set, so a reply touches only the setting that request was
                        // about.
                        automaticallyAcceptOddsChanged.mapIfNotNull { succeed ->
                            updateBettingPreference(succeed)
                        }
                        oddsTypeChanged.mapIfNotNull { succeed ->
                            updateHandicapSetting(succeed)
                        }
                    }
                }
            }

        }
    }


    /**
     * 设置投注偏好状态
     */
    private fun updateBettingPreference(succeed: Boolean) {
        // Success needs no action. On failure the toggle is flipped back and storage follows the
        // restored state: 1 when checked, 2 when not.
        view?.findViewById<ToggleButton>(R.id.switch_betting_preference).apply {
            this?.let {
                if (!succeed) {
                    // Setting isChecked in code does not fire the click listener, so the revert
                    // sends no new request.
                    it.isChecked = !it.isChecked
                    if (it.isChecked) {
                        DataManager.getInstance()
                            .sportStorage
                            .putAutomaticallyAcceptOddsChange(1)
                    } else {
                        DataManager.getInstance()
                            .sportStorage
                            .putAutomaticallyAcceptOddsChange(2)
                    }
                }
            }
        }
    }

    /**
     * 设置盘口设置状态
     */
    private fun updateHandicapSetting(succeed: Boolean) {
        view?.findViewById<SwitchTextView>(R.id.switch_handicap_settings).apply {
            this?.let {
                // On success the stored odds type follows the switch (2 checked, 1 unchecked). On
                // failure the switch is flipped back and the stored odds type follows it.
                if (succeed) {
                    if (it.isCheckedState()) {
                        DataManager.getInstance().sportStorage.putOddsType(2)
                    } else {
                        DataManager.getInstance().sportStorage.putOddsType(1)
                    }
                } else {
                    it.setChecked(!it.isCheckedState())
                    DataManager.getInstance().sportStorage
                        .putOddsType(if (it.isCheckedState()) 2 else 1)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflater is cloned with the material3 theme, so the sheet's widgets use that style
        // whatever theme the hosting activity has.
        binding = DataBindingUtil.inflate(
            inflater.cloneInContext(
                ContextThemeWrapper(
                    activity,
                    R.style.material3
                )
            ),
            R.layout.settings_bottom_sheet_content,
            container,
            false
        )
        // The binding needs a lifecycle owner so that LiveData expressions in the layout update
        // while the view is alive.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        return binding.root
    }

    /**
     * Example: the sheet opened with European odds and the user switched them off, so the stored
     * value now differs. The previous odds cache is cleared and the listener gets true. If only
     * the sort order changed, the listener also gets true, but the cache is left alone.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        var haNotice = false
        if (isEuOddsType != DataManager.getInstance().sportStorage
                .isEUOddsType
        ) {
            DataManager.getInstance().oddsStorage.clearPreviousOddCache()
            haNotice = true
        }

        // The sort comparison only decides the flag. Unlike an odds change, it clears no cache.
        if (haNotice || sortType != App.storageManager.userStorage().getInt(
                "sort_type",
                1
            )
        ) {
            haNotice = true
        }
        dismissListener?.invoke(
            haNotice
        )
    }

    override fun onStart() {
        super.onStart()
        // Back presses and taps outside both close the sheet, and both paths end in onDismiss.
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bottomBg: ConstraintLayout? =
            this.view?.findViewById(R.id.standard_bottom_sheet)
        dialog?.let {
            // design_bottom_sheet is the Material container that wraps the content. Making it
            // transparent lets the content's own background and shape show. Its window animation
            // is also replaced.
            it.window?.findViewById<FrameLayout?>(com.norvonor.sport.R.id.design_bottom_sheet)
                ?.apply {
                    val attr = dialog?.window?.attributes
                    attr?.windowAnimations =
                        com.norvonor.runtime.R.style.WindowEnterAndExitAnimation
                    dialog?.window?.attributes = attr
                    setBackgroundResource(android.R.color.transparent)
                }

        }
        bottomBg?.apply {
            // BottomSheetBehavior.from throws if the view's layout params carry no
            // BottomSheetBehavior, so standard_bottom_sheet must be a child of a CoordinatorLayout
            // with that behavior.
            val behavior: BottomSheetBehavior<ConstraintLayout> = BottomSheetBehavior.from(this)
            behavior.apply {
                peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
                expandedOffset = 0
                isHideable = true
                isDraggable = false
                // The sheet opens fully expanded at the top offset, and dragging is turned off. It
                // can still be hidden, and closes through cancel or dismiss.
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        // The observer is registered before any click handler can start a request, so no result is
        // missed.
        observeUiEvents()
        view.findViewById<SwitchTextView?>(R.id.switch_bet_mode)?.apply buttonMode@{
            // Each initial state is applied in a post, after the view is attached, and not during
            // creation.
            post {
                this.setCheckedState(isBeginnerModeEnabled(), false)
            }
            setOnClickListener {
                // Champion lists do not support beginner mode. The click shows a toast, forces the
                // switch off and returns without toggling or telling the view model.
                if (uiHelper.isChampion().also { isChampion ->
                        if (isChampion) {
                            getString(R.string.msg_champion_beginner_mode_not_supported).apply {
                                toast(this@apply)
                            }
                            this@buttonMode.setCheckedState(false, false)
                        }
                    }) {
                    return@setOnClickListener
                }
                this@buttonMode.setChecked(!this@buttonMode.isCheckedState())
                matchListModel.setBeginnerMode(
                    this@buttonMode.isCheckedState()
                )
            }
            // This keeps the switch in step with the shared model if it changes elsewhere. A
            // champion list always shows the switch off.
            matchListModel.isBeginnerMode.observe(
                viewLifecycleOwner
            ) {
                this@buttonMode.setCheckedState(
                    (it == true && !uiHelper.isChampion()),
                    false
                )
            }
        }


        view.findViewById<SwitchTextView?>(R.id.switch_sorting_roles)?.apply {
            post {
                this.setCheckedState(isSortTypeByTime(), false)
            }
            // Checked means sort by time (2) and unchecked means by competition (1). The analytics
            // label follows the same split. The recorded class name is the switch's runtime class,
            // because this here is the view.
            setOnClickListener {
                this.setChecked(!this.isCheckedState())
                if (this.isCheckedState()) {
                    DataManager.getInstance().sportStorage
                        .putSortType(2)
                    Umeng.recordEvent(
                        "switch_sorting_roles",
                        this::class.java.simpleName,
                        "TIME"
                    )
                } else {
                    DataManager.getInstance().sportStorage
                        .putSortType(1)
                    Umeng.recordEvent(
                        "switch_sorting_roles",
                        this::class.java.simpleName,
                        "COMPETITION"
                    )
                }
            }
        }

        view.findViewById<SwitchTextView?>(R.id.switch_handicap_settings)?.apply {
            post {
                this.setCheckedState(isHandicapSwitch(), false)
            }
            setOnClickListener {
                this.setChecked(!this.isCheckedState())
                if (this.isCheckedState()) {
                    DataManager.getInstance().sportStorage
                        .putOddsType(2)
                } else {
                    DataManager.getInstance().sportStorage
                        .putOddsType(1)
                }
                // The stored odds type has already changed. If the helper returns no request,
                // nothing is sent and the new value stays. Otherwise the reply reaches
                // updateHandicapSetting through observeUiEvents.
                uiHelper.createUserReferenceRequest()?.let(viewModel::fetchOddsTypeChanged)
            }
        }

        view.findViewById<ToggleButton?>(R.id.switch_betting_preference)?.apply {
            post {
                isChecked = isBettingPreferenceEnabled()
            }
            // A click shows the explanation and toggles the stored preference through the list's
            // helper; a platform that syncs it (OB) reports the result through observeUiEvents.
            setOnClickListener {
                // A ToggleButton flips its own checked state before the click listener runs. The
                // explanation dialog is shown on every click, whether turning the setting on or
                // off.
                BetObbBetterDialogFragment.newInstance().show(parentFragmentManager, BetObbBetterDialogFragment::class.java.name)
                uiHelper.createUserReferenceRequest(true)?.let(viewModel::fetchAutomaticallyAcceptOddsChanged)
            }
        }

        view.findViewById<View?>(R.id.action_betting_tutorial)?.apply {
            // throttleClick sets the click handler for the tutorial link. The URL comes from the
            // key-value store and falls back to a string resource. The sheet is dismissed after
            // navigation, so onDismiss still reports any changes.
            throttleClick {
                Umeng.recordEvent(
                    "handicap_guide",
                    this::class.java.simpleName
                )
                QYApp.getInstance().appRouter
                    .build("/common/webView")
                    .withString(
                        "url",
                        KeyValueUtils.getKeyValue().getString(
                            "key_sport_handicap_tutorial_url",
                            getString(R.string.text_handicap_tutorial_url)
                        )
                    ).withString(
                        "title",
                        getString(R.string.text_betting_tutorial)
                    ).navigation()
                dismiss()
            }


        }
    }

    /**
     * Stored value 1 means enabled, the same encoding updateBettingPreference writes back on
     * failure.
     */
    private fun isBettingPreferenceEnabled() =
        DataManager.getInstance().sportStorage.getAutomaticallyAcceptOddsChanged() == 1

    /**
     * 盘口开关
     */
    private fun isHandicapSwitch() = !isEuOddsType

    /**
     * 排序
     */
    private fun isSortTypeByTime() = sortType == 2


    /**
     * 是否是初级模式
     */
    private fun isBeginnerModeEnabled() =
        matchListModel.isBeginnerMode.value == true && !uiHelper.isChampion()

    /**
     * This is called only through the isEuOddsType lazy delegate, so it yields a snapshot rather
     * than a live value.
     */
    private fun loadEuOddsType(): Boolean {
        return DataManager.getInstance().sportStorage.isEUOddsType
    }

    /**
     * A missing key yields 1, the competition order, so isSortTypeByTime reports false until time
     * sorting (2) is stored.
     */
    private fun loadSortType(): Int {
        return App.storageManager
            .userStorage().getInt("sort_type", 1)
    }

    companion object
}
