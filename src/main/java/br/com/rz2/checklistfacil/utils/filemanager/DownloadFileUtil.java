/*
 * Copies the content behind a Uri into storage for the current checklist response and returns the
 * copy's absolute path, or null. The method opens a stream first, using a typed descriptor for
 * virtual documents and a plain one otherwise. It then reads size and extension from provider
 * metadata or the file system. jpeg, jpg and png files are copied to the picture folder,
 * recompressed with a quality chosen by size, and written back over the copy. Other types are
 * copied unchanged to the file folder. Both folders are keyed by MyApplication's checklist
 * response id.
 */
package br.com.rz2.checklistfacil.utils.filemanager;

import compressor.ImageCompressor;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.OpenableColumns;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.businessLogic.ItemResponseFileBL;
import br.com.rz2.checklistfacil.utils.FileUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class DownloadFileUtil {

    /**
     * fileType does two jobs: it is the MIME filter for virtual documents and the fallback
     * extension when metadata supplies none. Exceptions from the query or from openInputStream
     * propagate; after that, failures inside the main try are printed and yield null.
     */
    public static String downloadFile(Uri uri, String fileType)  throws Exception
    {
        Context context = MyApplication.getAppContext();
        Cursor returnCursor =  context.getContentResolver().query(uri, null, null, null, null);

        InputStream inputStream = null;
        if(isVirtualFile(uri)) {
            inputStream = getInputStreamForVirtualFile(uri, fileType);
        }

        // Covers non-virtual Uris, and virtual ones whose typed stream could not be opened.
        if (inputStream == null) {
            inputStream = context.getContentResolver().openInputStream(uri);
        }

        try {
            int size = -1;
            String type = fileType;
            try {
                if (returnCursor != null && returnCursor.moveToFirst()) {
                    if(uri.getScheme() != null) {
                        if (uri.getScheme().equals("content")) {
                            // The extension is taken after the last dot of the display name:
                            // "report.v2.pdf" gives "pdf", while a name with no dot gives the
                            // whole name, because lastIndexOf returns -1 and -1 + 1 = 0.
                            size = (int) returnCursor.getLong(returnCursor.getColumnIndex(OpenableColumns.SIZE));
                            int dotPos = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                            type = returnCursor.getString(dotPos).substring(returnCursor.getString(dotPos).lastIndexOf(".") + 1);
                        }

                        // For file Uris only the size is read; the type stays fileType.
                        if(uri.getScheme().equals("file") && uri.getPath() != null){
                            size = (int)new File(uri.getPath()).length();
                        }
                    }
                }
            }
            catch (Exception ex)
            {
                returnCursor.close();
                ex.printStackTrace();
                return null;
            }

            if (returnCursor != null) {
                returnCursor.close();
            }

            // type is null only when fileType was null and no content metadata replaced it; the
            // extension is then taken from the Uri path.
            if(type == null)
            {
                File file = new File(uri.getPath());
                type = file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf(".") + 1);
            }

            // The comparison is case-sensitive, so "JPG" or "PNG" takes the generic file branch.
            if(type.equals("jpeg") || type.equals("jpg") || type.equals("png")) {

                String fileName = ItemResponseFileBL.generateUniqueFileName("image", String.format(".%s", type));
                File filePath = new File(FileUtils.createOrOpen(String.format(FileUtils.FOLDER_PICTURE, MyApplication.getChecklistResponseId())), fileName);
                InputStream in = new BufferedInputStream(inputStream);
                OutputStream out = new FileOutputStream(filePath);

                byte[] buffer = new byte[1024];
                int lengthRead;
                while ((lengthRead = in.read(buffer)) != -1) {
                    out.write(buffer, 0, lengthRead);
                }

                out.flush();
                out.close();
                File compressedImageFile;
                try {
                    int quality = 90;
                    // Larger sources get lower quality: 1,500,000 bytes exceeds 1,000,000 but not
                    // 2,000,000, giving 70. An unknown size of -1 keeps 90.
                    if(size > 2000000)
                    {
                        quality = 60;
                    }else if(size > 1000000)
                    {
                        quality = 70;
                    }else if(size > 500000)
                    {
                        quality = 80;
                    }
                    // Scales the image down to fit within 1200 by 1200 pixels as well as applying
                    // the quality.
                    compressedImageFile = new ImageCompressor(context)
                            .setQuality(quality)
                            .setMaxWidth(1200)
                            .setMaxHeight(1200)
                            .compressToFile(filePath);
                } catch (Exception e) {
                    e.printStackTrace();
                    throw e;
                }

                // A zero-length compressed result is deleted and the method returns null.
                if(compressedImageFile != null && compressedImageFile.length() == 0)
                {
                    compressedImageFile.delete();
                    return null;
                }

                // Writes the compressed bytes over the original copy at filePath, so the returned
                // path holds the compressed image.
                InputStream inputCompressed = new FileInputStream(compressedImageFile);
                OutputStream outputCompressed = new FileOutputStream(filePath);

                byte[] buf = new byte[1024];
                int len;
                while ((len = inputCompressed.read(buf)) > 0) {
                    outputCompressed.write(buf, 0, len);
                }
                inputCompressed.close();
                outputCompressed.close();

                if(filePath.exists() && filePath.length() > 0)
                {
                    return filePath.getAbsolutePath();
                }
            }

            // Non-image types are copied byte for byte, using the same unique-name scheme with the
            // "file" prefix.
            String fileName = ItemResponseFileBL.generateUniqueFileName("file", String.format(".%s", type));
            File file = new File(FileUtils.createOrOpen(String.format(FileUtils.FOLDER_FILE, MyApplication.getChecklistResponseId())), fileName);
            InputStream in = new BufferedInputStream(inputStream);
            OutputStream out = new FileOutputStream(file);
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            out.flush();
            out.close();

            if(file.exists() && file.length() > 0) {
                return file.getAbsolutePath();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // Closes the source stream on every exit from the try, including the early returns.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception closeEx) {
                    closeEx.printStackTrace();
                }
            }
        }

        return null;
    }

    /**
     * Returns null instead of throwing on any failure, so the caller falls back to
     * openInputStream.
     */
    private static InputStream getInputStreamForVirtualFile(Uri uri, String mimeTypeFilter)
    {
        InputStream stream = null;
        try {
            ContentResolver resolver = MyApplication.getAppContext().getContentResolver();
            // getStreamTypes lists the MIME types matching the filter that the provider can
            // convert the document into; the first one is opened.
            String[] mimeTypes = resolver.getStreamTypes(uri, mimeTypeFilter);

            // Use the first openable mime type
            if (mimeTypes == null || mimeTypes.length < 1) {
                throw new FileNotFoundException();
            }

            AssetFileDescriptor fd = resolver.openTypedAssetFileDescriptor(uri, mimeTypes[0], null);
            // Create a stream from the file descriptor
            stream = fd.createInputStream();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        return stream;
    }

    /**
     * Virtual documents have no direct byte form and must be opened as a converted type. Only
     * document Uris are queried; if the cursor has no row, flags stays 0 and the result is false.
     */
    private static boolean isVirtualFile(Uri uri)
    {
        if (!DocumentsContract.isDocumentUri(MyApplication.getAppContext(), uri)) {
            return false;
        }

        Cursor cursor = MyApplication.getAppContext().getContentResolver().query(
                uri,
                new String[]{DocumentsContract.Document.COLUMN_FLAGS},
                null, null, null);

        int flags = 0;
        if (cursor.moveToFirst()) {
            flags = cursor.getInt(0);
        }
        cursor.close();

        return (flags & DocumentsContract.Document.FLAG_VIRTUAL_DOCUMENT) != 0;
    }
}
