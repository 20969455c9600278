package app.ui.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.misarex.graffiti.activity.ImageActivity;
import com.misarex.graffiti.activity.PayActivity;

/**
 * Moves from image selection to payment only when the number of selected images equals maxImages
 * exactly. It then forwards the amount and the selected list to PayActivity as the "AMT" and
 * "LIST" extras, and any other count shows a toast and stays on the picker.
 */
public class SubmitSelectionListener implements View.OnClickListener {

    public final ImageActivity imageActivity;

    public SubmitSelectionListener(ImageActivity imageActivity) {
        this.imageActivity = imageActivity;
    }

    @Override
    public void onClick(View view) {
        // This is an equality test rather than an upper bound. With maxImages 18, a selection of
        // 17 images, or any count other than 18, falls to the toast branch.
        if (imageActivity.maxImages == imageActivity.selectedImages.size()) {
            Intent next = new Intent(imageActivity.getApplicationContext(), PayActivity.class);
            next.putExtra("AMT", imageActivity.amount);
            next.putExtra("LIST", imageActivity.selectedImages);
            imageActivity.startActivity(next);
        } else {
            // The message text is built from maxImages, so it always names the count the check
            // requires.
            Toast.makeText(imageActivity.getApplicationContext(),"Please select upto "+imageActivity.maxImages+" images",Toast.LENGTH_SHORT).show();
        }

    }
}
