/*
 * Adds Hilt field injection through NetworkInfoComponent to a BaseContentFragment subclass. Either
 * onAttach overload builds the context wrapper once and then injects at most once. getContext and
 * onGetLayoutInflater supply wrapped contexts so views and lookups use the fragment's component.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap;

import app.network.BaseContentFragment;
import app.network.NetworkInfoComponent;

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

public abstract class WifiBaseFragment extends BaseContentFragment {
  /**
   * Created by initContext on the first call that has a base context, and not replaced after that.
   */
  public ContextWrapper contextWrapper;

  /**
   * From FragmentGetContextFix; when true, getContext may return the wrapper even when the base
   * context is null.
   */
  public boolean wrapperReady;

  public boolean injected = false;

  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      wrapperReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // No base context and the flag false gives null, as a detached plain fragment would.
    if (super.getContext() == null && !wrapperReady) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public void inject() {
    // The flag is set before the call, so injection runs at most once even though both attach
    // paths call inject().
    if (!injected) {
      injected = true;
      ((NetworkInfoComponent) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(
          this)).generatedComponent()).inject((NetworkInfoFragment) UnsafeCasts.unsafeCast(this));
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
    // A new wrapper is made around each inflater so inflated views reach the fragment-scoped
    // component.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails with IllegalStateException if an existing wrapper belongs to another activity; the
    // first attach always passes.
    Preconditions.checkState((contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity),
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
