/*
 * Drives a RecyclerView whose rows can use several layouts, each one provided by an ItemViewInter
 * registered through addItemView. getItemViewType asks the ItemViewManager which delegate claims
 * the item, and onCreateViewHolder inflates that delegate's layout for the returned type. Binding
 * goes back through the manager to the same delegate. Click and long-click listeners are attached
 * once per created holder and read mOnItemClickListener only when the event fires, so a listener
 * set later still takes effect.
 */
package baseadapter.recyclerview.com.library

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import baseadapter.recyclerview.com.library.base.ItemViewInter
import baseadapter.recyclerview.com.library.base.ItemViewManager
import baseadapter.recyclerview.com.library.base.ViewHolder

 class BaseItemAdapter<T>(mContext: Context, mList: List<T>) : RecyclerView.Adapter<ViewHolder>() {
    var mList: List<T> = mList

    var mContext: Context = mContext
    protected var mItemViewManager = ItemViewManager<T>()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        // viewType is the key that getItemViewType returned, which is the delegate's registration
        // index in ItemViewManager.
        var itemView: ItemViewInter<T> = mItemViewManager.getItemView(viewType)

        var layoutId: Int = itemView.getItemLayoutId()
        var mConvertView: View = LayoutInflater.from(mContext).inflate(layoutId, parent, false);//这个是view
        var holder = ViewHolder(mContext, mConvertView)
        setListener(holder)
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        OnBindInfo(holder, mList.get(position), position)
    }

    protected fun setListener(viewHolder: ViewHolder) {
        if (!isEnabled()) return
        // The adapter position is read at click time, since the holder may have been rebound to
        // another row after it was created.
        viewHolder.getConvertView().setOnClickListener {
            if (mOnItemClickListener != null)


                mOnItemClickListener!!.onItemClick(it, viewHolder, viewHolder.adapterPosition)
        }

        // Returning false when no listener is set leaves the long press unconsumed.
        viewHolder.getConvertView().setOnLongClickListener {
            if (mOnItemClickListener != null) {
                mOnItemClickListener!!.onItemLongClick(it, viewHolder, viewHolder.adapterPosition)
            }

            else
                false

        }
    }

    fun OnBindInfo(holder: ViewHolder, t: T, position: Int) {//添加数据
        // The bound position is used, as adapterPosition can still be NO_POSITION while binding.
        mItemViewManager.onBindInfo(holder, t, position)
    }

    protected fun isEnabled(): Boolean {
        return true
    }


    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Returns the adapter so calls can be chained. Delegates should be added before rows are
     * requested, because each one takes the next type number.
     */
    fun addItemView(itemViewDelegate: ItemViewInter<T>): BaseItemAdapter<*> {
        mItemViewManager.addItem(itemViewDelegate)
        return this
    }

    override fun getItemViewType(position: Int): Int {
        // With no delegates registered, the default type 0 is used.
        return if (!hasItemViews()) super.getItemViewType(position) else mItemViewManager.getItemViewType(mList.get(position), position)
    }

    //判断是否有分类
    protected fun hasItemViews(): Boolean {
        return mItemViewManager.itemViewCount > 0
    }

    protected var mOnItemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        /**
         * RecyclerView的Item的点击事件
         *
         * @param view     点击的Item的View
         * @param holder   RecyclerView.ViewHolder
         * @param position item数据的position
         */
        fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int)

        /**
         * RecyclerView的Item的长按事件
         *
         * @param view     长按的Item的View
         * @param holder   RecyclerView.ViewHolder
         * @param position item数据的position
         */
        fun onItemLongClick(view: View, holder: RecyclerView.ViewHolder, position: Int): Boolean
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        mOnItemClickListener = onItemClickListener
    }


}
