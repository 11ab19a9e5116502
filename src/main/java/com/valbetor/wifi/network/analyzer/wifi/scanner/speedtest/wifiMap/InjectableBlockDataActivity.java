package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap;

import app.activity.NotificationPermissionActivity;
import app.network.BaseFragment;
import app.network.BlockDataComponent;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class InjectableBlockDataActivity extends NotificationPermissionActivity {
  public ContextWrapper contextWrapper;

  public boolean wrapperReady;

  public boolean injected = false;

  /**
   * Built once, from the first attached context. wrapperReady is captured at the same moment.
   */
  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = L6.f_2.b(super.getContext(), this);
      wrapperReady = H6.a_2.a(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null before attachment only while no wrapper exists. Once built, the wrapper keeps
    // being returned.
    if (super.getContext() == null && !wrapperReady) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public void inject() {
    // Set before injecting, so the second onAttach overload cannot inject again.
    if (!injected) {
      injected = true;
      ((BlockDataComponent) ((N6.c_2) N6.e_2.a(
          this)).f()).inject((BaseFragment) N6.e_2.a(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    return localInflater.cloneInContext(L6.f_2.c(localInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails when an existing wrapper belongs to a different activity than the one now attaching.
    N6.d_2.c((contextWrapper == null || L6.f_2.d(contextWrapper) == activity),
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
