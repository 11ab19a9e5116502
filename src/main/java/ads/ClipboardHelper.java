/*
 * Copies a string to the system clipboard as a plain-text clip labelled "text" and ignores any
 * exception the clipboard raises.
 */
package ads;

import android.content.ClipData;
import android.content.ClipboardManager;

import kotlin.jvm.internal.Intrinsics;

public final class ClipboardHelper {

   public final ClipboardManager clipboardManager;

   public ClipboardHelper(ClipboardManager clipboardManager) {
      Intrinsics.checkNotNullParameter(clipboardManager, "clipboardManager");
      this.clipboardManager = clipboardManager;
   }

   public final void copyText(String text) {
      // A null argument fails here, outside the try, so it is the one error that reaches the
      // caller.
      Intrinsics.checkNotNullParameter(text, "text");

      try {
         ClipData clip = ClipData.newPlainText("text", text);
         this.clipboardManager.setPrimaryClip(clip);
      } catch (Exception e) {
      }
   }
}
