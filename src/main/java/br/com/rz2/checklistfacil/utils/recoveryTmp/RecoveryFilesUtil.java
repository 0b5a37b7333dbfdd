/*
 * Recovers temporary photo files recorded in the local database by compressing each one, copying
 * the result under a fresh unique name into the picture folder of the current checklist response,
 * and pointing the record at the new copy. A record is rewritten, and its temporary file deleted,
 * only when the new copy exists on disk, so a failed compression or copy leaves both untouched.
 * The result is true when there was at least one temporary file record to go through, however many
 * succeeded. It is false when there were none or when an exception escaped the loop.
 */
package br.com.rz2.checklistfacil.utils.recoveryTmp;

import compressor.ImageCompressor;

import android.net.Uri;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.businessLogic.ItemResponseFileBL;
import br.com.rz2.checklistfacil.entity.ItemResponseFile;
import br.com.rz2.checklistfacil.repository.local.ItemResponseFileLocalRepository;
import br.com.rz2.checklistfacil.utils.FileUtils;

import java.io.File;
import java.util.List;

public class RecoveryFilesUtil {
    public static boolean recovery() {
        try {
            ItemResponseFileLocalRepository itemResponseFileLocalRepository = new ItemResponseFileLocalRepository();
            List<ItemResponseFile> itemResponseFiles = itemResponseFileLocalRepository.getTempFiles();
            itemResponseFileLocalRepository.getTempFilesNames();

            if (itemResponseFiles != null && !itemResponseFiles.isEmpty()) {
                for (ItemResponseFile irf : itemResponseFiles) {
                    File fileTmp = new File(irf.getLocalFile());
                    // Missing or empty temp files are skipped and their records keep pointing at
                    // the old path.
                    if (fileTmp.exists() && fileTmp.length() > 0) {
                        File newFile = null;

                        // The destination folder comes from the application's current checklist
                        // response id, not from any id stored in the record.
                        File tmpImagesFolder = FileUtils.createOrOpen(String.format(FileUtils.FOLDER_PICTURE, MyApplication.getChecklistResponseId()));

                        File compressedImage = null;
                        try {
                            long fileSize = fileTmp.length();

                            // Larger files are compressed with a lower quality
                            int quality = 90;
                            // For example, a 1,500,000-byte file fails the first test and passes
                            // the second, so it gets quality 70; files of 500,000 bytes or less
                            // keep 90.
                            if (fileSize > 2000000) {
                                quality = 60;
                            } else if (fileSize > 1000000) {
                                quality = 70;
                            } else if (fileSize > 500000) {
                                quality = 80;
                            }

                            // Passed to the compressor as the maximum width and height of the
                            // output image.
                            int maxWidth = 1200;
                            int maxHeight = 1200;

                            compressedImage = new ImageCompressor(MyApplication.getAppContext())
                                    .setQuality(quality)
                                    .setMaxWidth(maxWidth)
                                    .setMaxHeight(maxHeight)
                                    .compressToFile(fileTmp);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // When compression failed, compressedImage is still null, so the call
                        // below throws inside this try; newFile then stays null and the record is
                        // skipped.
                        try {
                            String fileName = ItemResponseFileBL.generateUniqueFileName("image", ".jpg");
                            String newFilePath = FileUtils.copyImage(Uri.fromFile(compressedImage), compressedImage.getPath(), tmpImagesFolder, false, fileName, MyApplication.getAppContext(), false);
                            newFile = new File(newFilePath);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The missing flag is cleared and the size and path are taken from the new
                        // copy before the temp file is deleted, so the record never points at a
                        // deleted file.
                        if (newFile != null && newFile.exists()) {
                            irf.setMissingFile(false);
                            irf.setSize(newFile.length());
                            irf.setLocalFile(newFile.getPath());
                            itemResponseFileLocalRepository.update(irf);
                            fileTmp.delete();
                        }


                    }
                }
                // Reached once the list was non-empty, even if no file in it could be recovered.
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }
}
