package com.solbelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbelia.app.R;

/**
   Завязки в представлении для [ActivityDrafts].
*/
public final class ActivityDraftsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView emptyState;

  @NonNull
  public final RecyclerView recyclerDrafts;

  private ActivityDraftsBinding(@NonNull final LinearLayout rootView, @NonNull final Toolbar toolbar,
      @NonNull final TextView emptyState, @NonNull final RecyclerView recyclerDrafts) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.emptyState = emptyState;
    this.recyclerDrafts = recyclerDrafts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDraftsBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDraftsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.activity_drafts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDraftsBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      final Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.empty_state;
      final TextView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.recycler_drafts;
      final RecyclerView recyclerDrafts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDrafts == null) {
        break missingId;
      }

      return new ActivityDraftsBinding((LinearLayout) rootView, toolbar, emptyState, recyclerDrafts);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
