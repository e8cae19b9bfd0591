/*
 * Lazily created singleton holding a stack of page names; navigate pushes, currentPage peeks, and
 * finish pops the top.
 */
package northern.captain.update;

import java.util.ArrayDeque;

/**
 * The stack of notice pages: navigate opens a page on top, finish closes the top one.
 */
public class NoticeService {
    private static NoticeService instance;
    protected final ArrayDeque<String> pages = new ArrayDeque<>();

    public static NoticeService getInstance() {
        if (instance == null) {
            instance = new NoticeService();
        }
        return instance;
    }

    public void navigate(String page) {
        pages.push(page);
    }

    public String currentPage() {
        // Null when no page is open; saveState then stores that null.
        return pages.peek();
    }

    public void finish() {
        // Does nothing on an empty stack.
        pages.poll();
    }

    /** Keeps the page shown in the state, under "notice". */
    public void saveState(StateBundle state) {
        state.putString("notice", currentPage());
    }
}
