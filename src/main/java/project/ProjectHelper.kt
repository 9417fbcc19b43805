package project

import app.databinding.AppWebBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ixdaro.yixi.R
import com.ixdaro.yixi.entities.AppWeb

/**
 * The products list (adapter_product cards), with load-more at its end.
 */
class ProjectHelper :
    BaseQuickAdapter<AppWeb, BaseDataBindingHolder<AppWebBinding>>(R.layout.adapter_product),
    LoadMoreModule {

    override fun convert(holder: BaseDataBindingHolder<AppWebBinding>, item: AppWeb) {
        holder.dataBinding?.let {
            it.setAppWeb(item)
            it.executePendingBindings()
        }
    }
}
