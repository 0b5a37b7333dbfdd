package plan;

import br.com.rz2.checklistfacil.entity.AbstractFile;

/**
 * A file attached to a task, shown in the file manager with the other kinds of file: its name,
 * type and label, with the stored path as its local file.
 */
public class TaskAbstractFile extends AbstractFile {

    public TaskAbstractFile(String fileName, int fileType, String label, String path) {
        setName(fileName);
        setType(fileType);
        setLabel(label);
        setLocalFile(path);
    }
}
