/*
 * Pairs an int level with a float ratio, both stored in public fields and read back through
 * getters.
 */
package app.model;

public final class LevelRatio {
   public int level;
   public float ratio;

   public LevelRatio(int level, float ratio) {
      this.level = level;
      this.ratio = ratio;
   }

   public final int getLevel() {
      return this.level;
   }

   public final float getRatio() {
      return this.ratio;
   }
}
