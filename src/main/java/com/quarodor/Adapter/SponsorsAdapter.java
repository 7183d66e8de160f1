package com.quarodor.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.quarodor.R;
import com.quarodor.SponsorsActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Sponsor grid adapter. Besides loading each image, it also writes the scaled image to external
 * storage, keyed by row position.
 */
public class SponsorsAdapter extends BaseAdapter {

    /**
     * These hold only the most recently saved file.
     */
    Uri outputFileUri;
    File sdImageMainDirectory;

    private ArrayList<HashMap<String, String>> recordList;
    private Context mContext;
    private LayoutInflater mInflater;

    public SponsorsAdapter(Context mContext, ArrayList<HashMap<String, String>> arrName) {
        this.mContext = mContext;
        this.recordList = arrName;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return recordList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewNameHolder viewNameHolder;
        View rowView = convertView;
        if (convertView == null) {
            viewNameHolder = new ViewNameHolder();
            rowView = mInflater.inflate(R.layout.grid_sponsor, parent, false);
            viewNameHolder.imgView = (ImageView) rowView.findViewById(R.id.grid_image);
            rowView.setTag(viewNameHolder);
        } else {
            viewNameHolder = (ViewNameHolder) rowView.getTag();
        }

        if (recordList.get(position).get(SponsorsActivity.KEY_IMAGEURL) != null) {
//            USe of transformation in picasso for scalling of image according to the relative size of grid item
            // fit() holds the load until the view has its size, which the transformation reads.
            Picasso.with(mContext).load(recordList.get(position).get(SponsorsActivity.KEY_IMAGEURL)).fit().centerInside().transform(new Transformation() {
                @Override
                public Bitmap transform(Bitmap source) {
                    // The view's sizes are already pixels. Example: view height 100 and a 400x200
                    // source, ratio 0.5, give a width of 200. A view width of 150 caps it at 150,
                    // and the height becomes 75.
                    int targetHeight = viewNameHolder.imgView.getHeight();
                    int maxWidth = viewNameHolder.imgView.getWidth();
                    double aspectRatio = (double) source.getHeight() / (double) source.getWidth();
                    int targetWidth = (int) (targetHeight / aspectRatio);

                    if (targetWidth > maxWidth) {
                        targetWidth = maxWidth;
                        targetHeight = (int) (targetWidth * aspectRatio);
                    }
                    Bitmap result = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, false);
                    // Picasso requires the source to be recycled when a different bitmap is
                    // returned.
                    if (result != source) {
                        // Same bitmap is returned if sizes are the same
                        source.recycle();
                    }
                    // Runs inside the transform, on Picasso's worker thread. The file name comes
                    // from the position, so row 0 writes "0myPicName.png" and loading the same row
                    // again overwrites it.
                    saveImagesInSdCard(result, position);
                    return result;
                }

                @Override
                public String key() {
                    // Same key for every record and size, so Picasso's cache treats all these
                    // transformations as one.
                    return "transformation desiredWidth";
                }
            }).into(viewNameHolder.imgView);

        }
        return rowView;
    }

    /**
     * Writes PNG at quality 100 into the Sponsors folder. If the file cannot be opened, the write
     * step fails as well, and both failures are swallowed.
     */
    private void saveImagesInSdCard(Bitmap selectedImage, int inc) {
        OutputStream outStream = null;


        try {
            File dir = new File(Environment.getExternalStorageDirectory()
                    + File.separator + "Sponsors" + File.separator);
            dir.mkdirs();
            sdImageMainDirectory = new File(dir, inc
                    + "myPicName.png");
            outputFileUri = Uri.fromFile(sdImageMainDirectory);
            outStream = new FileOutputStream(sdImageMainDirectory);
        } catch (Exception e) {

        }
        try {
            selectedImage.compress(
                    Bitmap.CompressFormat.PNG, 100, outStream);
            outStream.flush();


        } catch (Exception e) {

        } finally {
            try {
                outStream.close();
            } catch (Exception e) {
            }
        }


    }

    private class ViewNameHolder {

        ImageView imgView;
    }
}
