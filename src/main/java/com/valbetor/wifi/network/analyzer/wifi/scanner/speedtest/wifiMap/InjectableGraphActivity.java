/*
 * Adds Hilt field injection through GraphComponent to a BaseFragment subclass. Either onAttach
 * overload builds one context wrapper and then injects at most once. getContext and
 * onGetLayoutInflater return wrapped contexts so that lookups and inflation go through the
 * fragment's component.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap;

import app.network.BaseFragment;
import app.network.GraphComponent;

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

public abstract class InjectableGraphActivity extends BaseFragment {
  /**
   * Built once by initContext from the base context; stays null until the first attach or the
   * first getContext call that finds a base context.
   */
  public ContextWrapper contextWrapper;

  /**
   * From FragmentGetContextFix; when true, the wrapper is still returned after the base context is
   * gone.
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
    // With no base context and the flag false, returns null rather than creating a wrapper around
    // nothing.
    if (super.getContext() == null && !wrapperReady) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public void inject() {
    if (!injected) {
      // Set before injecting, so the injected flag keeps repeated attaches from injecting twice.
      injected = true;
      ((GraphComponent) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(
          this)).generatedComponent()).inject((InjectableSelectedLanguageActivity) UnsafeCasts.unsafeCast(this));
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
    // Each call wraps the freshly obtained inflater, so inflated views see the fragment-scoped
    // context.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects attaching to an activity other than the one the existing wrapper belongs to; the
    // first attach always passes because the wrapper is null.
    Preconditions.checkState((contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity),
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
