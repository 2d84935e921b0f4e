/*
 * Gives a RecyclerView adapter base where every row inflates the same layoutId. Binding is handed
 * to the subclass's onBindViewHolder(holder, item), which receives the list element at that
 * position. The nested ViewHolder keeps the row's root view and looks up child views by id on each
 * call.
 */
package baseadapter.recyclerview.com.library

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

abstract   class BaseInfoAdapter<T>(mContext: Context?, mList: List<T>?, layoutId: Int) : RecyclerView.Adapter<BaseInfoAdapter.ViewHolder>() {

    var mList: List<T>? = mList

    var layoutId: Int = layoutId
    var mContext: Context? = mContext
    protected var mInflater: LayoutInflater? = null


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        onBindViewHolder(holder, getItem(position))

    }


    fun getItem(position: Int): T {
        // Rows are read from mList at bind and count time, so it must be non-null whenever the
        // RecyclerView queries this adapter.
        return mList!!.get(position)
    }

    abstract   fun onBindViewHolder(holder: ViewHolder, item: T)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        mInflater = LayoutInflater.from(mContext)
        return ViewHolder(LayoutInflater.from(mContext).inflate(layoutId, parent, false))

    }

    override fun getItemCount(): Int {
        return mList!!.size
    }

    class ViewHolder : RecyclerView.ViewHolder {
        var view: View? = null

        constructor(view: View?) : super(view!!) {
            this.view = view

        }

        fun < T : View> getView(viewId: Int): T {
            return this.view!!.findViewById<View>(viewId) as T
        }
    }
}
