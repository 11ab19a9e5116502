/*
 * Adds Hilt field injection through BlockDataComponent to a fragment subclass. Either onAttach
 * overload builds the fragment context wrapper once and then injects at most once. getContext and
 * onGetLayoutInflater hand out wrapped contexts so that work done through them resolves against
 * the fragment's component.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap;

import app.activity.NotificationPermissionActivity;
import app.network.BaseFragment;
import app.network.BlockDataComponent;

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

public abstract class InjectableBlockDataActivity extends NotificationPermissionActivity {
  /**
   * Created lazily by initContext from the base context and never rebuilt once set.
   */
  public ContextWrapper contextWrapper;

  /**
   * Taken from the FragmentGetContextFix flag; when true, getContext keeps returning the wrapper
   * even after the base context has become null.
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
    // Before attach, or after detach with the flag false, this returns null like a plain fragment
    // would.
    if (super.getContext() == null && !wrapperReady) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public void inject() {
    if (!injected) {
      // The flag is set before the injection call, so a throw during injection still leaves it
      // marked done.
      injected = true;
      ((BlockDataComponent) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(
          this)).generatedComponent()).inject((BaseFragment) UnsafeCasts.unsafeCast(this));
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
    // Clones the inflater around a fragment wrapper so that views it inflates can reach this
    // fragment's component.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The first attach passes because the wrapper is still null; reattaching to a different
    // activity throws IllegalStateException. Any repeated initContext and inject calls from the
    // other overload do nothing because of the null check and the flag.
    Preconditions.checkState((contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity),
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
