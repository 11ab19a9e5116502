package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap;

import app.network.BaseSheetFragment;
import app.network.PasswordFragment2Component;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class InjectableMeterStyleActivity extends BaseSheetFragment {
  public ContextWrapper contextWrapper;

  public boolean wrapperReady;

  public boolean injected = false;

  /**
   * Creates the wrapper a single time. Its readiness flag is fixed at that point.
   */
  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = L6.f_2.b(super.getContext(), this);
      wrapperReady = H6.a_2.a(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null only when detached and no wrapper is ready yet. Otherwise the cached wrapper is
    // returned.
    if (super.getContext() == null && !wrapperReady) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public void inject() {
    // The flag is set first, so calls from both onAttach overloads inject only once.
    if (!injected) {
      injected = true;
      ((PasswordFragment2Component) ((N6.c_2) N6.e_2.a(
          this)).f()).inject((WifiPasswordFragment2) N6.e_2.a(this));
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
    // Rejects attachment to a different activity than the one the wrapper was built for.
    N6.d_2.c((contextWrapper == null || L6.f_2.d(contextWrapper) == activity),
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
