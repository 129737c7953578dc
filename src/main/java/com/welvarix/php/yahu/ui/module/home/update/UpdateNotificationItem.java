/*
 * Draws the system notification for one update download driven by FileDownloader. The constructor
 * stores the target file path in the builder's extras, and the library then calls show with each
 * new status. show turns the status into text and a progress bar. On completion it attaches a tap
 * action that broadcasts to InstallReceiver with the apk path. On error it can append a diagnostic
 * message when diagnostics are enabled.
 */
package com.welvarix.php.yahu.ui.module.home.update;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.welvarix.commonlibrary.receiver.InstallReceiver;
import com.welvarix.php.yahu.ui.utils.UiUtils;
import com.lihang.R;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.notification.BaseNotificationItem;
import com.liulishuo.filedownloader.util.FileDownloadHelper;

/**
 * <pre>
 *     desc   : 更新通知
 * </pre>
 */

public class UpdateNotificationItem extends BaseNotificationItem {

    /**
     * One builder is reused for every show call, so anything set once, such as the install content
     * intent or the big-text style, stays on later notifications for this item.
     */
    public final NotificationCompat.Builder notificationBuilder;

    public UpdateNotificationItem(int id, String channelId, String savingPath) {
        super(id, UiUtils.getStringFromApp(R.string.app_name), UiUtils.getStringFromApp(com.welvarix.yahu.R.string.empty_string));

        // Channel Id is only valid in the Android O.
        notificationBuilder = new NotificationCompat.Builder(FileDownloadHelper.getAppContext(), channelId);

        // The path travels in the builder's extras so the completed branch can read it back
        // without another field.
        Bundle bundle = new Bundle();
        bundle.putString("savingPath", savingPath);

        notificationBuilder
                .setContentTitle(getTitle())
                .setSmallIcon(com.welvarix.yahu.R.mipmap.ic_launcher).setExtras(bundle);
    }

    @Override
    public void show(boolean statusChanged, int status, boolean isShowProgress) {
        StringBuilder result = new StringBuilder();
        switch (status) {
            case FileDownloadStatus.pending:
                result.append(UiUtils.getStringFromApp(com.welvarix.yahu.R.string.preparing_download));
                // Indeterminate bar while pending or starting, since the total size may not be
                // known yet.
                notificationBuilder.setProgress(getTotal(), getSofar(), true);
                break;
            case FileDownloadStatus.started:
                result.append(UiUtils.getStringFromApp(com.welvarix.yahu.R.string.start_download));
                notificationBuilder.setProgress(getTotal(), getSofar(), true);
                break;
            case FileDownloadStatus.progress:
                // Float division keeps the fraction; for 3,000,000 of 12,000,000 bytes this gives
                // 0.25 × 100 = 25, shown as the downloaded text, then 25, then the percent symbol.
                int progress = (int) (((float) getSofar() / getTotal()) * 100);
                result.append(UiUtils.getStringFromApp(com.welvarix.yahu.R.string.downloaded));
                result.append(progress);
                result.append(UiUtils.getStringFromApp(com.welvarix.yahu.R.string.percent_symbol));
                notificationBuilder.setProgress(getTotal(), getSofar(), false);
                break;
            case FileDownloadStatus.completed:
                result.append(UiUtils.getStringFromApp(com.welvarix.yahu.R.string.download_finished_click_install));
                notificationBuilder.setProgress(getTotal(), getSofar(), false);
                //声明intent意图，动作设为安装应用
                Intent installIntent = new Intent(FileDownloadHelper.getAppContext(), InstallReceiver.class);
                // The action is the package name with the suffix appended directly, with no
                // separator between them.
                installIntent.setAction(FileDownloadHelper.getAppContext().getPackageName() + "REQUEST_INSTALLED_ACTION");
                installIntent.putExtra("apkPath", notificationBuilder.getExtras().getString("savingPath"));

                //声明PendingIntent，当通知被点击时，会发出此Intent
                PendingIntent pendingIntent = PendingIntent.getBroadcast(FileDownloadHelper.getAppContext(), 0,
                        installIntent, PendingIntent.FLAG_CANCEL_CURRENT);
                notificationBuilder.setContentIntent(pendingIntent);
                break;
            case FileDownloadStatus.error:
                result.append(UiUtils.getStringFromApp(com.welvarix.yahu.R.string.download_went_wrong));
                // Extra text is added only when diagnostics are on and a non-empty message exists;
                // the big-text style lets the two-line text expand.
                if (AppUpdateDiagnostics.INSTANCE.isDiagnosticsEnabled()) {
                    String diagnosticMessage = AppUpdateDiagnostics.INSTANCE.getLastError();
                    if (diagnosticMessage != null && !diagnosticMessage.isEmpty()) {
                        result.append('\n').append(diagnosticMessage);
                        notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(result.toString()));
                    }
                }
                notificationBuilder.setProgress(getTotal(), getSofar(), false);
                break;
        }
        notificationBuilder.setContentText(result.toString());
        // Posting under the item id replaces the previous notification for this task instead of
        // adding a new one.
        getManager().notify(getId(), notificationBuilder.build());
    }

}
