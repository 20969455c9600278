/*
 * Holds a view's saved state: canvas offsets, background color, resource and image path, current
 * tool index and per-tool settings. The parcel constructor and writeToParcel must handle the
 * superclass state first, then the fields in the same order. The Parcelable constructor wraps the
 * superclass state when saving; its fields start at Java defaults.
 */
package app.gallery.state;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class SavedState extends View.BaseSavedState {
    public int currentToolIndex;
    public Object[] toolSettings;
    public int offsetY;
    public int bgResId;
    public int bgColor;
    public int offsetX;
    public String bgImagePath;


    public SavedState(Parcel parcel) {
        // Restores the superclass state first, matching the order super.writeToParcel uses.
        super(parcel);
        offsetX = parcel.readInt();
        offsetY = parcel.readInt();
        bgColor = parcel.readInt();
        bgResId = parcel.readInt();
        bgImagePath = parcel.readString();
        currentToolIndex = parcel.readInt();
        // SavedState's class loader is used to rebuild the array elements, such as BrushSettings
        // objects.
        toolSettings = parcel.readArray(SavedState.class.getClassLoader());
    }

    public SavedState(Parcelable parcelable) {
        super(parcelable);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(offsetX);
        dest.writeInt(offsetY);
        dest.writeInt(bgColor);
        dest.writeInt(bgResId);
        dest.writeString(bgImagePath);
        dest.writeInt(currentToolIndex);
        dest.writeArray(toolSettings);
    }

    public static final Creator CREATOR = new Creator() {
        public Object[] newArray(int i) {
            return new SavedState[i];
        }

        public Object createFromParcel(Parcel parcel) {
            return new SavedState(parcel);
        }
    };
}
