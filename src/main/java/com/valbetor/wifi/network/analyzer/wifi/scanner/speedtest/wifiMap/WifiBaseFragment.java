package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap;

import app.network.BaseContentFragment;
import app.network.NetworkInfoComponent;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class WifiBaseFragment extends BaseContentFragment {
  public ContextWrapper contextWrapper;

  public boolean wrapperReady;

  public boolean injected = false;

  /**
   * The wrapper and readiness flag are fixed by the first call. Later calls change nothing.
   */
  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = L6.f_2.b(super.getContext(), this);
      wrapperReady = H6.a_2.a(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null only when detached and nothing is ready. Otherwise the cached wrapper is
    // returned.
    if (super.getContext() == null && !wrapperReady) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public void inject() {
    // Both onAttach overloads call this. The flag keeps injection to a single run.
    if (!injected) {
      injected = true;
      ((NetworkInfoComponent) ((N6.c_2) N6.e_2.a(
          this)).f()).inject((NetworkInfoFragment) N6.e_2.a(this));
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
    // Fails if a wrapper exists and the newly attaching activity differs from it.
    N6.d_2.c((contextWrapper == null || L6.f_2.d(contextWrapper) == activity),
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
