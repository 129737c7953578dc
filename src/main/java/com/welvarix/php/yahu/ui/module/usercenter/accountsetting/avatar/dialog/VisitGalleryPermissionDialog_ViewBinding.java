/*
 * Butter Knife binding that fills five view fields of a VisitGalleryPermissionDialog from a source
 * view, and clears them again in unbind(). The constructor throws if any of the five ids is
 * missing or does not have the expected view type.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.avatar.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvarix.yahu.R;

/**
 * 访问相册权限dialog
 */
public final class VisitGalleryPermissionDialog_ViewBinding implements Unbinder {
  public VisitGalleryPermissionDialog target;

  public VisitGalleryPermissionDialog_ViewBinding(VisitGalleryPermissionDialog target,
      View source) {
    this.target = target;

    target.statusIv = Utils.findRequiredViewAsType(source, R.id.status_iv, "field 'statusIv'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
  }

  @Override
  public void unbind() {
    VisitGalleryPermissionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so a second unbind() call reaches the exception above
    // instead of silently succeeding.
    this.target = null;

    target.statusIv = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvLeft = null;
    target.tvRight = null;
  }
}
