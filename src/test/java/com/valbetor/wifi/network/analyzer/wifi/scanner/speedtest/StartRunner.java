/*
 * Walks the app the way a person starting it would. start finds the launcher activity and sets up
 * an online Wi-Fi connection once, then runs follow twice against the same application, so the
 * second run sees whatever the first stored. follow builds each screen and lets waitForNext drive
 * the main looper until the screen starts another or finishes. It then prints the texts
 * collectTexts gathers and presses back on a screen that just waits. The walk stops at the screen
 * limit or at an intent with no component.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest;

import android.app.Activity;
import androidx.activity.ComponentActivity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The host's part of starting the app (README: start command): resolves the launcher activity
 * through the PackageManager, starts it, drives the main looper and prints each activity that the
 * app then shows, with the visible texts of its window. Not picked up by the default test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRunner {
  /**
   * Caps the screens one run builds, so an app that keeps starting activities still stops after
   * eight.
   */
  private static final int MAX_SCREENS = 8;
  /**
   * Caps the printed texts per screen: a screen with 20 texts prints 16 and then "... (4 more)".
   */
  private static final int MAX_TEXTS = 16;

  @Test
  public void start() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(context.getPackageName());
    List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(intent, 0);
    if (found.isEmpty()) throw new AssertionError("no MAIN/LAUNCHER activity in the manifest");
    // With several launcher activities, only the first match is started.
    String launcher = found.get(0).activityInfo.name;
    connectWifi(context);
    // The first run, then a later one: the app remembers what its first run stored.
    for (int run = 1; run <= 2; run++) {
      System.out.println("## run " + run);
      // A copy of the query intent with the launcher class set explicitly, so each run starts from
      // an unchanged intent whose component names a class follow can load.
      follow(new Intent(intent).setClassName(context, launcher));
    }
  }

  /** The device the example runs on is online over Wi-Fi. */
  private static void connectWifi(Context context) {
    ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
    NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
    Shadows.shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
    Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
  }

  private static void follow(Intent intent) throws Exception {
    for (int screen = 0; intent != null && screen < MAX_SCREENS; screen++) {
      // The component's class name is loaded by reflection, and asSubclass throws if that class is
      // not an Activity.
      Activity activity = Robolectric.buildActivity(
          Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
          .setup().get();
      // Waiting before printing lets posted work and delays of up to 30 seconds of looper time
      // run, so the texts are those the screen shows after loading.
      Intent next = waitForNext(activity);
      System.out.println("== " + activity.getClass().getName());
      List<String> texts = new ArrayList<>();
      collectTexts(activity.getWindow().getDecorView(), texts);
      for (int i = 0; i < texts.size() && i < MAX_TEXTS; i++) System.out.println("   " + texts.get(i));
      if (texts.size() > MAX_TEXTS) System.out.println("   ... (" + (texts.size() - MAX_TEXTS) + " more)");
      // Back is pressed only when the screen neither started another nor finished on its own.
      if (next == null && !activity.isFinishing()) {
        // The screen waits for its user: leave it with back, as a user would.
        System.out.println("   (back)");
        // ComponentActivity routes back through its dispatcher so registered back callbacks run;
        // other activities get the plain onBackPressed.
        if (activity instanceof ComponentActivity) {
          ((ComponentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
        } else {
          activity.onBackPressed();
        }
        next = waitForNext(activity);
      }
      // waitForNext stops as soon as the activity is finishing, so a start recorded in that same
      // idle step is picked up here.
      if (next == null) next = Shadows.shadowOf(activity).getNextStartedActivity();
      // An intent with no component, such as an implicit one for another app, ends the walk, since
      // the next screen is built from its class name.
      intent = next != null && next.getComponent() != null ? next : null;
    }
  }

  private static Intent waitForNext(Activity activity) {
    Intent next = null;
    // Up to 30 rounds of one second of main-looper time, stopping early once a start is recorded
    // or the activity is finishing.
    for (int second = 0; second < 30 && next == null && !activity.isFinishing(); second++) {
      Shadows.shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
      next = Shadows.shadowOf(activity).getNextStartedActivity();
    }
    return next;
  }

  private static void collectTexts(View view, List<String> texts) {
    // An invisible or gone view skips its whole subtree.
    if (view.getVisibility() != View.VISIBLE) return;
    if (view instanceof TextView) {
      CharSequence text = ((TextView) view).getText();
      // Empty texts are left out, so blank labels take no slot in the MAX_TEXTS count.
      if (text != null && text.length() > 0) texts.add(text.toString());
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      // Children are visited depth-first in index order, which sets the printed order.
      for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), texts);
    }
  }
}
