// Stand-in for the FastScroll library's com.l4digital.fastscroll.FastScroller (not served by the
// registry): the app uses only its SectionIndexer interface, which an adapter implements to name
// the section of a position.
package com.l4digital.fastscroll;

public final class FastScroller {

    private FastScroller() {
    }

    public interface SectionIndexer {
        String getSectionText(int position);
    }
}
