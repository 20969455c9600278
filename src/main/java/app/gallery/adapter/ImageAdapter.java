/*
 * Shows a list of image URIs in a RecyclerView, each row with a delete button. onCreateViewHolder
 * inflates the row layout and the holder finds its two views. onBindViewHolder shows the URI and
 * attaches a RemoveClickListener for that row. The list is held by reference and shared with the
 * listener, which removes entries from it, so getItemCount always reflects the current list size.
 */
package app.gallery.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.misarex.graffiti.R;

import java.util.ArrayList;

public class ImageAdapter extends RecyclerView.Adapter {
    public ArrayList<Uri> imageUris;
    public Context context;

    public ImageAdapter( Context context,ArrayList<Uri> imageUris) {
        this.context= context;
        this.imageUris = imageUris;
    }

    @Override
    public int getItemCount() {
        return imageUris.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The adapter uses the raw Adapter type, so the holder must be cast back to the type
        // onCreateViewHolder creates.
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        imageViewHolder.image.setImageURI(imageUris.get(position));
        // A new listener captures the position at bind time; rows rebound after a removal get
        // listeners with their new positions.
        imageViewHolder.deleteButton.setOnClickListener(new RemoveClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.rv_layout, parent, false);
        return new ImageViewHolder(view);
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder{
        public ImageView image;
        public ImageView deleteButton;

        public ImageViewHolder(View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.galeryImg);
            deleteButton = itemView.findViewById(R.id.delImg);
        }
    }
}
