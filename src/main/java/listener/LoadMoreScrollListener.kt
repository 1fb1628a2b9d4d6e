package listener

import androidx.recyclerview.widget.RecyclerView

/**
 * Calls onLoadMore when a list scrolled down can scroll no further, so the next page is fetched
 * before the user pulls up.
 */
class LoadMoreScrollListener(private val onLoadMore: () -> Unit) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy > 0 && !recyclerView.canScrollVertically(1)) onLoadMore()
    }
}
