/*
 * Builds the Intent that opens the deposit-method picker, and packs and unpacks the result that
 * the picker returns. buildIntent stores type, position, maxRatio and the optional lists as
 * extras. The picker calls finishWithResult, which sets RESULT_OK with the Intent from
 * createResultIntent and then finishes the activity. The caller passes the returned data to
 * parseResult. The two result keys must match between createResultIntent and parseResult.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.choose

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.welvarix.php.yahu.ui.module.usercenter.deposit.DepositMethodSelection
import com.welvarix.php.yahu.ui.module.usercenter.deposit.model.DepositListModel
import com.welvarix.php.yahu.ui.module.usercenter.deposit.model.SecondLevel
import com.welvarix.php.yahu.ui.module.usercenter.deposit.virtual.choose.ChooseDepositActivity

object ChooseDepositContract {

    fun buildIntent(
        context: Context,
        type: Int,
        depositList: ArrayList<DepositListModel>? = null,
        rmbDepositList: ArrayList<DepositListModel>? = null,
        position: Int,
        maxRatio: String = ""
    ): Intent {
        return Intent(context, ChooseDepositActivity::class.java).apply {
            putExtra("type", type)
            putExtra("position", position)
            putExtra("maxRatio", maxRatio)
            // Each list is added only when it is non-null, so the launched screen finds the key
            // missing rather than holding null.
            depositList?.let { putExtra("depositList", it) }
            rmbDepositList?.let { putExtra("rmbDepositList", it) }
        }
    }

    fun createResultIntent(secondLevel: SecondLevel, position: Int): Intent {
        return Intent().apply {
            putExtra("choose_deposit_second_level", secondLevel)
            putExtra("choose_deposit_result_position", position)
        }
    }


    fun finishWithResult(activity: Activity, secondLevel: SecondLevel, position: Int) {
        activity.setResult(
            Activity.RESULT_OK,
            createResultIntent(secondLevel, position)
        )
        activity.finish()
    }

    /**
     * Returns null when data is null, when the second-level extra is missing or is not a
     * SecondLevel, or when the position is missing (it then reads as -1) or is negative. For
     * example, position 0 with a valid SecondLevel gives a selection.
     */
    fun parseResult(data: Intent?): DepositMethodSelection? {
        if (data == null) return null
        val secondLevel =
            data.getSerializableExtra("choose_deposit_second_level") as? SecondLevel
                ?: return null
        val secondLevelPosition =
            data.getIntExtra("choose_deposit_result_position", -1)
        if (secondLevelPosition < 0) return null
        return DepositMethodSelection(secondLevel, secondLevelPosition)
    }
}
