/*
 * Manages the app's private folder tree under the files directory, re-encodes photos as JPEG, and
 * copies files in and out. The tree is a main folder plus subfolders created on demand. Image
 * intake goes through copyImage, which copies the bytes to the destination and then calls
 * adjustImage. adjustImage decodes that copy, rotates it by the EXIF angle read from the source
 * URI, and rewrites the same path through compressBitmap. Compression size and quality come from
 * feature flags read on every call. Other helpers use the folder constants to build paths, list
 * cached files, format sizes and hand a file to an external viewer.
 */
package br.com.rz2.checklistfacil.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;

import androidx.core.content.FileProvider;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.application.MyApplication;

import growthbook.FeatureFlags;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FileUtils {

    public static String FOLDER_MAIN = "chk"; //name of checklist folder
    public static String PROCCES_BY_URI = "proccess_by_uri";
    public static String FOLDER_TMP = "temp";
    public static String FOLDER_CHECKLIST_FILES = "chkfiles";
    /**
     * The evaluation patterns hold a %d placeholder that must be filled with an id through
     * String.format before use, e.g. evaluation/7/sign.
     */
    public static String FOLDER_SIGN = "evaluation/%d/sign";
    public static String FOLDER_PICTURE = "evaluation/%d/picture";
    public static String FOLDER_AUDIO = "evaluation/%d/audio";
    public static String FOLDER_FILE = "evaluation/%d/file";
    public static String FOLDER_TENSORFLOW = "tensorfiles";



    /**
     * Resizing stays on unless the remove-resize flag is set, so a missing flag value (default
     * false) passes true to the three-argument version.
     */
    public static Bitmap compressBitmap(Bitmap srcbitmap, OutputStream fileOutputStream) {
        boolean resizeImage = !FeatureFlags.getBooleanFeature("feat_clf-16375_remove-resize-android", false);
        return compressBitmap(srcbitmap, fileOutputStream, resizeImage);
    }

    /**
     * Clears the tensor folder under the main folder; files are deleted but the folder and any
     * subfolders stay.
     */
    public static void deleteAllTensorFiles() {
        File file = new File(MyApplication.getAppContext().getFilesDir() + "/" + FOLDER_MAIN, FOLDER_TENSORFLOW);
        deleteAllTensorFiles(file);
    }

    /**
     * Walks depth first and deletes only plain files; a null path does nothing.
     */
    private static void deleteAllTensorFiles(File path) {
        if (path != null) {
            if (path.isDirectory()) {
                for (File child : path.listFiles()) {
                    deleteAllTensorFiles(child);
                }
            } else {
                path.delete();
            }
        }
    }

    /**
     * Scales the bitmap so its longer side is at most the limit, keeping the aspect ratio, writes
     * it as JPEG to the stream and returns the scaled bitmap.
     */
    public static Bitmap compressBitmap(Bitmap srcbitmap, OutputStream fileOutputStream, boolean resizeImage) {
        int imageQuality = FeatureFlags.getIntFeature("feat_clf-16375_resize-image-quality-android", 83);
        int resizeDimension = FeatureFlags.getIntFeature("feat_clf-16375_resize-image-dimension-android", 1080);

        Log.d("FileUtils", "compressBitmap - { resize: " + resizeImage + ", quality: "+imageQuality+", dimension: "+resizeDimension+" }");

        // The flagged limit and quality apply when resizing; otherwise images are still capped at
        // 2048 pixels and encoded at quality 95.
        float scaledDimensionPx = resizeDimension;
        if(!resizeImage) {
            scaledDimensionPx = 2048; // change resize to maximum limit
        }

        final float srcWidth = srcbitmap.getWidth();
        final float srcHeight = srcbitmap.getHeight();

        float finalWidth = srcWidth;
        float finalHeight = srcHeight;

        // Both sides are divided by the ratio of the longer side to the limit. Example with limit
        // 1080: 4000x3000 gives ratio 3.70 and becomes 1080x810; 3000x4000 uses the height ratio
        // and becomes 810x1080; 800x600 is already within the limit and keeps its size.
        if (finalWidth > scaledDimensionPx || finalHeight > scaledDimensionPx) {

            float divisionOfWidth = finalWidth / scaledDimensionPx;
            float divisionOfHeight = finalHeight / scaledDimensionPx;

            if (finalWidth >= finalHeight) {
                finalWidth /= divisionOfWidth;
                finalHeight /= divisionOfWidth;
            } else {
                finalWidth /= divisionOfHeight;
                finalHeight /= divisionOfHeight;
            }
        }

        // The float sizes are truncated to int, and filter true asks for smoothed scaling.
        Bitmap bitmap = Bitmap.createScaledBitmap(srcbitmap, (int) finalWidth, (int) finalHeight, true);
        bitmap.compress(Bitmap.CompressFormat.JPEG, (resizeImage ? imageQuality : 95), fileOutputStream);
        return bitmap;
    }

    /**
     * Rewrites the image at filePath in place. It decodes the image, applies the EXIF rotation
     * from uri when rotateImage is set, and recompresses it with compressImage as the resize
     * switch. If decoding yields no bitmap, the file stays as it was.
     */
    public static void adjustImage(Uri uri, String filePath, Context context, boolean compressImage, boolean rotateImage) {
        Matrix matrix = new Matrix();
        Bitmap bitmap = null;
        int width = 0;
        int height = 0;

        try {
            BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(), filePath);
            bitmap = bitmapDrawable.getBitmap();

            if (bitmap != null) {
                width = bitmap.getWidth();
                height = bitmap.getHeight();
                //rotating it if Photo Demanded with camera captured Image
                if(rotateImage){
                    // Orientation is read from uri, not from filePath. getExifAngle returns -1 for
                    // undefined or unsupported orientations, which the angle > 0 test skips along
                    // with 0.
                    float angle = getExifAngle(context, uri);
                    //If camera image has orientation value images orientation
                    if (angle > 0) {
                        matrix.postRotate(angle);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (bitmap != null) {
            // Applies the matrix, which stays identity when no rotation was added. width and
            // height are the source size, and a 90 or 270 degree rotation swaps them in the
            // result.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);

            try {
                fileOutputStream(compressImage, bitmap, filePath);
            } catch (Exception e) {
                Log.d("FileUtils", "Error compressing image - "+e.getMessage());
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens filePath for writing, truncating its content, and encodes the bitmap into it;
     * mCompressImage is passed on as the resize switch.
     */
    private static void fileOutputStream(boolean mCompressImage, Bitmap bitmap, String filePath) throws FileNotFoundException {
        OutputStream fileOutputStream = new FileOutputStream(filePath);
        compressBitmap(bitmap, fileOutputStream, mCompressImage);
    }


    /**
     * Maps brightness in percent to an overlay. Positive values draw white on top with alpha
     * 255*b/100. Zero or negative values draw black with alpha -255*b/100, only over existing
     * pixels. Example: 50 gives white at alpha 127, -40 gives black at alpha 102, and 0 gives
     * alpha 0 with no visible change. Inputs from -100 to 100 keep the alpha within 0..255.
     */
    public static PorterDuffColorFilter brightnessFilter(int brightness) {
        PorterDuffColorFilter porterDuffColorFilter;
        if (brightness > 0) {
            int value = 255 * brightness / 100;
            porterDuffColorFilter = new PorterDuffColorFilter(Color.argb(value, 255, 255, 255), PorterDuff.Mode.SRC_OVER);
        } else {
            int value = -255 * brightness / 100;
            porterDuffColorFilter = new PorterDuffColorFilter(Color.argb(value, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
        }

        return porterDuffColorFilter;
    }

    /**
     * Copies src into a .temp folder in the public Downloads directory, exposes the copy through
     * the app's FileProvider and asks another app to view it. Returns true once an activity was
     * started; any exception, or no viewer on the chooser path, yields false.
     */
    public static boolean copyAndOpenFile(Context ctx, File src) {
        boolean success = false;
        try {
            // Installs a VM policy built with no checks, replacing any policy set earlier in the
            // process.
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());

            File externalFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/.temp/");

            if (!externalFile.exists()) {
                externalFile.mkdir();
            }

            File dst = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/.temp/", src.getName());
            // An existing copy with the same name is overwritten, since the output stream below
            // opens without append.
            if (dst.exists()) {
                dst = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/.temp/", src.getName());
            }
            dst.createNewFile();


            InputStream in = new FileInputStream(src);

            OutputStream out = new FileOutputStream(dst, false);

            try {
                byte[] buffer = new byte[1024];
                int read;
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
            } finally {
                out.close();
            }

            in.close();

            Uri myUri = FileProvider.getUriForFile(ctx, "br.com.rz2.checklistfacil.fileprovider", dst);
            String myPath = dst.getPath();
            // The MIME type comes from the lowercased text after the last dot, e.g. report.PDF
            // gives pdf; unknown extensions fall back to a generic binary type.
            String extension = myPath.substring(myPath.lastIndexOf(".") + 1).toLowerCase();
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            if (mimeType == null) {
                mimeType = "application/octet-stream";
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(myUri, mimeType);
            // NEW_TASK is needed because the activity is started from the application context, and
            // the read grant lets the viewer open the content URI.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);

            if (intent.resolveActivity(MyApplication.getAppContext().getPackageManager()) != null) {
                MyApplication.getAppContext().startActivity(intent);
            } else {
                // With no direct handler, a chooser is tried. It carries the same flags so it can
                // start from the application context and pass the grant on.
                Intent activity = Intent.createChooser(intent, ctx.getString(R.string.open_file));
                activity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    MyApplication.getAppContext().startActivity(activity);
                } catch (ActivityNotFoundException anfe) {
                    anfe.printStackTrace();
                    return false;
                }

            }

            success = true;
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }

        return success;
    }

    /**
     * Copies the source byte for byte to dstDir/dstFileName, then adjusts that copy in place
     * through adjustImage. Returns the destination path, or null when the source could not be
     * opened; copy errors are only printed, and adjustImage still runs.
     */
    public static String copyImage(Uri uri, String srcFilePath, File dstDir, boolean mCompressImage, String dstFileName, Context context, boolean rotateImage) {
        File srcFile = new File(srcFilePath);
        String filePath = null;

        InputStream in;
        OutputStream out;
        try {
            in = new FileInputStream(srcFile);

            filePath = dstDir.getPath() + File.separator + dstFileName;

            out = new FileOutputStream(filePath);

            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }

            in.close();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        adjustImage(uri, filePath, context, mCompressImage, rotateImage);

        return filePath;

    }

    /**
     * Maps a URL or path to a File in the checklist files folder, named as URLUtil guesses from
     * it; the file itself is not created here.
     */
    private static File createLocalFile(String path) {
        String fileName = URLUtil.guessFileName(path, null, null);
        File dir = createOrOpen(FOLDER_CHECKLIST_FILES);
        return new File(dir, fileName);
    }

    /**
     * Creates the main folder and the three fixed subfolders; the evaluation folders are not
     * created here.
     */
    public static void createChecklistFolders() {
        createOrOpenMain();

        createOrOpen(FOLDER_CHECKLIST_FILES);
        createOrOpen(FOLDER_TMP);
        createOrOpen(FOLDER_TENSORFLOW);
    }

    /**
     * Returns filesDir/chk/<folder>, creating it and any missing parents when absent; the mkdirs
     * result is not checked.
     */
    public static File createOrOpen(String folder) {
        File main = new File(MyApplication.getAppContext().getFilesDir() + "/" + FOLDER_MAIN, folder);
        if (!main.exists()) {
            main.mkdirs();
        }

        return main;
    }

    public static void createOrOpenMain() {
        File main = new File(MyApplication.getAppContext().getFilesDir(), FOLDER_MAIN);
        if (!main.exists()) {
            main.mkdirs();
        }
    }

    /**
     * Translates the EXIF orientation of the image behind uri into degrees: 90, 180 or 270, or 0
     * for normal. Undefined, mirrored or transposed orientations return -1. A read failure also
     * gives -1, because the starting value 0 equals ORIENTATION_UNDEFINED.
     */
    public static float getExifAngle(Context context, Uri uri) {

        int angle = 0;
        try {

            InputStream inputStream = context.getContentResolver().openInputStream(uri);
            ExifInterface ei = new ExifInterface(inputStream);
            angle = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED);


        } catch (Exception e) {
            e.printStackTrace();
        }

        switch (angle) {

            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90f;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180f;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270f;
            case ExifInterface.ORIENTATION_NORMAL:
                return 0f;
            case ExifInterface.ORIENTATION_UNDEFINED:
                return -1;
            default:
                return -1;

        }

    }

    /**
     * Formats the size in 1024-based units, with the unit index floor(log1024(length)). Example:
     * 1536000 bytes gives index 2 and 1.46, shown as 1.5 MB by the one-decimal pattern. A missing
     * or empty file gives 0, and an error gives an empty string.
     */
    public static String getFileSize(File file) {
        try {
            long length = file.length();
            if (length <= 0) return "0";
            final String[] units = new String[]{"B", "kB", "MB", "GB", "TB"};
            int digitGroups = (int) (Math.log10(length) / Math.log10(1024));
            return new DecimalFormat("#,##0.#").format(length / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";


    }

    /**
     * Returns a Checklist folder under the shared Pictures directory, creating it when missing, or
     * null when creation fails.
     */
    public static File getGalleryDir() {
        String folderName = "Checklist";
        File picturesFolder = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        File dir = new File(picturesFolder, folderName);
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                Log.d(folderName, "failed to create directory");
                return null;
            }
        }
        return dir;
    }

    /**
     * Returns a subfolder named after pauta_id inside a dot-prefixed checklist folder at the
     * external storage root, creating each level with a single mkdir.
     */
    public static File getHiddenDir(Integer pauta_id) {
        String folderName = "checklist";
        File dir = new File(Environment.getExternalStorageDirectory() + "/." + folderName + "/");
        if (!dir.exists()) {
            dir.mkdir();
        }

        File dirPauta = new File(Environment.getExternalStorageDirectory() + "/." + folderName + "/" + pauta_id);
        if (!dirPauta.exists()) {
            dirPauta.mkdir();
        }

        return dirPauta;
    }

    public static File getLocalFile(String path) {
        File file = createLocalFile(path);
        return file;
    }

    /**
     * Joins mediaDir and imgPath with the platform separator; any exception reports false.
     */
    public static Boolean imageExists(String mediaDir, String imgPath) {
        try {
            String completePath = mediaDir + File.separator + imgPath;
            File file = new File(completePath);
            return file.exists();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Maps each file name in the checklist files folder to its absolute path. Returns an empty
     * unmodifiable map when the folder cannot be listed.
     */
    public static Map<String, String> listLocalFileMap() {
        File dir = createOrOpen(FOLDER_CHECKLIST_FILES);
        File[] listFiles = dir.listFiles();
        if (listFiles != null) {
            Map<String, String> files = new HashMap<>();

            for (File file : listFiles) {
                files.put(file.getName(), file.getAbsolutePath());
            }
            return files;
        }

        return Collections.emptyMap();
    }
}
