/*
 * Holds one installed package's per-app blocking state for Wi-Fi and for other networks, plus some
 * ad-related flags. The constructor reads a display label, a system flag and a disabled flag from
 * the package manager once, so later changes to the package are not reflected. compareTo puts
 * changed rules first, then orders by label ignoring case, then by package name. equals and
 * hashCode cover the eight constructor arguments but not the derived label, system or disabled
 * values.
 */
package ads;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class AppRule implements Comparable {

   /**
    * Supplies the package name and application info from which every derived field is computed.
    */
   public PackageInfo packageInfo;
   public boolean wifiBlocked;
   public boolean otherBlocked;
   /**
    * Only compareTo reads this here: rules with changed set sort ahead of all others.
    */
   public boolean changed;
   public Context context;
   public boolean adHide;
   public boolean adViewLoaded;
   /**
    * Becomes an empty string when the defaults constructor is called with mask bit 128 set.
    */
   public String adName;
   /**
    * Derived once in the constructor and used as the main sort key.
    */
   public String appName;
   public boolean system;
   public boolean disabled;

   /**
    * packageInfo, context and adName must be non-null or the Kotlin checks throw before any field
    * is set.
    */
   public AppRule(PackageInfo packageInfo, boolean wifiBlocked, boolean otherBlocked, boolean changed, Context context, boolean adHide, boolean adViewLoaded, String adName) {
      Intrinsics.checkNotNullParameter(packageInfo, "info");
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(adName, "adName");
      this.packageInfo = packageInfo;
      this.wifiBlocked = wifiBlocked;
      this.otherBlocked = otherBlocked;
      this.changed = changed;
      this.context = context;
      this.adHide = adHide;
      this.adViewLoaded = adViewLoaded;
      this.adName = adName;
      PackageManager pm = context.getPackageManager();
      ApplicationInfo applicationInfo = this.packageInfo.applicationInfo;
      CharSequence label;
      String name;
      // Each step can fail, and any failure gives the fixed label "Unknown App", so appName is
      // never null.
      if(applicationInfo == null || (label = applicationInfo.loadLabel(pm)) == null
            || (name = label.toString()) == null) {
         name = "Unknown App";
      }

      this.appName = name;
      // flag 1 is FLAG_SYSTEM; an app without application info counts as a system app
      this.system = !(applicationInfo != null && (applicationInfo.flags & 1) == 0);
      // For example, a setting of 2 is neither 0 nor 1, so the app counts as disabled whatever its
      // manifest says.
      int enabledSetting = pm.getApplicationEnabledSetting(this.packageInfo.packageName);
      // with the default setting (0) the manifest's enabled flag decides, otherwise only "enabled" (1) counts as enabled
      this.disabled = enabledSetting == 0 ? applicationInfo != null && !applicationInfo.enabled
            : enabledSetting != 1;
   }

   // Kotlin default-arguments constructor: mask bits 0x20, 0x40 and 0x80 select the defaults of adHide, adViewLoaded and adName
   public AppRule(PackageInfo packageInfo, boolean wifiBlocked, boolean otherBlocked, boolean changed, Context context, boolean adHide, boolean adViewLoaded, String adName, int mask, DefaultConstructorMarker marker) {
      // For example, mask 96 (32 + 64) replaces adHide and adViewLoaded with false, while adName
      // keeps the passed value.
      this(packageInfo, wifiBlocked, otherBlocked, changed, context, (mask & 32) != 0 ? false : adHide,
            (mask & 64) != 0 ? false : adViewLoaded, (mask & 128) != 0 ? "" : adName);
   }

   /**
    * Example: a changed rule against an unchanged one gives -1. Two unchanged rules labelled
    * "alpha" and "Beta" compare by label ignoring case and give a negative result.
    */
   public int compareTo(AppRule other) {
      Intrinsics.checkNotNullParameter(other, "other");
      int result;
      if(this.changed == other.changed) {
         result = StringsKt.compareTo(this.appName, other.appName, true);
         if(result == 0) {
            // Used only when labels match ignoring case. This case-sensitive package-name
            // comparison keeps distinct packages with equal labels in a fixed order.
            String otherPackageName = other.packageInfo.packageName;
            Intrinsics.checkNotNullExpressionValue(otherPackageName, "packageName");
            result = this.packageInfo.packageName.compareTo(otherPackageName);
         }
      } else if(this.changed) {
         result = -1;
      } else {
         result = 1;
      }

      return result;
   }

   public final String getAdName() {
      return this.adName;
   }

   /**
    * Uses the package manager of the passed context, not the stored one. When there is no
    * application info or no icon, it falls back to the platform's default app icon.
    */
   public final Drawable loadIcon(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      ApplicationInfo applicationInfo = this.packageInfo.applicationInfo;
      if(applicationInfo != null) {
         Drawable drawable = applicationInfo.loadIcon(context.getPackageManager());
         if(drawable != null) {
            return drawable;
         }
      }

      Drawable fallback = context.getDrawable(android.R.drawable.sym_def_app_icon);
      // Throws if even the platform default icon cannot be loaded, so the method never returns
      // null.
      Intrinsics.checkNotNull(fallback);
      return fallback;
   }

   /**
    * Bridge for the raw Comparable interface. A non-AppRule argument fails the cast with
    * ClassCastException.
    */
   @Override
   public int compareTo(Object other) {
      return this.compareTo((AppRule)other);
   }

   public final PackageInfo getPackageInfo() {
      return this.packageInfo;
   }

   public final String getAppName() {
      return this.appName;
   }

   /**
    * packageInfo and context are compared with their own equals. appName, system and disabled are
    * ignored, so they cannot make two rules unequal.
    */
   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof AppRule)) {
         return false;
      } else {
         AppRule rule = (AppRule)other;
         if(!Intrinsics.areEqual(this.packageInfo, rule.packageInfo)) {
            return false;
         } else if(this.wifiBlocked != rule.wifiBlocked) {
            return false;
         } else if(this.otherBlocked != rule.otherBlocked) {
            return false;
         } else if(this.changed != rule.changed) {
            return false;
         } else if(!Intrinsics.areEqual(this.context, rule.context)) {
            return false;
         } else if(this.adHide != rule.adHide) {
            return false;
         } else if(this.adViewLoaded != rule.adViewLoaded) {
            return false;
         } else if(!Intrinsics.areEqual(this.adName, rule.adName)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public final boolean isOtherBlocked() {
      return this.otherBlocked;
   }

   public final boolean isSystem() {
      return this.system;
   }

   public final boolean isWifiBlocked() {
      return this.wifiBlocked;
   }

   @Override
   public int hashCode() {
      // Hashes the same eight fields as equals, in the same order, with the usual multiply-by-31
      // chaining, so equal rules hash equally.
      return ((((((this.packageInfo.hashCode() * 31 + Boolean.hashCode(this.wifiBlocked)) * 31
            + Boolean.hashCode(this.otherBlocked)) * 31 + Boolean.hashCode(this.changed)) * 31
            + this.context.hashCode()) * 31 + Boolean.hashCode(this.adHide)) * 31
            + Boolean.hashCode(this.adViewLoaded)) * 31 + this.adName.hashCode();
   }

   /**
    * Only the flag changes. changed, and with it the sort position, is left as it was.
    */
   public final void setOtherBlocked(boolean otherBlocked) {
      this.otherBlocked = otherBlocked;
   }

   public final void setWifiBlocked(boolean wifiBlocked) {
      this.wifiBlocked = wifiBlocked;
   }

   @Override
   public String toString() {
      PackageInfo packageInfo = this.packageInfo;
      boolean wifiBlocked = this.wifiBlocked;
      boolean otherBlocked = this.otherBlocked;
      boolean changed = this.changed;
      Context context = this.context;
      boolean adHide = this.adHide;
      boolean adViewLoaded = this.adViewLoaded;
      String adName = this.adName;
      // The text starts with "Rule(" and labels packageInfo as "info", matching the name used in
      // the constructor's null check.
      return "Rule(info=" + packageInfo + ", wifiBlocked=" + wifiBlocked + ", otherBlocked=" + otherBlocked + ", changed=" + changed + ", context=" + context + ", adHide=" + adHide + ", adViewLoaded=" + adViewLoaded + ", adName=" + adName + ")";
   }
}
