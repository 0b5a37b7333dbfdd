/*
 * Backs a file-picking screen for checklist items. It turns picker results, camera captures and
 * camera-view captures into stored item response files, and reports the outcome through lazily
 * created LiveData holders. Image saves run on an RxJava io thread and post either the new
 * ItemResponseFile or an error on the main thread. Callers must set checklistResponse and itemId
 * before any save, and for a camera capture must first store the Uri from setImageUri in imageUri.
 * It also reads task files through a Hilt entry point and sends gallery feedback to Firestore.
 */
package br.com.rz2.checklistfacil.viewmodel;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;


import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import androidx.core.content.FileProvider;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.businessLogic.ItemBL;
import br.com.rz2.checklistfacil.businessLogic.ItemResponseBL;
import br.com.rz2.checklistfacil.businessLogic.ItemResponseFileBL;
import br.com.rz2.checklistfacil.entity.AbstractFile;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.entity.ItemResponse;
import br.com.rz2.checklistfacil.entity.ItemResponseFile;
import br.com.rz2.checklistfacil.repository.local.ItemLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseFileLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseLocalRepository;
import br.com.rz2.checklistfacil.session.SessionRepository;
import br.com.rz2.checklistfacil.tasks.domain.di.TaskEntryPoint;
import br.com.rz2.checklistfacil.tasks.domain.model.TaskFile;
import br.com.rz2.checklistfacil.tasks.domain.usecase.ListTaskFileUseCase;
import br.com.rz2.checklistfacil.utils.FileUtils;
import br.com.rz2.checklistfacil.utils.MiscUtils;
import br.com.rz2.checklistfacil.utils.filemanager.FileManagerUtil;

import com.google.firebase.firestore.FirebaseFirestore;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


import plan.TaskAbstractFile;

import validation.brazil.DateFormatsKt;

import dagger.hilt.android.EntryPointAccessors;
import io.reactivex.android.schedulers.AndroidSchedulers;

@Instrumented
public class FileManagerViewModel extends ViewModel
{
    /**
     * Target of the camera capture, read by setImageFromCam. setImageUri only returns a Uri, so
     * the caller has to assign it here.
     */
    public Uri imageUri;
    /**
     * Together with itemId, this selects the ItemResponse that saved files attach to.
     * saveImageFromPath reads its id, so it must be set before any save.
     */
    public ChecklistResponse checklistResponse;
    public int itemId;
    private MutableLiveData<String> mFilePathMutableLiveData;
    private MutableLiveData<List<String>> mFilePathsMutableLiveData;
    /**
     * Receives each file record that a save pipeline creates; failures of the same pipelines go to
     * errorOnSaveImageFromCamMutableLiveData instead.
     */
    private MutableLiveData<ItemResponseFile> saveImageFromCamMutableLiveData;
    private MutableLiveData<Throwable> mThrowableMutableLiveData;
    private MutableLiveData<Throwable> errorOnSaveImageFromCamMutableLiveData;
    private MutableLiveData<Boolean> removeResizeMutableLiveData;
    /**
     * Starts at 0, unlike the lazily created holders, so observers see a count before any update.
     */
    private MutableLiveData<Integer> updateCount = new MutableLiveData<>(0);
    private MutableLiveData<List<TaskFile>> _taskFile = new MutableLiveData<>();

    /**
     * Read-only view of _taskFile for observers.
     */
    public LiveData<List<TaskFile>> taskFileLiveData = _taskFile;

    /**
     * Screen navigation flags and ids, set through the setters or directly; this class only stores
     * them.
     */
    private boolean cameFromAction = false;
    public long taskId = 0L;
    public boolean cameFromTask = false;
    private long actionId = 0L;
    private int checklistResponseId = 0;

    /**
     * Maps a free-text answer to an option number by substring. An answer containing "verde" gives
     * 3, one containing "vermelho" gives 1, and anything else gives 2. "verde" is tested first, so
     * a text containing both words gives 3.
     */
    private int getOptionAnswer(String answer) {
        if (answer.contains("verde"))
            return 3;
        else if (answer.contains("vermelho"))
            return 1;
        else
            return 2;
    }

    /**
     * Creates the ItemResponseFile record for an image and returns it. If the item has no
     * ItemResponse yet, one is created first. Returns null when any step throws, after logging the
     * error to the database. fileUriPath is the source path and cameraFile is the copied one.
     */
    private ItemResponseFile saveImageFromPath(String fileUriPath, String cameraFile, String answer) {
        try {
            File compressed;

            // Without a copied path there is nothing to check, and cameraFile becomes empty so the
            // path assignment below never stores null.
            if (cameraFile != null) {
                compressed = new File(cameraFile);
            }
            else {
                compressed = null;
                cameraFile = "";
            }

            // Falls back to the original path when the copied file is missing
            if (compressed != null && !compressed.exists()) {
                compressed = new File(fileUriPath);
            }
            else {
                // Reached when the copy exists or no copy was given, so the record stores the
                // copy's path, or an empty string when there was none.
                fileUriPath = cameraFile;
            }

            ItemResponseFileBL itemResponseFileBL = new ItemResponseFileBL(new ItemResponseFileLocalRepository());
            ItemResponseBL itemResponseBL = new ItemResponseBL(new ItemResponseLocalRepository(MyApplication.getAppContext()));

            ItemResponse itemResponse = itemResponseBL.getItemResponseFromLocalRepository(itemId, checklistResponse.getId());

            // There is no stored response for this item yet, so one is created with an empty
            // answer and option 0 to give the file a parent row.
            if (itemResponse == null) {
                itemResponse = new ItemResponse();
                itemResponse.setChecklistResponseId(checklistResponse.getId());
                itemResponse.setItemId(itemId);
                itemResponse.setResponse("");
                itemResponse.setOption(0);
                itemResponse.setVisible(true);
                itemResponse.setChecked(true);

                itemResponseBL.createResponse(itemResponse, new ItemBL(new ItemLocalRepository(MyApplication.getAppContext())));
            }
            else {
                // An existing response gets its option from the answer only when an answer is
                // given; a null or empty answer leaves the response untouched.
                if (answer != null && !"".equals(answer)) {
                    itemResponse.setOption(getOptionAnswer(answer));
                    itemResponse.setChecked(true);

                    itemResponseBL.updateResponse(itemResponse);
                }
            }

            ItemResponseFile itemResponseFile = new ItemResponseFile();
            itemResponseFile.setItemResponseId(itemResponse.getId());
            itemResponseFile.setItemResponse(itemResponse);
            // Size is read from the copied file, or from the source file after the fallback above.
            itemResponseFile.setSize(compressed.length());
            itemResponseFile.setType(2);
            itemResponseFile.setLocalFile(fileUriPath);

            itemResponseFileBL.createItemResponseFile(itemResponseFile);

            return itemResponseFile;
        } catch (Exception e) {
            // Logs to the local error table, and the null returned below ends on the caller's
            // error holder.
            MiscUtils.saveErrorOnDatabase(e.getMessage(), e.getStackTrace().toString(), "FileManagerActivity - 1");
            e.printStackTrace();
        }

        return null;
    }

    public long getActionId() {
        return actionId;
    }

    /**
     * Decodes the full image behind a content Uri through a read-only file descriptor. Returns
     * null if the Uri cannot be opened or decoding fails, because exceptions are only printed.
     */
    public Bitmap getBitmapFromUri(Uri uri) {
        Bitmap image = null;
        ParcelFileDescriptor parcelFileDescriptor;
        try {
            parcelFileDescriptor = MyApplication.getAppContext().getContentResolver().openFileDescriptor(uri, "r");
            if (parcelFileDescriptor != null) {
                FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
                image = BitmapFactoryInstrumentation.decodeFileDescriptor(fileDescriptor);
                parcelFileDescriptor.close();
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

        return image;
    }

    public int getChecklistResponseId() {
        return checklistResponseId;
    }

    public MutableLiveData<Throwable> getErrorOnSaveImageFromCamMutableLiveData() {
        // Created on first access. The save pipelines go through this getter rather than the
        // field, so the holder exists before they post to it.
        if (errorOnSaveImageFromCamMutableLiveData == null) {
            errorOnSaveImageFromCamMutableLiveData = new MutableLiveData<>();
        }
        return errorOnSaveImageFromCamMutableLiveData;
    }

    /**
     * Writes the bitmap as PNG bytes into a fixed cache file named test.jpg and returns that file,
     * or null on failure. Every call overwrites the same file. The quality argument of 0 has no
     * effect for PNG.
     */
    public File getFileFromBitmap(Bitmap image)
    {
        try
        {
            File file = new File(MyApplication.getAppContext().getCacheDir(), "test.jpg");
            file.createNewFile();

            ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
            image.compress(Bitmap.CompressFormat.PNG, 0, bytearrayoutputstream);

            byte[] bitmapData = bytearrayoutputstream.toByteArray();
            FileOutputStream fileoutputstream = new FileOutputStream(file);
            fileoutputstream.write(bitmapData);
            fileoutputstream.flush();
            fileoutputstream.close();

            return file;
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }

        return null;
    }

    public MutableLiveData<String> getFilePathMutableLiveData() {
        if (mFilePathMutableLiveData == null) {
            mFilePathMutableLiveData = new MutableLiveData<>();
        }
        return mFilePathMutableLiveData;
    }

    public MutableLiveData<List<String>> getFilePathsMutableLiveData() {
        if (mFilePathsMutableLiveData == null) {
            mFilePathsMutableLiveData = new MutableLiveData<>();
        }
        return mFilePathsMutableLiveData;
    }

    public MutableLiveData<Integer> getMutableUpdateCountLiveData() {
        if (updateCount == null) {
            updateCount = new MutableLiveData<>();
        }
        return updateCount;
    }


    /**
     * Starts at false. The save methods pass the negation of this value to copyImage, so it passes
     * true until the screen sets this holder to true.
     */
    public MutableLiveData<Boolean> getRemoveResizeMutableLiveData() {
        if (removeResizeMutableLiveData == null) {
            removeResizeMutableLiveData = new MutableLiveData<>();
            removeResizeMutableLiveData.setValue(false);
        }
        return removeResizeMutableLiveData;
    }

    public MutableLiveData<ItemResponseFile> getSaveImageFromCamMutableLiveData() {
        if (saveImageFromCamMutableLiveData == null) {
            saveImageFromCamMutableLiveData = new MutableLiveData<>();
        }
        return saveImageFromCamMutableLiveData;
    }

    /**
     * Runs synchronously on the caller's thread. It fetches the task's files through the Hilt
     * entry point and wraps each one, in order, as a TaskAbstractFile with its name, type, label
     * and path.
     */
    public List<AbstractFile> getTaskFiles(long taskId) {
        TaskEntryPoint taskEntryPoint = EntryPointAccessors.fromApplication(MyApplication.getAppContext(), TaskEntryPoint.class);
        ListTaskFileUseCase useCase = taskEntryPoint.getFileTaskUseCase();
        List<TaskFile> taskFiles = useCase.execute(taskId);

        List<AbstractFile> abstractFiles = new ArrayList<>();
        for (TaskFile tf : taskFiles) {
            abstractFiles.add(new TaskAbstractFile(tf.getFileName(), tf.getFileType(), tf.getLabel(), tf.getPath()));
        }

        return abstractFiles;
    }

    public MutableLiveData<Throwable> getThrowableMutableLiveData() {
        if (mThrowableMutableLiveData == null) {
            mThrowableMutableLiveData = new MutableLiveData<>();
        }
        return mThrowableMutableLiveData;
    }

    public boolean isCameFromAction() {
        return cameFromAction;
    }

    /**
     * Routes a picker result. A multi-selection arrives as ClipData with no single Uri and posts a
     * list of resolved paths; a single selection posts one path. Any exception is printed and
     * posted to the throwable holder.
     */
    public void processIntentData(Intent data) {
        try {
            if (data.getData() == null) {
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    List<String> filePaths = new ArrayList<>();
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        Uri uri = item.getUri();
                        String filePath = FileManagerUtil.getPath(uri);
                        // Uris whose path cannot be resolved are left out of the list.
                        if (filePath != null) {
                            filePaths.add(filePath);
                        }
                    }
                    // Posted even when no Uri resolved, which gives observers an empty list. When
                    // there is neither a Uri nor ClipData, nothing is posted at all.
                    getFilePathsMutableLiveData().setValue(filePaths);
                }
                return;
            }

            if (data.getData() != null) {
                String filePath = FileManagerUtil.getPath(data.getData());
                if (filePath != null) {
                    getFilePathMutableLiveData().setValue(filePath);
                    return;
                }
            }
        }
        catch (Exception e){
            e.printStackTrace();
            getThrowableMutableLiveData().setValue(e);
            return;
        }

        // Reached only for a single Uri whose path resolved to null.
        getThrowableMutableLiveData().setValue(new Exception());
    }

    /**
     * Uploads gallery feedback to the android_new_gallery_feedback collection without waiting for
     * the result. The document is tagged with the session user and company, an ISO offset
     * timestamp and device build details; success or failure is only logged.
     */
    public void sendFeedback(List<String> options, String comment) {
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        Map<String, Object> user = new HashMap<>();
        user.put("options", options);
        user.put("commentary", comment);
        user.put("user_email", SessionRepository.getSession().getEmail());
        user.put("user_id", SessionRepository.getSession().getUserId());
        user.put("company_id", SessionRepository.getSession().getCompanyId());
        user.put("createdAt", DateFormatsKt.toIsoOffsetString(new Date()));
        user.put("build_release", android.os.Build.VERSION.RELEASE);
        user.put("build_sdk", android.os.Build.VERSION.SDK_INT);
        user.put("build_codename", android.os.Build.VERSION.CODENAME);
        user.put("build_manufacturer", android.os.Build.MANUFACTURER);
        user.put("build_model", android.os.Build.MODEL);
        user.put("build_brand", android.os.Build.BRAND);
        user.put("build_hardware", android.os.Build.HARDWARE);


        firestore.collection("android_new_gallery_feedback")
                .add(user)
                .addOnSuccessListener(task ->
                        Log.d(FirebaseFirestore.class.getSimpleName(), "DocumentId: " + task.getId()))
                .addOnFailureListener(Throwable::printStackTrace);
    }

    public void setActionId(long actionId) {
        this.actionId = actionId;
    }

    public void setCameFromAction(boolean cameFromAction) {
        this.cameFromAction = cameFromAction;
    }

    public void setChecklistResponseId(int checklistResponseId) {
        this.checklistResponseId = checklistResponseId;
    }

    /**
     * Saves the image captured at imageUri for the current item. It decodes the image, writes a
     * temporary cache copy, copies the image into the checklist response's picture folder, deletes
     * the temporary copy and creates the file record with the given answer. The work runs on the
     * io scheduler and the result is posted on the main thread.
     */
    public void setImageFromCam(String answer) {
        Observable.fromCallable(() -> {
                    Bitmap image = getBitmapFromUri(imageUri);
                    File compressed = getFileFromBitmap(image);

                    if (imageUri != null && imageUri.getPath() != null) {
                        // The picture folder is named with the application-wide checklist response
                        // id, not the checklistResponse field.
                        File dirCam = FileUtils.createOrOpen(String.format(FileUtils.FOLDER_PICTURE, MyApplication.getChecklistResponseId()));
                        File dirGallery = FileUtils.getGalleryDir();

                        // When there is no gallery folder, the temporary folder is used so the
                        // scan path can still be built.
                        if (dirGallery == null) dirGallery = FileUtils.createOrOpen(FileUtils.FOLDER_TMP);

                        String fileName = ItemResponseFileBL.generateUniqueFileName("image", ".jpg");

                        // If an image with this name already exists, the save stops; the null
                        // result ends on the error holder.
                        if(FileUtils.imageExists(compressed.getPath(), fileName)) {
                            return null;
                        }

                        // Asks the media scanner to index the gallery path under the new file
                        // name.
                        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        String filePath = dirGallery.getPath() + File.separator + fileName;

                        File f = new File(filePath);
                        Uri contentUri = Uri.fromFile(f);
                        mediaScanIntent.setData(contentUri);
                        MyApplication.getAppContext().sendBroadcast(mediaScanIntent);

                        String copiedPath;
                        File returnFile;
                        try {
                            copiedPath = FileUtils.copyImage(imageUri, compressed.getPath(), dirCam, !Boolean.TRUE.equals(getRemoveResizeMutableLiveData().getValue()), fileName, MyApplication.getAppContext(), true);
                            returnFile = new File(copiedPath);
                        } catch(Exception e) {
                            e.printStackTrace();
                            // If the copy fails, the record points at the capture Uri's own path
                            // instead, so the save still completes.
                            returnFile = new File(imageUri.getPath());
                        }

                        // Removes the temporary cache file. saveImageFromPath below reads the size
                        // from returnFile, not from this file.
                        if (compressed.exists()) compressed.delete();

                        return saveImageFromPath(imageUri.getPath(), returnFile.getPath(), answer);
                    }

                    return null;
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .subscribe(result ->
                {
                    // A created record goes to the success holder. A null result or any thrown
                    // error ends on the error holder.
                    if (result != null) {
                        getSaveImageFromCamMutableLiveData().setValue(result);
                    } else {
                        getErrorOnSaveImageFromCamMutableLiveData().setValue(new Exception());
                    }
                }, getErrorOnSaveImageFromCamMutableLiveData()::setValue);
    }

    /**
     * Saves an image that the in-app camera view has already written at path. It copies the image
     * into the picture folder, deletes the original and records the copy with no answer. A null
     * path, an existing name or a failed copy each give a null result, which ends on the error
     * holder.
     */
    public void setImageFromCameraView(String path) {
        Observable.fromCallable(
                        path != null ?
                                () -> {
                                    File compressed = new File(path);

                                    File dirCam = FileUtils.createOrOpen(String.format(FileUtils.FOLDER_PICTURE, MyApplication.getChecklistResponseId()));
                                    String fileName = ItemResponseFileBL.generateUniqueFileName("image", ".jpg");

                                    if(FileUtils.imageExists(compressed.getPath(), fileName)) {
                                        return null;
                                    }

                                    String copiedPath;
                                    File returnFile;
                                    try {
                                        // Unlike setImageFromCam, the last flag is false, and a
                                        // failed copy stops the save instead of falling back to
                                        // another path.
                                        copiedPath = FileUtils.copyImage(imageUri, compressed.getPath(), dirCam, !Boolean.TRUE.equals(getRemoveResizeMutableLiveData().getValue()), fileName, MyApplication.getAppContext(), false);
                                        returnFile = new File(copiedPath);
                                    } catch(Exception e) {
                                        e.printStackTrace();
                                        return null;
                                    }

                                    if (compressed.exists()) compressed.delete();

                                    // Both arguments are the copy's path, so the record stores the
                                    // copied file's path.
                                    return saveImageFromPath(returnFile.getPath(), returnFile.getPath(), null);
                                } : () -> null
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .subscribe(result ->
                {
                    if (result != null) {
                        getSaveImageFromCamMutableLiveData().setValue(result);
                    } else {
                        getErrorOnSaveImageFromCamMutableLiveData().setValue(new Exception());
                    }
                }, getErrorOnSaveImageFromCamMutableLiveData()::setValue);
    }

    /**
     * Prepares an empty Image_Tmp.jpg in the app's external DCIM folder and returns a FileProvider
     * content Uri for a camera app to write into, or null on failure. The Uri is returned but not
     * stored in imageUri.
     */
    public Uri setImageUri(Context context)
    {
        Uri imageUri;

        try
        {
            File storageDirectory = new File(String.valueOf(context.getExternalFilesDir(Environment.DIRECTORY_DCIM)));

            storageDirectory.mkdirs();

            File file = new File(storageDirectory, "Image_Tmp.jpg");

            // Deleting the old file first means each capture starts from an empty file rather than
            // the previous picture.
            if (file.exists())
            {
                file.delete();
            }

            file.createNewFile();

            // The authority must match the provider the app declares; otherwise getUriForFile
            // throws and this method returns null.
            imageUri = FileProvider.getUriForFile(context, "br.com.rz2.checklistfacil.fileprovider", file);
        }
        catch (Exception e)
        {
            e.printStackTrace();

            return null;
        }

        return imageUri;
    }
}
