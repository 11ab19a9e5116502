/*
 * Adds Hilt field injection through LanguageComponent to a BaseFragment subclass. Attaching
 * creates the context wrapper once and then performs injection at most once, whichever onAttach
 * overload runs. getContext and onGetLayoutInflater then serve wrapped contexts tied to the
 * fragment's component.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.wifiMap;

import app.network.BaseFragment;
import app.network.BaseSheetFragment;
import app.network.LanguageComponent;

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

public abstract class InjectableLanguageBaseActivity extends BaseFragment {
  /**
   * Null until initContext first sees a base context, after which it is reused for the fragment's
   * lifetime.
   */
  public ContextWrapper contextWrapper;

  /**
   * From FragmentGetContextFix; decides whether getContext still answers with the wrapper once the
   * base context is null.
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
    // Matches plain fragment behaviour: no base context and the flag unset gives null.
    if (super.getContext() == null && !wrapperReady) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public void inject() {
    if (!injected) {
      // Flag flips first, so the one-time injection is not repeated when both onAttach overloads
      // run in a single attach.
      injected = true;
      ((LanguageComponent) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(
          this)).generatedComponent()).inject((BaseSheetFragment) UnsafeCasts.unsafeCast(this));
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
    // Cloning the inflater in a fragment wrapper lets views created through it find this
    // fragment's component.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws IllegalStateException when the fragment is reattached to a different activity; the
    // first attach passes because the wrapper does not exist yet.
    Preconditions.checkState((contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity),
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
