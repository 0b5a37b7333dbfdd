package br.com.rz2.checklistfacil.syncnetwork.payloadmodels;

/**
 * A signature of the whole evaluation: the signature file and who signed (responsible, office and
 * the extra field).
 */
public class EvaluationSignatureMedia {

    private String file;
    private String responsible;
    private String office;
    private String extra;

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getResponsible() {
        return responsible;
    }

    public void setResponsible(String responsible) {
        this.responsible = responsible;
    }

    public String getOffice() {
        return office;
    }

    public void setOffice(String office) {
        this.office = office;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
