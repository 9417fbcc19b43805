/*
 * Abstract binding for one language row: it holds the check image, the name text and a public
 * languageVo field that the subclass's setLanguageVo fills and rebinds from.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.yixi.vos.LanguageVo;

public abstract class LanguageItemBinding extends ViewDataBinding {
  public final AppCompatImageView checkImage;

  public final AppCompatTextView nameText;

  public LanguageVo languageVo;

  public LanguageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView checkImage, AppCompatTextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkImage = checkImage;
    this.nameText = nameText;
  }

  public abstract void setLanguageVo(LanguageVo languageVo);
}
