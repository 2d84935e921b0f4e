/*
 * Runs Robolectric tests that build real RecyclerViews on the JVM and check the adapters'
 * inflation, binding, click routing and helper rules. `layOut` measures and lays out each adapter
 * so that its rows become child views. `RowType` pairs a layout with a matching predicate, and
 * `twoTypeAdapter` registers a String-only type ahead of a catch-all. Every assertion reads the
 * `text1` of a row, which holds "item@position", to learn which item and which position were
 * bound.
 */
package baseadapter.recyclerview.com.library

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import baseadapter.recyclerview.com.library.base.ItemViewInter
import baseadapter.recyclerview.com.library.base.ItemViewManager
import baseadapter.recyclerview.com.library.base.ViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdapterTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    /** A row type for the items that `matches` accepts, bound as "item@position". */
    private class RowType(private val layout: Int, private val matches: (Any) -> Boolean) : ItemViewInter<Any> {
        override fun getItemLayoutId() = layout
        override fun isForViewType(item: Any, position: Int) = matches(item)
        // Writes only into `text1`, which both `simple_list_item_1` and `simple_list_item_2`
        // contain, so one row type works with either layout.
        override fun OnBingInfo(holder: ViewHolder, t: Any, position: Int) {
            (holder.getView(android.R.id.text1) as TextView).text = "$t@$position"
        }
    }

    private fun layOut(adapter: RecyclerView.Adapter<*>): RecyclerView {
        val recycler = RecyclerView(context)
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.adapter = adapter
        // Exact specs fix the recycler at 480x800. Without `measure` and `layout`, the
        // `LinearLayoutManager` creates no children and `childCount` stays 0.
        val exactly = View.MeasureSpec.EXACTLY
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, exactly), View.MeasureSpec.makeMeasureSpec(800, exactly))
        recycler.layout(0, 0, 480, 800)
        return recycler
    }

    /**
     * The `!!` fails the test at once if a row has no `text1`.
     */
    private fun text(row: View) = row.findViewById<TextView>(android.R.id.text1)!!.text.toString()

    private fun twoTypeAdapter(items: List<Any>) = BaseItemAdapter(context, items).apply {
        // Registration order matters: the first row type whose predicate matches wins. Strings get
        // `simple_list_item_2`, and everything else falls through to the catch-all that follows.
        addItemView(RowType(android.R.layout.simple_list_item_2) { it is String })
        addItemView(RowType(android.R.layout.simple_list_item_1) { true })
    }

    @Test
    fun oneLayoutListShowsEveryItem() {
        val adapter = object : BaseInfoAdapter<String>(context, listOf("a", "b", "c"), android.R.layout.simple_list_item_1) {
            override fun onBindViewHolder(holder: ViewHolder, item: String) {
                holder.getView<TextView>(android.R.id.text1).text = item
            }
        }
        val recycler = layOut(adapter)
        assertEquals(listOf("a", "b", "c"), (0 until recycler.childCount).map { text(recycler.getChildAt(it)) })
    }

    @Test
    fun multiTypeListInflatesFirstMatchingRowTypeAndBindsPosition() {
        val adapter = twoTypeAdapter(listOf("head", 7, 8))
        val recycler = layOut(adapter)
        val rows = (0 until recycler.childCount).map { recycler.getChildAt(it) }
        assertEquals(listOf("head@0", "7@1", "8@2"), rows.map { text(it) })
        // Only `simple_list_item_2` has `text2`, so its presence or absence shows which layout was
        // inflated for that row.
        assertNotNull(rows[0].findViewById(android.R.id.text2))
        assertNull(rows[1].findViewById(android.R.id.text2))

        // A holder bound by hand, with no adapter position yet, still gets the bound position.
        val holder = adapter.createViewHolder(recycler, adapter.getItemViewType(2))
        adapter.bindViewHolder(holder, 2)
        assertEquals("8@2", text(holder.itemView))
    }

    @Test
    fun itemClicksReachTheListenerWithTheRowPosition() {
        val adapter = twoTypeAdapter(listOf("head", 7, 8))
        val clicks = mutableListOf<Int>()
        adapter.setOnItemClickListener(object : BaseItemAdapter.OnItemClickListener {
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                clicks.add(position)
            }

            override fun onItemLongClick(view: View, holder: RecyclerView.ViewHolder, position: Int): Boolean {
                // Long clicks are recorded as negative positions, so `[1, -2]` checks both which
                // kind of click arrived and the order of arrival.
                clicks.add(-position)
                return true
            }
        })
        val recycler = layOut(adapter)
        recycler.getChildAt(1).performClick()
        assertTrue(recycler.getChildAt(2).performLongClick())
        assertEquals(listOf(1, -2), clicks)
    }

    @Test
    fun rulesTheJobsRestOn() {
        // An item that no row type matches.
        val unmatched = BaseItemAdapter<Any>(context, listOf(7))
        unmatched.addItemView(RowType(android.R.layout.simple_list_item_1) { it is String })
        // Item 7 matches no row type, so laying out the adapter must throw
        // `IllegalArgumentException`. `runCatching` captures it so its class can be compared.
        assertEquals(IllegalArgumentException::class.java, runCatching { layOut(unmatched) }.exceptionOrNull()?.javaClass)

        // View types 0, 1 in the order added; a null row type is skipped.
        val manager = ItemViewManager<Any>()
            .addItem(RowType(android.R.layout.simple_list_item_2) { it is String })
            .addItem(null)
            .addItem(RowType(android.R.layout.simple_list_item_1) { true })
        // Because the null entry is skipped, the catch-all gets view type 1 rather than 2.
        assertEquals(listOf(0, 1), listOf(manager.getItemViewType("s", 0), manager.getItemViewType(7, 1)))

        // A long click with no listener is not consumed.
        assertFalse(layOut(twoTypeAdapter(listOf(7))).getChildAt(0).performLongClick())

        // getView hands back the cached view on a second call, even once it left the row.
        val holder = ViewHolder(context, View.inflate(context, android.R.layout.simple_list_item_2, null))
        val first = holder.getView(android.R.id.text1)
        (holder.getConvertView() as ViewGroup).removeView(first)
        assertSame(first, holder.getView(android.R.id.text1))
    }
}
