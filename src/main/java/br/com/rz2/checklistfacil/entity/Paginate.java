/*
 * Holds the paging numbers of a remote list in memory; every field is an int that starts at 0.
 * total can only be read and prevPage can only be written, while the other four fields have both
 * accessors.
 */
package br.com.rz2.checklistfacil.entity;

/**
 * Paging state of a remote list: totals and the current, next, previous and last pages.
 */
public class Paginate {

    private int total;

    private int perPage;

    private int currentPage;

    private int lastPage;

    /**
     * Nothing here derives nextPage from currentPage; each field holds only what its setter was
     * given, so setting currentPage 2 with lastPage 3 leaves nextPage at 0.
     */
    private int nextPage;

    private int prevPage;

    public int getTotal() {
        return total;
    }

    public int getPerPage() {
        return perPage;
    }

    public void setPerPage(int perPage) {
        this.perPage = perPage;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getLastPage() {
        return lastPage;
    }

    public void setLastPage(int lastPage) {
        this.lastPage = lastPage;
    }

    public int getNextPage() {
        return nextPage;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public void setPrevPage(int prevPage) {
        this.prevPage = prevPage;
    }
}
