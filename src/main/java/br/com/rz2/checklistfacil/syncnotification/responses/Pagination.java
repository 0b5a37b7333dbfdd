package br.com.rz2.checklistfacil.syncnotification.responses;

/**
 * Paging of a notification or message list: the page returned, its size and the number of pages.
 */
public class Pagination {
    private int page;
    private int size;
    private int total;

    public int getPage() {
        return page;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }
}
