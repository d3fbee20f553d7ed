package com.solbelia.app.databinding;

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

import com.google.android.material.chip.Chip;
import com.solbelia.app.R;

/**
   Завязки в представлении для [ItemDraft].
*/
public final class ItemDraftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textDetails;

  @NonNull
  public final Chip chipStatus;

  @NonNull
  public final Button btnPublish;

  @NonNull
  public final Button btnDelete;

  private ItemDraftBinding(@NonNull final LinearLayout rootView, @NonNull final TextView textTitle,
      @NonNull final TextView textDate, @NonNull final TextView textDetails,
      @NonNull final Chip chipStatus, @NonNull final Button btnPublish,
      @NonNull final Button btnDelete) {
    this.rootView = rootView;
    this.textTitle = textTitle;
    this.textDate = textDate;
    this.textDetails = textDetails;
    this.chipStatus = chipStatus;
    this.btnPublish = btnPublish;
    this.btnDelete = btnDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDraftBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDraftBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.item_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDraftBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.text_title;
      final TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_date;
      final TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_details;
      final TextView textDetails = ViewBindings.findChildViewById(rootView, id);
      if (textDetails == null) {
        break missingId;
      }

      id = R.id.chip_status;
      final Chip chipStatus = ViewBindings.findChildViewById(rootView, id);
      if (chipStatus == null) {
        break missingId;
      }

      id = R.id.btn_publish;
      final Button btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      final Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      return new ItemDraftBinding((LinearLayout) rootView, textTitle, textDate, textDetails,
          chipStatus, btnPublish, btnDelete);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
