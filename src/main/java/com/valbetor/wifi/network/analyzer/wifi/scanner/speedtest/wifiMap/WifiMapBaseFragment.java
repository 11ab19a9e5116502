package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap;

import app.ads2.HighBannerHostActivity;
import app.network.WifiPasswordComponent;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class WifiMapBaseFragment extends HighBannerHostActivity {
  public ContextWrapper contextWrapper;

  public boolean wrapperReady;

  public boolean injected = false;

  /**
   * Only the first call builds the wrapper. wrapperReady is not recomputed after that.
   */
  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      wrapperReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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
      ((WifiPasswordComponent) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(
          this)).generatedComponent()).inject((WifiPasswordFragment) UnsafeCasts.unsafeCast(this));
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
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Once a wrapper exists, attaching to another activity fails this check.
    Preconditions.checkState((contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity),
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
