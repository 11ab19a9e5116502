package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap;

import app.ads2.HighBannerHostActivity;
import app.network.WifiPasswordComponent;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class WifiMapBaseFragment extends HighBannerHostActivity {
  public ContextWrapper contextWrapper;

  public boolean wrapperReady;

  public boolean injected = false;

  /**
   * Only the first call builds the wrapper. wrapperReady is not recomputed after that.
   */
  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = L6.f_2.b(super.getContext(), this);
      wrapperReady = H6.a_2.a(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null while detached and before any wrapper is ready. Afterwards it always returns
    // the stored wrapper.
    if (super.getContext() == null && !wrapperReady) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public void inject() {
    // Both onAttach overloads reach here. The flag limits injection to the first call.
    if (!injected) {
      injected = true;
      ((WifiPasswordComponent) ((N6.c_2) N6.e_2.a(
          this)).f()).inject((WifiPasswordFragment) N6.e_2.a(this));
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
    // Once a wrapper exists, attaching to another activity fails this check.
    N6.d_2.c((contextWrapper == null || L6.f_2.d(contextWrapper) == activity),
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
