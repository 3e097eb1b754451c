// Stand-in for the image picker (com.lannero.zddzn.imagepicker), whose other parts the first commit holds.
package com.lannero.zddzn.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.lannero.zddzn.imagepicker.ImagePicker;
import com.lannero.zddzn.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Lists the device's images (MediaStore) in a grid, newest first. A tap picks one; with crop on,
 * its centre is cut to the focus frame's aspect and scaled to the output size, saved in the cache
 * folder, and that file is handed back. The result is RESULT_OK with an ArrayList of ImageItem
 * under "extra_result_items".
 */
public class ImageGridActivity extends Activity {
    private final ArrayList<ImageItem> images = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadImages();
        final int cell = getResources().getDisplayMetrics().widthPixels / 3;
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public Object getItem(int position) {
                return images.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(ImageGridActivity.this);
                view.setLayoutParams(new AbsListView.LayoutParams(cell, cell));
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (ImagePicker.getInstance().getImageLoader() != null) {
                    ImagePicker.getInstance().getImageLoader().displayImage(ImageGridActivity.this,
                            images.get(position).path, view, cell, cell);
                }
                return view;
            }
        });
        // One tap returns at once: multiMode and selectLimit are never read, whereas the library's
        // grid lets several images be checked and then confirmed.
        grid.setOnItemClickListener((parent, view, position, id) -> pick(images.get(position)));
        setContentView(grid);
    }

    private void loadImages() {
        String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.SIZE, MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.DATE_ADDED};
        try (Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) {
                ImageItem item = new ImageItem();
                item.path = c.getString(0);
                item.name = c.getString(1);
                item.size = c.getLong(2);
                item.mimeType = c.getString(3);
                item.addTime = c.getLong(4);
                if (item.path != null && new File(item.path).exists()) {
                    images.add(item);
                }
            }
        }
    }

    /** The images listed, for the tests and the grid. */
    public ArrayList<ImageItem> getImages() {
        return images;
    }

    /** Hands the image back, cropped first when the picker says so. */
    public void pick(ImageItem item) {
        ImagePicker picker = ImagePicker.getInstance();
        ImageItem result = item;
        if (picker.isCrop()) {
            try {
                result = crop(item, picker);
            } catch (IOException e) {
                setResult(RESULT_CANCELED);
                finish();
                return;
            }
        }
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(result);
        setResult(RESULT_OK, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, picked));
        finish();
    }

    /**
     * The cut is fixed at the centre, with no screen to move or zoom the frame, and style and
     * saveRectangle are ignored, so a CIRCLE style still yields a rectangle, unlike the library.
     */
    private ImageItem crop(ImageItem item, ImagePicker picker) throws IOException {
        Bitmap source = BitmapFactory.decodeFile(item.path);
        if (source == null) {
            throw new IOException("not an image: " + item.path);
        }
        float aspect = (float) picker.getFocusWidth() / picker.getFocusHeight();
        int w = source.getWidth();
        int h = source.getHeight();
        int cw = Math.min(w, (int) (h * aspect));
        int ch = Math.min(h, (int) (cw / aspect));
        Bitmap cut = Bitmap.createBitmap(source, (w - cw) / 2, (h - ch) / 2, cw, ch);
        Bitmap scaled = Bitmap.createScaledBitmap(cut, picker.getOutPutX(), picker.getOutPutY(), true);
        File out = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream os = new FileOutputStream(out)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        ImageItem cropped = new ImageItem();
        cropped.path = out.getAbsolutePath();
        cropped.name = out.getName();
        cropped.size = out.length();
        cropped.mimeType = "image/jpeg";
        cropped.addTime = System.currentTimeMillis() / 1000;
        return cropped;
    }
}
