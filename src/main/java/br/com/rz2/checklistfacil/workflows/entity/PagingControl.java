package br.com.rz2.checklistfacil.workflows.entity;

/**
 * Paging state of the started workflows list: the last page asked for, the total the server
 * reports and whether it has more. Pages hold PAGE_SIZE workflows, as the started workflows
 * requests ask for.
 */
public class PagingControl {

    public static final int PAGE_SIZE = 20;

    private int page = 1;
    private int total;
    private boolean hasMore = true;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    /**
     * Moves to the next page and returns it.
     */
    public int getNextPage() {
        page++;
        return page;
    }

    /**
     * How many workflows the pages asked for so far hold at most.
     */
    public int totalShown() {
        return page * PAGE_SIZE;
    }

    /**
     * True when the server has no more pages or the pages asked for already cover the total.
     */
    public boolean isAllShown() {
        return !hasMore || totalShown() >= total;
    }
}
