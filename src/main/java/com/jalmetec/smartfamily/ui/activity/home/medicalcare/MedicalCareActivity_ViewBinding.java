/*
 * Connects MedicalCareActivity's myViewpager field to the view with id my_viewpager when bound,
 * and sets the field back to null on unbind. The one-argument constructor searches from the
 * activity window's decor view. A lookup that finds no view, or a view that is not a ViewPager,
 * throws instead of leaving the field null.
 */
package com.jalmetec.smartfamily.ui.activity.home.medicalcare;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmetec.smartfamily.R;

public class MedicalCareActivity_ViewBinding implements Unbinder {
  private MedicalCareActivity target;

  @UiThread
  public MedicalCareActivity_ViewBinding(MedicalCareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedicalCareActivity_ViewBinding(MedicalCareActivity target, View source) {
    this.target = target;

    target.myViewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpager, "field 'myViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalCareActivity target = this.target;
    // Nulling target below makes a second unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myViewpager = null;
  }
}
