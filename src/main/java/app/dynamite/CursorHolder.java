/*
 * Holds one Cursor in a public field; the constructor ignores its argument.
 */
package app.dynamite;

import android.database.Cursor;

public final class CursorHolder {
   public Cursor cursor;

   public CursorHolder(h_2 marker) {
   }
}
