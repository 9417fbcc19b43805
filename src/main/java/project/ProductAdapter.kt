/*
 * Binds each AppWeb item to its card through data binding; LoadMoreModule adds the library's
 * load-more support.
 */
package project

import app.databinding.ProductItemBindingBase
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ixdaro.yixi.R
import com.ixdaro.yixi.entities.AppWeb

/**
 * The products list (adapter_product cards), with load-more at its end.
 */
class ProductAdapter :
    BaseQuickAdapter<AppWeb, BaseDataBindingHolder<ProductItemBindingBase>>(R.layout.adapter_product),
    LoadMoreModule {

    override fun convert(holder: BaseDataBindingHolder<ProductItemBindingBase>, item: AppWeb) {
        holder.dataBinding?.let {
            it.setAppWeb(item)
            // Runs the binding now rather than on the next frame, so a recycled card never shows
            // its previous item.
            it.executePendingBindings()
        }
    }
}
