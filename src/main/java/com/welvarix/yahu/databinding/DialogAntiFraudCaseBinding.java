/*
 * Binds the dialog_anti_fraud_case layout to a holder of its image, progress bar and four text
 * views under a LinearLayout root. Both inflate methods end in bind, which resolves each child by
 * id in a fixed order before the constructor stores them. A returned instance therefore has every
 * field filled. A layout lacking any of these ids makes bind throw with the first missing id's
 * resource name.
 */
package com.welvarix.yahu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvarix.yahu.R;

public final class DialogAntiFraudCaseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView antiFraudImage;

  @NonNull
  public final TextView antiFraudNext;

  @NonNull
  public final TextView antiFraudPrevious;

  /**
   * Typed as ProgressBar, so bind accepts any ProgressBar subclass at this id. Any other view type
   * at this id throws ClassCastException on assignment.
   */
  @NonNull
  public final ProgressBar antiFraudProgress;

  @NonNull
  public final TextView antiFraudStep;

  @NonNull
  public final TextView antiFraudSubtitle;

  /**
   * Assigns the views without checking them. bind is the route that ensures each one came from the
   * root's hierarchy.
   */
  public DialogAntiFraudCaseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView antiFraudImage, @NonNull TextView antiFraudNext,
      @NonNull TextView antiFraudPrevious, @NonNull ProgressBar antiFraudProgress,
      @NonNull TextView antiFraudStep, @NonNull TextView antiFraudSubtitle) {
    this.rootView = rootView;
    this.antiFraudImage = antiFraudImage;
    this.antiFraudNext = antiFraudNext;
    this.antiFraudPrevious = antiFraudPrevious;
    this.antiFraudProgress = antiFraudProgress;
    this.antiFraudStep = antiFraudStep;
    this.antiFraudSubtitle = antiFraudSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAntiFraudCaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAntiFraudCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the dialog root, which bind casts to LinearLayout. The
    // parent, if any, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_anti_fraud_case, parent, false);
    // Adding by hand needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAntiFraudCaseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Lookups run image, next, previous, progress, step, subtitle. If anti_fraud_next and
    // anti_fraud_step were both absent, the exception would name only anti_fraud_next.
    missingId: {
      id = R.id.anti_fraud_image;
      ImageView antiFraudImage = ViewBindings.findChildViewById(rootView, id);
      if (antiFraudImage == null) {
        break missingId;
      }

      id = R.id.anti_fraud_next;
      TextView antiFraudNext = ViewBindings.findChildViewById(rootView, id);
      if (antiFraudNext == null) {
        break missingId;
      }

      id = R.id.anti_fraud_previous;
      TextView antiFraudPrevious = ViewBindings.findChildViewById(rootView, id);
      if (antiFraudPrevious == null) {
        break missingId;
      }

      id = R.id.anti_fraud_progress;
      ProgressBar antiFraudProgress = ViewBindings.findChildViewById(rootView, id);
      if (antiFraudProgress == null) {
        break missingId;
      }

      id = R.id.anti_fraud_step;
      TextView antiFraudStep = ViewBindings.findChildViewById(rootView, id);
      if (antiFraudStep == null) {
        break missingId;
      }

      id = R.id.anti_fraud_subtitle;
      TextView antiFraudSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (antiFraudSubtitle == null) {
        break missingId;
      }

      // The root cast is not covered by the lookups, so a root of another type fails here with
      // ClassCastException.
      return new DialogAntiFraudCaseBinding((LinearLayout) rootView, antiFraudImage, antiFraudNext,
          antiFraudPrevious, antiFraudProgress, antiFraudStep, antiFraudSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException signals that a @NonNull field could not be filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
