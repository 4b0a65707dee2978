/*
 * Checks BasePresenter's page bookkeeping. pageFunction(n) applied to a result list makes n
 * current only when the list is non-empty. MODE_NEXT asks for the page after the current one,
 * MODE_RESET asks for 1, and reduce stays at 1.
 */
package com.allavex.main.base;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class PageManagerTest {

    @Test
    public void pagesAdvanceOnlyOnNonEmptyPagesAndResetOnTheFirst() throws Exception {
        BasePresenter<?> presenter = new BasePresenter<>();
        BasePresenter.PageManager pages = presenter.getPageManager();
        List<String> full = Arrays.asList("a", "b");
        presenter.pageFunction(1).apply(full);
        assertEquals(2, pages.get(BasePresenter.PageManager.MODE_NEXT));
        presenter.pageFunction(2).apply(full);
        // The empty page 3 leaves current at 2, so the next request asks for page 3 again.
        presenter.pageFunction(3).apply(new ArrayList<>());
        assertEquals(2, pages.getCurrent());
        assertEquals(3, pages.get(BasePresenter.PageManager.MODE_NEXT));
        assertEquals(1, pages.get(BasePresenter.PageManager.MODE_RESET));
        presenter.pageFunction(1).apply(full);
        assertEquals(1, pages.getCurrent());
        pages.reduce();
        assertEquals(1, pages.getCurrent());
    }
}
