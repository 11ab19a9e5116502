/*
 * Wraps an installed package with its two block flags and a changed flag, and uses the
 * PackageManager once at construction to fill in a display label and the system and disabled
 * flags. Instances sort through compareTo. Equality and hashing use only the five constructor
 * inputs, not the derived label, system or disabled values.
 */
package app.model;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

/**
 * Sort order: changed entries first, then by label ignoring case, then by package name.
 */
public final class BlockAppsModel implements Comparable {
   public Context context;
   public boolean changed;
   public PackageInfo packageInfo;
   public String label;
   public boolean wifiBlocked;
   public boolean otherBlocked;
   public boolean system;
   public boolean disabled;

   public BlockAppsModel(PackageInfo info, boolean wifiBlocked, boolean otherBlocked, boolean changed, Context context) {
      super();
      Intrinsics.checkNotNullParameter(info, "info");
      Intrinsics.checkNotNullParameter(context, "context");
      this.packageInfo = info;
      this.wifiBlocked = wifiBlocked;
      this.otherBlocked = otherBlocked;
      this.changed = changed;
      this.context = context;
      PackageManager packageManager = context.getPackageManager();
      ApplicationInfo appInfo = this.packageInfo.applicationInfo;
      // The fallback label is kept when applicationInfo is null or loadLabel yields null.
      String appLabel = "Unknown App";
      if (appInfo != null) {
         CharSequence loadedLabel = appInfo.loadLabel(packageManager);
         if (loadedLabel != null) {
            String labelText = loadedLabel.toString();
            if (labelText != null) {
               appLabel = labelText;
            }
         }
      }

      this.label = appLabel;
      boolean hasInfo;
      if (appInfo == null) {
         hasInfo = false;
      } else {
         hasInfo = true;
      }

      // flag 1 marks a system app
      boolean isSystem;
      // A null applicationInfo also counts as system. For example, flags 0x81 have bit 1 set,
      // giving system; flags 0x80 give not system.
      if (hasInfo && (appInfo.flags & 1) == 0) {
         isSystem = false;
      } else {
         isSystem = true;
      }

      this.system = isSystem;
      // This call throws IllegalArgumentException for a package that is not installed, and the
      // constructor does not catch it.
      int enabledSetting = packageManager.getApplicationEnabledSetting(this.packageInfo.packageName);
      boolean isDisabled;
      // State 0 is the default, so the manifest's enabled attribute decides; with no
      // applicationInfo the app counts as enabled. State 1 is enabled, and any other state, such
      // as 2 or 3, counts as disabled.
      if (enabledSetting == 0) {
         isDisabled = false;
         if (appInfo != null) {
            if (!appInfo.enabled) {
               isDisabled = true;
            } else {
               isDisabled = false;
            }
         }
      } else {
         isDisabled = false;
         if (enabledSetting != 1) {
            isDisabled = true;
         }
      }

      this.disabled = isDisabled;
   }

   /**
    * Example: with changed true against false the result is -1. The labels "apple" and "Apple"
    * compare equal, so the package names decide the order.
    */
   public int compareWith(BlockAppsModel other) {
      Intrinsics.checkNotNullParameter(other, "other");
      if (this.changed == other.changed) {
         int labelOrder = StringsKt.compareTo(this.label, other.label, true);
         if (labelOrder == 0) {
            String otherPackageName = other.packageInfo.packageName;
            Intrinsics.checkNotNullExpressionValue(otherPackageName, "packageName");
            return this.packageInfo.packageName.compareTo(otherPackageName);
         }
         return labelOrder;
      } else {
         return this.changed ? -1 : 1;
      }
   }

   public final PackageInfo getPackageInfo() {
      return this.packageInfo;
   }

   public final boolean isOtherBlocked() {
      return this.otherBlocked;
   }

   @Override
   public int compareTo(Object other) {
      // Any argument that is not a BlockAppsModel throws ClassCastException.
      return this.compareWith((BlockAppsModel) other);
   }

   public final boolean isWifiBlocked() {
      return this.wifiBlocked;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof BlockAppsModel)) {
         return false;
      }
      BlockAppsModel model = (BlockAppsModel) other;
      if (!Intrinsics.areEqual(this.packageInfo, model.packageInfo)) {
         return false;
      }
      if (this.wifiBlocked != model.wifiBlocked) {
         return false;
      }
      if (this.otherBlocked != model.otherBlocked) {
         return false;
      }
      if (this.changed != model.changed) {
         return false;
      }
      if (!Intrinsics.areEqual(this.context, model.context)) {
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      // Mixes the same five fields equals checks, using the usual 31 multiplier, so equal objects
      // hash alike.
      return (((this.packageInfo.hashCode() * 31 + Boolean.hashCode(this.wifiBlocked)) * 31 + Boolean.hashCode(this.otherBlocked)) * 31 + Boolean.hashCode(this.changed)) * 31 + this.context.hashCode();
   }

   public String toString() {
      return "BlockAppsModel(info=" + this.packageInfo + ", wifiBlocked=" + this.wifiBlocked + ", otherBlocked=" + this.otherBlocked + ", changed=" + this.changed + ", context=" + this.context + ')';
   }
}
