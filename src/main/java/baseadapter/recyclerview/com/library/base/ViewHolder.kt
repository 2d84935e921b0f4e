/*
 * Wraps an inflated row view and caches its child views by id, so findViewById runs once per id
 * per holder rather than on every bind.
 */
package baseadapter.recyclerview.com.library.base

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.util.SparseArray
import android.view.View

 class ViewHolder(mContext: Context, mConvertView: View) : RecyclerView.ViewHolder(mConvertView) {

var mViews: SparseArray<View> = SparseArray()
    var mContext: Context = mContext
     var mConvertView: View = mConvertView

    fun getView(viewId: Int): View {
        // A later call for the same id returns the stored view.
        var view: View? = mViews.get(viewId)
        if (view == null) {
            view = mConvertView.findViewById(viewId)
            mViews.put(viewId, view)
        }
        return view!!
    }

     fun getConvertView(): View {
        return mConvertView
    }



}
