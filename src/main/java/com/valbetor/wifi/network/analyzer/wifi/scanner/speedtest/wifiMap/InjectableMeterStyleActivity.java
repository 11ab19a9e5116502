/*
 * Adds Hilt field injection through PasswordFragment2Component to a BaseSheetFragment subclass. On
 * attach it builds a context wrapper once, then injects at most once, guarded by the injected
 * flag. getContext and onGetLayoutInflater expose wrapped contexts so that lookups and inflation
 * use the fragment's component.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap;

import app.network.BaseSheetFragment;
import app.network.PasswordFragment2Component;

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

public abstract class InjectableMeterStyleActivity extends BaseSheetFragment {
  /**
   * Built lazily from the base context and kept afterwards; a null value means the fragment has
   * not yet seen a base context.
   */
  public ContextWrapper contextWrapper;

  /**
   * Read from FragmentGetContextFix; when true, getContext keeps handing out the wrapper after the
   * base context is cleared.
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
    // Returns null before attach, or after detach when the flag is false, instead of building a
    // wrapper.
    if (super.getContext() == null && !wrapperReady) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public void inject() {
    if (!injected) {
      // Marked before injecting so that the second onAttach path in the same attach becomes a
      // no-op.
      injected = true;
      ((PasswordFragment2Component) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(
          this)).generatedComponent()).inject((WifiPasswordFragment2) UnsafeCasts.unsafeCast(this));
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
    // Wraps the inflater obtained from the superclass so inflated views resolve against this
    // fragment's component.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Allows a repeat attach only to the same activity the wrapper was made for; the first attach
    // passes since the wrapper is null.
    Preconditions.checkState((contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity),
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
