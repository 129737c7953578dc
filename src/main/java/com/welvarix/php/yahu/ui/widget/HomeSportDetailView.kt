/*
 * Shows the home page bet-type switcher: a RadioGroup of count buttons above a RecyclerView of
 * sports, with user choices passed to one OnViewClickListener. Checking a radio button reports a
 * TYPE_ constant through onBetTypeViewClick. List item taps and quick taps on the roll-ball view
 * report through onSportsItemClick. renderSportTypeCounts fills the button labels by position from
 * the response list. renderSportsData builds the adapter on its first call and afterwards only
 * swaps its data, so setPageType must be called before that first call for the page type to reach
 * the adapter.
 */
package com.welvarix.php.yahu.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnCheckedChanged
import com.blankj.utilcode.util.SpanUtils
import com.welvarix.php.yahu.ui.module.home.adapter.HomeSportsRvAdapter
import com.welvarix.php.yahu.ui.module.home.model.SportsTypeDetailResponse
import com.welvarix.yahu.R

/**
 * 主页玩法切换 View
 */
@SuppressLint("ClickableViewAccessibility")
class HomeSportDetailView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Bound by ButterKnife in init. renderSportTypeCounts matches its children to the count data
     * by index, so the child order must match the order of the response list.
     */
    @JvmField
    @BindView(R.id.game_count_rb)
    var sportCountRg: RadioGroup? = null

    @JvmField
    @BindView(R.id.rv_sport_type)
    var sportsRv: RecyclerView? = null

    @JvmField
    @BindView(R.id.home_vr_count_rb)
    var sportVRCountTv: TextView? = null

    @JvmField
    @BindView(R.id.home_roll_ball_count_rb)
    var sportRollBallCountTv: TextView? = null

    /**
     * Created by the first renderSportsData call and reused by every later call.
     */
    private var adapter: HomeSportsRvAdapter? = null
    /**
     * Read only when the adapter is created, so a later setPageType call does not change an
     * adapter that already exists.
     */
    private var pageType: Int = 0
    /**
     * Time of the last ACTION_DOWN on the roll-ball view, used to tell a short tap from a longer
     * press.
     */
    private var downTime: Long = 0

    private var clickListener: OnViewClickListener? = null

    companion object {
        /** 滚球 **/
        const val TYPE_ROLL_BALL = 1

        /** 今日 **/
        const val TYPE_TODAY = 0

        /** VR **/
        const val TYPE_VR = 5

        /** 早盘 **/
        const val TYPE_MORNING_TRADE = 2

        /** 冠军 **/
        const val TYPE_CHAMPIONSHIP = 4

        /** 串关 **/
        const val TYPE_SERIAL_PASS = 3
    }

    init {
        // Inflation must come before ButterKnife.bind; otherwise the views do not exist yet and
        // the bound fields stay null.
        inflate(context, R.layout.layout_home_sport_detail_view, this)
        ButterKnife.bind(this)

        // Normal click handling is turned off; the touch listener below decides what counts as a
        // tap.
        sportRollBallCountTv?.isClickable = false
        sportRollBallCountTv?.setOnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                //当按下时记录当前时间
                MotionEvent.ACTION_DOWN -> {
                    downTime = System.currentTimeMillis()
                }
                MotionEvent.ACTION_UP -> {
                    // Only a release within 200 ms of the press counts as a tap. For example, down
                    // at 1000 and up at 1150 fires the callback, but up at 1250 does not. The tap
                    // is reported as position -11, which no adapter row can have.
                    if (System.currentTimeMillis() - downTime < 200) {
                        clickListener?.onSportsItemClick(-11)
                    }
                }
            }
            // Every event is consumed, so the view's own click and check handling never receives
            // it.
            true
        }
    }

    @OnCheckedChanged(R.id.home_today_game_count_rb, R.id.home_championship_count_rb,
            R.id.home_morning_trade_count_rb, R.id.home_serial_pass_count_rb, R.id.home_roll_ball_count_rb, R.id.home_vr_count_rb)
    /**
     * Only the checked side of a change is forwarded. The uncheck that the RadioGroup sends to the
     * previously checked button is ignored, so each switch produces one callback.
     */
    fun onCheckChanged(button: CompoundButton, isCheck: Boolean) {
        when (button.id) {
            R.id.home_today_game_count_rb -> {
                if (isCheck) {
                    clickListener?.onBetTypeViewClick(TYPE_TODAY)
                }
            }
            R.id.home_morning_trade_count_rb -> {
                if (isCheck) {
                    clickListener?.onBetTypeViewClick(TYPE_MORNING_TRADE)
                }
            }
            R.id.home_serial_pass_count_rb -> {
                if (isCheck) {
                    clickListener?.onBetTypeViewClick(TYPE_SERIAL_PASS)
                }
            }
            R.id.home_championship_count_rb -> {
                if (isCheck) {
                    clickListener?.onBetTypeViewClick(TYPE_CHAMPIONSHIP)
                }
            }
            R.id.home_vr_count_rb -> {
                if (isCheck) {
                    clickListener?.onBetTypeViewClick(TYPE_VR)
                }
            }
        }
    }

    /**
     * 渲染玩法以及玩法数目
     */
    fun renderSportTypeCounts(countDataBeans: List<SportsTypeDetailResponse.CountDataBean>) {
        // Loops over the buttons and stops early when the data list is shorter. For example, with
        // 6 buttons and 4 beans only the first 4 are relabelled, and beans beyond the button count
        // are ignored.
        val itemCount = sportCountRg?.childCount ?: 0
        for (i in 0 until itemCount) {
            val radio = sportCountRg?.getChildAt(i) as RadioButton?
            if (countDataBeans.size <= i) {
                break
            }
            val dataBean = countDataBeans[i]
            val title = dataBean.title
            // A title containing "VR" gets a fixed two-line label with no count. Any other title
            // gets its title line followed by totalCount in smaller, bold italic text.
            if (title.contains("VR")) {
                radio?.text = SpanUtils().appendLine("虚拟\n体育").setFontSize(12, true).setBoldItalic().create()
            } else {
                radio?.text = SpanUtils().appendLine(dataBean.title).setFontSize(12, true).append(dataBean.totalCount.toString()).setFontSize(10, true).setBoldItalic().create()
            }
        }
    }

    /**
     * 初始化 RecyclerView 以及设置 Adapter
     */
    fun renderSportsData(sports: List<SportsTypeDetailResponse.CountDataBean.ContentBean>?) {
        if (adapter == null) {
            // On the first call a null list becomes an empty mutable list, and the click listener
            // and layout manager are attached only once.
            adapter = HomeSportsRvAdapter(sports?.toMutableList() ?: mutableListOf(), pageType)
            adapter?.setOnItemClickListener { adapter, view, position ->
                clickListener?.onSportsItemClick(position)
            }
            sportsRv?.layoutManager = LinearLayoutManager(context)
            sportsRv?.adapter = adapter
        } else {
            adapter?.setList(sports)
        }
        // Runs on both paths, so the list redraws after creation and after each data swap.
        adapter?.notifyDataSetChanged()
    }

    fun setChecked(type: Int) {
        val radioGroup = sportCountRg
        if (radioGroup != null) {
            // type is used as a child position in the group. Checking that button fires
            // onCheckChanged, which reports the matching type to the listener. A position outside
            // the group yields no child.
            val radioButton = radioGroup.getChildAt(type)
            radioGroup.check(radioButton?.id ?: 0)
        }
    }

    fun setOnViewClickListener(listener: OnViewClickListener?) {
        // Only one listener is kept; each call replaces the previous one, and passing null stops
        // all callbacks.
        clickListener = listener
    }

    fun setPageType(pageType: Int) {
        this.pageType = pageType
    }

    interface OnViewClickListener {
        fun onBetTypeViewClick(type: Int)
        fun onSportsItemClick(position: Int)
    }

}
