package br.com.rz2.checklistfacil.update.responses;

/**
 * Paging block that the v2 update endpoints send under "meta", beside the list in "data".
 */
public class PaginateMeta {

    private int currentPage;

    private int lastPage;

    private int perPage;

    private int total;

    public int getCurrentPage() {
        return currentPage;
    }

    public int getLastPage() {
        return lastPage;
    }

    public int getPerPage() {
        return perPage;
    }

    public int getTotal() {
        return total;
    }
}
