/*
 * Shows a user's moment profile page, filled from route arguments and from effects emitted by
 * MomentMainPageViewModel. setupRecyclerView hands the user id, name and self flag to the view
 * model, starts the initial load and wires the follow and follow/fans list taps. observeViewModel
 * collects the view model's effects while the view is at least STARTED and sends each one to a
 * matching bind or set method. bindMasterDetail may rearrange the header and always builds the tab
 * pager, adding a plans tab when the detail allows it. Whether the page is the viewer's own
 * decides the edit icon, the follow button, the title and the nickname placeholder.
 */
package com.welvarix.php.yahu.ui.module.moment.information.mainpage

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.runtime.utils.setThrottleClickListener
import com.norvonor.sport.ui.utils.ViewPager2Helper
import com.drake.engine.utils.a
import com.welvarix.php.yahu.data.source.repository.moment.MomentRepository
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentUserInfoResponse
import com.welvarix.php.yahu.data.source.repository.redlist.entity.MasterDetailResponse
import com.welvarix.php.yahu.ui.module.moment.dialog.MomentEmptyNickShowDialogUtil
import com.welvarix.php.yahu.ui.module.moment.information.mainpage.dynamic.SingleDynamicListFragment
import com.welvarix.php.yahu.ui.module.redlist.adapter.FragmentViewPager2Adapter
import com.welvarix.php.yahu.ui.module.redlist.single.PlanTransferModel
import com.welvarix.php.yahu.ui.module.redlist.single.SinglePlanListFragment
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.utils.getColorRes
import com.welvarix.php.yahu.ui.widget.tabadapter.MomentNavigatorAdapter
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentMomentUserMainPageBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

@AndroidEntryPoint
@Route(path = "/moment/minePage;Fragment")
class MomentMainPageFragment :
    Hilt_MomentMainPageFragment<FragmentMomentUserMainPageBinding>() {

    @Autowired(name = "userName")
    @JvmField
    var userName: String? = null

    @Autowired(name = "userId")
    @JvmField
    var userId: String? = null

    /**
     * Only matters when the master detail allows plans, where it opens the pager on the plans tab
     * instead of the first tab.
     */
    @Autowired(name = "isShowPlanPage")
    @JvmField
    var showPlanPage: Boolean = false

    private val viewModel: MomentMainPageViewModel by viewModels()

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentMomentUserMainPageBinding.inflate(inflater, container, false)

    override fun getRightIconRes(): Int = R.drawable.moment_icon_edit

    /**
     * The edit icon on the right of the title bar appears only when the viewer is looking at their
     * own page.
     */
    override fun isRightFunctionVisible() = isSelfPage()

    override fun getTitleType() = 1

    override fun observeViewModel() {
        collectUiEvents(viewModel)
        // repeatOnLifecycle cancels this collection when the view drops below STARTED and starts
        // it again on return, so no effect touches the views while they are stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Each effect type maps to exactly one method below, and that method renders
                    // it.
                    viewModel.effects.collect { effect ->
                        when (effect) {
                            is MomentMainPageEffect.RenderUserInfo -> this@MomentMainPageFragment.bindUserInfo(effect.info)
                            is MomentMainPageEffect.RenderVipLevel -> this@MomentMainPageFragment.setVipLevel(
                                effect.level
                            )

                            is MomentMainPageEffect.RenderNickname -> this@MomentMainPageFragment.setNickname(
                                effect.nickname
                            )

                            is MomentMainPageEffect.RenderSelfPortrait -> this@MomentMainPageFragment.setAvatar(
                                effect.imgUrl
                            )

                            is MomentMainPageEffect.RenderMasterDetail -> this@MomentMainPageFragment.bindMasterDetail(
                                effect.masterDetail
                            )

                            is MomentMainPageEffect.RefreshFollowStatus -> this@MomentMainPageFragment.setFollowStatus(
                                effect.isFollow
                            )
                        }
                    }
                }
            }
        }
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        // The arguments are handed over before loadInitial so that the first load already knows
        // which user to fetch and whether the page is the viewer's own.
        viewModel.bindArgs(userId, userName, isSelfPage())
        viewModel.loadInitial()
        binding?.apply {
            tvAddFollow.setThrottleClickListener {
                // A selected button means followed, as set in setFollowStatus, so the request is
                // the opposite state; if binding is null the button counts as unselected and a
                // follow is requested.
                viewModel.handleFollowDone(!(binding?.tvAddFollow?.isSelected ?: false))
            }
            tvUserAttentionCount.setThrottleClickListener {
                // The list opens only when checkNicknameEmpty returns false; pageType 1 opens the
                // follow list, and the fans handler below passes 2.
                if (!checkNicknameEmpty()) {
                    buildPostcard("/moment/FollowFansList")
                        .withString("userId", userId)
                        .withInt("pageType", 1)
                        .navigation()
                }
            }
            tvUserFansCount.setThrottleClickListener {
                if (!checkNicknameEmpty()) {
                    buildPostcard("/moment/FollowFansList")
                        .withString("userId", userId)
                        .withInt("pageType", 2)
                        .navigation()
                }
            }
        }
    }

    /**
     * Returns the util's result and lets it show a dialog in this fragment's child manager; the
     * lambda is the action it can run to send the user to the settings screen.
     */
    fun checkNicknameEmpty(): Boolean {
        return MomentEmptyNickShowDialogUtil.checkNicknameAndShow(
            showDialog = true,
            fragmentManager = childFragmentManager
        ) {
            buildPostcard("/player/userInfo/subSet")
                .with(Bundle().apply {
                    putInt("type", 1)  //跳转到设置界面,目的是修改昵称
                })
                .navigation()
        }
    }

    /**
     * Plain string equality, so a null userId on both sides also counts as the viewer's own page.
     */
    private fun isSelfPage() =
        this.userId == MomentRepository.Companion.getInstance().momentUserId

    /**
     * On the viewer's own page this does nothing and the follow button keeps its layout state; it
     * becomes visible only on another user's page.
     */
    fun setFollowStatus(isFollow: Boolean) {
        if (!isSelfPage()) {
            binding?.tvAddFollow?.let { tvAddFollow ->
                tvAddFollow.visibility = View.VISIBLE
                tvAddFollow.isSelected = isFollow
                tvAddFollow.text = getString(if (isFollow) R.string.followed_already else R.string.add_guan)
                tvAddFollow.setTextColor(if (isFollow) getColorRes(R.color.color_common_yellow) else getColorRes(R.color.color_white))
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindMasterDetail(masterDetail: MasterDetailResponse?) {
        // A null detail, or a null result from isShowPlan, means no plan data, so only the dynamic
        // tab is built below.
        val isShowPlan = masterDetail?.isShowPlan() ?: false
        // The master title is used only when viewing someone else's page that shows plans; every
        // other case gets the plain user title.
        mCenterTitleTv?.text =
            if (isSelfPage() || !isShowPlan) getString(R.string.moment_user_detail) else getString(
                R.string.moment_master_detail
            )
        binding?.apply {
            // Header changes for master detail happen only when plans are shown; without them the
            // header keeps what bindUserInfo set.
            if (isShowPlan) {
                if (!masterDetail?.headUrl.isNullOrEmpty()) {
                    ivUserAvatar.setImageURI(masterDetail?.headUrl)
                }
                if (!masterDetail?.nickName.isNullOrEmpty()) {
                    tvUserName.text = masterDetail?.nickName
                }
                // The old end, start and baseline links are cleared first so the new ones don't
                // conflict; the fans count then sits under the attention count, which sits under
                // the avatar, with margins 7, 0 and 5 passed through a().
                ConstraintSet().let {
                    it.clone(rootContainer)
                    it.clear(R.id.tv_user_attention_count, ConstraintSet.END)
                    it.clear(R.id.tv_user_fans_count, ConstraintSet.START)
                    it.clear(R.id.tv_user_fans_count, ConstraintSet.BASELINE)
                    it.connect(
                        R.id.tv_user_attention_count,
                        ConstraintSet.TOP,
                        R.id.iv_user_avatar,
                        ConstraintSet.BOTTOM,
                        7.a()
                    )
                    it.connect(
                        R.id.tv_user_fans_count,
                        ConstraintSet.START,
                        R.id.tv_user_attention_count,
                        ConstraintSet.START,
                        0.a()
                    )
                    it.connect(
                        R.id.tv_user_fans_count,
                        ConstraintSet.TOP,
                        R.id.tv_user_attention_count,
                        ConstraintSet.BOTTOM,
                        5.a()
                    )
                    it.applyTo(rootContainer)
                }
                tvUserAttentionCount.text = "关注  ${masterDetail?.followNum}"
                tvUserFansCount.text = "粉丝  ${masterDetail?.fassNum}"
                // A follow value of 1 marks the button followed and 2 leaves it untouched; any
                // other value marks it unfollowed.
                masterDetail?.follow?.let {
                    val followType = it.toInt()
                    if (followType != 2) {
                        setFollowStatus(followType == 1)
                    }
                }
                // The V tag shows only when authentication is exactly "0", and the hot tag only
                // when fireIcon is 0.
                ivVTag.visibility = if (masterDetail?.authentication == "0") View.VISIBLE else View.GONE
                ivHotTag.visibility =
                    if (masterDetail?.fireIcon != null && masterDetail.fireIcon == 0) View.VISIBLE else View.GONE
                // Each tag below is updated only when its source field is non-null; otherwise its
                // current visibility and text stay as they are.
                if (masterDetail?.levelConfigIdName != null) {
                    tvAnalystLevel.visibility = if (isShowPlan) View.VISIBLE else View.GONE
                    tvAnalystLevel.text = masterDetail.levelConfigIdName
                }
                if (masterDetail?.lianHong != null) {
                    tvItemWinStreak.visibility =
                        if (isShowPlan && masterDetail.isShowWinStreak()) View.VISIBLE else View.GONE
                    tvItemWinStreak.text = masterDetail.lianHong.toString() + "连红"
                }
                if (masterDetail?.titleConfigIdList != null) {
                    tvAnalystMultiTag.visibility = if (isShowPlan) View.VISIBLE else View.GONE
                    tvAnalystMultiTag.text = masterDetail.setTitleConfigIdList()
                }
                // The recent results line is hidden whenever the detail says to hide the last 10
                // results, even though the list is present.
                if (masterDetail?.competitionResultsList != null) {
                    if (masterDetail.isHideRecently10Results()) {
                        tvAnalystPlanRecord.visibility = View.GONE
                    } else {
                        tvAnalystPlanRecord.visibility = View.VISIBLE
                        tvAnalystPlanRecord.text = masterDetail.setCompetitionResultsList()
                    }
                }
            }
            // Titles and fragments must match in count and order: index 0 is the dynamic list and
            // index 1 the plan list, so without plans both have length 1.
            val titles = if (isShowPlan) arrayOf("动态", "红单方案") else arrayOf("动态")
            val dataList = arrayListOf<Fragment>().also {
                it += SingleDynamicListFragment.newInstance(userName, userId)
                if (isShowPlan) it += SinglePlanListFragment.newInstance(
                    PlanTransferModel(
                        totalRelease = masterDetail?.totalRelease,
                        redOrderRate = masterDetail?.redOrderRate,
                        rofitRate = masterDetail?.profitRate,
                        maxStreamRed = masterDetail?.maxLianHong,
                        userId = masterDetail?.userId?.toString()
                    ))
            }
            // A tap on a tab moves the pager, and bindMagicIndicator below moves the indicator
            // when the pager is swiped.
            miTabs.navigator = CommonNavigator(context).also {
                it.adapter = MomentNavigatorAdapter(titles) { position ->
                    vp2.setCurrentItem(position)
                }
            }
            vp2.apply {
                // Keeps one page on each side of the current one alive, so with two tabs both stay
                // loaded.
                setOffscreenPageLimit(1)
                // Each call builds a new adapter with new child fragments, so repeated master
                // detail effects replace the tabs.
                setAdapter(FragmentViewPager2Adapter(childFragmentManager, viewLifecycleOwner.lifecycle, dataList))
            }
            ViewPager2Helper.bindMagicIndicator(miTabs, vp2)

            // Index 1 exists only when the plans tab was added, which is why isShowPlan is checked
            // with the route flag.
            if (isShowPlan && showPlanPage) vp2.setCurrentItem(1)
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindUserInfo(info: MomentUserInfoResponse) {
        binding?.ivUserAvatar?.setImageURI(info.headUrl)
        // An empty or null nickname is replaced by a prompt to set one on the viewer's own page,
        // and by a "TA has not set a nickname" text on other pages.
        binding?.tvUserName?.text = info.nickName.takeUnless { it.isNullOrEmpty() }
            ?: if (isSelfPage()) "快去设置昵称" else "TA还没有设置昵称"
        // A null userLevel hides the label, while its text is still set from the same value.
        binding?.tvUserLevel?.visibility = if (info.userLevel != null) View.VISIBLE else View.GONE
        binding?.tvUserLevel?.text = "V${info.userLevel}"
        binding?.tvUserAttentionCount?.text = "关注  ${info.followNum}"
        binding?.tvUserFansCount?.text = "粉丝  ${info.fassNum}"
        // On the viewer's own page this call has no effect.
        setFollowStatus(info.isFollowBool())
    }

    /**
     * Unlike bindUserInfo, the nickname is shown as given, with no placeholder for null or empty
     * values.
     */
    fun setNickname(nickname: String?) {
        binding?.tvUserName?.text = nickname
    }

    fun setAvatar(imgUrl: String?) {
        binding?.ivUserAvatar?.setImageURI(imgUrl)
    }

    @SuppressLint("SetTextI18n")
    fun setVipLevel(level: Int?) {
        binding?.tvUserLevel?.text = "V${level}"
    }
}
