/*
 * Immutable value object for one onboarding screen: an image id, a title and a description. All
 * three fields are final. Equality, hashing and toString are built from all of them.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class OnBoardingScreenModel {
   public final String description;
   public final int image;
   public final String title;

   /**
    * Title and description are checked for null, so the later hashCode calls on them cannot hit a
    * null.
    */
   public OnBoardingScreenModel(int image, String title, String description) {
      super();
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(description, "description");
      this.image = image;
      this.title = title;
      this.description = description;
   }

   public final String getDescription() {
      return this.description;
   }

   public final int getImage() {
      return this.image;
   }

   public final String getTitle() {
      return this.title;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof OnBoardingScreenModel)) {
         return false;
      }
      OnBoardingScreenModel model = (OnBoardingScreenModel) other;
      if (this.image != model.image) {
         return false;
      }
      if (!Intrinsics.areEqual(this.title, model.title)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.description, model.description)) {
         return false;
      }
      return true;
   }

   /**
    * Combines image, title and description with the multiplier 31, in the same order equals checks
    * them.
    */
   public int hashCode() {
      return (this.image * 31 + this.title.hashCode()) * 31 + this.description.hashCode();
   }

   public String toString() {
      return "OnBoardingScreenModel(image=" + this.image + ", title=" + this.title + ", description=" + this.description + ')';
   }
}
