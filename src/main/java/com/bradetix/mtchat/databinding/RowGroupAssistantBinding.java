/*
 * Gives typed access to the row_group_assistant layout. inflate builds the tree from
 * R.layout.row_group_assistant and passes its root to bind, which resolves the add button, avatar,
 * desc and name views by id and stores them in final public fields. Because instances come only
 * through bind, every field is non-null once a binding exists.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sk.weichat.view.HeadView;
import com.bradetix.mtchat.R;

public final class RowGroupAssistantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button add;

  @NonNull
  public final HeadView avatar;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView name;

  private RowGroupAssistantBinding(@NonNull LinearLayout rootView, @NonNull Button add,
      @NonNull HeadView avatar, @NonNull TextView desc, @NonNull TextView name) {
    this.rootView = rootView;
    this.add = add;
    this.avatar = avatar;
    this.desc = desc;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGroupAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout_ attributes of the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGroupAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so the return value is always the row root; a
    // true attachToParent with a null parent throws on addView.
    View root = inflater.inflate(R.layout.row_group_assistant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGroupAssistantBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it tells which of the four views was absent.
    int id;
    missingId: {
      id = R.id.add;
      // The found view is cast to Button here, so a view with this id but of another class throws
      // ClassCastException instead of taking the missing-id path.
      Button add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.avatar;
      HeadView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new RowGroupAssistantBinding((LinearLayout) rootView, add, avatar, desc, name);
    }
    // Turns the failing id into its resource name for the exception message, for example one
    // ending in id/desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
