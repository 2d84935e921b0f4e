/*
 * Describes one row kind: its layout, which items it claims, and its binding.
 */
package baseadapter.recyclerview.com.library.base

  interface ItemViewInter<T> {
     fun getItemLayoutId(): Int
     fun isForViewType(item: T, position: Int):Boolean
     fun OnBingInfo(holder: ViewHolder,t:T, position: Int)
}
