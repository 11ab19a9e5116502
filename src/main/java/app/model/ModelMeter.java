/*
 * Value object pairing an int image identifier with a style name. Equality, hashing and toString
 * all use both fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class ModelMeter {
   public int styleImage;
   public String styleName;

   /**
    * A null styleName is rejected, so hashCode can call styleName.hashCode() without a null check.
    */
   public ModelMeter(int styleImage, String styleName) {
      super();
      Intrinsics.checkNotNullParameter(styleName, "styleName");
      this.styleImage = styleImage;
      this.styleName = styleName;
   }

   public final int getStyleImage() {
      return this.styleImage;
   }

   public final String getStyleName() {
      return this.styleName;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof ModelMeter)) {
         return false;
      }
      ModelMeter model = (ModelMeter) other;
      if (this.styleImage != model.styleImage) {
         return false;
      }
      if (!Intrinsics.areEqual(this.styleName, model.styleName)) {
         return false;
      }
      return true;
   }

   public int hashCode() {
      return this.styleImage * 31 + this.styleName.hashCode();
   }

   public String toString() {
      return "ModelMeter(styleImage=" + this.styleImage + ", styleName=" + this.styleName + ')';
   }
}
