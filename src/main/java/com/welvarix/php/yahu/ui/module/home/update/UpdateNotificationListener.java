/*
 * Connects FileDownloader events for the app update to notification items and to the home
 * fragment. create gives each task an UpdateNotificationItem. Each lifecycle callback runs the
 * base behaviour first, which updates the notification, then drives the fragment's progress,
 * failure and install dialogs. The fragment is held weakly and null-checked in every callback
 * after construction.
 */
package com.welvarix.php.yahu.ui.module.home.update;

import com.welvarix.php.yahu.ui.module.home.recommend.HomeRecommendFragment;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.notification.BaseNotificationItem;
import com.liulishuo.filedownloader.notification.FileDownloadNotificationListener;

import java.lang.ref.WeakReference;

/**
 * <pre>
 *     desc   : 通知监听
 * </pre>
 */
public class UpdateNotificationListener extends FileDownloadNotificationListener {
    public final WeakReference<HomeRecommendFragment> fragmentRef;
    public final boolean forceUpdate;
    public final String channelId;
    public final String savingPath;

    public UpdateNotificationListener(WeakReference<HomeRecommendFragment> fragmentRef, String channelId, String savingPath, boolean forceUpdate) {
        // The fragment is dereferenced here, so it must still exist when the listener is built;
        // its notification helper backs the base class.
        super(fragmentRef.get().getNotificationHelper());
        this.fragmentRef = fragmentRef;
        this.channelId = channelId;
        this.savingPath = savingPath;
        this.forceUpdate = forceUpdate;
    }

    @Override
    public boolean interceptCancel(BaseDownloadTask task, BaseNotificationItem statusCenter) {
        // Returning true keeps the notification after the download ends, so the completed item's
        // tap-to-install action remains available.
        return true;
    }

    @Override
    public BaseNotificationItem create(BaseDownloadTask task) {
        return new UpdateNotificationItem(task.getId(), channelId, savingPath);
    }

    @Override
    public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        super.pending(task, soFarBytes, totalBytes);
    }

    @Override
    public void started(BaseDownloadTask task) {
        // Cleared before the task starts, so a message left over from an earlier attempt is not
        // shown for this one.
        AppUpdateDiagnostics.INSTANCE.clearLastError();
        super.started(task);
        HomeRecommendFragment fragment = fragmentRef.get();
        if (fragment != null) {
            fragment.showDownloadProgress(0, forceUpdate);
        }
    }

    @Override
    public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        super.progress(task, soFarBytes, totalBytes);
        // A total of zero or less, meaning the size is unknown, gives 0; for example, 512 of 2048
        // bytes gives 25.
        int progress = totalBytes > 0 ? (int) (((float) soFarBytes / totalBytes) * 100) : 0;
        HomeRecommendFragment fragment = fragmentRef.get();
        if (fragment == null) {
            return;
        }
        // A forced update always shows progress. A normal one stops pushing progress once the user
        // has dismissed the dialog.
        if (forceUpdate) {
            //强制更新
            fragment.showDownloadProgress(progress, true);
        } else {
            //普通更新
            if (!fragment.isDownloadDialogDismissed()) {
                fragment.showDownloadProgress(progress, false);
            }
        }
    }

    @Override
    public void error(BaseDownloadTask task, Throwable e) {
        String diagnosticMessage = AppUpdateDiagnostics.INSTANCE.formatDownloadError(task, e);
        super.error(task, e);
        HomeRecommendFragment fragment = fragmentRef.get();
        if (fragment != null) {
            // The progress dialog closes on every failure; the detail dialog and diagnostic
            // notification appear only when diagnostics are enabled.
            fragment.dismissProgressDialog();
            if (AppUpdateDiagnostics.INSTANCE.isDiagnosticsEnabled()) {
                fragment.showUpdateFailureDetail(diagnosticMessage);
                AppUpdateDiagnostics.INSTANCE.showDiagnosticNotification(fragment.requireContext(), diagnosticMessage);
            }
        }
    }

    @Override
    public void completed(BaseDownloadTask task) {
        super.completed(task);
        HomeRecommendFragment fragment = fragmentRef.get();
        if (fragment != null) {
            fragment.dismissProgressDialog();
            // Uses the same savingPath that the notification item put into its install intent.
            fragment.showInstallDialog(savingPath, forceUpdate);
        }
    }
}
