package androidx.recyclerview.widget

/** PagerSnapHelper under its short name; b attaches it to a RecyclerView. */
class m_2 : PagerSnapHelper() {
    fun b(recyclerView: RecyclerView?) = attachToRecyclerView(recyclerView)
}
