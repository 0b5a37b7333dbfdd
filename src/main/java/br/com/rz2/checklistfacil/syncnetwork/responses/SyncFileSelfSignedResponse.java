package br.com.rz2.checklistfacil.syncnetwork.responses;

/**
 * One self-signed upload link: the name the file is stored under and the URL to PUT it to.
 */
public class SyncFileSelfSignedResponse {
    private String file;
    private String url;

    public String getFile() {
        return file;
    }

    public String getUrl() {
        return url;
    }
}
