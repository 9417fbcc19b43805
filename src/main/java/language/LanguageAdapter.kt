package language

import app.databinding.LanguageItemBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ixdaro.yixi.R
import com.ixdaro.yixi.vos.LanguageVo

/**
 * The languages to choose from (adapter_language rows), the checked one with its tick shown.
 */
class LanguageAdapter :
    BaseQuickAdapter<LanguageVo, BaseDataBindingHolder<LanguageItemBinding>>(R.layout.adapter_language) {

    /**
     * Rows without a data binding are left unbound.
     */
    override fun convert(holder: BaseDataBindingHolder<LanguageItemBinding>, item: LanguageVo) {
        holder.dataBinding?.let {
            it.setLanguageVo(item)
            // Applies the item now rather than on the next frame, so a reused row never shows the
            // previous language.
            it.executePendingBindings()
        }
    }
}
