package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap;

import app.network.BaseFragment;
import app.network.BaseSheetFragment;
import app.network.LanguageComponent;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class InjectableLanguageBaseActivity extends BaseFragment {
  public ContextWrapper contextWrapper;

  public boolean wrapperReady;

  public boolean injected = false;

  /**
   * Built only once. Later calls keep the first wrapper and the first wrapperReady value.
   */
  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = L6.f_2.b(super.getContext(), this);
      wrapperReady = H6.a_2.a(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null only when the fragment is not attached and no wrapper has been built. After
    // that, the stored wrapper is returned.
    if (super.getContext() == null && !wrapperReady) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public void inject() {
    // Both onAttach overloads call this. The flag makes sure injection happens only once.
    if (!injected) {
      injected = true;
      ((LanguageComponent) ((N6.c_2) N6.e_2.a(
          this)).f()).inject((BaseSheetFragment) N6.e_2.a(this));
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
    // A wrapper already built for one activity must not be reused by a different activity.
    N6.d_2.c((contextWrapper == null || L6.f_2.d(contextWrapper) == activity),
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
