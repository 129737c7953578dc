/*
 * Shows a row of sport tabs as radio buttons in a horizontally scrolling group, each one fifth of
 * the screen wide, and keeps a pinned copy of the checked tab in an overlay frame whenever the
 * real tab is scrolled off either edge. setData turns the content beans into a TabInfo list that
 * stays index-aligned with the group's children, then either refreshes the existing buttons in
 * place or rebuilds them, checking the tab whose sport id matches. Scroll callbacks from the inner
 * scroll view drive onScrollChanged, which adds or removes the shared pinned button. Check changes
 * clear that overlay and report the tab's sport id, name, menu id and VR data to the registered
 * listener. Tab icons are loaded through Glide from the GlobalCache platform info chosen by
 * pageType, so setPageType has to come before setData to affect them.
 */
package com.welvarix.php.yahu.ui.widget.stickyhorizontalscrollview

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.welvarix.php.yahu.data.source.repository.game.entity.SportPlatformsResponse
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.ui.module.home.model.SportsTypeDetailResponse
import com.welvarix.php.yahu.ui.utils.NumberUtil
import com.welvarix.php.yahu.utils.GLogger
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategory
import com.welvarix.yahu.R

/**
 * 可粘性HorizontalScrollView,horizontal与sticky布局
 */

class StickyHorizontalScrollView : FrameLayout, ScrollViewListener {
    /**
     * Number of tabs that fit across the screen; every tab and the pinned copy are screen width /
     * 5 wide, e.g. 1080 px gives 216 px, and setData also uses it as the first index that starts
     * off-screen.
     */
    private val tabCount = 5

    private var radioGroup: RadioGroup? = null

    private var horizontalScrollView: ObservableScrollView? = null

    private var stickyLayout: FrameLayout? = null

    /**
     * Index-aligned with the radio group's children: every lookup turns a checked button into
     * indexOfChild and reads this list at that index.
     */
    private var tabInfos: List<TabInfo>? = null

    /**
     * Single shared button placed in stickyLayout; it is never added to the radio group, so it
     * does not take part in the group's checking.
     */
    private var pinnedButton: RadioButton? = null

    private var sportTabClickListen: SportTabClickListen? = null

    /**
     * A value of 1 makes loadPic read the IM platform icons; every other value reads the OB ones.
     */
    private var pageType: Int = 0

    /**
     * Used both as the button text size in sp and as the dip size of the first text line's span;
     * the second line of non-VR tabs is drawn two units smaller.
     */
    private val textSize = 12

    interface SportTabClickListen {
        /**
         * Called on every check change of the group while a listener is attached, including checks
         * made by the user after setData has finished.
         */
        fun onSportTabClicked(sportId: Int?, sportName: String?, menuId: String?, vr: SportCategory.Item.Platform.OB.VR?)
    }

    constructor(context: Context) : super(context) {
        // Both constructors inflate the same layout through initView.
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    /**
     * Installed by initView and re-installed at the end of setData, which removes it while it
     * checks buttons programmatically so those checks do not reach the listener.
     */
    private fun addGroupCheckListener() {
        //Group 选中监听。
        radioGroup?.setOnCheckedChangeListener { group, i ->
            stickyLayout?.removeAllViews()
            if (sportTabClickListen != null) {
                // The checked id is mapped back to a child index and then to the TabInfo at that
                // index; the elvis fallback to 0 only applies when the group itself is null.
                val tabInfo = tabInfos?.get(group?.indexOfChild(group.findViewById(i ?: 0)) ?: 0)
                // VR tabs report their whole text trimmed, which drops the trailing newline
                // getTabData may add; other tabs report the part before the newline, so
                // "Football\n(12)" is reported as "Football".
                sportTabClickListen?.onSportTabClicked(tabInfo?.sportId,
                        if (tabInfo?.isVR == true)
                            tabInfo.text.trim().toString()
                        else
                            tabInfo?.text?.split("\n")?.get(0), tabInfo?.menuId, tabInfo?.vr)
            }
        }
    }

    private fun getScreenWidth(): Int {
        // Width of the whole display in pixels, not of this view; tab widths and the visibility
        // checks in onScrollChanged all rely on it.
        return resources.displayMetrics.widthPixels
    }

    /**
     * pinnedButton is created once and reused as the pinned copy. Its text colour comes from the tab
     * at index on first creation only, while its text and icon are refreshed on every call.
     */
    private fun getSelectRadioButton(index: Int?): TextView? {

        if (pinnedButton == null) {
            pinnedButton = RadioButton(context)
            pinnedButton?.gravity = Gravity.CENTER
            // The colour state list lets the pinned copy follow the same checked/unchecked colours
            // as the real tabs; it is set as checked below so it shows the checked colour.
            val resourceId = tabInfos?.get(index ?: 0)?.colorDrawableId ?: 0
            val color = resources.getColorStateList(resourceId)
            pinnedButton?.setTextColor(color)
            pinnedButton?.textSize = NumberUtil.parseFloat(textSize.toString())
            pinnedButton?.setButtonDrawable(null)
            pinnedButton?.setPadding(2, 4, 2, 4)
            pinnedButton?.compoundDrawablePadding = SizeUtils.dp2px(4f)
            pinnedButton?.background = ColorDrawable(resources.getColor(R.color.color_9ea7c4))
            pinnedButton?.isChecked = true
        }
        // Layout params are rebuilt on each call so the pinned copy always has the same
        // one-fifth-of-screen width as a tab.
        val layoutParams = FrameLayout.LayoutParams(getScreenWidth() / tabCount, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.gravity = Gravity.CENTER
        pinnedButton?.layoutParams = layoutParams
        val text = tabInfos?.get(index ?: 0)?.text ?: ""
        val isVR = tabInfos?.get(index ?: 0)?.isVR ?: false
        // VR text gets one span over its whole length; non-VR text is split at its newline, e.g.
        // "Football\n(12)" splits at 8, giving 0..8 at size 12 and 9..14 at size 10. Non-VR text
        // from getTabData always contains the newline, which this split relies on.
        val temptSplit = if (isVR) {
            text.length
        } else {
            text.indexOf('\n')
        }

        val spannableString = SpannableString(text)
        val sizeSpan = AbsoluteSizeSpan(textSize, true)
        spannableString.setSpan(sizeSpan, 0, temptSplit, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (!isVR) {
            val sizeSpanWager = AbsoluteSizeSpan(textSize - 2, true)
            spannableString.setSpan(sizeSpanWager, temptSplit + 1, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        pinnedButton?.text = spannableString
        // Requested as checked, matching the button's own checked state, so the loaded selected
        // icon passes the state check in loadPic.
        loadPic(pinnedButton, tabInfos?.get(index ?: 0), true)
        return pinnedButton
    }

    /**
     * Builds one TabInfo per bean, in order; a null list yields an empty list, which makes setData
     * leave the group without buttons.
     */
    private fun getTabData(contentBeanList: List<SportsTypeDetailResponse.CountDataBean.ContentBean>?): MutableList<TabInfo> {
        val tabInfoList = mutableListOf<TabInfo>()
        tabInfoList.apply {
            contentBeanList?.apply {
                for (i in 0 until size) {
                    val contentBean = get(i)
                    if (contentBean.isVR) {
                        // VR names shorter than 6 characters get a trailing newline, giving them a
                        // second, empty line like the two-line non-VR tabs, e.g. "VR" becomes
                        // "VR\n".
                        TabInfo(contentBean.count,
                                if (contentBean.sportName.length < 6) "${contentBean.sportName}\n" else contentBean.sportName,
                                contentBean.sportId,
                                contentBean.isVR,
                                contentBean.vrCompetitions,
                                R.drawable.selector_grounder_text_color).also {
                            it.menuId = contentBean.menuId
                            tabInfoList.add(it)
                        }
                    } else {
                        // Non-VR tabs always show the name on the first line and the count in
                        // brackets on the second, e.g. "Tennis\n(3)".
                        TabInfo(contentBean.count,
                                "${contentBean.sportName}\n(${contentBean.count})",
                                contentBean.sportId,
                                contentBean.isVR,
                                contentBean.vrCompetitions,
                                R.drawable.selector_grounder_text_color
                        ).also {
                            it.menuId = contentBean.menuId
                            tabInfoList.add(it)
                        }
                    }
                }

            }
        }
        return tabInfoList
    }

    private fun initView() {
        // The views must be found before addGroupCheckListener and setScrollViewListener run,
        // since both work through these fields.
        inflate(context, R.layout.widget_horzontal_sticky_view, this)
        radioGroup = findViewById(R.id.rg_group)
        horizontalScrollView = findViewById(R.id.horizontal_scroll_view)
        stickyLayout = findViewById(R.id.fl_stick)

        horizontalScrollView?.isHorizontalScrollBarEnabled = false

        addGroupCheckListener()
        horizontalScrollView?.setScrollViewListener(this)
    }

    private fun loadPic(radioButton: RadioButton?, tabInfo: TabInfo?, checked: Boolean?) {
        var imageURL = ""
        var platformsBean: SportPlatformsResponse.PlatformsBean? = null
        // The platform is read from GlobalCache on every call, so a later change of pageType only
        // affects icons loaded after it.
        platformsBean = if (pageType == 1) {
            GlobalCache.getInstance().imPlatformInfo
        } else {
            GlobalCache.getInstance().obPlatformInfo
        }

        // When the platform, its icon map or the entry for this sport id is absent, imageURL stays
        // empty and an error naming the sport id and tab text is logged instead.
        if (platformsBean != null &&
                platformsBean.iconData != null &&
                platformsBean.iconData[tabInfo?.sportId] != null) {

            // The checked state picks between the selected and unselected icon URLs of the same
            // sport entry.
            if (checked == true) {
                imageURL = platformsBean.iconData[tabInfo?.sportId ?: 0]?.selectedIcon
                        .orEmpty()
            } else {
                imageURL = platformsBean.iconData[tabInfo?.sportId]?.unselectedIcon
                        .orEmpty()
            }
        } else {
            if (platformsBean != null) {
                GLogger.logError("${platformsBean.name}\u5217\u8868\u7f3a\u5c11\u56fe\u7247SportId\u4e3a\uff1a${tabInfo?.sportId}\u8fd0\u52a8\u540d\u79f0\u4e3a${tabInfo?.text}")
            } else {
                GLogger.logError("\u5217\u8868\u7f3a\u5c11\u56fe\u7247SportId\u4e3a\uff1a${tabInfo?.sportId}\u8fd0\u52a8\u540d\u79f0\u4e3a${tabInfo?.text}")
            }
        }
        // Icons are scaled to 16 dp; the target only overrides onResourceReady, so only a
        // successfully loaded drawable is ever set on the button.
        Glide.with(context)
                .load(imageURL.toString())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(if (checked == true) R.drawable.icon_sport_category_selected else R.drawable.icon_sport_category_unselected)
                .error(if (checked == true) R.drawable.icon_sport_category_selected else R.drawable.icon_sport_category_unselected)
                .override(SizeUtils.dp2px(16f), SizeUtils.dp2px(16f))
                .into(object : SimpleTarget<Drawable>() {
                    // Loads finish asynchronously, and every check change starts another load with
                    // the new state, so a late result for the old state is dropped and the newer
                    // load supplies the matching icon.
                    override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?) {
                        // Only apply the icon if the button's checked state still matches the requested one
                        if (radioButton?.isChecked == checked) {
                            // The icon is set as the top compound drawable, above the two-line
                            // text.
                            radioButton?.setCompoundDrawablesRelativeWithIntrinsicBounds(null, resource, null, null)
                        }

                    }
                })
    }

    /**
     * 获取当前选中的tab对应的Count，如果当前选中的tab为 -1tab,返回值为 0。
     */
    fun getSelectSportCount(): Int {
        // Returns 0 when the group or tab list is missing, nothing is checked, or the lookup
        // throws, e.g. when the children and tabInfos differ in size; a real count of 0 looks the
        // same.
        return try {
            val rg = radioGroup ?: return 0
            val infos = tabInfos ?: return 0
            val rb = rg.findViewById<View>(rg.checkedRadioButtonId) ?: return 0
            infos[rg.indexOfChild(rb)].count
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    /**
     * Same lookup as getSelectSportCount but returns the tab's sport id; 0 also stands for "none
     * found", so callers cannot tell it from a sport id of 0.
     */
    fun getSelectSportId(): Int {
        return try {
            val rg = radioGroup ?: return 0
            val infos = tabInfos ?: return 0
            val rb = rg.findViewById<View>(rg.checkedRadioButtonId) ?: return 0
            infos[rg.indexOfChild(rb)].sportId
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    /**
     * x is the horizontal scroll offset; the checked tab's left and right edges are compared with
     * the visible range x..x + screen width to decide whether the pinned copy is needed.
     */
    override fun onScrollChanged(scrollView: ObservableScrollView?, x: Int, y: Int, oldx: Int, oldy: Int) {
        var rg = radioGroup ?: return
        // With no checked button there is nothing to pin and the overlay is left as it is.
        val selectRadioButton = rg.findViewById<RadioButton>(rg.checkedRadioButtonId) ?: return
        val buttonLeft = selectRadioButton.left
        val buttonRight = selectRadioButton.right
        val selectedIndex = rg.indexOfChild(selectRadioButton)
        // Called on every scroll event, so the pinned copy's text is refreshed and an icon load is
        // started each time, even when nothing is added.
        val radioButton = getSelectRadioButton(selectedIndex)
        when {
            // Left edge before the scroll offset means the tab is at least partly off the left
            // side, and the copy is pinned to the left.
            buttonLeft < x -> {
                // The childCount check keeps the shared pinnedButton from being added twice while
                // scrolling continues in the same direction.
                if (stickyLayout?.childCount == 0) {
                    stickyLayout?.addView(radioButton)
                    // The rules align the sticky frame to its parent's left edge and centre it
                    // vertically, with the width of one tab.
                    val params = RelativeLayout.LayoutParams(getScreenWidth() / tabCount, ViewGroup.LayoutParams.WRAP_CONTENT)
                    params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE)
                    params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
                    stickyLayout?.layoutParams = params
                }

            }
            // Example with 216 px tabs on a 1080 px screen: index 6 spans 1296..1512, so at x = 0
            // its right edge passes 1080 and it is pinned right; at x = 500 neither case holds and
            // the overlay is cleared.
            buttonRight > x + getScreenWidth() -> {
                //取得右边数据按钮RdioButton 动态贴到表头
                if (stickyLayout?.childCount == 0) {
                    stickyLayout?.addView(radioButton)
                    val params = RelativeLayout.LayoutParams(getScreenWidth() / tabCount, ViewGroup.LayoutParams.WRAP_CONTENT)
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE)
                    params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
                    stickyLayout?.layoutParams = params
                }
            }
            else -> {
                // Once the checked tab is fully inside the visible range the pinned copy is
                // removed.
                stickyLayout?.removeAllViews()
            }
        }

    }

    /**
     * selectedSportId picks the tab to check; when no tab has it, the first tab is checked instead
     * in the rebuild path.
     */
    fun setData(contentBeanList: List<SportsTypeDetailResponse.CountDataBean.ContentBean>?, selectedSportId: Int?) {
        //固定tabInfo
        radioGroup?.setOnCheckedChangeListener(null)
        tabInfos = getTabData(contentBeanList)
        // -1 when nothing is checked; otherwise the index of the checked child, or 0 when the
        // group is null.
        var selectedIndexOld = if (radioGroup != null && radioGroup?.checkedRadioButtonId == -1) {
            -1
        } else radioGroup?.indexOfChild(radioGroup?.findViewById(radioGroup?.checkedRadioButtonId
                ?: 0)) ?: 0

        // The in-place path needs the same number of tabs and the previously checked tab to carry
        // the requested sport id; it then keeps the buttons and scroll position and only refreshes
        // text and icons.
        if (radioGroup?.childCount == tabInfos?.size && selectedIndexOld != -1 &&
                tabInfos?.get(selectedIndexOld)?.sportId == selectedSportId) {
            var indexOfChild = radioGroup?.childCount ?: 0
            (0 until indexOfChild).forEachIndexed { index, _ ->
                var indexOfRadioButton = radioGroup?.getChildAt(index) as RadioButton?
                // 修改RadioButton的字体大小
                val text = tabInfos?.get(index)?.text ?: ""
                val isVR = tabInfos?.get(index)?.isVR ?: false
                val temptSplit = if (isVR) {
                    text.length
                } else {
                    text.indexOf('\n')
                }
                val stringFaString = SpannableString(text)
                val spanFaString = AbsoluteSizeSpan(textSize, true)
                stringFaString.setSpan(spanFaString, 0, temptSplit, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                if (!isVR) {
                    val spanFaWager = AbsoluteSizeSpan(textSize - 2, true)
                    stringFaString.setSpan(spanFaWager, temptSplit + 1, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                indexOfRadioButton?.text = stringFaString
                // Each button's icon is reloaded for its current checked state, since the counts
                // and icon data may have changed.
                loadPic(indexOfRadioButton, tabInfos?.get(index), indexOfRadioButton?.isChecked)

                val sportId = tabInfos?.get(index)?.sportId
                if (selectedSportId == sportId) {
                    // Refreshes the pinned copy's text and icon for the selected tab; the returned
                    // view is not used here.
                    getSelectRadioButton(index)
                    if (indexOfRadioButton != null && !indexOfRadioButton.isChecked) {
                        indexOfRadioButton.isChecked = true
                    }
                }
            }
            // Re-attached only after all programmatic checks so they do not notify the listener.
            addGroupCheckListener()
        } else {
            // Rebuild path: all buttons are recreated and the scroll resets to the start, which
            // the initial pinning below relies on.
            radioGroup?.removeAllViews()
            horizontalScrollView?.scrollTo(0, 0)
            var selectedSportIdFind = false
            var selectIndex = 0
            tabInfos?.apply {
                forEachIndexed { index, _ ->
                    val rdButton = RadioButton(context)
                    val lp: ViewGroup.LayoutParams = LinearLayout.LayoutParams(getScreenWidth() / tabCount, ViewGroup.LayoutParams.WRAP_CONTENT)
                    rdButton.gravity = Gravity.CENTER
                    // Without background and radio circle, each tab shows only its top icon and
                    // two-line text.
                    rdButton.background = null
                    rdButton.setButtonDrawable(null)
                    //设置数量的字号
                    val text = tabInfos?.get(index)?.text ?: ""
                    val isVR = tabInfos?.get(index)?.isVR ?: false
                    val temptSplit = if (isVR) {
                        text.length
                    } else {
                        text.indexOf('\n')
                    }
                    val stringFaString = SpannableString(text)
                    val spanFaString = AbsoluteSizeSpan(textSize, true)
                    stringFaString.setSpan(spanFaString, 0, temptSplit, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    if (!isVR) {
                        val spanFaWager = AbsoluteSizeSpan(textSize - 2, true)
                        stringFaString.setSpan(spanFaWager, temptSplit + 1, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    rdButton.text = stringFaString

                    val resourceId = this[index].colorDrawableId
                    val color = resources.getColorStateList(resourceId)
                    rdButton.setTextColor(color)
                    rdButton.textSize = NumberUtil.parseFloat(textSize.toString())
                    rdButton.compoundDrawablePadding = SizeUtils.dp2px(4f)
                    // The button is added to the group before it is checked, so the group can
                    // track it and uncheck any other button.
                    radioGroup?.addView(rdButton, lp)

                    val tabInfosSportId = this[index].sportId
                    if (selectedSportId == tabInfosSportId) {
                        if (!rdButton.isChecked) {
                            rdButton.isChecked = true
                            selectIndex = index
                        }
                        selectedSportIdFind = true
                    }
                    loadPic(rdButton, this[index], rdButton.isChecked)
                    // Each button reloads its icon whenever its own checked state flips; in the
                    // in-place path these listeners stay and read the new tabInfos at the same
                    // index.
                    rdButton.setOnCheckedChangeListener { _, b ->
                        loadPic(rdButton, tabInfos?.get(index), b)
                    }
                }
                // No tab matched the requested sport id, so the first tab is checked; with an
                // empty list nothing is checked.
                if (!selectedSportIdFind) {
                    val indexOfRadioButton = radioGroup?.getChildAt(0) as RadioButton?
                    if (indexOfRadioButton != null) {
                        indexOfRadioButton.isChecked = true
                        selectIndex = 0
                    }
                }

                stickyLayout?.removeAllViews()
                // A pinned copy is shown right away only when the selected index is at least tabCount
                // (5 or more). Lower indices start without one.
                if (selectIndex >= tabCount) {
                    // With the scroll reset to 0 only indices 0..4 fit on screen, so a selected
                    // tab at index 5 or later starts past the right edge and is pinned right, the
                    // same case onScrollChanged handles.
                    stickyLayout?.addView(getSelectRadioButton(selectIndex))
                    val params = RelativeLayout.LayoutParams(getScreenWidth() / tabCount, ViewGroup.LayoutParams.WRAP_CONTENT)
                    // This 4 px vertical padding on the sticky frame is applied only here, not in
                    // onScrollChanged.
                    stickyLayout?.setPadding(0, 4, 0, 4)
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE)
                    params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
                    stickyLayout?.layoutParams = params
                }
                // Re-attached after the selection is set so building the tabs never reports a
                // click.
                addGroupCheckListener()
            }
        }
    }

    fun setPageType(pageType: Int) {
        // Icons already loaded are not reloaded; only later loadPic calls read the new page type.
        this.pageType = pageType
    }

    fun setOnChangedListen(listener: SportTabClickListen?) {
        // Passing null stops notifications, since the group listener checks for a listener before
        // reporting.
        this.sportTabClickListen = listener
    }
}
