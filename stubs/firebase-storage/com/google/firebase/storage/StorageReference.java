// Stand-in for Cloud Storage for Firebase (not served here): only what the app calls.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class StorageReference {
    private static final Executor IO = Executors.newSingleThreadExecutor();

    private final File root;
    private final String path;

    StorageReference(File root, String path) {
        this.root = root;
        this.path = path;
    }

    /** Path parts are joined with "/"; empty parts, "." and ".." are dropped, so a reference stays under the folder. */
    public StorageReference child(String pathString) {
        StringBuilder childPath = new StringBuilder(path);
        for (String part : pathString.split("/")) {
            if (part.isEmpty() || part.equals(".") || part.equals("..")) {
                continue;
            }
            if (childPath.length() > 0) {
                childPath.append('/');
            }
            childPath.append(part);
        }
        return new StorageReference(root, childPath.toString());
    }

    /** Copies the stream into the file of this reference, off the calling thread, and closes the stream. */
    public Task<UploadTask.TaskSnapshot> putStream(InputStream stream) {
        return Tasks.call(IO, () -> {
            File target = new File(root, path);
            File parent = target.getParentFile();
            if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                throw new IOException("Cannot create " + parent);
            }
            long total = 0;
            try (InputStream in = stream; OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    total += read;
                }
            }
            return new UploadTask.TaskSnapshot(this, total);
        });
    }
}
