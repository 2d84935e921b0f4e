/*
 * Keeps the registered row delegates keyed by view type and routes type lookup, layout lookup and
 * binding to them.
 */
package baseadapter.recyclerview.com.library.base

import android.support.v4.util.SparseArrayCompat

 class ItemViewManager<T> {
     var mList: SparseArrayCompat<ItemViewInter<T>> = SparseArrayCompat<ItemViewInter<T>>()


    val itemViewCount: Int
        get() = mList.size()

     fun addItem(delegate: ItemViewInter<T>?): ItemViewManager<T> {
        // The key is the current count, so the first delegate gets type 0 and the second gets 1. A
        // null delegate adds nothing and uses no number.
        val viewType = mList.size()
        if (delegate != null)
            mList.put(viewType, delegate)
        return this
    }

     fun getItemViewType(item: T, position: Int): Int {
        // Delegates are tried in key order and the first whose isForViewType returns true wins, so
        // earlier registrations take precedence when several match.
        for (i in 0..mList.size()-1) {
           var delegate: ItemViewInter<T> = mList.valueAt(i)
            if (delegate.isForViewType(item, position))
                return mList.keyAt(i)

        }
        throw IllegalArgumentException(
                "No ItemViewInter added that matches position=" + position + " in data source")
    }

     fun onBindInfo(holder: ViewHolder, item: T, position: Int) {
        val delegatesCount = mList.size()
        for (i in 0..delegatesCount-1) {
           var delegate: ItemViewInter<T> = mList.valueAt(i)
            if (delegate.isForViewType(item, position)) {
                delegate.OnBingInfo(holder, item, position)
                return
            }

        }
        throw IllegalArgumentException(
                "No ItemViewInter added that matches position=" + position + " in data source")

    }

     fun getItemView(viewType: Int): ItemViewInter<T> {
         return mList.get(viewType)!!
    }


}
