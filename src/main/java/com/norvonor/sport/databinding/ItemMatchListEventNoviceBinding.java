/*
 * Gives typed access to the single BetTypeItemNoviceView in the item_match_list_event_novice
 * layout and to the EventUiModel it binds. A concrete subclass implements setEvent, and the static
 * factories inflate or bind this layout resource and cast the result to this type.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.matches.widget.BetTypeItemNoviceView;
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel;

/**
 * Holder for item_match_list_event_novice: the beginner-mode event row, whose odds view the list
 * fills itself.
 */
public abstract class ItemMatchListEventNoviceBinding extends ViewDataBinding {
  /**
   * Only view exposed by this binding. It is a custom view from the matches widget package.
   */
  @NonNull
  public final BetTypeItemNoviceView eventItemViewNovice;

  /**
   * Declared public, unlike the bound fields of the sibling bindings, so code can read it directly
   * as well as through getEvent. Either way it is null until set.
   */
  @Bindable
  public EventUiModel mEvent;

  /**
   * A single view parameter, so this constructor has no ordering hazard.
   */
  protected ItemMatchListEventNoviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BetTypeItemNoviceView eventItemViewNovice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventItemViewNovice = eventItemViewNovice;
  }

  /**
   * Abstract; the subclass stores the event and triggers any refresh. The signature accepts null.
   */
  public abstract void setEvent(@Nullable EventUiModel event);

  @Nullable
  public EventUiModel getEvent() {
    return mEvent;
  }

  @NonNull
  public static ItemMatchListEventNoviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMatchListEventNoviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates and casts. attachToRoot decides whether the view joins root, and a null root gives
    // no parent layout params.
    return (ItemMatchListEventNoviceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_match_list_event_novice, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMatchListEventNoviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMatchListEventNoviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation: the caller has to add the returned root view to a container.
    return (ItemMatchListEventNoviceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_match_list_event_novice, null, false, component);
  }

  public static ItemMatchListEventNoviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMatchListEventNoviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_match_list_event_novice.
    return (ItemMatchListEventNoviceBinding)bind(component, view, R.layout.item_match_list_event_novice);
  }
}
