/*
 * Carries one brush's settings through a Parcel. writeToParcel writes the fields in a fixed order,
 * and CREATOR rebuilds a fresh object by reading them back in exactly that order. Changing the
 * order or type of any write without matching the read would shift every later field.
 */
package app.gallery.state;

import android.os.Parcel;
import android.os.Parcelable;

public class BrushSettings implements Parcelable {
    public int color;
    public float scale;
    public boolean smoothing;
    public float speedFactor;
    public boolean dripSensorsEnabled;
    public float minScale;
    public float maxScale;
    public float density;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(color);
        dest.writeFloat(scale);
        // Parcel has no boolean write here, so booleans travel as ints 1 or 0.
        dest.writeInt(smoothing ? 1 : 0);
        dest.writeFloat(speedFactor);
        dest.writeInt(dripSensorsEnabled ? 1 : 0);
        dest.writeFloat(minScale);
        dest.writeFloat(maxScale);
        dest.writeFloat(density);
    }

    /**
     * Raw Creator type, so its methods return Object and callers cast.
     */
    public static final Creator CREATOR = new Creator() {
        public Object[] newArray(int i) {
            return new BrushSettings[i];
        }

        public Object createFromParcel(Parcel source) {
            BrushSettings settings = new BrushSettings();
            settings.color = source.readInt();
            settings.scale = source.readFloat();
            // Only exactly 1 reads as true; any other int becomes false.
            settings.smoothing = source.readInt() == 1;
            settings.speedFactor = source.readFloat();
            settings.dripSensorsEnabled = source.readInt() == 1;
            settings.minScale = source.readFloat();
            settings.maxScale = source.readFloat();
            settings.density = source.readFloat();
            return settings;
        }
    };
}
