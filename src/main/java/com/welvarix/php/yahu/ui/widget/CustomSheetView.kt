/*
 * Builds a table out of plain views: a title row above a content row, both horizontal with
 * dividers between their children. For each column entry, renderSheetData adds a weighted title
 * cell and a vertical column of text cells. Each title cell and its column share a weight, so each
 * column lines up under its header. Cells are only appended and nothing is removed first, so a
 * second call adds further columns.
 */
package com.welvarix.php.yahu.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.blankj.utilcode.util.SizeUtils
import com.welvarix.php.yahu.data.source.entity.usercenter.CommonSheetData
import com.welvarix.php.yahu.utils.getColorById
import com.welvarix.yahu.R

/**
 *
 * Description: 表格视图
 * 字段值都用TextView表示
 */
class CustomSheetView @JvmOverloads constructor(context: Context, attributes: AttributeSet? = null):
    LinearLayout(context, attributes) {

    private val sheetTitleLl : LinearLayout //表格标题行，内容为每个列的名称
    private val sheetContentLl : LinearLayout //表格内容区域

    init {
        orientation = VERTICAL
        layoutParams = LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        sheetTitleLl = LinearLayout(context).apply {
            orientation = HORIZONTAL
            // The title row is 42dp tall, while each title cell inside it is 34dp.
            layoutParams = LayoutParams(MATCH_PARENT, SizeUtils.dp2px(42f))
            setBackgroundResource(R.drawable.rrect_top_9dp_475277_bg)
            dividerDrawable = ResourcesCompat.getDrawable(resources, R.drawable.universal_ll_hor_divider, null)
            showDividers = SHOW_DIVIDER_MIDDLE
        }
        addView(sheetTitleLl)
        sheetContentLl = LinearLayout(context).apply {
            orientation = HORIZONTAL
            layoutParams = LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            setBackgroundResource(R.drawable.rrect_bottom_9dp_292f47_bg)
            dividerDrawable = ResourcesCompat.getDrawable(resources, R.drawable.universal_ll_hor_divider, null)
            showDividers = SHOW_DIVIDER_MIDDLE
        }
        addView(sheetContentLl)
    }

    /**
     * 渲染表格数据
     * @param sheetData 表格数据
     */
    fun renderSheetData(sheetData:List<CommonSheetData>?) {
        // Null or empty data leaves the table unchanged.
        if (!sheetData.isNullOrEmpty()) {
            sheetData.forEach { cellData -> //每一列的数据
                //处理列头
                val titleCellItem = TextView(context).apply {
                    // A zero width with a weight splits the row's width by weight. For example,
                    // weights 1 and 2 give one third and two thirds.
                    layoutParams = LayoutParams(0, SizeUtils.dp2px(34f), cellData.weight)
                    text = cellData.title
                    textSize = 13f
                    setTextColor(getColorById(R.color.color_e1e9ff))
                    gravity = Gravity.CENTER
                }
                sheetTitleLl.addView(titleCellItem)


                //处理表格内容行
                val contentCellColumnItem = LinearLayout(context).apply {
                    // Uses the same weight as its title cell so the column sits under its header.
                    layoutParams = LayoutParams(0, MATCH_PARENT, cellData.weight)
                    orientation = VERTICAL
                    dividerDrawable = ResourcesCompat.getDrawable(resources, R.drawable.universal_ll_ver_divider, null)
                    showDividers = SHOW_DIVIDER_MIDDLE
                }
                cellData.content?.forEach {
                    contentCellColumnItem.addView(TextView(contentCellColumnItem.context).apply {
                        // Row height is the weight times 34dp in px, so weight 2 gives 68dp. Any
                        // weight below 1, such as 0.5, gives height 0.
                        val tempItemHeight = if (it.weight >= 1) (it.weight*SizeUtils.dp2px(34f)).toInt() else 0 //表格内容每一行的高度，根据该项的权重来计算
                        // A zero weight keeps the height fixed at the computed value inside the
                        // vertical column.
                        layoutParams = LayoutParams(MATCH_PARENT, tempItemHeight, 0f)
                        text = it.title
                        textSize = 12f
                        setTextColor(getColorById(R.color.c_dddddd))
                        gravity = Gravity.CENTER
                    })
                }
                sheetContentLl.addView(contentCellColumnItem)
            }
            postInvalidate()
        }
    }
}
