/*
 * Binds ProjectModelFragment's RecyclerView by id from the given view tree, throwing if it is
 * missing or of another type, and nulls that field on unbind, which may run only once.
 */
package com.lannovia.hippocommune_android.ui.imp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.hippocommune_android.R;

public class ProjectModelFragment_ViewBinding implements Unbinder {
  private ProjectModelFragment target;

  @UiThread
  public ProjectModelFragment_ViewBinding(ProjectModelFragment target, View source) {
    this.target = target;

    target.rcModelList = Utils.findRequiredViewAsType(source, R.id.recycler_model_fragment_project_model, "field 'rcModelList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectModelFragment target = this.target;
    // A second call throws because the first already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcModelList = null;
  }
}
