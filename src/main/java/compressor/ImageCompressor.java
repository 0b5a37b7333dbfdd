/*
 * Writes a reduced JPEG copy of an image file into an images folder under the app cache.
 * compressToFile reads only the bounds first, then decodes with a power-of-two sample size. It
 * then scales the bitmap down to fit maxWidth by maxHeight, keeping its proportions, and writes it
 * at the set quality. The setters return this, so they chain before compressToFile, and their
 * values stay on the instance for later calls.
 */
package compressor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes a smaller JPEG copy of a picture into the app cache: scaled down to fit the maximum width
 * and height (keeping the proportions), at the given quality.
 */
public class ImageCompressor {

    private final Context context;
    /**
     * Defaults are quality 80 and a 612 by 816 box. The setters store values without checking
     * them.
     */
    private int quality = 80;
    private int maxWidth = 612;
    private int maxHeight = 816;

    public ImageCompressor(Context context) {
        this.context = context;
    }

    public ImageCompressor setQuality(int quality) {
        this.quality = quality;
        return this;
    }

    public ImageCompressor setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
        return this;
    }

    public ImageCompressor setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        return this;
    }

    public File compressToFile(File imageFile) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFile.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("Not a readable image: " + imageFile.getAbsolutePath());
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Doubles the sample size while both halved sides still reach the limits. Example:
        // 4000x3000 against 612x816 gives 2 (2000>=612 and 1500>=816); 4 fails, because 750<816.
        while (bounds.outWidth / (options.inSampleSize * 2) >= maxWidth
                && bounds.outHeight / (options.inSampleSize * 2) >= maxHeight) {
            options.inSampleSize *= 2;
        }
        Bitmap decoded = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        if (decoded == null) {
            throw new IOException("Not a readable image: " + imageFile.getAbsolutePath());
        }

        // Capped at 1, so smaller images are never enlarged. In the example, min(612/2000,
        // 816/1500) = 0.306, which gives about 612x459.
        float scale = Math.min(1f, Math.min((float) maxWidth / decoded.getWidth(), (float) maxHeight / decoded.getHeight()));
        Bitmap scaled = scale < 1f
                ? Bitmap.createScaledBitmap(decoded, Math.round(decoded.getWidth() * scale), Math.round(decoded.getHeight() * scale), true)
                : decoded;

        File folder = new File(context.getCacheDir(), "images");
        if (!folder.exists() && !folder.mkdirs()) {
            throw new IOException("Cannot create " + folder.getAbsolutePath());
        }
        // The copy takes the source's file name, so a later call for a file with the same name
        // overwrites it.
        File compressed = new File(folder, imageFile.getName());
        try (OutputStream out = new FileOutputStream(compressed)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } finally {
            // scaled is recycled only when it is a separate bitmap, so decoded is never recycled
            // twice. Both are released even if the write throws.
            if (scaled != decoded) {
                scaled.recycle();
            }
            decoded.recycle();
        }
        return compressed;
    }
}
