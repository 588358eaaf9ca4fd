/*
 * Wraps the template_list layout, whose LinearLayout root must contain a RecyclerView with the ID
 * content_rv. inflate creates the view tree and bind checks for that one child, then returns a
 * binding whose contentRv field gives direct access to the list. If the child is absent, binding
 * fails with an exception that names the missing ID.
 */
package com.britevia.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britevia.music.R;

public final class TemplateListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView contentRv;

  private TemplateListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView contentRv) {
    this.rootView = rootView;
    this.contentRv = contentRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. The view is attached separately below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.template_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_rv;
      RecyclerView contentRv = ViewBindings.findChildViewById(rootView, id);
      if (contentRv == null) {
        break missingId;
      }

      return new TemplateListBinding((LinearLayout) rootView, contentRv);
    }
    // This is reached only through the break above. getResourceName turns the numeric ID into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
