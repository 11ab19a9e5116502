/*
 * Provides the shared DiffUtil callback for meter styles. Two entries are the same row when their
 * style image ids match, and unchanged when the whole objects are equal. A renamed style that
 * keeps its image therefore rebinds in place rather than being replaced.
 */
package adapters;

import app.model.ModelMeter;

import java.util.Objects;

public abstract class ServerDiffCallbacks {
    public static final androidx.recyclerview.widget.DiffUtil.ItemCallback diffCallback = new androidx.recyclerview.widget.DiffUtil.ItemCallback() {
        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return sameContent((ModelMeter) oldItem, (ModelMeter) newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return sameItem((ModelMeter) oldItem, (ModelMeter) newItem);
        }

        public boolean sameContent(ModelMeter modelMeter, ModelMeter modelMeter2) {
            return Objects.equals(modelMeter, modelMeter2);
        }

        public boolean sameItem(ModelMeter modelMeter, ModelMeter modelMeter2) {
            // Identity rests on the image id alone, so two styles that share an image are treated
            // as one row.
            return modelMeter.getStyleImage() == modelMeter2.getStyleImage();
        }
    };

    public static final androidx.recyclerview.widget.DiffUtil.ItemCallback getDiffCallback() {
        return diffCallback;
    }
}
