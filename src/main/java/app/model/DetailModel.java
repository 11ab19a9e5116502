/*
 * Immutable-by-convention value holder for one network entry: ssid, bssid, capability string,
 * signal level and frequency. It offers getters, field-by-field equality and a readable toString.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class DetailModel {
   public int frequency;
   public int level;
   public String bssid;
   public String capability;
   public String ssid;

   /**
    * Only bssid is checked and a null bssid is rejected; ssid and capability may be null.
    */
   public DetailModel(String ssid, String bssid, String capability, int level, int frequency) {
      super();
      Intrinsics.checkNotNullParameter(bssid, "bssid");
      this.ssid = ssid;
      this.bssid = bssid;
      this.capability = capability;
      this.level = level;
      this.frequency = frequency;
   }

   public final String getBssid() {
      return this.bssid;
   }

   public final String getCapability() {
      return this.capability;
   }

   public final int getFrequency() {
      return this.frequency;
   }

   public final int getLevel() {
      return this.level;
   }

   public final String getSsid() {
      return this.ssid;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof DetailModel)) {
         return false;
      }
      DetailModel model = (DetailModel) other;
      if (!Intrinsics.areEqual(this.ssid, model.ssid)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.bssid, model.bssid)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.capability, model.capability)) {
         return false;
      }
      if (this.level != model.level) {
         return false;
      }
      return this.frequency == model.frequency;
   }

   /**
    * A null ssid or capability contributes 0, while bssid is hashed directly because the
    * constructor forbids null.
    */
   public int hashCode() {
      String text = this.ssid;
      int ssidHash;
      if (text == null) {
         ssidHash = 0;
      } else {
         ssidHash = text.hashCode();
      }

      text = this.capability;
      int capabilityHash;
      if (text == null) {
         capabilityHash = 0;
      } else {
         capabilityHash = text.hashCode();
      }

      return (((ssidHash * 31 + this.bssid.hashCode()) * 31 + capabilityHash) * 31 + this.level) * 31 + this.frequency;
   }

   public String toString() {
      // Frequency is printed under the shorter key "freq".
      return "DetailModel(ssid=" + this.ssid + ", bssid=" + this.bssid + ", capability=" + this.capability + ", level=" + this.level + ", freq=" + this.frequency + ')';
   }
}
