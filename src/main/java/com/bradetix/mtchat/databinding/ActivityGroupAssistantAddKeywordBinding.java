/*
 * Binds the add-keyword layout's root LinearLayout and its four required children, a Button, two
 * EditTexts and a TagFlowLayout, into one object. inflate builds the tree and delegates to bind,
 * which finds each ID in order and throws, naming the first one it cannot find.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetix.mtchat.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ActivityGroupAssistantAddKeywordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btn;

  @NonNull
  public final EditText et1;

  @NonNull
  public final EditText et2;

  @NonNull
  public final TagFlowLayout idFlowlayout;

  /**
   * Reached only from bind after all four lookups succeeded, so none of the stored references is
   * null.
   */
  private ActivityGroupAssistantAddKeywordBinding(@NonNull LinearLayout rootView, @NonNull Button btn,
      @NonNull EditText et1, @NonNull EditText et2, @NonNull TagFlowLayout idFlowlayout) {
    this.rootView = rootView;
    this.btn = btn;
    this.et1 = et1;
    this.et2 = et2;
    this.idFlowlayout = idFlowlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupAssistantAddKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupAssistantAddKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a given parent only supplies layout parameters; attaching happens
    // below, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_group_assistant_add_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupAssistantAddKeywordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so when a break leaves this block it holds the ID of
    // the view that was not found.
    missingId: {
      id = R.id.btn;
      Button btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.et1;
      EditText et1 = ViewBindings.findChildViewById(rootView, id);
      if (et1 == null) {
        break missingId;
      }

      id = R.id.et2;
      EditText et2 = ViewBindings.findChildViewById(rootView, id);
      if (et2 == null) {
        break missingId;
      }

      id = R.id.id_flowlayout;
      // The lookup casts to TagFlowLayout, so a different class under id_flowlayout fails with
      // ClassCastException instead of null.
      TagFlowLayout idFlowlayout = ViewBindings.findChildViewById(rootView, id);
      if (idFlowlayout == null) {
        break missingId;
      }

      // Assumes the layout's top element is a LinearLayout; otherwise this cast throws
      // ClassCastException.
      return new ActivityGroupAssistantAddKeywordBinding((LinearLayout) rootView, btn, et1, et2,
          idFlowlayout);
    }
    // Reached only through a break; for example, an absent et2 leaves id equal to R.id.et2, and
    // its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
