/*
 * Holds typed references into the activity_notification_message_list layout. These are a
 * RecyclerView and four nested bindings for included layouts: an action bar, a loading view, and
 * views typed ContentEmptyMessageBinding and ContentEmptyNotificationBinding. Nothing here chooses
 * which of them is visible; callers switch that themselves. The inflate overloads build the tree
 * and the bind overloads wrap an existing view, both using the default data binding component
 * unless one is passed.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.ui.binding.ContentLoadingBinding;
import br.com.rz2.checklistfacil.R;

/**
 * Base binding for the activity_notification_message_list layout, holding its views with an id.
 */
public abstract class ActivityNotificationMessageListBinding extends ViewDataBinding {
  /**
   * Four of the five fields are bindings of included layouts rather than views, so their inner
   * views are reached through these objects.
   */
  @NonNull public final CommonActionBarBinding actionBar;

  @NonNull public final ContentLoadingBinding loadingMessage;

  @NonNull public final ContentEmptyMessageBinding noMessagesView;

  @NonNull public final ContentEmptyNotificationBinding noNotificationsView;

  @NonNull public final androidx.recyclerview.widget.RecyclerView recyclerViewList;

  /**
   * Arguments follow the field declaration order; _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  protected ActivityNotificationMessageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonActionBarBinding actionBar,
      ContentLoadingBinding loadingMessage,
      ContentEmptyMessageBinding noMessagesView,
      ContentEmptyNotificationBinding noNotificationsView,
      androidx.recyclerview.widget.RecyclerView recyclerViewList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.loadingMessage = loadingMessage;
    this.noMessagesView = noMessagesView;
    this.noNotificationsView = noNotificationsView;
    this.recyclerViewList = recyclerViewList;
  }

  @NonNull
  public static ActivityNotificationMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent was called earlier.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNotificationMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root means the layout root's own layout parameters are dropped; attachToRoot adds the
    // view to root only when root is non-null.
    return ViewDataBinding.<ActivityNotificationMessageListBinding>inflateInternal(inflater, R.layout.activity_notification_message_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotificationMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNotificationMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNotificationMessageListBinding>inflateInternal(inflater, R.layout.activity_notification_message_list, null, false, component);
  }

  @NonNull
  public static ActivityNotificationMessageListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotificationMessageListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from activity_notification_message_list.
    return (ActivityNotificationMessageListBinding)bind(component, view, R.layout.activity_notification_message_list);
  }
}
