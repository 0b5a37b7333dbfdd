/*
 * Downloads a URL fully into memory and then writes it to a file in the app's checklist-files
 * folder; one variant sends an Authorization header and the other discards HTML responses. It also
 * copies a file into the public Downloads folder. Every public method catches its own exceptions
 * and returns null on failure.
 */
package br.com.rz2.checklistfacil.utils;

import android.os.Environment;
import android.os.StrictMode;
import android.webkit.URLUtil;

import androidx.annotation.Nullable;

import br.com.rz2.checklistfacil.entity.Attachments;
import br.com.rz2.checklistfacil.repository.remote.RemoteRepository;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;

import logging.AppLogger;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

@Instrumented
public class FileDownloadUtils {

    /**
     * Takes the file name from the URL through URLUtil.guessFileName, for example ".../report.pdf"
     * gives "report.pdf". The request carries the Authorization header added in
     * getByteArrayOutputStream.
     */
    public static File downloadFile(String url) {
        try {
            // A permit-all thread policy means StrictMode does not flag the blocking network and
            // disk work below on the calling thread.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);

            String fileName = URLUtil.guessFileName(url, null, null);
            File directory = new File(FileUtils.createOrOpen(FileUtils.FOLDER_CHECKLIST_FILES), fileName);

            ByteArrayOutputStream outputStream = getByteArrayOutputStream(url);

            // FileOutputStream truncates by default, so an existing file with the same name is
            // overwritten.
            FileOutputStream fileOutputStream = new FileOutputStream(directory);
            fileOutputStream.write(outputStream.toByteArray());
            fileOutputStream.close();

            return directory;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static File downloadFile(String url, String nameFileToDownload) {
        try {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            // Only the last path segment of the given name is used, so "a/b/c.pdf" is saved as
            // "c.pdf" inside the folder. This request sends no Authorization header.
            File directory = new File(FileUtils.createOrOpen(FileUtils.FOLDER_CHECKLIST_FILES), new File(nameFileToDownload).getName());

            URL downloadURL = new URL(url);
            URLConnection connection = (URLConnection) FirebasePerfUrlConnection.instrument(URLConnectionInstrumentation.openConnection(downloadURL.openConnection()));
            InputStream inputStream = connection.getInputStream();
            BufferedInputStream inputStreamBuffer = new BufferedInputStream(inputStream);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

            byte[] b = new byte[50];
            int read;
            while ((read = inputStreamBuffer.read(b, 0, b.length)) != -1) {
                outputStream.write(b, 0, read);
            }

            // an HTML page means the server did not return the file
            if (outputStream.toString().toLowerCase().startsWith("<!doctype")) {
                return null;
            }

            // The file is opened only after the whole body has been read, so an exception during
            // the read leaves no file behind.
            FileOutputStream fileOutputStream = new FileOutputStream(directory);
            fileOutputStream.write(outputStream.toByteArray());
            fileOutputStream.close();

            return directory;
        } catch (Exception e) {
            AppLogger.d("FileDownloadUtils", new Exception("Error downloading file: " + e.getMessage()));
            return null;
        }
    }

    /**
     * Downloads a notification attachment under its own file name and returns the local path, or
     * null when the download fails.
     */
    @Nullable
    public static String downloadFileAttached(int notificationId, int messageId, Attachments attachments) {
        // Uses the attachment path as the URL and its file name as the target name, and returns
        // the absolute path of the saved file.
        File file = downloadFile(attachments.getPath(), attachments.getFileName());
        return file != null ? file.getAbsolutePath() : null;
    }

    @Nullable
    public static File copyFileToPublicFolder(File publicFolder) {
        try {
            File downloadsDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/");
            if (!downloadsDirectory.exists()) {
                downloadsDirectory.mkdir();
            }

            File downloadedFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), publicFolder.getName());
            if (downloadedFile.exists()) {
                downloadedFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), publicFolder.getName());
            }

            // createNewFile returns false rather than failing when the file exists. The non-append
            // stream then truncates it, so an existing copy is replaced.
            downloadedFile.createNewFile();
            FileInputStream fileInputStream = new FileInputStream(publicFolder);
            FileOutputStream fileOutputStream = new FileOutputStream(downloadedFile, false);
            try {
                byte[] buffer = new byte[1024];
                int length;
                // read returns -1 at end of file, and the loop stops on any count that is not
                // positive.
                while ((length = fileInputStream.read(buffer)) > 0) {
                    fileOutputStream.write(buffer, 0, length);
                }
            } finally {
                fileOutputStream.close();
            }

            fileInputStream.close();
            return downloadedFile;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Adds the token from RemoteRepository.getDecryptedToken() as the Authorization header and
     * buffers the whole response in memory. IOExceptions propagate to the caller's catch.
     */
    private static ByteArrayOutputStream getByteArrayOutputStream(String url) throws IOException {
        URL downloadURL = new URL(url);
        URLConnection connection = (URLConnection) FirebasePerfUrlConnection.instrument(URLConnectionInstrumentation.openConnection(downloadURL.openConnection()));
        connection.addRequestProperty("Authorization", RemoteRepository.getDecryptedToken());

        InputStream inputStream = connection.getInputStream();
        BufferedInputStream inputStreamBuffer = new BufferedInputStream(inputStream);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

        // Each pass copies at most 50 bytes, so a 1,000-byte body needs at least 20 iterations.
        // BufferedInputStream keeps the underlying reads in larger blocks.
        byte[] b = new byte[50];
        int read;
        while ((read = inputStreamBuffer.read(b, 0, b.length)) != -1) {
            outputStream.write(b, 0, read);
        }
        return outputStream;
    }
}
